/*
 * Holds a receiver's name, address parts and two phone numbers, and passes them between Android
 * components as a Parcelable. All eight fields are strings, written and read in one fixed order.
 */
package com.ixvoro.android.nearby.model.response;

import android.os.Parcel;
import android.os.Parcelable;

public class DianJiaInfoResModel implements Parcelable {
public String receiver;
public String province;
public String city;
public String county;
public String township;
public String street;
public String mobilePhone;
public String telephone;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.receiver);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.county);
        dest.writeString(this.township);
        dest.writeString(this.street);
        dest.writeString(this.mobilePhone);
        dest.writeString(this.telephone);
    }

    public DianJiaInfoResModel() {
    }

    /**
     * Reads the strings in the same order writeToParcel wrote them. A new field must go at the
     * same position in both methods, or every later field lands in the wrong variable.
     */
    protected DianJiaInfoResModel(Parcel in) {
        this.receiver = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.county = in.readString();
        this.township = in.readString();
        this.street = in.readString();
        this.mobilePhone = in.readString();
        this.telephone = in.readString();
    }

    /**
     * The Parcelable framework finds this static field by its exact name. newArray only allocates
     * an empty typed array.
     */
    public static final Parcelable.Creator<DianJiaInfoResModel> CREATOR = new Parcelable.Creator<DianJiaInfoResModel>() {
        @Override
        public DianJiaInfoResModel createFromParcel(Parcel source) {
            return new DianJiaInfoResModel(source);
        }

        @Override
        public DianJiaInfoResModel[] newArray(int size) {
            return new DianJiaInfoResModel[size];
        }
    };
}
