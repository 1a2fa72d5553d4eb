/*
 * Wallet information from the server: a withdrawal account number and the account holder names for
 * two payment channels. The fields are public and also have matching getters and setters.
 */
package com.ixvoro.android.nearby.model.response;

/**
 * description: 获取钱包信息返回
 */
public class GetWalletInfoResModel {
    /**
     * description: 提现账号
     */
    public String numbers;
    /**
     * description: 微信户主名称
     */
    public String weiXinName;
    /**
     * description:支付宝户主名称
     */
    public String aliName;

    /**
     * Leaves all three fields null. They can then be filled directly or through the setters.
     */
    public GetWalletInfoResModel() {
    }

    public String getAliName() {
        return aliName;
    }

    public String getNumbers() {
        return numbers;
    }

    public String getWeiXinName() {
        return weiXinName;
    }

    public void setAliName(String aliName) {
        this.aliName = aliName;
    }

    public void setNumbers(String numbers) {
        this.numbers = numbers;
    }

    public void setWeiXinName(String weiXinName) {
        this.weiXinName = weiXinName;
    }

    /**
     * The argument order is numbers, weiXinName, aliName. All three are strings, so passing them
     * in the wrong order still compiles.
     */
    public GetWalletInfoResModel(String numbers, String weiXinName, String aliName) {
        this.numbers = numbers;
        this.weiXinName = weiXinName;
        this.aliName = aliName;
    }
}
