/*
 * Two rule values, MAX and EXACT, stored by SIParamsDetails by name.
 */
package com.payu.paymentparamhelper.siparams.enums;

public enum BillingRule {
    MAX,
    EXACT
}
