package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for the extra fields of a tokenized card; all four fields are public, mutable
 * and may be null.
 */
public class TokenizedCardAdditionalParam implements Parcelable {

    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<TokenizedCardAdditionalParam> CREATOR = new TokenizedCardAdditionalParamCreator();

    public String last4Digits;
    public String tavv;
    public String trid;
    public String tokenRefNo;

    public TokenizedCardAdditionalParam() {

    }

    public TokenizedCardAdditionalParam(String last4Digits, String tavv, String trid, String tokenRefNo) {
        this.last4Digits = last4Digits;
        this.tavv = tavv;
        this.trid = trid;
        this.tokenRefNo = tokenRefNo;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; reordering either side alone
     * shifts every value into the wrong field.
     */
    public TokenizedCardAdditionalParam(Parcel in) {
        last4Digits = in.readString();
        tavv = in.readString();
        trid = in.readString();
        tokenRefNo = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the Parcel constructor: last4Digits, tavv, trid, tokenRefNo.
        dest.writeString(last4Digits);
        dest.writeString(tavv);
        dest.writeString(trid);
        dest.writeString(tokenRefNo);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * Gets last 4 digits.
     *
     * @return the last 4 digits
     */
    public String getLast4Digits() {
        return last4Digits;
    }

    /**
     * Sets last 4 digits.
     *
     * @param last4Digits the last 4 digits
     */
    public void setLast4Digits(String last4Digits) {
        this.last4Digits = last4Digits;
    }

    /**
     * Gets tavv.
     *
     * @return the tavv
     */
    public String getTavv() {
        return tavv;
    }

    /**
     * Sets tavv.
     *
     * @param tavv the tavv
     */
    public void setTavv(String tavv) {
        this.tavv = tavv;
    }

    /**
     * Gets trid.
     *
     * @return the trid
     */
    public String getTrid() {
        return trid;
    }

    /**
     * Sets trid.
     *
     * @param trid the trid
     */
    public void setTrid(String trid) {
        this.trid = trid;
    }

    /**
     * Gets token ref no.
     *
     * @return the token ref no
     */
    public String getTokenRefNo() {
        return tokenRefNo;
    }

    /**
     * Sets token ref no.
     *
     * @param tokenRefNo the token ref no
     */
    public void setTokenRefNo(String tokenRefNo) {
        this.tokenRefNo = tokenRefNo;
    }
}
