package com.ixvoro.android.nearby.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class MessageFailureItemResModel implements Serializable {

    public String billCode; // String 运单号
    public String expressCompanyName; // String 所属快递公司
    public String expressCompanyCode; // String 所属快递公司code
    public String receiverName; // String 收件人姓名
    public String receiverPhone; // String 收件人手机号
    /**
     * The JSON key is statusCode but the Java field is goodsStatusCode. Rename the field only
     * together with the annotation.
     */
    public @JsonProperty("statusCode") String goodsStatusCode; // String 快件状态code
    public String instorageTime; // String 入库时间
    public String smsType; // String 发送短信类型
    public List<String> labels; // List<String> 失败短信文案
    public String smsContent; // String 短信内容
    public String messageType; // String 消息类型
    public Long billId; // Long 运单id
    public boolean isChecked; // boolean 是否被选中
    public String failReason;//失败原因
    public Integer backStatus;//运单操作状态
    public Integer submitProblemCount;//提交问题件次数
    public String shelfName;//货位
    public String shelfNum;//三方货架号

    /**
     * Copies only the bill code, the company name and code, the status and the problem count.
     * Every other GoodsListItemResModel field keeps its default.
     */
    public GoodsListItemResModel toGoodListItemResModel() {
        GoodsListItemResModel trans2GoodsListModel = new GoodsListItemResModel();
        trans2GoodsListModel.billCode = this.billCode;
        trans2GoodsListModel.expressCompanyName = this.expressCompanyName;
        trans2GoodsListModel.expressCompanyCode = this.expressCompanyCode;
        trans2GoodsListModel.goodsStatusCode = this.goodsStatusCode;
        trans2GoodsListModel.submitProblemCount = this.submitProblemCount;
        return trans2GoodsListModel;
    }

}
