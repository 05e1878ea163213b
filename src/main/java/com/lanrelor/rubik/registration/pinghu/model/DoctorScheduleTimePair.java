/*
 * Holds a pair of schedule strings, source and sourceView, read from the JSON keys source and
 * source_view, and makes them Parcelable. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, source first, because the parcel stores no field names.
 */
package com.lanrelor.rubik.registration.pinghu.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class DoctorScheduleTimePair implements Parcelable {

    public String source;
    public String sourceView;

    /**
     * A null json leaves both fields null. A present object with a missing key gives an empty
     * string from optString.
     */
    public DoctorScheduleTimePair(JSONObject json){
        if (json != null) {
            source = json.optString("source");
            sourceView = json.optString("source_view");
        }
    }

    public DoctorScheduleTimePair(Parcel parcel){
        this.source = parcel.readString();
        this.sourceView = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(source);
        dest.writeString(sourceView);
    }

    /**
     * CREATOR rebuilds each instance through the Parcel constructor, so it reads back exactly what
     * writeToParcel wrote.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new DoctorScheduleTimePair(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new DoctorScheduleTimePair[size];
        }
    };
}
