/*
 * Parcelable holding a place's title, subtitle, coordinates and description in final fields. The
 * Parcel constructor mirrors the field order of writeToParcel, and LocationInfoCreator, also used
 * by ItemGroup for its list, calls that constructor.
 */
package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

public final class LocationInfo implements Parcelable {

    public static final Creator<LocationInfo> CREATOR = new LocationInfoCreator();

    public final String title;

    public final String subtitle;

    public final double latitude;

    public final double longitude;

    public final String description;

    public final int describeContents() {
        return 0;
    }

    public LocationInfo(Parcel parcel) {
        this.title = parcel.readString();
        this.subtitle = parcel.readString();
        // The two doubles sit between the leading strings and the description. Reading them in any
        // other order would shift every field that follows.
        this.latitude = parcel.readDouble();
        this.longitude = parcel.readDouble();
        this.description = parcel.readString();
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeDouble(this.latitude);
        parcel.writeDouble(this.longitude);
        parcel.writeString(this.description);
    }
}
