/*
 * Carries one string and a list of strings across a Parcel, reading them back in the same order
 * they are written. Instances are rebuilt by the separate SDKDeviceRenderOptionsCreator, and
 * SDKInfo nests one instance through writeParcelable.
 */
package com.payu.paymentparamhelper.threeDS2Params;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SDKDeviceRenderOptions implements Parcelable {

    public String sdkInterface;
    /**
     * Declared as a raw List but parcelled with writeStringList and read with
     * createStringArrayList, so it must hold only Strings; after unparcelling it is an ArrayList.
     */
    public List sdkUiType;

    public static final Creator<SDKDeviceRenderOptions> CREATOR = new SDKDeviceRenderOptionsCreator();

    public SDKDeviceRenderOptions() {
    }

    public SDKDeviceRenderOptions(Parcel in) {
        sdkInterface = in.readString();
        // Returns null when a null list was written.
        sdkUiType  = in.createStringArrayList();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sdkInterface);
        dest.writeStringList(sdkUiType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getSdkInterface() {
        return sdkInterface;
    }

    public void setSdkInterface(String sdkInterface) {
        this.sdkInterface = sdkInterface;
    }

    public List<String> getSdkUiType() {
        return sdkUiType;
    }

    public void setSdkUiType(List<String> sdkUiType) {
        this.sdkUiType = sdkUiType;
    }
}
