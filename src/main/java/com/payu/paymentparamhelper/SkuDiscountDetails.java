/*
 * Holds three discount amounts as doubles (cash back, instant discount and discounted amount) and
 * flattens them into an Android Parcel and back.
 */
package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

public class SkuDiscountDetails implements Parcelable {

    public SkuDiscountDetails() {
    }

    /**
     * Reads the three doubles in the same order writeToParcel writes them. The parcel has no field
     * tags, so swapping the order on one side alone would silently exchange the values instead of
     * failing.
     */
    public SkuDiscountDetails(Parcel in) {
        cashBack = in.readDouble();
        instant = in.readDouble();
        discountedAmount = in.readDouble();
    }

    public static final Creator<SkuDiscountDetails> CREATOR = new SkuDiscountDetailsCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(cashBack);
        dest.writeDouble(instant);
        dest.writeDouble(discountedAmount);
    }

    public double cashBack;
    public double instant;
    public double discountedAmount;

    public double getCashBack() {
        return cashBack;
    }

    public void setCashBack(double cashBack) {
        this.cashBack = cashBack;
    }

    public double getInstant() {
        return instant;
    }

    public void setInstant(double instant) {
        this.instant = instant;
    }

    public double getDiscountedAmount() {
        return discountedAmount;
    }

    public void setDiscountedAmount(double discountedAmount) {
        this.discountedAmount = discountedAmount;
    }
}
