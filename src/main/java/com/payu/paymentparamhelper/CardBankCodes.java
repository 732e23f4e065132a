package com.payu.paymentparamhelper;

public abstract class CardBankCodes {

    /**
     * Gets card bank code.
     *
     * @param sequence the sequence
     * @return the card bank code
     */
    public static String getCardBankCode(int sequence) {
        if (sequence == 1) {
            return "ZEST";
        } else if (sequence == 2) {
            return "HDFCCL";
        } else if (sequence == 3) {
            return "ICICIC";
        } else {
            // Throwing null raises a NullPointerException.
            throw null;
        }
    }
}
