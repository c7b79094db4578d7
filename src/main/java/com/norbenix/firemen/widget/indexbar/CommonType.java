package com.norbenix.firemen.widget.indexbar;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of a pick list or pop-up list: a shown name, the id sent back to the server, a
 * selection flag and, for company lists, the index letter read by IndexBar and
 * TitleItemDecoration. Parcelable because company lists travel between screens as intent extras
 * (SelectCompanyActivity to StatisticActivity).
 */
public class CommonType implements Parcelable {
    private String name;
    private String id;
    private boolean selected;
    private String firstLetter;

    public CommonType(String name) {
        this.name = name;
    }

    public CommonType(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public CommonType(String name, String id, boolean selected) {
        this.name = name;
        this.id = id;
        this.selected = selected;
    }

    public CommonType(String name, String id, String firstLetter) {
        this.name = name;
        this.id = id;
        this.firstLetter = firstLetter;
    }

    /**
     * Reads the slots in the order writeToParcel writes them.
     */
    protected CommonType(Parcel in) {
        name = in.readString();
        id = in.readString();
        selected = in.readByte() != 0;
        firstLetter = in.readString();
    }

    public static final Creator<CommonType> CREATOR = new Creator<CommonType>() {
        @Override
        public CommonType createFromParcel(Parcel in) {
            return new CommonType(in);
        }

        @Override
        public CommonType[] newArray(int size) {
            return new CommonType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(id);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(firstLetter);
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The index letter, always "A" to "Z" or "#". It is the first character of the given first
     * letter, upper-cased, or of the name when none was given; anything else (digits, Chinese
     * characters, an empty name) becomes "#".
     */
    public String getFirstLetter() {
        String source = firstLetter != null && firstLetter.length() > 0 ? firstLetter : name;
        if (source == null || source.length() == 0) {
            return "#";
        }
        char c = Character.toUpperCase(source.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    /**
     * ArrayAdapter shows and filters rows by toString(), so it is the name.
     */
    @Override
    public String toString() {
        return name;
    }
}
