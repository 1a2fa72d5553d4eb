package com.ixvoro.android.nearby.model.response;

import java.util.List;

/**
 * 根据标签id获取收件人
 */
public class ReceiverByTagResModel {
    public int total; // int 总量
    public List<ReceiverTagInfoResModel> rows; // 自定义类型 JSONArray对象
    public int records; // int 当前页码
}
