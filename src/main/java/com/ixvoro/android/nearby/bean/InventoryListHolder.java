/*
 * Wraps a list of InventoryEntity objects in a public field; the constructor stores the given list
 * reference itself, not a copy.
 */
package com.ixvoro.android.nearby.bean;

import com.ixvoro.android.nearby.base.greendao.entity.InventoryEntity;

import java.util.List;

public class InventoryListHolder {
    public List<InventoryEntity> inventories;

    public InventoryListHolder(List<InventoryEntity> inventories){
        this.inventories=inventories;
    }
}
