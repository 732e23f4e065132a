/*
 * Describes one product line of a payment as a set of optional string fields and moves it across
 * Android process boundaries as a Parcelable. PaymentParams keeps these objects in a list, which
 * PaymentPostParams posts as a products JSON array when the list has items. The Parcel constructor
 * and writeToParcel must list the twelve fields in the same order, because a Parcel stores values
 * without names.
 */
package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable product line of a payment; PayuUtils.getProductDetailsJsonArray posts it as JSON.
 */
public class Products implements Parcelable {

    public String type;
    /**
     * Kept as a string; nothing in this class checks it against the payment's total amount.
     */
    public String amount;
    public String receipt;
    public String mfMemberId;
    public String mfUserId;
    public String mfPartner;
    public String mfInvestmentType;
    public String mfAmcCode;
    public String plan;
    public String folio;
    public String option;
    public String scheme;

    /**
     * Used by PaymentParams's createTypedArrayList call to rebuild each product in its list.
     */
    public static final Creator<Products> CREATOR = new ProductsCreator();

    public Products() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public Products(Parcel in) {
        // Adding a field means adding a read here and a write in writeToParcel at the same
        // position, or every later field shifts.
        type = in.readString();
        amount = in.readString();
        receipt = in.readString();
        mfMemberId = in.readString();
        mfUserId = in.readString();
        mfPartner = in.readString();
        mfInvestmentType = in.readString();
        mfAmcCode = in.readString();
        plan = in.readString();
        folio = in.readString();
        option = in.readString();
        scheme = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are written; every field is a string.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are written as well, and readString returns them as null, so unset fields
        // survive the trip.
        dest.writeString(type);
        dest.writeString(amount);
        dest.writeString(receipt);
        dest.writeString(mfMemberId);
        dest.writeString(mfUserId);
        dest.writeString(mfPartner);
        dest.writeString(mfInvestmentType);
        dest.writeString(mfAmcCode);
        dest.writeString(plan);
        dest.writeString(folio);
        dest.writeString(option);
        dest.writeString(scheme);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getReceipt() {
        return receipt;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public String getMfMemberId() {
        return mfMemberId;
    }

    public void setMfMemberId(String mfMemberId) {
        this.mfMemberId = mfMemberId;
    }

    public String getMfUserId() {
        return mfUserId;
    }

    public void setMfUserId(String mfUserId) {
        this.mfUserId = mfUserId;
    }

    public String getMfPartner() {
        return mfPartner;
    }

    public void setMfPartner(String mfPartner) {
        this.mfPartner = mfPartner;
    }

    public String getMfInvestmentType() {
        return mfInvestmentType;
    }

    public void setMfInvestmentType(String mfInvestmentType) {
        this.mfInvestmentType = mfInvestmentType;
    }

    public String getMfAmcCode() {
        return mfAmcCode;
    }

    public void setMfAmcCode(String mfAmcCode) {
        this.mfAmcCode = mfAmcCode;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public String getFolio() {
        return folio;
    }

    public void setFolio(String folio) {
        this.folio = folio;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }
}
