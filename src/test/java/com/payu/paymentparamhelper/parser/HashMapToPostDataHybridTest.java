/*
 * Drives HashMapToPostDataHybrid with nested HashMap configs and reads back the URL-encoded post
 * body it returns. Each test starts from a config that carries the required payment fields, adds
 * or removes entries, calls parse with the payment type CC, and checks the decoded name-value
 * pairs or the error code. The cases cover which of two alias keys wins, how nested maps and lists
 * become JSON fields, how unknown standing-instruction values fall back, and what happens when
 * required sections are missing.
 */
package com.payu.paymentparamhelper.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.payu.paymentparamhelper.PostData;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HashMapToPostDataHybridTest {

    /**
     * Builds a map from alternating keys and values; keys must be strings, and an odd argument
     * count throws ArrayIndexOutOfBoundsException.
     */
    private static HashMap<String, Object> map(Object... keysAndValues) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /**
     * Setting the expiry year to next year keeps the expiry date in the future whatever year the
     * test runs.
     */
    private static HashMap<String, Object> config() {
        return map("key", "k1", "product_info", "Book", "first_name", "Ann", "email", "ann@example.com",
                "transaction_id", "txn1", "amount", "10.00", "android_surl", "https://s.example",
                "android_furl", "https://f.example", "hashes", map("payment", "h1"),
                "card_number", "4111111111111111", "cvv", "123", "expiry_month", "05",
                "expiry_year", Calendar.getInstance().get(Calendar.YEAR) + 1);
    }

    private static Map<String, String> pairs(PostData postData) {
        // The result string is only the failure message here; the assertion compares the status
        // with SUCCESS.
        assertEquals(postData.getResult(), "SUCCESS", postData.getStatus());
        Map<String, String> pairs = new LinkedHashMap<>();
        for (String pair : postData.getResult().split("&")) {
            // Splitting at the first equals sign only keeps values that themselves contain one
            // intact; a later duplicate name overwrites the earlier entry.
            String[] nameAndValue = pair.split("=", 2);
            pairs.put(nameAndValue[0], URLDecoder.decode(nameAndValue[1], StandardCharsets.UTF_8));
        }
        return pairs;
    }

    @Test
    public void fullConfigBecomesThePostBody() throws Exception {
        HashMap<String, Object> config = config();
        config.put("additional_param", map("udf1", "a", "udf2", "b"));
        config.put("phone", 9999999999L);
        config.put("offer_key", "OFFER1");
        config.put("offerKeys", "OFFER2");
        config.put("additionalCharges", "CC:5");
        config.put("additional_charges", "CC:9");
        config.put("percentage_additional_charges", "CC:1");
        config.put("address", map("lastname", "Lee", "city", "Pune", "zipcode", "411001"));
        config.put("skuDetails", map("sku_details", Arrays.asList(map("sku_id", "s1", "quantity", 2))));
        config.put("products", Arrays.asList(map("type", "mutual_fund", "amount", "10.00"), "not a map"));
        config.put("si_params", map("si", "1", "is_free_trial", "TRUE",
                "beneficiary_details", map("beneficiary_name", "Ann", "beneficiary_account_type", "1"),
                "si_details", map("billing_amount", "10.00", "billing_currency", "INR", "billing_cycle", "MONTHLY",
                        "billing_interval", "1", "billing_limit", "BEFORE", "billing_rule", "MAX",
                        "payment_start_date", "2027-01-01", "payment_end_date", "2027-12-31", "remarks", "rent")));

        Map<String, String> pairs = pairs(new HashMapToPostDataHybrid(config).parse("CC"));

        assertEquals("k1", pairs.get("key"));
        assertEquals("a", pairs.get("udf1"));
        // udf3 was not in additional_param and is sent as the text null.
        assertEquals("null", pairs.get("udf3"));
        assertEquals("4111111111111111", pairs.get("ccnum"));
        assertEquals("9999999999", pairs.get("phone"));
        // When both spellings are given, offerKeys wins over offer_key and additionalCharges wins
        // over additional_charges.
        assertEquals("OFFER2", pairs.get("offer_key"));
        assertEquals("CC:5", pairs.get("additional_charges"));
        assertEquals("CC:1", pairs.get("percentage_additional_charges"));
        assertEquals("Lee", pairs.get("lastname"));
        assertEquals("411001", pairs.get("zipcode"));
        // skuDetails is sent under the name cart_details as a JSON object.
        assertEquals(2, new JSONObject(pairs.get("cart_details")).getJSONArray("sku_details")
                .getJSONObject(0).getInt("quantity"));
        JSONArray products = new JSONArray(pairs.get("products"));
        // The string entry in products is dropped, leaving only the map.
        assertEquals(1, products.length());
        assertEquals("mutual_fund", products.getJSONObject(0).getString("type"));
        JSONObject siDetails = new JSONObject(pairs.get("si_details"));
        assertEquals("MONTHLY", siDetails.getString("billingCycle"));
        assertEquals("BEFORE", siDetails.getString("billingLimit"));
        assertEquals("MAX", siDetails.getString("billingRule"));
        assertEquals("rent", siDetails.getString("remarks"));
        // Account type 1 maps to CURRENT here; 2 maps to SAVINGS in the next test.
        assertEquals("CURRENT", new JSONObject(pairs.get("beneficiarydetail")).getString("beneficiaryAccountType"));
        // is_free_trial TRUE becomes free_trial 1.
        assertEquals("1", pairs.get("free_trial"));
    }

    @Test
    public void unknownSiValuesFallBackToTheirDefaults() throws Exception {
        HashMap<String, Object> config = config();
        config.put("si_params", map("si", "1",
                "beneficiary_details", map("beneficiary_name", "Ann", "beneficiary_account_type", "2"),
                "si_details", map("billing_cycle", "FORTNIGHTLY", "billing_limit", "ON", "billing_rule", "LOW",
                        "payment_start_date", "2027-01-01", "payment_end_date", "2027-12-31")));

        Map<String, String> pairs = pairs(new HashMapToPostDataHybrid(config).parse("CC"));

        JSONObject siDetails = new JSONObject(pairs.get("si_details"));
        // FORTNIGHTLY is not a known cycle and becomes ONCE, and LOW becomes EXACT for the rule.
        assertEquals("ONCE", siDetails.getString("billingCycle"));
        // billing_limit ON leads to no billingLimit key at all, unlike BEFORE in the previous
        // test.
        assertFalse(siDetails.has("billingLimit"));
        assertEquals("EXACT", siDetails.getString("billingRule"));
        assertEquals("SAVINGS", new JSONObject(pairs.get("beneficiarydetail")).getString("beneficiaryAccountType"));
        // Without is_free_trial no free_trial pair is sent.
        assertFalse(pairs.containsKey("free_trial"));
    }

    @Test
    public void parseErrorPaths() {
        HashMap<String, Object> config = config();
        config.put("si_params", map("si", "1"));
        // si set to 1 with no si_details or beneficiary_details makes parse return code 5001
        // instead of a body.
        PostData postData = new HashMapToPostDataHybrid(config).parse("CC");
        assertEquals(5001, postData.getCode());
        assertEquals("Invalid standing instructions details", postData.getResult());

        HashMap<String, Object> noHashes = config();
        noHashes.remove("hashes");
        // A config without hashes fails with NullPointerException rather than an error result.
        assertThrows(NullPointerException.class, () -> new HashMapToPostDataHybrid(noHashes).parse("CC"));

        Map<String, String> pairs = pairs(new HashMapToPostDataHybrid(config()).parse("CC"));
        // Without additional_param each udf field carries its own name as its value.
        assertEquals("udf1", pairs.get("udf1"));
        assertEquals("udf5", pairs.get("udf5"));
    }
}
