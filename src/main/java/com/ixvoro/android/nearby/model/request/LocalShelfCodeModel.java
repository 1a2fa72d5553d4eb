/*
 * Pairs a code with a shelf name.
 */
package com.ixvoro.android.nearby.model.request;

public class LocalShelfCodeModel {
    public String code;
    public String shelf;
}
