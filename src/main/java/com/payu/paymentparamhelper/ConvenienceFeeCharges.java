package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class is used to store a convenience fee charge.
 * It implements the Parcelable interface so that it can pass from one activity to another.
 */

public class ConvenienceFeeCharges implements Parcelable {
    public final String chargeUuid;
    public final String chargeName;
    public final double baseFee;
    public final double taxAmount;
    public final String ruleId;

    public ConvenienceFeeCharges(String chargeUuid, String chargeName, double baseFee, double taxAmount, String ruleId) {
        this.chargeUuid = chargeUuid;
        this.chargeName = chargeName;
        this.baseFee = baseFee;
        this.taxAmount = taxAmount;
        this.ruleId = ruleId;
    }




    /**
     * Fields are read in exactly the order writeToParcel writes them: three strings and two
     * doubles interleaved as uuid, name, base fee, tax, rule id. Reordering either side shifts
     * every later value.
     */
    public ConvenienceFeeCharges(Parcel in) {
        chargeUuid = in.readString();
        chargeName = in.readString();
        baseFee = in.readDouble();
        taxAmount = in.readDouble();
        ruleId = in.readString();
    }

    public static final Creator<ConvenienceFeeCharges> CREATOR = new Creator<ConvenienceFeeCharges>() {
        @Override
        public ConvenienceFeeCharges createFromParcel(Parcel in) {
            return new ConvenienceFeeCharges(in);
        }

        @Override
        public ConvenienceFeeCharges[] newArray(int size) {
            return new ConvenienceFeeCharges[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order must stay in step with the Parcel constructor above; a change to one side
        // needs the same change on the other.
        parcel.writeString(chargeUuid);
        parcel.writeString(chargeName);
        parcel.writeDouble(baseFee);
        parcel.writeDouble(taxAmount);
        parcel.writeString(ruleId);
    }

    /**
     * This method is used to get the charge UUID.
     *
     * @return charge UUID
     */
    public String getChargeUuid() {
        return chargeUuid;
    }

    /**
     * This method is used to get the charge name.
     *
     * @return charge name
     */
    public String getChargeName() {
        return chargeName;
    }

    /**
     * This method is used to get the base fee.
     *
     * @return base fee
     */
    public double getBaseFee() {
        return baseFee;
    }

    /**
     * This method is used to get the tax amount.
     *
     * @return tax amount
     */
    public double getTaxAmount() {
        return taxAmount;
    }

    /**
     * This method is used to get the rule id.
     *
     * @return rule id
     */
    public String getRuleId() {
        return ruleId;
    }

    /**
     * This method is used to get the json string of the convenience fee charges.
     *
     * @return json string
     */
    public String toJson() {
        // Values are concatenated without escaping, so a quote or backslash in a string field
        // yields invalid JSON, and a null string field appears as the quoted text "null". Doubles
        // use Java's toString, so 12.5 prints as 12.5 and 10 prints as 10.0.
        return "{"
                + "\"chargeUUID\":" + "\""+ chargeUuid + "\""+ ","
                + "\"chargeName\":" + "\""+ chargeName + "\""+ ","
                + "\"baseFee\":" + baseFee + ","
                + "\"taxAmount\":" + taxAmount + ","
                + "\"ruleId\":" + "\""+ ruleId + "\""
                + "}";
    }

}
