/*
 * Paged list of feedback entries, each a SuggestionVo with its content, reply and status.
 */
package com.ixvoro.android.nearby.model.response;

import java.util.Date;
import java.util.List;

public class FeedbackRecordResModel {


    public int records;
    public List<SuggestionVo> rows;
    public int total;

    /**
     * One feedback entry. createTime is a Date while replyTime stays a raw string, so the two
     * times are formatted differently.
     */
    public static class SuggestionVo {

        public long id;
        public String name;
        public String suggestionContent;
        public String suggestionUserType;
        public String replyContent;
        public List<String> photoUrls;
        public String replyName;
        public String replyTime;
        public String suggestionTypeName;
        public Date createTime;
        public int status;
    }
}
