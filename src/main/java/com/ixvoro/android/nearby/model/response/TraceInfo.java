/*
 * One tracking event with time, place, remark and scan type, parcelable for passing between
 * Android components.
 */
package com.ixvoro.android.nearby.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class TraceInfo implements Parcelable {
	/**
	 * 时间 2014-03-02 +00:00
	 */
	public Date acceptTime;
	/**
	 * 地点  浙江杭州市
	 */
	public String acceptAddress;
	/**
	 * 内容
	 */
	public String remark;
	/**
	 * 类型
	 */
	public String scanType;

	public TraceInfo() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A null acceptTime is written as -1 and the constructor maps -1 back to null, so a Date
		// of exactly -1 ms would also come back null.
		dest.writeLong(this.acceptTime != null ? this.acceptTime.getTime() : -1);
		dest.writeString(this.acceptAddress);
		// scanType is written before remark, and the constructor reads them in that same order;
		// changing either side alone would swap the two.
		dest.writeString(this.scanType);
		dest.writeString(this.remark);
	}

	protected TraceInfo(Parcel in) {
		long tmpAcceptTime = in.readLong();
		this.acceptTime = tmpAcceptTime == -1 ? null : new Date(tmpAcceptTime);
		this.acceptAddress = in.readString();
		this.scanType = in.readString();
		this.remark = in.readString();
	}

	public static final Parcelable.Creator<TraceInfo> CREATOR = new Parcelable.Creator<TraceInfo>() {
		@Override
		public TraceInfo createFromParcel(Parcel source) {
			return new TraceInfo(source);
		}

		@Override
		public TraceInfo[] newArray(int size) {
			return new TraceInfo[size];
		}
	};
}
