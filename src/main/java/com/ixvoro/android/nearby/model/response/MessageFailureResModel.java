package com.ixvoro.android.nearby.model.response;

import java.util.List;

/**
 * Same total/rows/records paging shape as PageListResModel.
 */
public class MessageFailureResModel {

    public int total; // int 总量

    public List<MessageFailureItemResModel> rows; // List JSONArray对象

    public int records; // int 当前页码
}
