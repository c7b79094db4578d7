package com.norbenix.firemen.module;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * System or part type (label/value). Parcelable because QueryActivity and SelectCompanyActivity
 * pass it on with putExtra and putParcelableArrayListExtra.
 */
public class SystemType implements Parcelable {

    private String label;
    private String value;
    // Local selection flag, set by the adapters; travels through the Parcel as one byte.
    private boolean select;

    public SystemType() {
    }

    protected SystemType(Parcel in) {
        label = in.readString();
        value = in.readString();
        select = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(value);
        dest.writeByte((byte) (select ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SystemType> CREATOR = new Creator<SystemType>() {
        @Override
        public SystemType createFromParcel(Parcel in) {
            return new SystemType(in);
        }

        @Override
        public SystemType[] newArray(int size) {
            return new SystemType[size];
        }
    };

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
