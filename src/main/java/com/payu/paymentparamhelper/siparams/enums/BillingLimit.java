/*
 * Three limit values, stored by SIParamsDetails under their names.
 */
package com.payu.paymentparamhelper.siparams.enums;

public enum BillingLimit {
    ON,
    BEFORE,
    AFTER
}
