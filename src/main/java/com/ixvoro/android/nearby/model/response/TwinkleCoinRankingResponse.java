/*
 * Ranking data: the current user's own entry plus a top list, each entry giving rank, site name
 * and total as text.
 */
package com.ixvoro.android.nearby.model.response;

import java.util.List;

/**
 * 闪币排行
 */
public class TwinkleCoinRankingResponse {

    public TwinkleCoinRankingVo currentUser;
    public List<TwinkleCoinRankingVo> top;

    public static class TwinkleCoinRankingVo {
        public long ranking;
        public String serviceSiteName;
        public String totalAmount;
    }
}
