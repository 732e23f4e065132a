/*
 * Two lowercase constants, absolute and percentage, naming a split type.
 */
package com.payu.paymentparamhelper.siparams.enums;

public enum SplitPaymentType {
    absolute,
    percentage
}
