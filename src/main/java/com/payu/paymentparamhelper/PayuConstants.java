package com.payu.paymentparamhelper;

import java.util.HashSet;
import java.util.Set;

public class PayuConstants {

    /**
     * Payment modes that PaymentPostParams accepts, filled by PaymentModeRegistry.
     */
    public static final Set<String> PG_SET = new HashSet<>();

    // Loading the registry runs its static block, so the set is full whenever it is read.
    static {
        // The instance is discarded; constructing it only forces class initialisation.
        new PaymentModeRegistry();
    }
}
