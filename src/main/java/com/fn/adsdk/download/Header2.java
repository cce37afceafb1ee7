/*
 * Holds one HTTP header name/value pair that can be sent through an Android Parcel and sorted.
 * writeToParcel writes the name and then the value, and the protected Parcel constructor reads
 * them back in that same order. Ordering looks only at the name, while equals and hashCode use
 * both fields, so two headers with one name and different values compare as 0 but are not equal.
 */
package com.fn.adsdk.download;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class Header2 implements Parcelable, Comparable {

    /**
     * The Parcelable entry points createFromParcel and newArray pass straight through to the typed
     * helpers createHeader and createArray.
     */
    public static final Creator<Header2> CREATOR = new Creator() {
        public Header2 createHeader(Parcel in) {
            return new Header2(in);
        }

        public Header2[] createArray(int size) {
            return new Header2[size];
        }

        public Object createFromParcel(Parcel source) {
            return createHeader(source);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }
    };

    private final String name;
    private final String value;

    protected Header2(Parcel in) {
        name = in.readString();
        value = in.readString();
    }

    public Header2(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Equal names, including both null, return 0. A null name on this header returns -1. Any other
     * result is clamped to -1 or 1, and any object that is not a Header2 gives 1.
     */
    public int compareTo(Object o) {
        if (o instanceof Header2) {
            Header2 h = (Header2) o;
            if (TextUtils.equals(name, h.getName())) {
                return 0;
            } else if (name == null) {
                return -1;
            }
            final int toReturn = name.compareTo(h.getName());
            if (toReturn > 0) {
                return 1;
            } else if (toReturn < 0) {
                return -1;
            }
            return 0;
        }
        return 1;
    }

    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || Header2.class != o.getClass()) {
            return false;
        }

        Header2 header = (Header2) o;

        if (!TextUtils.equals(name, header.name) || !TextUtils.equals(value, header.value)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        // Combines the name hash and the value hash as 31 * name + value, counting null as 0, so
        // headers that are equal under equals get the same hash.
        int result = name == null ? 0 : name.hashCode();
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    public String getValue() {
        return value;
    }

    /**
     * The write order must match the read order in the Parcel constructor, or the name and value
     * would come back swapped.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.value);
    }
}
