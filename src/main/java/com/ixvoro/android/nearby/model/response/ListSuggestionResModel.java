/*
 * Paged list of suggestions, each with a boxed id, its content, a type name and a createTime kept
 * as a raw string.
 */
package com.ixvoro.android.nearby.model.response;

import java.util.List;

public class ListSuggestionResModel {

    public int records;
    public List<SuggestionVo> rows;
    public int total;

    public static class SuggestionVo {
        public Long id;
        public String suggestionContent;
        public String suggestionTypeName;
        public String createTime;

    }
}
