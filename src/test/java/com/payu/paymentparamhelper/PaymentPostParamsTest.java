/*
 * Checks the URL-encoded POST body built from PaymentParams and a payment mode, and the errors
 * returned for bad input. A success carries status SUCCESS, code 0 and the body as its result,
 * while a failure carries status ERROR, code 5001 and a message. Tests compare that result in
 * full, by prefix or by suffix.
 */
package com.payu.paymentparamhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.payu.paymentparamhelper.siparams.BeneficiaryDetails;
import com.payu.paymentparamhelper.siparams.SIParams;
import com.payu.paymentparamhelper.siparams.SIParamsDetails;
import com.payu.paymentparamhelper.siparams.enums.BeneficiaryAccountType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class PaymentPostParamsTest {

    /**
     * Computed from the current year when the class loads, so the card expiry stays in the future
     * whenever the suite runs.
     */
    private static final String NEXT_YEAR = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1);
    /**
     * Every success body is expected to begin with these pairs in this order, URL-encoded, with
     * the empty udf1 to udf5 still present.
     */
    private static final String COMMON = "key=k1&txnid=txn1&amount=10.00&productinfo=Book&firstname=Ann"
            + "&email=ann%40example.com&surl=https%3A%2F%2Fs.example&furl=https%3A%2F%2Ff.example&hash=h1"
            + "&udf1=&udf2=&udf3=&udf4=&udf5=";

    private static PaymentParams params() {
        PaymentParams params = new PaymentParams();
        params.setKey("k1");
        params.setTxnId("txn1");
        params.setAmount("10.00");
        params.setProductInfo("Book");
        params.setFirstName("Ann");
        params.setEmail("ann@example.com");
        params.setSurl("https://s.example");
        params.setFurl("https://f.example");
        params.setHash("h1");
        params.setUdf1("");
        params.setUdf2("");
        params.setUdf3("");
        params.setUdf4("");
        params.setUdf5("");
        return params;
    }

    private static PaymentParams cardParams() {
        PaymentParams params = params();
        params.setCardNumber("4111111111111111");
        params.setCvv("123");
        params.setExpiryMonth("05");
        params.setExpiryYear(NEXT_YEAR);
        return params;
    }

    private static PostData post(PaymentParams params, String mode) {
        return new PaymentPostParams(params, mode).getPaymentPostParams();
    }

    private static void assertError(String message, PaymentParams params, String mode) {
        PostData postData = post(params, mode);
        assertEquals("ERROR", postData.getStatus());
        assertEquals(5001, postData.getCode());
        assertEquals(message, postData.getResult());
    }

    private static String body(PaymentParams params, String mode) {
        PostData postData = post(params, mode);
        // The result is the assertion message, so a failing case shows the error text the builder
        // returned.
        assertEquals(postData.getResult(), "SUCCESS", postData.getStatus());
        assertEquals(0, postData.getCode());
        return postData.getResult();
    }

    @Test
    public void cardPaymentBuildsItsPostBody() {
        PaymentParams params = cardParams();
        params.setNameOnCard("Ann Lee");
        params.setPhone("9999999999");
        params.setStoreCard(1);
        params.setUserCredentials("k1:ann");
        // Card fields follow bankcode in a fixed order; the space in the name becomes + and the
        // colon in user_credentials is percent-encoded, with store_card last.
        assertEquals(COMMON + "&pg=CC&bankcode=CC&ccnum=4111111111111111&ccname=Ann+Lee&ccvv=123&ccexpmon=05"
                + "&ccexpyr=" + NEXT_YEAR + "&phone=9999999999&user_credentials=k1%3Aann&store_card=1",
                body(params, "CC"));
    }

    @Test
    public void mandatoryParamsAreChecked() throws Exception {
        // Each pair maps the name used in the error message to the public PaymentParams field that
        // reflection clears.
        String[][] fields = {{"key", "key"}, {"txnid", "txnId"}, {"amount", "amount"},
                {"productinfo", "productInfo"}, {"firstname", "firstName"}, {"email", "email"},
                {"surl", "surl"}, {"furl", "furl"}, {"hash", "hash"}};
        for (String[] field : fields) {
            PaymentParams params = cardParams();
            // hash is set to an empty string instead of null, so an empty hash must also count as
            // absent.
            PaymentParams.class.getField(field[1]).set(params, field[0].equals("hash") ? "" : null);
            assertError("Mandatory param " + field[0] + " is missing", params, "CC");
        }
        PaymentParams params = cardParams();
        params.setTxnId("txn-1");
        assertError("Invalid txnid", params, "CC");
        // Zero, a negative value and a non-number all give the same message.
        for (String amount : new String[]{"0", "-5", "ten"}) {
            params = cardParams();
            params.setAmount(amount);
            assertError("Invalid amount", params, "CC");
        }
    }

    @Test
    public void modesMustBeRegisteredExactly() {
        // The registered set holds 16 modes, and the check is exact: WALLET, lowercase cc,
        // uppercase UPI and null all fail, while lowercase upi is accepted further down.
        assertEquals(16, PayuConstants.PG_SET.size());
        assertError("Invalid payment mode WALLET", cardParams(), "WALLET");
        assertError("Invalid payment mode cc", cardParams(), "cc");
        assertError("Invalid payment mode UPI", cardParams(), "UPI");
        assertError("Invalid payment mode null", cardParams(), null);
    }

    @Test
    public void eachModePostsItsPgAndBankCode() {
        // Each row is the mode, the bank code set, the expected pg and the expected bankcode. Some
        // modes post their own name whatever code is set (TEZ with X gives TEZ), others post the
        // code that was set (NB with HDFB), and clw and olw come out upper-cased in both places.
        String[][] modes = {{"DC", "", "DC", "DC"}, {"NB", "HDFB", "NB", "HDFB"}, {"CASH", "AMEXZ", "CASH", "AMEXZ"},
                {"BNPL", "LAZYPAY", "BNPL", "LAZYPAY"}, {"TEZ", "X", "UPI", "TEZ"}, {"INTENT", "", "UPI", "INTENT"},
                {"PPINTENT", "", "UPI", "PPINTENT"}, {"SAMPAY", "", "CASH", "SAMPAY"},
                {"OLA_MONEY", "", "CASH", "OLA_MONEY"}, {"PAYU_MONEY", "PAYUW", "CASH", "PAYUW"},
                {"PAY_BY_REWARDS", "", "CASH", "PAY_BY_REWARDS"}, {"clw", "", "CLW", "CLW"},
                {"olw", "", "OLW", "OLW"}, {"CC", "ICICI", "CC", "ICICI"}};
        for (String[] mode : modes) {
            PaymentParams params = cardParams();
            params.setBankCode(mode[1]);
            // The row's mode is the assertion message, so a failing row names itself.
            assertTrue(mode[0], body(params, mode[0]).startsWith(COMMON + "&pg=" + mode[2] + "&bankcode=" + mode[3]));
        }
    }

    @Test
    public void newCardsAreChecked() {
        PaymentParams params = cardParams();
        // Changing the last digit breaks the Luhn sum; the spaced form below shows that spaces are
        // not stripped before the check.
        params.setCardNumber("4111111111111112");
        assertError("Invalid card number", params, "CC");
        params.setCardNumber("4111 1111 1111 1111");
        assertError("Invalid card number", params, "DC");
        params = cardParams();
        params.setCvv("12");
        assertError("Invalid cvv", params, "CC");
        // A null CVV fails for this card type, unlike the no-CVV number in the next test.
        params.setCvv(null);
        assertError("Invalid cvv", params, "CC");
        params = cardParams();
        params.setExpiryYear(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1));
        assertError("Invalid expiry", params, "CC");
        // A non-numeric year gives the same message as a past one.
        params.setExpiryYear("soon");
        assertError("Invalid expiry", params, "CC");
    }

    @Test
    public void cardsThatNeedNoCvvAndSavedCardsPass() {
        PaymentParams params = cardParams();
        // This number needs no CVV, so a null CVV passes and is posted as an empty ccvv.
        params.setCardNumber("5044350000000006");
        params.setCvv(null);
        assertTrue(body(params, "DC").contains("&ccnum=5044350000000006&ccvv=&ccexpmon=05&"));

        PaymentParams saved = params();
        // With a token and no card number, the body ends with the token and CVV and has no ccnum.
        saved.setCardToken("tok1");
        saved.setCvv("123");
        String body = body(saved, "CC");
        assertTrue(body.endsWith("&store_card_token=tok1&ccvv=123"));
        assertFalse(body.contains("ccnum"));
    }

    @Test
    public void emiNeedsABankCodeAndACardUnlessCardless() {
        // EMI checks the bank code first, so full card details still fail without one.
        assertError("Mandatory param bankcode is missing", cardParams(), "EMI");
        PaymentParams params = params();
        params.setBankCode("EMI3");
        // A card EMI code without card details fails on the number, while the cardless code on the
        // next call posts only pg and bankcode.
        assertError("Invalid card number", params, "EMI");
        params.setBankCode("ZESTMON");
        assertEquals(COMMON + "&pg=EMI&bankcode=ZESTMON", body(params, "EMI"));
        PaymentParams card = cardParams();
        card.setBankCode("EMI3");
        assertTrue(body(card, "EMI").contains("&bankcode=EMI3&ccnum=4111111111111111&"));
    }

    @Test
    public void bankAndUpiModesNeedTheirOwnParams() {
        assertError("Mandatory param bankcode is missing", params(), "NB");
        // The lowercase upi mode posts pg and bankcode as UPI, with the VPA URL-encoded.
        assertError("Mandatory param vpa is missing", params(), "upi");
        PaymentParams params = params();
        params.setVpa("ann@upi");
        assertEquals(COMMON + "&pg=UPI&bankcode=UPI&vpa=ann%40upi", body(params, "upi"));
    }

    /**
     * Builds valid card params that carry only the two schedule dates, so each SI case varies one
     * thing.
     */
    private static PaymentParams siParams(String start, String end) {
        SIParamsDetails details = new SIParamsDetails();
        details.setPaymentStartDate(start);
        details.setPaymentEndDate(end);
        SIParams siParams = new SIParams();
        siParams.setSi_details(details);
        PaymentParams params = cardParams();
        params.setSiParams(siParams);
        return params;
    }

    @Test
    public void siParamsArePosted() {
        PaymentParams params = siParams("2027-01-01", "2027-12-31");
        BeneficiaryDetails beneficiary = new BeneficiaryDetails();
        beneficiary.setBeneficiaryName("Ann");
        beneficiary.setBeneficiaryAccountType(BeneficiaryAccountType.SAVINGS);
        params.getSiParams().setBeneficiarydetail(beneficiary);
        params.getSiParams().setFree_trial(true);
        params.getSiParams().setCcCardType("CC");
        // The expected tail is the URL-encoded si_details and beneficiarydetail JSON, followed by
        // free_trial=1 and cc_card_type. The JSON key order is the builder's own, so any change to
        // it breaks this comparison.
        assertTrue(body(params, "CC").endsWith("&si=1&si_details=%7B%22billingInterval%22%3A0%2C%22billingCurrency"
                + "%22%3A%22INR%22%2C%22paymentStartDate%22%3A%222027-01-01%22%2C%22paymentEndDate%22%3A"
                + "%222027-12-31%22%2C%22free_trial%22%3A0%7D&beneficiarydetail=%7B%22beneficiaryName%22%3A"
                + "%22Ann%22%2C%22beneficiaryAccountNumber%22%3Anull%2C%22beneficiaryAccountType%22%3A"
                + "%22SAVINGS%22%2C%22beneficiaryIfsc%22%3Anull%7D&free_trial=1&cc_card_type=CC"));
    }

    @Test
    public void siDatesAndStoredCardsAreChecked() {
        PaymentParams noDetails = cardParams();
        noDetails.setSiParams(new SIParams());
        // An SIParams without si_details is rejected as an absent mandatory param.
        assertError("Mandatory param si_details is missing", noDetails, "CC");
        assertError("Invalid paymentStartDate", siParams("01/01/2027", "2027-12-31"), "CC");
        assertError("Invalid paymentEndDate", siParams("2027-01-01", null), "CC");
        // Each date must be present in year-month-day form, and the end must come after the start.
        assertError("paymentEndDate must be after paymentStartDate", siParams("2027-12-31", "2027-01-01"), "CC");

        PaymentParams params = cardParams();
        params.setStoreCard(1);
        // Storing a card requires user_credentials.
        assertError("Mandatory param user_credentials is missing", params, "CC");
    }
}
