/*
 * Parcelable creator that rebuilds PostData objects from a Parcel through their Parcel constructor
 * and allocates PostData arrays of the given size.
 */
package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

public final class PostDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new PostData(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PostData[i];
    }
}
