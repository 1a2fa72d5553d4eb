package com.ixvoro.android.nearby.ui.sms.fragment;

import com.ixvoro.android.nearby.ui.base.Destroyable;

/**
 * 描述：交易明细
 */
public interface TradeDetailPresenter extends Destroyable {
}
