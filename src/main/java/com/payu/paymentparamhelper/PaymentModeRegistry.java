/*
 * Adds sixteen payment-mode identifiers to the shared PayuConstants.PG_SET in a static
 * initialiser. They are added once, when this class is first initialised, and nothing is
 * registered before that.
 */
package com.payu.paymentparamhelper;

import java.util.Set;

public final class PaymentModeRegistry {

    // Registers the supported payment modes
    static {
        Set pgSet = PayuConstants.PG_SET;
        pgSet.add("CC");
        pgSet.add("EMI");
        pgSet.add("CASH");
        pgSet.add("NB");
        pgSet.add("PAYU_MONEY");
        // Identifiers are added exactly as written, so upi, clw and olw stay lower-case while the
        // others are upper-case.
        pgSet.add("upi");
        pgSet.add("TEZ");
        pgSet.add("SAMPAY");
        pgSet.add("PPINTENT");
        pgSet.add("INTENT");
        pgSet.add("OLA_MONEY");
        pgSet.add("PAY_BY_REWARDS");
        pgSet.add("BNPL");
        pgSet.add("clw");
        pgSet.add("olw");
        pgSet.add("DC");
    }
}
