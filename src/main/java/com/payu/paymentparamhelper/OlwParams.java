package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable marker for an OLW payment; it carries no fields of its own.
 */
public class OlwParams implements Parcelable {

    public static final Creator<OlwParams> CREATOR = new OlwParamsCreator();

    /**
     * Reads nothing, matching writeToParcel, which writes nothing.
     */
    public OlwParams(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
