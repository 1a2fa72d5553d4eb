/*
 * Carries one outbound photo URL from a photo list.
 */
package com.ixvoro.android.nearby.model.response;

/**
 *出库照片返回列表的data
 */
public class OutBoundPhotoResModel {
    public String photo;//照片url
}
