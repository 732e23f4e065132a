/*
 * Groups five strings and two nested Parcelables, an SDKEphemParams and an SDKDeviceRenderOptions,
 * so they can be passed as one Parcelable; CREATOR is an SDKInfoCreator instance. The parcel order
 * differs from the field declaration order. The strings go encData, appID, referenceNumber,
 * transID, maxTimeout, then come the ephemeral key and the render options. The constructor and
 * writeToParcel must keep that order, since moving one line shifts every later read.
 */
package com.payu.paymentparamhelper.threeDS2Params;

import android.os.Parcel;
import android.os.Parcelable;

public class SDKInfo implements Parcelable {

    public String sdkEncData;
    public String sdkAppID;
    public String sdkReferenceNumber;
    /**
     * Kept as a String, so no number parsing happens in this class.
     */
    public String sdkMaxTimeout;
    public SDKEphemParams sdkEphemPubKey;
    public String sdkTransID;
    public SDKDeviceRenderOptions sdkDeviceRenderOptions;

    public static final Creator<SDKInfo> CREATOR = new SDKInfoCreator();

    public SDKInfo() {
    }

    public SDKInfo(Parcel in) {
        sdkEncData = in.readString();
        sdkAppID = in.readString();
        sdkReferenceNumber = in.readString();
        // sdkTransID is read before sdkMaxTimeout, matching writeToParcel rather than the field
        // order above.
        sdkTransID = in.readString();
        sdkMaxTimeout = in.readString();
        // Each nested value is read with its own class's loader so its CREATOR can be found; a
        // null written by writeParcelable reads back as null.
        sdkEphemPubKey = in.readParcelable(SDKEphemParams.class.getClassLoader());
        sdkDeviceRenderOptions = in.readParcelable(SDKDeviceRenderOptions.class.getClassLoader());
    }

    public String getSdkEncData() {
        return sdkEncData;
    }

    public void setSdkEncData(String sdkEncData) {
        this.sdkEncData = sdkEncData;
    }

    public String getSdkAppID() {
        return sdkAppID;
    }

    public void setSdkAppID(String sdkAppID) {
        this.sdkAppID = sdkAppID;
    }

    public String getSdkReferenceNumber() {
        return sdkReferenceNumber;
    }

    public void setSdkReferenceNumber(String sdkReferenceNumber) {
        this.sdkReferenceNumber = sdkReferenceNumber;
    }

    public String getSdkTransID() {
        return sdkTransID;
    }

    public void setSdkTransID(String sdkTransID) {
        this.sdkTransID = sdkTransID;
    }

    public String getSdkMaxTimeout() {
        return sdkMaxTimeout;
    }

    public void setSdkMaxTimeout(String sdkMaxTimeout) {
        this.sdkMaxTimeout = sdkMaxTimeout;
    }

    public SDKEphemParams getSdkEphemPubKey() {
        return sdkEphemPubKey;
    }

    public void setSdkEphemPubKey(SDKEphemParams sdkEphemPubKey) {
        this.sdkEphemPubKey = sdkEphemPubKey;
    }

    public SDKDeviceRenderOptions getSdkDeviceRenderOptions() {
        return sdkDeviceRenderOptions;
    }

    public void setSdkDeviceRenderOptions(SDKDeviceRenderOptions sdkDeviceRenderOptions) {
        this.sdkDeviceRenderOptions = sdkDeviceRenderOptions;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sdkEncData);
        dest.writeString(sdkAppID);
        dest.writeString(sdkReferenceNumber);
        dest.writeString(sdkTransID);
        dest.writeString(sdkMaxTimeout);
        // writeParcelable records the nested class name before its contents, which lets
        // readParcelable rebuild the right type.
        dest.writeParcelable(sdkEphemPubKey, flags);
        dest.writeParcelable(sdkDeviceRenderOptions, flags);
    }
}
