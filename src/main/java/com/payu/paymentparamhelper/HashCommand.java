/*
 * Names the hash commands; each constant's hashName is the text HashStringHelper stores under
 * "hashName", and for BinInfoHash it also goes inside the hash string.
 */
package com.payu.paymentparamhelper;

/**
 * Enum that defines Hash command names.
 */
public enum HashCommand {
    PaymentHash("payment_source"),
    SIPaymentHash("si_payment_source"),
    AuthorizePaymentHash("auth_payment"),
    BinInfoHash("getBinInfo"),
    AuthenticatePaymentHash("authenticate_payment_hash"),;

    public final String hashName;

    HashCommand(String hashName) {
        this.hashName = hashName;
    }
}
