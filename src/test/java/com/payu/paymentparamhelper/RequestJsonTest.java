/*
 * Checks the JSON that SIParamsDetails and ConvenienceFeeCharges build from their setters and
 * constructor arguments, comparing string forms so that key order and number formatting both
 * count.
 */
package com.payu.paymentparamhelper;

import static org.junit.Assert.assertEquals;

import com.payu.paymentparamhelper.siparams.SIParamsDetails;
import com.payu.paymentparamhelper.siparams.enums.BillingCycle;
import com.payu.paymentparamhelper.siparams.enums.BillingLimit;
import com.payu.paymentparamhelper.siparams.enums.BillingRule;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestJsonTest {

    @Test
    public void siDetailsJsonHoldsTheSetValues() throws Exception {
        SIParamsDetails details = new SIParamsDetails();
        details.setBillingCycle(BillingCycle.WEEKLY);
        details.setBillingInterval(2);
        details.setBillingAmount("99.00");
        details.setPaymentStartDate("2027-01-01");
        details.setPaymentEndDate("2027-12-31");
        details.setRemarks("");
        details.setBillingLimit(BillingLimit.ON);
        details.setBillingRule(BillingRule.MAX);
        details.setBillingDate("2027-01-05");
        details.setFreeTrial(true);
        // billingCurrency was never set yet is expected as INR, remarks was set yet has no entry,
        // and the free-trial flag true appears as free_trial 1.
        JSONObject expected = new JSONObject("{\"billingCycle\":\"WEEKLY\",\"billingInterval\":2,"
                + "\"billingAmount\":\"99.00\",\"billingCurrency\":\"INR\",\"paymentStartDate\":\"2027-01-01\","
                + "\"paymentEndDate\":\"2027-12-31\",\"billingLimit\":\"ON\",\"billingRule\":\"MAX\","
                + "\"billingDate\":\"2027-01-05\",\"free_trial\":1}");
        assertEquals(expected.toString(), details.prepareSIParamsJson().toString());

        SIParamsDetails empty = new SIParamsDetails();
        // With the currency cleared and nothing else set, only billingInterval 0 and free_trial 0
        // remain in the output.
        empty.setBillingCurrency(null);
        assertEquals("{\"billingInterval\":0,\"free_trial\":0}", empty.prepareSIParamsJson().toString());
    }

    @Test
    public void convenienceFeeChargeJson() {
        // The int base fee 10 comes out as 10.0 while 1.8 keeps its form, so both fees are written
        // as doubles.
        ConvenienceFeeCharges charge = new ConvenienceFeeCharges("c1", "GST", 10, 1.8, "r1");
        assertEquals("{\"chargeUUID\":\"c1\",\"chargeName\":\"GST\",\"baseFee\":10.0,\"taxAmount\":1.8,"
                + "\"ruleId\":\"r1\"}", charge.toJson());
    }
}
