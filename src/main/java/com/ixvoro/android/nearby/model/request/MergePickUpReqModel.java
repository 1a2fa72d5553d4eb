/*
 * Lists receiver phones with a problem flag that defaults to false.
 */
package com.ixvoro.android.nearby.model.request;

import java.util.List;

public class MergePickUpReqModel {
    public List<String> receiverPhones;
    public boolean problem;
}
