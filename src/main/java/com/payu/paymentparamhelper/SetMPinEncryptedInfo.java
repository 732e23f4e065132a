/*
 * Holds the output of EncryptionUtils.encrypt: the Base64 IV-plus-ciphertext for otp and mPin, and
 * the RSA-wrapped AES key. otp stays null when only an MPIN is encrypted.
 */
package com.payu.paymentparamhelper;

public class SetMPinEncryptedInfo {
    public String otp;
    public String mPin;

    public String encryptedAesKey;


    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getmPin() {
        return mPin;
    }

    public void setmPin(String mPin) {
        this.mPin = mPin;
    }

    public String getEncryptedAesKey() {
        return encryptedAesKey;
    }

    public void setEncryptedAesKey(String encryptedAesKey) {
        this.encryptedAesKey = encryptedAesKey;
    }
}
