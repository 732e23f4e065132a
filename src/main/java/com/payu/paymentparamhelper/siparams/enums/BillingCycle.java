/*
 * Cycle values that SIParamsDetails parcels and serialises by name().
 */
package com.payu.paymentparamhelper.siparams.enums;

public enum BillingCycle {
    DAILY,
    WEEKLY,
    MONTHLY,
    YEARLY,
    ONCE,
    ADHOC;
}
