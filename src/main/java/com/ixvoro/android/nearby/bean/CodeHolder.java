/*
 * Wraps one mutable String code in a public field set at construction.
 */
package com.ixvoro.android.nearby.bean;

public class CodeHolder {
    public String code;

    public CodeHolder(String code){
        this.code=code;
    }
}
