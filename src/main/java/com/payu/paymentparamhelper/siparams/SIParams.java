/*
 * Holds SI payment parameters and carries them between Android components as a Parcelable. Fields
 * are written and read in one fixed order: apiVersion, si, freeTrial, siDetails,
 * beneficiaryDetail, ccCardType, ccCategory. Because of that, writeToParcel and the Parcel
 * constructor must always be changed together. Nested SIParamsDetails and BeneficiaryDetails
 * values go through writeParcelable and readParcelable. Accessors only read or replace fields,
 * which are also public.
 */
package com.payu.paymentparamhelper.siparams;

import android.os.Parcel;
import android.os.Parcelable;

public class SIParams implements Parcelable {

    /**
     * Defaults to "1" only for objects built with the no-argument constructor; the Parcel
     * constructor replaces it with whatever was written, null included.
     */
    public String si = "1";
    public SIParamsDetails siDetails;
    public String apiVersion = null;
    public boolean freeTrial;
    public BeneficiaryDetails beneficiaryDetail;
    public String ccCardType;
    public String ccCategory;

    public SIParams(Parcel in) {
        apiVersion = in.readString();
        si = in.readString();
        // freeTrial travels as a single byte, 1 or 0, and any non-zero byte reads back as true.
        freeTrial = in.readByte() != 0;
        // readParcelable needs the nested type's class loader to find its CREATOR; a null written
        // by writeParcelable reads back as null.
        siDetails = in.readParcelable(SIParamsDetails.class.getClassLoader());
        beneficiaryDetail = in.readParcelable(BeneficiaryDetails.class.getClassLoader());
        ccCardType = in.readString();
        ccCategory = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<SIParams> CREATOR = new Creator<SIParams>() {
        @Override
        public SIParams createFromParcel(Parcel in) {
            return new SIParams(in);
        }

        @Override
        public SIParams[] newArray(int size) {
            return new SIParams[size];
        }
    };

    public SIParams() {
    }

    public String getApi_vesrion() {
        return apiVersion;
    }

    public String getSi() {
        return si;
    }

    public boolean isFree_trial() {
        return freeTrial;
    }

    public void setFree_trial(boolean free_trial) {
        this.freeTrial = free_trial;
    }

    public void setApi_vesrion(String api_vesrion) {
        this.apiVersion = api_vesrion;
    }

    public void setSi(String si) {
        this.si = si;
    }

    public SIParamsDetails getSi_details() {
        return siDetails;
    }

    public void setSi_details(SIParamsDetails si_details) {
        this.siDetails = si_details;
    }

    public BeneficiaryDetails getBeneficiarydetail() {
        return beneficiaryDetail;
    }

    public void setBeneficiarydetail(BeneficiaryDetails beneficiarydetail) {
        this.beneficiaryDetail = beneficiarydetail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order identical to the Parcel constructor, since a mismatch shifts every later
        // field.
        dest.writeString(apiVersion);
        dest.writeString(si);
        dest.writeByte((byte) (freeTrial ? 1 : 0));
        dest.writeParcelable(siDetails, flags);
        dest.writeParcelable(beneficiaryDetail, flags);
        dest.writeString(ccCardType);
        dest.writeString(ccCategory);
    }

    public String getCcCardType() {
        return ccCardType;
    }

    public void setCcCardType(String ccCardType) {
        this.ccCardType = ccCardType;
    }

    public String getCcCategory() {
        return ccCategory;
    }

    public void setCcCategory(String ccCategory) {
        this.ccCategory = ccCategory;
    }
}
