/*
 * Parcelable creator for TokenizedCardAdditionalParam. createFromParcel calls the Parcel
 * constructor, which reads last4Digits, tavv, trid and tokenRefNo in the order writeToParcel
 * writes them.
 */
package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

public final class TokenizedCardAdditionalParamCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new TokenizedCardAdditionalParam(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new TokenizedCardAdditionalParam[i];
    }
}
