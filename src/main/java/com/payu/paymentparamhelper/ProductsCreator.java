/*
 * Parcelable creator that rebuilds Products objects from a Parcel through their Parcel constructor
 * and allocates Products arrays of the given size.
 */
package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

public final class ProductsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new Products(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Products[i];
    }
}
