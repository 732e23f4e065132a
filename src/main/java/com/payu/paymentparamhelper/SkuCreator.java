/*
 * Parcelable creator that rebuilds Sku objects from a Parcel through their Parcel constructor and
 * allocates Sku arrays of the given size.
 */
package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

public final class SkuCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new Sku(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Sku[i];
    }
}
