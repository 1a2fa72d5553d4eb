/*
 * Carries one binding code string, spBindCode, as its only field.
 */
package com.ixvoro.android.nearby.model.request;

public class BindSpCodeReqModel {
    public String spBindCode;
}
