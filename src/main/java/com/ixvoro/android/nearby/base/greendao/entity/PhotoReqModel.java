package com.ixvoro.android.nearby.base.greendao.entity;

import android.graphics.Bitmap;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * A pick-up photo waiting for upload: the file under path (or the bitmap in memory) goes to the
 * object store under photoKey, then the key is bound to the waybill on the server. The row stays
 * until that succeeds.
 */
public class PhotoReqModel {

    public Long id;
    public String billCode;
    public String expressCompanyCode;
    public String photoKey;
    public String path;
    /**
     * 0 not tried yet, 1 uploaded, -1 binding the key failed, -2 the file upload failed. Every
     * value but 1 is picked up again by the pending-photo upload.
     */
    public int uploadStatus;
    /**
     * True for a photo picked from the album: its file is not deleted after the upload.
     */
    public boolean isSelectPhoto;
    /**
     * The photo taken in memory; not stored and not sent. Null when the photo is only a file.
     */
    @JsonIgnore
    public Bitmap imageData;

    public PhotoReqModel() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
    }

    public String getPhotoKey() {
        return photoKey;
    }

    public void setPhotoKey(String photoKey) {
        this.photoKey = photoKey;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public boolean getIsSelectPhoto() {
        return isSelectPhoto;
    }

    public void setIsSelectPhoto(boolean isSelectPhoto) {
        this.isSelectPhoto = isSelectPhoto;
    }

    public Bitmap getImageData() {
        return imageData;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }
}
