/*
 * Describes a service-site address record that can be compared, hashed, passed between Android
 * components through a Parcel and shown as display lines. equals and hashCode cover the same
 * eleven fields, so records with equal content match in hash-based collections. writeToParcel and
 * the Parcel constructor share one fixed field order, and CREATOR connects them for the platform.
 */
package com.ixvoro.android.nearby.model.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.ixvoro.android.nearby.widget.PlainMarker;

import java.util.Arrays;

public class AddressResModel implements Parcelable, PlainMarker {

    public String address;
    public String city;
    public String county;
    public String delegationSiteName;
    public String province;
    public String serviceSiteCode;
    public boolean serviceSiteFlag;
    public boolean state;
    public String telephone;
    public Long id;
    public String areaCode;

    /**
     * Null-safe comparison: true when both are the same reference, including both null; otherwise
     * a.equals(b) when a is non-null.
     */
    public boolean eq(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Requires an exact class match, not instanceof, so a subclass instance never equals a
        // plain AddressResModel.
        if (o == null || AddressResModel.class != o.getClass()) {
            return false;
        }

        AddressResModel that = (AddressResModel) o;

        return serviceSiteFlag == that.serviceSiteFlag
                && state == that.state
                && eq(address, that.address)
                && eq(city, that.city)
                && eq(county, that.county)
                && eq(delegationSiteName, that.delegationSiteName)
                && eq(province, that.province)
                && eq(serviceSiteCode, that.serviceSiteCode)
                && eq(telephone, that.telephone)
                && eq(id, that.id)
                && eq(areaCode, that.areaCode);
    }

    /**
     * Arrays.hashCode over the varargs array; null entries hash as 0 and the booleans are boxed.
     */
    public int hash(Object... objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public int hashCode() {
        // Must use the same fields as equals; a field hashed here but not compared there would let
        // equal objects hash differently.
        return hash(address, city, county, delegationSiteName, province, serviceSiteCode,
                serviceSiteFlag, state, telephone, id, areaCode);
    }

    /**
     * Returns delegationSiteName, or an empty string when it is null or empty, so the result is
     * never null.
     */
    public String getTopLineText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(delegationSiteName)) {
            builder.append(delegationSiteName);
        }
        return builder.toString();
    }

    /**
     * Same pattern for address: an empty string when address is null or empty.
     */
    public String getBottomLineText() {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(address)) {
            builder.append(address);
        }
        return builder.toString();
    }

    /**
     * Unlike the two line getters, this returns null when telephone is unset.
     */
    public String getTopEndText() {
        return telephone;
    }

    public AddressResModel() {
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Booleans go as single bytes and id through writeValue so a null Long survives; this order
     * must match the Parcel constructor or every later field shifts.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeString(this.city);
        dest.writeString(this.county);
        dest.writeString(this.delegationSiteName);
        dest.writeString(this.province);
        dest.writeString(this.serviceSiteCode);
        dest.writeByte(this.serviceSiteFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.state ? (byte) 1 : (byte) 0);
        dest.writeString(this.telephone);
        dest.writeValue(this.id);
        dest.writeString(this.areaCode);
    }

    /**
     * Reads in write order; any non-zero byte means true, and readValue gives back null when a
     * null id was written.
     */
    protected AddressResModel(Parcel in) {
        this.address = in.readString();
        this.city = in.readString();
        this.county = in.readString();
        this.delegationSiteName = in.readString();
        this.province = in.readString();
        this.serviceSiteCode = in.readString();
        this.serviceSiteFlag = in.readByte() != 0;
        this.state = in.readByte() != 0;
        this.telephone = in.readString();
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.areaCode = in.readString();
    }

    public static final Parcelable.Creator<AddressResModel> CREATOR = new Parcelable.Creator<AddressResModel>() {
        @Override public AddressResModel createFromParcel(Parcel source) {
            return new AddressResModel(source);
        }

        @Override public AddressResModel[] newArray(int size) {
            return new AddressResModel[size];
        }
    };
}
