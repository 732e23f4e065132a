/*
 * Parcelable with final fields for a title, subtitle, description and a typed list of LocationInfo
 * entries. The Parcel constructor reads fields in exactly the order writeToParcel writes them, and
 * ItemGroupCreator rebuilds instances through that constructor.
 */
package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ItemGroup implements Parcelable {

    public static final Creator<ItemGroup> CREATOR = new ItemGroupCreator();

    public final String title;

    public final ArrayList locations;

    public final String subtitle;

    public final String description;

    public final int describeContents() {
        return 0;
    }

    public ItemGroup(Parcel parcel) {
        this.title = parcel.readString();
        // The list is read with LocationInfo.CREATOR, so each element must have been written by
        // LocationInfo.writeToParcel through writeTypedList.
        this.locations = parcel.createTypedArrayList(LocationInfo.CREATOR);
        this.subtitle = parcel.readString();
        this.description = parcel.readString();
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.title);
        parcel.writeTypedList(this.locations);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.description);
    }
}
