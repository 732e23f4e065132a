/*
 * Holds four string values, crv, kty, x and y, and moves them through a Parcel. The constructor
 * reads them in exactly the order writeToParcel writes them, so the two must change together.
 * Instances are rebuilt by SDKEphemParamsCreator, and SDKInfo nests one under sdkEphemPubKey.
 */
package com.payu.paymentparamhelper.threeDS2Params;

import android.os.Parcel;
import android.os.Parcelable;

public class SDKEphemParams implements Parcelable {

    public String crv;
    public String kty;
    public String x;
    public String y;
    public static final Creator<SDKEphemParams> CREATOR = new SDKEphemParamsCreator();

    public SDKEphemParams() {
    }

    public SDKEphemParams(Parcel in) {
        // Null strings survive the round trip, since writeString and readString both handle null.
        crv = in.readString();
        kty = in.readString();
        x = in.readString();
        y = in.readString();
    }

    public String getCrv() {
        return crv;
    }

    public void setCrv(String crv) {
        this.crv = crv;
    }

    public String getKty() {
        return kty;
    }

    public void setKty(String kty) {
        this.kty = kty;
    }

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(crv);
        dest.writeString(kty);
        dest.writeString(x);
        dest.writeString(y);
    }
}
