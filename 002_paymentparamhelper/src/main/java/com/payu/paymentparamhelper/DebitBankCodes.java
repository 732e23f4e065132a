package com.payu.paymentparamhelper;

public abstract class DebitBankCodes {
    public static String toDebitBankCode(int bankCode) {
        switch (bankCode) {
            case 1:
                return "BOBD";
            case 2:
                return "CITID";
            case 3:
                return "HDFCD";
            case 4:
                return "KOTAKD";
            case 5:
                return "SBID";
            case 6:
                return "FEDED";
            default:
                // Any code outside 1 to 6 throws a NullPointerException here, so callers must pass
                // only the six mapped values.
                throw null;
        }
    }
}
