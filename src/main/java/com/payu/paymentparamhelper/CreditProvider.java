/*
 * Fixed set of three credit provider constants; the constants hold no fields and no behavior.
 */
package com.payu.paymentparamhelper;

public enum CreditProvider {
    ZEST,
    HDFCCL,
    ICICIC;

    CreditProvider() {
    }
}
