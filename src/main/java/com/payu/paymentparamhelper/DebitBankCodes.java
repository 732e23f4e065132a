package com.payu.paymentparamhelper;

public abstract class DebitBankCodes {

    /**
     * Gets debit bank code.
     *
     * @param sequence the sequence
     * @return the debit bank code
     */
    public static String getDebitBankCode(int sequence) {
        if (sequence == 1) {
            return "BOBD";
        }
        if (sequence == 2) {
            return "CITID";
        } else if (sequence == 3) {
            return "HDFCD";
        } else if (sequence == 4) {
            return "KOTAKD";
        } else if (sequence == 5) {
            return "SBID";
        } else if (sequence == 6) {
            return "FEDED";
        } else {
            throw null;
        }
    }

    /**
     * Same look-up as getDebitBankCode under another name: any code outside 1 to 6 throws a
     * NullPointerException, so callers must pass only the six mapped values.
     */
    public static String toDebitBankCode(int bankCode) {
        return getDebitBankCode(bankCode);
    }
}
