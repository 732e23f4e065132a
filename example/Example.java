/*
 * Runs one card payment as a demonstration. It fills a PaymentParams, prints the hash string that
 * HashStringHelper builds from it for the PaymentHash command, copies the same values into a
 * nested HashMap config, and parses that config into a PostData for the "CC" mode. It then prints
 * the PostData's code, status and result. The udf values set on the params and in the config are
 * the same empty strings, so the hashed string and the post body carry the same udfs.
 */
import com.payu.paymentparamhelper.HashCommand;
import com.payu.paymentparamhelper.HashStringHelper;
import com.payu.paymentparamhelper.PaymentParams;
import com.payu.paymentparamhelper.PostData;
import com.payu.paymentparamhelper.parser.HashMapToPostDataHybrid;

import java.time.Year;
import java.util.HashMap;

/**
 * A card payment: the string the merchant's server hashes, then the post body for the gateway.
 */
public class Example {
    public static void main(String[] args) {
        PaymentParams params = new PaymentParams();
        params.setKey("merchantKey");
        params.setTxnId("txn20261212");
        params.setAmount("499.00");
        params.setProductInfo("Book");
        params.setFirstName("Ann");
        params.setEmail("ann@example.com");
        // The udfs are set to "" rather than left null because PaymentPostParams posts all five
        // udfs even when they are empty.
        params.setUdf1("");
        params.setUdf2("");
        params.setUdf3("");
        params.setUdf4("");
        params.setUdf5("");
        System.out.println("PaymentHash string: "
                + new HashStringHelper().getHashString(HashCommand.PaymentHash, params).get("hashString"));

        // Each of udf1 to udf5 gets an entry under additional_param, matching the empty values set
        // on params above.
        HashMap<String, Object> udfs = new HashMap<>();
        for (int i = 1; i <= 5; i++) {
            udfs.put("udf" + i, "");
        }
        HashMap<String, Object> hashes = new HashMap<>();
        // The merchant's server salts and hashes the string above; this stands in for its answer.
        hashes.put("payment", "hash-from-the-merchant-server");

        HashMap<String, Object> config = new HashMap<>();
        config.put("key", params.getKey());
        config.put("transaction_id", params.getTxnId());
        config.put("amount", params.getAmount());
        config.put("product_info", params.getProductInfo());
        config.put("first_name", params.getFirstName());
        config.put("email", params.getEmail());
        config.put("android_surl", "https://merchant.example/success");
        config.put("android_furl", "https://merchant.example/failure");
        config.put("additional_param", udfs);
        config.put("hashes", hashes);
        config.put("card_number", "4111111111111111");
        config.put("name_on_card", "Ann Lee");
        config.put("cvv", "123");
        config.put("expiry_month", "12");
        // The current year plus two keeps the card's expiry in the future whenever the example
        // runs.
        config.put("expiry_year", String.valueOf(Year.now().getValue() + 2));

        // "CC" is the exact spelling that PaymentPostParams's switch treats as a card payment
        // needing card checks.
        PostData postData = new HashMapToPostDataHybrid(config).parse("CC");
        // If every check passes, code 0 and status SUCCESS come with the URL-encoded post body as
        // the result; otherwise the result names the first failed check.
        System.out.println("code: " + postData.getCode());
        System.out.println("status: " + postData.getStatus());
        System.out.println("result: " + postData.getResult());
    }
}
