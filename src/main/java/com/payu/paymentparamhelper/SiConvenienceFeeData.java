/*
 * Carries a convenience fee payload between Android components: a billing amount kept as text, a
 * list of ConvenienceFeeCharges, and two identifier strings. Values come from the full constructor
 * or the setters, then writeToParcel flattens them and CREATOR rebuilds them through the Parcel
 * constructor.
 */
package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SiConvenienceFeeData implements Parcelable {
    public String billingAmount;
    public List<ConvenienceFeeCharges> chargeUUIDs;
    public String requestUUID;
    public String combinationUUID;

    /**
     * Leaves every field null until the setters fill them.
     */
    public SiConvenienceFeeData() {
    }

    public SiConvenienceFeeData(String billingAmount, List<ConvenienceFeeCharges> chargeUUIDs, String requestUUID, String combinationUUID) {
        this.billingAmount = billingAmount;
        // Keeps the caller's list reference without copying, so later changes to that list show up
        // here.
        this.chargeUUIDs = chargeUUIDs;
        this.requestUUID = requestUUID;
        this.combinationUUID = combinationUUID;
    }

    /**
     * Reads in the same order writeToParcel writes: string, typed list, string, string; changing
     * the order on one side only shifts every later field.
     */
    public SiConvenienceFeeData(Parcel in) {
        billingAmount = in.readString();
        // Each element is rebuilt by ConvenienceFeeCharges.CREATOR, and a list written as null
        // comes back null rather than empty.
        chargeUUIDs = in.createTypedArrayList(ConvenienceFeeCharges.CREATOR);
        requestUUID = in.readString();
        combinationUUID = in.readString();
    }

    public static final Creator<SiConvenienceFeeData> CREATOR = new Creator<SiConvenienceFeeData>() {
        @Override
        public SiConvenienceFeeData createFromParcel(Parcel in) {
            return new SiConvenienceFeeData(in);
        }

        @Override
        public SiConvenienceFeeData[] newArray(int size) {
            return new SiConvenienceFeeData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(billingAmount);
        parcel.writeTypedList(chargeUUIDs);
        parcel.writeString(requestUUID);
        parcel.writeString(combinationUUID);
    }

    public String getBillingAmount() {
        return billingAmount;
    }

    public void setBillingAmount(String billingAmount) {
        this.billingAmount = billingAmount;
    }

    public List<ConvenienceFeeCharges> getChargeUUIDs() {
        return chargeUUIDs;
    }

    /**
     * Replaces the reference outright; no copy is made.
     */
    public void setChargeUUIDs(List<ConvenienceFeeCharges> chargeUUIDs) {
        this.chargeUUIDs = chargeUUIDs;
    }

    public String getRequestUUID() {
        return requestUUID;
    }

    public void setRequestUUID(String requestUUID) {
        this.requestUUID = requestUUID;
    }

    public String getCombinationUUID() {
        return combinationUUID;
    }

    public void setCombinationUUID(String combinationUUID) {
        this.combinationUUID = combinationUUID;
    }

}
