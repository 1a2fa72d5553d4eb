/*
 * Describes one rejection reason, with a code, a name and an example, and converts it into the
 * RejectReasonEntity form used for local storage.
 */
package com.ixvoro.android.nearby.base.model;

import com.ixvoro.android.nearby.base.greendao.entity.RejectReasonEntity;

public class Rejection {

	/**
	 * 拒收原因编码
	 */
	public String code;

	/**
	 * 拒收原因名称
	 */
	public String name;

	/**
	 * 拒收举例
	 */
	public String example;

	/**
	 * Builds a new entity on each call and copies the three string fields across unchanged, so
	 * later edits to this object do not reach the entity.
	 */
	public RejectReasonEntity toRejectReasonEntity() {
		RejectReasonEntity rejectReasonEntity = new RejectReasonEntity();
		rejectReasonEntity.code = this.code;
		rejectReasonEntity.name = this.name;
		rejectReasonEntity.example = this.example;
		return rejectReasonEntity;
	}

}
