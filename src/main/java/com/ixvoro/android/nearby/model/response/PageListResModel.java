package com.ixvoro.android.nearby.model.response;

import java.util.List;

/**
 * Generic paging wrapper where T is the row type, e.g.
 * PageListResModel<MessageFailureItemResModel>.
 */
public class PageListResModel<T> {

    public int total; // int 总量
    public List<T> rows; // 自定义类型 JSONArray对象
    public int records; // int 当前页码

}
