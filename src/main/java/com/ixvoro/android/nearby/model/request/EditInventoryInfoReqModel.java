/*
 * Batch edit request: a list of StorageCheckVo entries, each giving a bill code, express company
 * and the receiver name and phone to store.
 */
package com.ixvoro.android.nearby.model.request;

import java.util.List;

public class EditInventoryInfoReqModel {
    public List<StorageCheckVo> vos;
    public static class StorageCheckVo {
        public String billCode;
        public String expressCompanyCode;
        public String receiverName;
        public String receiverPhone;
    }
}
