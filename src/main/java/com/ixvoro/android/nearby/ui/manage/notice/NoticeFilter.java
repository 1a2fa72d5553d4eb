/*
 * Declares a callback that applies an in-storage time range, courier code and filter state.
 */
package com.ixvoro.android.nearby.ui.manage.notice;

public interface NoticeFilter {
  void applyFilter(Long instorageStart,Long instorageEnd, String expressCompanyCode,int filterState);
}
