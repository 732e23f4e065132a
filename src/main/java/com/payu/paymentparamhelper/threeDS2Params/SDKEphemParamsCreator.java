/*
 * Rebuilds SDKEphemParams from a Parcel and creates typed arrays of it for Android's Parcelable
 * machinery.
 */
package com.payu.paymentparamhelper.threeDS2Params;

import android.os.Parcel;
import android.os.Parcelable;

public final class SDKEphemParamsCreator implements Parcelable.Creator {
    @Override
    public SDKEphemParams createFromParcel(Parcel in) {
        return new SDKEphemParams(in);
    }

    @Override
    public SDKEphemParams[] newArray(int size) {
        return new SDKEphemParams[size];
    }
}
