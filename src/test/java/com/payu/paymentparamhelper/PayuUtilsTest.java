/*
 * Checks the validation and formatting helpers against fixed examples. Card numbers, CVVs,
 * expiries, txnids and dates are accepted or rejected, and products, maps and key-value pairs
 * become the exact JSON or form text later posted. Expiry cases are built from the current date so
 * they hold whenever they run.
 */
package com.payu.paymentparamhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PayuUtilsTest {

    @Test
    public void checksACardNumberAndItsCvv() {
        assertEquals("VISA", PayuUtils.getCardType("4111111111111111"));
        assertTrue(PayuUtils.isValidCardNumber("4111111111111111"));
        assertTrue(PayuUtils.isValidCvv("4111111111111111", "123"));
    }

    @Test
    public void cardTypesFollowTheNumberPatterns() {
        // Two numbers map to MAST, one starting with 5 and one with 2221, and a number that
        // matches no pattern gives UNDEFINED rather than null.
        assertEquals("MAST", PayuUtils.getCardType("5555555555554444"));
        assertEquals("MAST", PayuUtils.getCardType("2221000000000009"));
        assertEquals("AMEX", PayuUtils.getCardType("378282246310005"));
        assertEquals("DINR", PayuUtils.getCardType("30569309025904"));
        assertEquals("JCB", PayuUtils.getCardType("3530111333300000"));
        assertEquals("LASER", PayuUtils.getCardType("6304000000000000"));
        assertEquals("RUPAY", PayuUtils.getCardType("6521530000000000"));
        assertEquals("MAES", PayuUtils.getCardType("6759649826438453"));
        assertEquals("SMAE", PayuUtils.getCardType("5044350000000000"));
        assertEquals("UNDEFINED", PayuUtils.getCardType("9999999999999995"));
    }

    @Test
    public void luhnAndLengthDecideValidity() {
        // Doubling every second digit from the right, 79927398713 sums to 42 from the undoubled
        // digits and 28 from the doubled ones (1→2, 8→16→7, 3→6, 2→4, 9→18→9), a total of 70,
        // which divides by 10; ending in 0 instead gives 67.
        assertTrue(PayuUtils.isLuhnValid("79927398713"));
        assertFalse(PayuUtils.isLuhnValid("79927398710"));
        assertFalse(PayuUtils.isValidCardNumber("4111111111111112"));
        assertFalse(PayuUtils.isValidCardNumber("42424242424"));
        // A 15-digit number is accepted here, so the allowed length is not fixed at 16.
        assertTrue(PayuUtils.isValidCardNumber("378282246310005"));
    }

    @Test
    public void cvvLengthDependsOnTheCardType() {
        // This 15-digit type needs four CVV digits and rejects three, while the 5555 number
        // rejects four; an empty CVV passes for the SMAE number and for an undefined one.
        assertTrue(PayuUtils.isValidCvv("378282246310005", "1234"));
        assertFalse(PayuUtils.isValidCvv("378282246310005", "123"));
        assertFalse(PayuUtils.isValidCvv("5555555555554444", "1234"));
        assertTrue(PayuUtils.isValidCvv("5044350000000000", ""));
        assertTrue(PayuUtils.isValidCvv("9999999999999995", ""));
    }

    @Test
    public void expiryHoldsThroughItsWholeMonth() {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH) + 1;
        // The current month still counts as valid, so an expiry holds until its month ends. The
        // previous month is tested only when it falls in the same year.
        assertTrue(PayuUtils.isValidExpiry(month, year));
        assertTrue(PayuUtils.isValidExpiry(1, year + 1));
        assertFalse(PayuUtils.isValidExpiry(12, year - 1));
        if (month > 1) {
            assertFalse(PayuUtils.isValidExpiry(month - 1, year));
        }
        // Months 0 and 13 fail even in a future year, and a two-digit year such as 99 is rejected.
        assertFalse(PayuUtils.isValidExpiry(0, year + 1));
        assertFalse(PayuUtils.isValidExpiry(13, year + 1));
        assertFalse(PayuUtils.isValidExpiry(1, 99));
    }

    @Test
    public void txnIdIsUpTo25LettersOrDigits() {
        PayuUtils utils = new PayuUtils();
        // The first string has 25 characters and passes; the second has 26 and fails, and a
        // hyphen, blanks or null fail as well.
        assertTrue(utils.isValidTxnId("abcDEF0123456789012345678"));
        assertFalse(utils.isValidTxnId("abcDEF01234567890123456789"));
        assertFalse(utils.isValidTxnId("txn-1"));
        assertFalse(utils.isValidTxnId("  "));
        assertFalse(utils.isValidTxnId(null));
    }

    @Test
    public void emiBankCodesAreMatchedByPrefix() {
        // A code with a trailing number, FEDED03, is accepted for debit EMI, and the card code
        // ICICIC for cardless EMI.
        assertTrue(PayuUtils.supportedBankCodesForCardlessEmi("ZESTMON"));
        assertTrue(PayuUtils.supportedBankCodesForCardlessEmi("ICICIC"));
        assertFalse(PayuUtils.supportedBankCodesForCardlessEmi("HDFC"));
        assertTrue(PayuUtils.supportedBankCodesForDCEmi("FEDED03"));
        assertFalse(PayuUtils.supportedBankCodesForDCEmi("AXISD"));
    }

    @Test
    public void datesAreCheckedAndCompared() {
        assertTrue(PayuUtils.validateCardEndDate("2027-01-31"));
        assertFalse(PayuUtils.validateCardEndDate("31/01/2027"));
        // True only when the second date is strictly later; equal dates or an unparseable one give
        // false.
        assertTrue(PayuUtils.compareDates("2027-01-31", "2027-02-01"));
        assertFalse(PayuUtils.compareDates("2027-01-31", "2027-01-31"));
        assertFalse(PayuUtils.compareDates("2027-01-31", "soon"));
        // A non-number parses to 0 instead of throwing.
        assertEquals(0, PayuUtils.parseInt("x1"));
    }

    @Test
    public void productsBecomeAJsonArrayWithoutTheBlankOptionalFields() {
        Products fund = new Products();
        fund.setType("mutual_fund");
        fund.setAmount("500");
        fund.setReceipt("r1");
        fund.setPlan("growth");
        fund.setFolio(" ");
        fund.setMfAmcCode("AMC1");
        Products other = new Products();
        other.setType("other");
        PaymentParams params = new PaymentParams();
        params.setProductsList(Arrays.asList(fund, other));
        // Keys come in a fixed order. The blank folio and the second product's unset plan and
        // mf_amc_code are left out, while its other unset fields are written as the string null,
        // not JSON null.
        assertEquals("[{\"type\":\"mutual_fund\",\"plan\":\"growth\",\"amount\":\"500\",\"receipt\":\"r1\","
                        + "\"mf_member_id\":\"null\",\"mf_user_id\":\"null\",\"mf_partner\":\"null\","
                        + "\"mf_investment_type\":\"null\",\"mf_amc_code\":\"AMC1\"},"
                        + "{\"type\":\"other\",\"amount\":\"null\",\"receipt\":\"null\",\"mf_member_id\":\"null\","
                        + "\"mf_user_id\":\"null\",\"mf_partner\":\"null\",\"mf_investment_type\":\"null\"}]",
                PayuUtils.getProductDetailsJsonArray(params));
    }

    @Test
    public void postDataIsBuiltFromEncodedPairs() {
        PayuUtils utils = new PayuUtils();
        // The third argument switches URL-encoding on, and a null value is written as the text
        // null.
        assertEquals("email=a%40b.com&", utils.concatParams("email", "a@b.com", true));
        assertEquals("email=a@b.com&", utils.concatParams("email", "a@b.com", false));
        assertEquals("udf1=null&", utils.concatParams("udf1", null, true));
        assertEquals("a=1&b=2", PayuUtils.removeTrailingAmpersand("a=1&b=2&"));
        assertEquals("a=1", PayuUtils.removeTrailingAmpersand("a=1"));
        // valueOf turns the text null back into a real null.
        assertNull(PayuUtils.valueOf("null"));

        // The one-argument form uses code 5001, and the two-argument form takes its own code.
        PostData error = PayuUtils.buildDefaultErrorPostData("bad");
        assertEquals(5001, error.getCode());
        assertEquals("ERROR", error.getStatus());
        assertEquals("bad", error.getResult());
        assertEquals(4001, PayuUtils.buildErrorPostData("bad", 4001).getCode());
    }

    @Test
    public void mapsBecomeJsonWithNestedMapsAndLists() throws Exception {
        Map<String, Object> sku = new LinkedHashMap<>();
        sku.put("sku_id", "s1");
        sku.put("quantity", 2);
        // A list of maps inside a map becomes a JSON array of objects, and the integer 2 stays a
        // number.
        Map<String, Object> cart = new HashMap<>();
        cart.put("sku_details", Arrays.asList(sku));
        cart.put("total", "20.0");
        JSONObject json = new JSONObject(PayuUtils.hashMapToJson(cart));
        assertEquals("20.0", json.getString("total"));
        assertEquals(2, json.getJSONArray("sku_details").getJSONObject(0).getInt("quantity"));

        Map<Object, Object> badKey = new HashMap<>();
        badKey.put(1, "one");
        // A map with a non-String key yields null instead of JSON.
        assertNull(PayuUtils.hashMapToJson(badKey));
    }
}
