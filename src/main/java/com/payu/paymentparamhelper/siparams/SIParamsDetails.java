/*
 * Holds the schedule and amount details of an SI payment and exports them in two forms: as a
 * Parcelable, and as a JSONObject built by prepareSIParamsJson. Both forms write the three enums
 * by name(), and the Parcel constructor rebuilds them with valueOf. The parcel order is interval,
 * amount, currency, start and end dates, remarks, cycle, limit, rule and billing date, followed by
 * preAuthorize and freeTrial as ints. The constructor and writeToParcel must keep that order
 * together. SIParams embeds one instance through writeParcelable.
 */
package com.payu.paymentparamhelper.siparams;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.payu.paymentparamhelper.siparams.enums.BillingCycle;
import com.payu.paymentparamhelper.siparams.enums.BillingLimit;
import com.payu.paymentparamhelper.siparams.enums.BillingRule;

import org.json.JSONException;
import org.json.JSONObject;

public class SIParamsDetails implements Parcelable {

    public BillingCycle billingCycle;
    public int billingInterval;
    public String billingAmount;
    /**
     * Defaults to "INR" only for the no-argument constructor; unparcelling replaces it with the
     * written value.
     */
    public String billingCurrency = "INR";
    public String paymentStartDate;
    public String paymentEndDate;
    public String remarks;
    public boolean preAuthorize;
    public boolean freeTrial;
    public BillingLimit billingLimit;
    public BillingRule billingRule;
    public String billingDate;


    public SIParamsDetails(Parcel in) {
        billingInterval = in.readInt();
        billingAmount = in.readString();
        billingCurrency = in.readString();
        paymentStartDate = in.readString();
        paymentEndDate = in.readString();
        remarks = in.readString();
        // valueOf throws IllegalArgumentException for a name not in the enum and
        // NullPointerException for null, so each of these three reads needs a known, non-null
        // name.
        billingCycle = BillingCycle.valueOf(in.readString());
        billingLimit = BillingLimit.valueOf(in.readString());
        billingRule = BillingRule.valueOf(in.readString());
        billingDate = in.readString();
        // Booleans are stored as ints, and only 1 reads back as true, matching the 1 or 0 written
        // by writeToParcel.
        preAuthorize = in.readInt() == 1;
        freeTrial = in.readInt() == 1;
    }

    public static final Creator<SIParamsDetails> CREATOR = new Creator<SIParamsDetails>() {
        @Override
        public SIParamsDetails createFromParcel(Parcel in) {
            return new SIParamsDetails(in);
        }

        @Override
        public SIParamsDetails[] newArray(int size) {
            return new SIParamsDetails[size];
        }
    };

    public SIParamsDetails() {
    }


    public BillingLimit getBillingLimit() {
        return billingLimit;
    }

    public void setBillingLimit(BillingLimit billingLimit) {
        this.billingLimit = billingLimit;
    }

    public BillingRule getBillingRule() {
        return billingRule;
    }

    public void setBillingRule(BillingRule billingRule) {
        this.billingRule = billingRule;
    }

    public String getBillingDate() {
        return billingDate;
    }

    public void setBillingDate(String billingDate) {
        this.billingDate = billingDate;
    }

    public void setBillingCurrency(String mBillingCurrency) {
        this.billingCurrency = mBillingCurrency;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(billingInterval);
        dest.writeString(billingAmount);
        dest.writeString(billingCurrency);
        dest.writeString(paymentStartDate);
        dest.writeString(paymentEndDate);
        dest.writeString(remarks);
        // name() is called on each enum, so billingCycle, billingLimit and billingRule must be set
        // before parcelling; a null one throws NullPointerException here.
        dest.writeString(billingCycle.name());
        dest.writeString(billingLimit.name());
        dest.writeString(billingRule.name());
        dest.writeString(billingDate);
        dest.writeInt((preAuthorize) ? 1 : 0);
        dest.writeInt((freeTrial) ? 1 : 0);
    }

    public BillingCycle getBillingCycle() {
        return billingCycle;
    }

    public void setBillingCycle(BillingCycle billingCycle) {
        this.billingCycle = billingCycle;
    }

    public int getBillingInterval() {
        return billingInterval;
    }

    public void setBillingInterval(int billingInterval) {
        this.billingInterval = billingInterval;
    }

    public String getBillingAmount() {
        return billingAmount;
    }

    public void setBillingAmount(String billingAmount) {
        this.billingAmount = billingAmount;
    }

    public String getBillingCurrency() {
        return billingCurrency;
    }

    public String getPaymentStartDate() {
        return paymentStartDate;
    }

    public void setPaymentStartDate(String paymentStartDate) {
        this.paymentStartDate = paymentStartDate;
    }

    public String getPaymentEndDate() {
        return paymentEndDate;
    }

    public void setPaymentEndDate(String paymentEndDate) {
        this.paymentEndDate = paymentEndDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public boolean isPreAuthorize() {
        return preAuthorize;
    }

    public void setPreAuthorize(boolean isPreAuthTxn) {
        this.preAuthorize = isPreAuthTxn;
    }

    /**
     * Gives preAuthorize as 1 or 0, the same encoding the parcel uses.
     */
    public int getPreAuthorizeAsInt() {
        return preAuthorize ? 1 : 0;
    }

    public boolean isFreeTrial() {
        return freeTrial;
    }

    /**
     * Takes a boxed Boolean and unboxes it on assignment, so passing null throws
     * NullPointerException.
     */
    public void setFreeTrial(Boolean freeTrial) {
        this.freeTrial = freeTrial;
    }

    // Object to Json method
    public JSONObject prepareSIParamsJson() {
        // Builds a flat object with these rules: enums go in as their names, strings only when
        // non-null and non-empty, billingInterval always, and freeTrial as free_trial 1 or 0. For
        // example, MONTHLY, interval 1, amount "100", the default currency, empty remarks and
        // freeTrial false give
        // {"billingCycle":"MONTHLY","billingInterval":1,"billingAmount":"100","billingCurrency":"INR","free_trial":0}.
        JSONObject siParamsJson = new JSONObject();
        try {
            if (billingCycle != null) {
                siParamsJson.put("billingCycle", billingCycle.name());
            }
            // billingInterval is put with no check, so an unset interval goes out as 0.
            siParamsJson.put("billingInterval", billingInterval);
            if (billingAmount != null && !billingAmount.isEmpty()) {
                siParamsJson.put("billingAmount", billingAmount);
            }
            if (billingCurrency != null && !billingCurrency.isEmpty()) {
                siParamsJson.put("billingCurrency", billingCurrency);
            }
            if (paymentStartDate != null && !paymentStartDate.isEmpty()) {
                siParamsJson.put("paymentStartDate", paymentStartDate);
            }
            if (paymentEndDate != null && !paymentEndDate.isEmpty()) {
                siParamsJson.put("paymentEndDate", paymentEndDate);
            }
            if (remarks != null && !remarks.isEmpty()) {
                siParamsJson.put("remarks", remarks);
            }
            if (billingLimit != null) {
                siParamsJson.put("billingLimit", billingLimit.name());
            }
            if (billingRule != null) {
                siParamsJson.put("billingRule", billingRule.name());
            }
            if (billingDate != null && !billingDate.isEmpty()) {
                siParamsJson.put("billingDate", billingDate);
            }
            // This key is free_trial in snake case, unlike the camelCase keys above.
            siParamsJson.put("free_trial", (freeTrial) ? 1 : 0);
        } catch (JSONException e) {
            Log.d(getClass().getSimpleName(), "JSONException: " + e.getMessage());
        }
        return siParamsJson;
    }

}
