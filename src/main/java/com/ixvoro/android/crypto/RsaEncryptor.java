package com.ixvoro.android.crypto;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * Encrypts short texts (passwords) with the server's RSA public key before they are sent.
 */
public class RsaEncryptor {

    private RsaEncryptor() {
    }

    /**
     * Encrypts the UTF-8 bytes of text with RSA/ECB/PKCS1Padding.
     *
     * @param text      plain text, short enough for one RSA block
     * @param publicKey the X.509 (SubjectPublicKeyInfo) key in Base64, as /security/publicKey gives it;
     *                  line breaks are allowed
     * @return the cipher text in Base64
     */
    public static String rsaEncrypt(String text, String publicKey) throws GeneralSecurityException {
        byte[] encoded = Base64.getMimeDecoder().decode(publicKey);
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }
}
