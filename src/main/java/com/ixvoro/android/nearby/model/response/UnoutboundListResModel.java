/*
 * A page of greenDAO InventoryEntity rows with total and record counts.
 */
package com.ixvoro.android.nearby.model.response;

import com.ixvoro.android.nearby.base.greendao.entity.InventoryEntity;

import java.util.List;

public class UnoutboundListResModel {
	
	public int total;
	
	public int records;
	
	public List<InventoryEntity> rows;
	
}
