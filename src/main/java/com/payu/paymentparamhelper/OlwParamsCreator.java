/*
 * Parcelable creator that rebuilds OlwParams objects from a Parcel through their Parcel
 * constructor and sizes OlwParams arrays.
 */
package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

public final class OlwParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new OlwParams(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new OlwParams[i];
    }
}
