/*
 * Wraps the string returned by an upload. The no-argument constructor leaves data null.
 */
package com.ixvoro.android.nearby.model.response;

public class ImageUploadResModel {
    public String data;

    public ImageUploadResModel(String data) {
        this.data = data;
    }
    public ImageUploadResModel(){}
}
