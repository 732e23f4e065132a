/*
 * Two constants, CURRENT and SAVINGS, naming an account type.
 */
package com.payu.paymentparamhelper.siparams.enums;

public enum BeneficiaryAccountType {
    CURRENT,
    SAVINGS
}
