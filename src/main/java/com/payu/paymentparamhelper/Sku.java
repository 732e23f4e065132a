/*
 * Holds an item's id, its amount as text, a quantity, an auto-apply-offer flag and a name, and
 * flattens them into an Android Parcel and back.
 */
package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

public class Sku implements Parcelable {
    public Sku() {
    }

    /**
     * The read order here must match writeToParcel exactly: skuId, skuAmount, quantity, the flag,
     * then name. Parcel values carry no field tags, so reordering one side alone shifts every
     * later value into the wrong field.
     */
    public Sku(Parcel in) {
        skuId = in.readString();
        skuAmount = in.readString();
        quantity = in.readInt();
        // The flag travels as a single byte, 1 for true and 0 for false; any nonzero byte reads
        // back as true.
        autoApplyOffer = in.readByte() != 0;
        name = in.readString();
    }

    public static final Creator<Sku> CREATOR = new SkuCreator();

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(skuId);
        dest.writeString(skuAmount);
        dest.writeInt(quantity);
        dest.writeByte((byte) (autoApplyOffer ? 1 : 0));
        dest.writeString(name);
    }

    public String skuId;
    public String skuAmount;
    public int quantity;
    public boolean autoApplyOffer;
    public String name;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuAmount() {
        return skuAmount;
    }

    public void setSkuAmount(String skuAmount) {
        this.skuAmount = skuAmount;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public boolean isAutoApplyOffer() {
        return autoApplyOffer;
    }

    public void setAutoApplyOffer(boolean autoApplyOffer) {
        this.autoApplyOffer = autoApplyOffer;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
