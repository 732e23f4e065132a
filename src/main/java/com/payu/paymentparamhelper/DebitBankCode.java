/*
 * Fixed set of six debit bank code constants; the constants hold no fields and no behavior.
 */
package com.payu.paymentparamhelper;

public enum DebitBankCode {
    BOBD,
    CITID,
    HDFCD,
    KOTAKD,
    SBID,
    FEDED;

    DebitBankCode() {
    }
}
