/*
 * Carries a result as an integer code, a status text and a result text, and is passed between
 * Android components as a Parcelable; PayuUtils fills it in for error results.
 */
package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

public class PostData implements Parcelable {
    public PostData() {
    }

    /**
     * Reads status, result, then code, the exact order writeToParcel writes them; changing one
     * side alone misaligns the fields.
     */
    public PostData(Parcel parcel) {
        status = parcel.readString();
        result = parcel.readString();
        code = parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(status);
        parcel.writeString(result);
        parcel.writeInt(code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PostData> CREATOR = new PostDataCreator();

    public String status;
    public String result;
    public int code;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
