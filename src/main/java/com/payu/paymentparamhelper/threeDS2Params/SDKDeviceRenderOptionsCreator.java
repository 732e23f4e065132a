/*
 * Rebuilds SDKDeviceRenderOptions from a Parcel and creates typed arrays of it. It implements the
 * raw Parcelable.Creator with covariantly narrowed return types.
 */
package com.payu.paymentparamhelper.threeDS2Params;

import android.os.Parcel;
import android.os.Parcelable;

public final class  SDKDeviceRenderOptionsCreator implements Parcelable.Creator {
    @Override
    public SDKDeviceRenderOptions createFromParcel(Parcel in) {
        return new SDKDeviceRenderOptions(in);
    }

    @Override
    public SDKDeviceRenderOptions[] newArray(int size) {
        return new SDKDeviceRenderOptions[size];
    }
}
