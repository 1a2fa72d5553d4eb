/*
 * Holds a contractor's status code and name, two progress flags and an expiry date, and can be
 * sent through an Android Parcel.
 */
package com.ixvoro.android.nearby.model.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ContractorStatusResModel implements Parcelable {
    public String statusCode;
    public String statusName;
    public boolean hasFillInInformation;
    public boolean hasBindServiceSite;
    public String expiryDate;

    public ContractorStatusResModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the five fields in a fixed order, each boolean as one byte; the Parcel constructor
     * must read them back in exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.statusCode);
        dest.writeString(this.statusName);
        dest.writeByte((byte) (this.hasFillInInformation ? 1 : 0));
        dest.writeByte((byte) (this.hasBindServiceSite ? 1 : 0));
        dest.writeString(this.expiryDate);
    }

    /**
     * Reads the fields in write order; any non-zero byte is taken as true.
     */
    protected ContractorStatusResModel(Parcel in) {
        this.statusCode = in.readString();
        this.statusName = in.readString();
        this.hasFillInInformation = in.readByte() != 0;
        this.hasBindServiceSite = in.readByte() != 0;
        this.expiryDate = in.readString();
    }

    /**
     * Creator the platform uses to rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<ContractorStatusResModel> CREATOR = new Parcelable.Creator<ContractorStatusResModel>() {
        @Override
        public ContractorStatusResModel createFromParcel(Parcel source) {
            return new ContractorStatusResModel(source);
        }

        @Override
        public ContractorStatusResModel[] newArray(int size) {
            return new ContractorStatusResModel[size];
        }
    };
}
