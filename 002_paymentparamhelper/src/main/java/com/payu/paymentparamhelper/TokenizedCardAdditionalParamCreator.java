package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable.Creator;

/**
 * Parcelable creator; newArray must return a TokenizedCardAdditionalParam array so typed array
 * casts succeed.
 */
public final class TokenizedCardAdditionalParamCreator implements Creator {
    @Override
    public final Object[] newArray(int size) {
        return new TokenizedCardAdditionalParam[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        return new TokenizedCardAdditionalParam(in);
    }
}
