/*
 * A page of sites, holding the row list and two count fields.
 */
package com.ixvoro.android.nearby.model.response;

import java.util.List;

public class SiteVoResModel {
    public List<SiteVo> rows;
    public int total;
    public int records;
}
