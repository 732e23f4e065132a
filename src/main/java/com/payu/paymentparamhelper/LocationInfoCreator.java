/*
 * Parcelable creator that builds LocationInfo objects from a Parcel through their Parcel
 * constructor and allocates LocationInfo arrays of the given size.
 */
package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

public final class LocationInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new LocationInfo(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LocationInfo[i];
    }
}
