/*
 * Holds a single count, storageAll, for the whole inventory.
 */
package com.ixvoro.android.nearby.model.response;

/**
 * description: 库存数量
 */

public class InventoryAmountResModel {
    public int storageAll;
}
