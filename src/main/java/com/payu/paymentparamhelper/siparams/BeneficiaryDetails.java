/*
 * Carries four public beneficiary fields, reachable directly or through getters and setters,
 * across an Android Parcel. writeToParcel emits four strings in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so adding a field
 * means changing both methods together.
 */
package com.payu.paymentparamhelper.siparams;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.paymentparamhelper.siparams.enums.BeneficiaryAccountType;

/**
 * Parcelable account that an SI payment credits; the account type is parcelled by name.
 */
public class BeneficiaryDetails implements Parcelable {

    public String beneficiaryAccountNumber;
    public String beneficiaryIfsc;
    public String beneficiaryName;
    public BeneficiaryAccountType beneficiaryAccountType;

    /**
     * Android rebuilds instances through CREATOR; createFromParcel leaves the whole read to the
     * Parcel constructor.
     */
    public static final Creator<BeneficiaryDetails> CREATOR = new Creator<BeneficiaryDetails>() {
        @Override
        public BeneficiaryDetails createFromParcel(Parcel in) {
            return new BeneficiaryDetails(in);
        }

        @Override
        public BeneficiaryDetails[] newArray(int size) {
            return new BeneficiaryDetails[size];
        }
    };

    /**
     * Leaves every field null, which writeToParcel accepts, including a null account type.
     */
    public BeneficiaryDetails() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public BeneficiaryDetails(Parcel in) {
        beneficiaryAccountNumber = in.readString();
        beneficiaryIfsc = in.readString();
        beneficiaryName = in.readString();
        String accountType = in.readString();
        // A null string means no type was written. Any other string must match a
        // BeneficiaryAccountType constant name exactly, or valueOf throws
        // IllegalArgumentException, so renaming a constant breaks parcels written under the old
        // name.
        beneficiaryAccountType = accountType == null ? null : BeneficiaryAccountType.valueOf(accountType);
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(beneficiaryAccountNumber);
        dest.writeString(beneficiaryIfsc);
        dest.writeString(beneficiaryName);
        // Written by name rather than ordinal, so reordering the enum constants does not change
        // what is read back; null stays null.
        dest.writeString(beneficiaryAccountType == null ? null : beneficiaryAccountType.name());
    }

    public String getBeneficiaryAccountNumber() {
        return beneficiaryAccountNumber;
    }

    public void setBeneficiaryAccountNumber(String beneficiaryAccountNumber) {
        this.beneficiaryAccountNumber = beneficiaryAccountNumber;
    }

    public String getBeneficiaryIfsc() {
        return beneficiaryIfsc;
    }

    public void setBeneficiaryIfsc(String beneficiaryIfsc) {
        this.beneficiaryIfsc = beneficiaryIfsc;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public BeneficiaryAccountType getBeneficiaryAccountType() {
        return beneficiaryAccountType;
    }

    public void setBeneficiaryAccountType(BeneficiaryAccountType beneficiaryAccountType) {
        this.beneficiaryAccountType = beneficiaryAccountType;
    }
}
