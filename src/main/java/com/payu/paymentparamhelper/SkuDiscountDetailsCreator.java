/*
 * Parcelable creator that rebuilds SkuDiscountDetails objects from a Parcel through their Parcel
 * constructor and allocates SkuDiscountDetails arrays of the given length.
 */
package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

public final class SkuDiscountDetailsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new SkuDiscountDetails(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SkuDiscountDetails[i];
    }
}
