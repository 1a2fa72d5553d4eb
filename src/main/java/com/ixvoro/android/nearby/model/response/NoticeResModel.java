/*
 * Holds a list of Vo entries, each an article with title, image, content snapshot, publish time,
 * reading count and read flag.
 */
package com.ixvoro.android.nearby.model.response;

import java.util.List;

/**
 * 发现页面model
 */

public class NoticeResModel {
    public List<Vo> rows;

    public static class Vo {
        public long id;
        public String title;
        public String titleImage;
        public String content;
        public long publishTime;//发布时间
        public String readingVolume;//阅读数
        public String contentSnapshot;//内容缩略
        public boolean isRead;//是否阅读过

        /**
         * Equality depends only on id: two Vo objects with id 5 are equal even if their titles
         * differ, so List.contains or indexOf match by id.
         */
        @Override
        public boolean equals(Object otherObject) {
            if(this == otherObject) return true;
            if(otherObject == null) return false;
            if(otherObject instanceof Vo) {
                return ((Vo) otherObject).id == this.id;
            }
            return false;
        }
    }
}
