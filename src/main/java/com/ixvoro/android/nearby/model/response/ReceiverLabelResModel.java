/*
 * One receiver label with its id, code, name and receiver count text.
 */
package com.ixvoro.android.nearby.model.response;

public class ReceiverLabelResModel {
    public Long labelId; // 标签id
    public String labelCode; // 标签code
    public String labelName; // 标签名称
    public String totals; // 多少收件人

    /**
     * 是否同属自定义或是固定标签的类型
     */
    public boolean isSameType(Long labelId) {
        // Only the nullness of the ids is compared, not their values. Two nulls give true, and so
        // do any two non-null ids, such as 5 and 7.
        if (this.labelId == null && labelId == null) {
            return true;
        } else if (this.labelId != null && labelId != null) {
            return true;
        } else {
            return false;
        }
    }
}
