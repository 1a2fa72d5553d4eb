package com.ixvoro.android.nearby.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class MineInfoResModel {

    /**
     * Read from JSON key numbers. It stays "0.00" when the response omits the key.
     */
    @JsonProperty("numbers")
    public String walletMoney = "0.00"; // string 钱包余额
    public int coinNum; // integer 签到币数量
    public int mallProduct; // integer 认领商品数量
    public boolean inviteFlag; // Boolean 是否显示邀请
    public String inviteMsg; // String 邀请文案
}
