/*
 * Parcelable creator that rebuilds ItemGroup objects through their Parcel constructor and
 * allocates ItemGroup arrays of the requested size.
 */
package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

public final class ItemGroupCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ItemGroup(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ItemGroup[i];
    }
}
