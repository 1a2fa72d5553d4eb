package com.ixvoro.android.nearby.model.response;

/**
 * 仅记账运单提交返回
 */
public class TallyGoodsSubmitResModel extends InBoundResModel {
}
