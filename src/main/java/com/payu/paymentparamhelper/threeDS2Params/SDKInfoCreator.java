package com.payu.paymentparamhelper.threeDS2Params;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Creator used as SDKInfo.CREATOR; delegates to the Parcel constructor.
 */
public final class SDKInfoCreator implements Parcelable.Creator {
    /**
     * The raw type lets these SDKInfo-returning methods override the Object-returning ones.
     */
    @Override
    public SDKInfo createFromParcel(Parcel in) {
        return new SDKInfo(in);
    }

    @Override
    public SDKInfo[] newArray(int size) {
        return new SDKInfo[size];
    }
}
