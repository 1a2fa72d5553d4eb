/*
 * Carries one delegation site record read from JSON, where the key delegationId is stored in id.
 * It builds the top and bottom text lines and the phone number for a list row, and it can be
 * passed between Android components as a Parcelable. Equality and hashing use the eleven data
 * fields but leave out the checked selection flag, so toggling selection does not change how an
 * instance compares or hashes. writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package com.ixvoro.android.nearby.model.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.ixvoro.android.nearby.widget.PlainMarker;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Arrays;

public class DelegationFilterResModel implements Parcelable, PlainMarker {

    public String address;
    public String city;
    public String county;


    public String delegationSiteName;
    public String province;
    public String serviceSiteCode;
    public boolean serviceSiteFlag;
    public boolean state;
    public String telephone;
    @JsonProperty("delegationId")
    public Long id;
    public String areaCode;

    /**
     * Selection state for the list. It is parceled but left out of equals and hashCode, so two
     * sites that differ only in checked are still equal.
     */
    public boolean checked;

    /**
     * Compares two values and tolerates null: two nulls are equal, and a null and a non-null value
     * are not.
     */
    public boolean eq(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Uses an exact class match rather than instanceof, so an instance of a subclass is never
        // equal to this class.
        if (obj == null || DelegationFilterResModel.class != obj.getClass()) return false;
        DelegationFilterResModel other = (DelegationFilterResModel) obj;
        return serviceSiteFlag == other.serviceSiteFlag
                && state == other.state
                && eq(address, other.address)
                && eq(city, other.city)
                && eq(county, other.county)
                && eq(delegationSiteName, other.delegationSiteName)
                && eq(province, other.province)
                && eq(serviceSiteCode, other.serviceSiteCode)
                && eq(telephone, other.telephone)
                && eq(id, other.id)
                && eq(areaCode, other.areaCode);
    }

    /**
     * Returns an empty string, never null, when address is null or empty.
     */
    public String getBottomLineText() {
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(address)) {
            text.append(address);
        }
        return text.toString();
    }

    /**
     * Returns telephone unchanged, so the result can be null.
     */
    public String getTopEndText() {
        return telephone;
    }

    /**
     * Returns an empty string when delegationSiteName is null or empty. Converting to String drops
     * any spans on the builder.
     */
    public String getTopLineText() {
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(delegationSiteName)) {
            text.append(delegationSiteName);
        }
        return text.toString();
    }

    /**
     * Arrays.hashCode over the varargs array boxes the booleans and maps null entries to 0.
     */
    public int hash(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public int hashCode() {
        // Hashes the same eleven fields that equals compares, which keeps equal objects at equal
        // hash codes.
        return hash(address, city, county, delegationSiteName, province, serviceSiteCode, serviceSiteFlag, state, telephone, id, areaCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeString(this.city);
        dest.writeString(this.county);
        dest.writeString(this.delegationSiteName);
        dest.writeString(this.province);
        dest.writeString(this.serviceSiteCode);
        // Booleans are written as one byte each, 1 or 0, and the Parcel constructor reads them
        // back as nonzero.
        dest.writeByte(this.serviceSiteFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.state ? (byte) 1 : (byte) 0);
        dest.writeString(this.telephone);
        // writeValue stores a type tag, so a null id survives the round trip, which writeLong
        // could not do.
        dest.writeValue(this.id);
        dest.writeString(this.areaCode);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    public DelegationFilterResModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Moving or adding a field in
     * only one of the two methods shifts every field after it.
     */
    protected DelegationFilterResModel(Parcel in) {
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
        this.checked = in.readByte() != 0;
    }

    /**
     * The Parcelable framework looks up this static field by its exact name to rebuild instances.
     */
    public static final Parcelable.Creator<DelegationFilterResModel> CREATOR = new Parcelable.Creator<DelegationFilterResModel>() {
        @Override
        public DelegationFilterResModel createFromParcel(Parcel source) {
            return new DelegationFilterResModel(source);
        }

        @Override
        public DelegationFilterResModel[] newArray(int size) {
            return new DelegationFilterResModel[size];
        }
    };
}
