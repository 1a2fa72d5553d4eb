/*
 * Holds key material strings: public key, modulus, exponent and private key.
 */
package com.ixvoro.android.nearby.model.response;

public class PubKeyResModel {
    public String publicKey;
    public String modulus;
    public String exponent;
    public String privateKey;
}
