/*
 * Pins the exact strings the hash helper builds for each hash command: the pipe-joined fields
 * under hashString, the command name under hashName, and any part that goes after the salt under
 * postSalt. Every test starts from the same fixed PaymentParams, so the expected strings can be
 * written out in full.
 */
package com.payu.paymentparamhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.payu.paymentparamhelper.siparams.SIParams;
import com.payu.paymentparamhelper.siparams.SIParamsDetails;
import com.payu.paymentparamhelper.siparams.enums.BillingCycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class HashStringHelperTest {

    private final HashStringHelper helper = new HashStringHelper();

    /**
     * Only these fields are set; in the expected payment string, the six pipes after u5 leave five
     * empty slots and end the string with a pipe.
     */
    private static PaymentParams params() {
        PaymentParams params = new PaymentParams();
        params.setKey("k");
        params.setTxnId("t1");
        params.setAmount("10.0");
        params.setProductInfo("p");
        params.setFirstName("f");
        params.setEmail("e@x.com");
        params.setUdf1("u1");
        params.setUdf2("u2");
        params.setUdf3("u3");
        params.setUdf4("u4");
        params.setUdf5("u5");
        return params;
    }

    @Test
    public void paymentHashJoinsTheFieldsWithPipes() {
        HashMap<String, String> hash = helper.getHashString(HashCommand.PaymentHash, params());
        assertEquals("k|t1|10.0|p|f|e@x.com|u1|u2|u3|u4|u5||||||", hash.get("hashString"));
        assertEquals("payment_source", hash.get("hashName"));
        // Without split details the map has no postSalt key at all, not even an empty one.
        assertFalse(hash.containsKey("postSalt"));
    }

    @Test
    public void splitPaymentDetailsGoAfterTheSalt() {
        PaymentParams params = params();
        params.setSplitPaymentDetails("{\"type\":\"absolute\"}");
        // The split JSON is expected under postSalt with a leading pipe, and the same holds for
        // the authorize command.
        assertEquals("|{\"type\":\"absolute\"}",
                helper.getHashString(HashCommand.PaymentHash, params).get("postSalt"));
        assertEquals("|{\"type\":\"absolute\"}",
                helper.getHashString(HashCommand.AuthorizePaymentHash, params).get("postSalt"));
    }

    @Test
    public void otherCommandsHashTheirOwnFields() {
        HashMap<String, String> authorize = helper.getHashString(HashCommand.AuthorizePaymentHash, params());
        // The authorize string holds only key, txnid, amount and a literal [] for these params,
        // each followed by a pipe.
        assertEquals("k|t1|10.0|[]|", authorize.get("hashString"));
        assertEquals("auth_payment", authorize.get("hashName"));

        // The key-only overload puts the command name and a literal 1 between pipes.
        HashMap<String, String> binInfo = helper.getHashString("k", HashCommand.BinInfoHash);
        assertEquals("k|getBinInfo|1|", binInfo.get("hashString"));
        assertEquals("getBinInfo", binInfo.get("hashName"));

        // In this overload the second argument goes into hashString and the third into postSalt,
        // each joined by a pipe.
        HashMap<String, String> byPaymentId = helper.getHashString("k", "403993715", "2026-12-12",
                HashCommand.AuthenticatePaymentHash);
        assertEquals("k|403993715|", byPaymentId.get("hashString"));
        assertEquals("authenticate_payment_hash", byPaymentId.get("hashName"));
        assertEquals("|2026-12-12", byPaymentId.get("postSalt"));
    }

    @Test
    public void siHashAddsTheScheduleAndTheFreeTrial() {
        PaymentParams params = params();
        // Without SIParams the SI command returns an empty map, not a partial string.
        assertTrue(helper.getHashString(HashCommand.SIPaymentHash, params).isEmpty());

        SIParamsDetails details = new SIParamsDetails();
        details.setPaymentStartDate("2027-01-01");
        details.setPaymentEndDate("2028-01-01");
        details.setBillingAmount("10.0");
        details.setBillingCycle(BillingCycle.MONTHLY);
        details.setBillingInterval(1);
        SIParams siParams = new SIParams();
        siParams.setSi_details(details);
        params.setSiParams(siParams);
        // Left without its closing brace so each case can append optional keys. billingCurrency
        // appears although the test never sets it, and billingInterval is quoted as a string.
        String schedule = "{\"paymentStartDate\":\"2027-01-01\",\"paymentEndDate\":\"2028-01-01\","
                + "\"billingAmount\":\"10.0\",\"billingCurrency\":\"INR\",\"billingCycle\":\"MONTHLY\","
                + "\"billingInterval\":\"1\"";
        HashMap<String, String> hash = helper.getHashString(HashCommand.SIPaymentHash, params);
        assertEquals("k|t1|10.0|p|f|e@x.com|u1|u2|u3|u4|u5||||||" + schedule + "}|", hash.get("hashString"));
        assertEquals("si_payment_source", hash.get("hashName"));

        details.setRemarks("rent");
        // Remarks join the JSON only once set, and a free trial adds a 1 slot after the JSON.
        siParams.setFree_trial(true);
        assertEquals("k|t1|10.0|p|f|e@x.com|u1|u2|u3|u4|u5||||||" + schedule + ",\"remarks\":\"rent\"}|1|",
                helper.getHashString(HashCommand.SIPaymentHash, params).get("hashString"));
    }
}
