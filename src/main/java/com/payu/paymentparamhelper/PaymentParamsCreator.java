/*
 * Parcelable creator that rebuilds PaymentParams objects from a Parcel through their Parcel
 * constructor and allocates PaymentParams arrays of the given length.
 */
package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

public final class PaymentParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new PaymentParams(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PaymentParams[i];
    }
}
