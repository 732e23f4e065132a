/*
 * Builds the text to be hashed for each HashCommand as a map. "hashString" holds pipe-separated
 * request fields, "hashName" holds the command's hashName, and "postSalt", when present, holds
 * extra text beginning with "|" that is kept apart from hashString. The key-only overload wraps
 * the key in a fresh PaymentParams and delegates to the PaymentParams overload, whose switch picks
 * the field layout. The last overload builds its own map from a key, a payment id and a date.
 */
package com.payu.paymentparamhelper;

import java.util.HashMap;

public class HashStringHelper {

    public HashMap<String, String> getHashString(String key, HashCommand command) {
        // Only the key is set, so layouts that read other fields get whatever a new PaymentParams
        // holds; BinInfoHash reads only the key.
        PaymentParams params = new PaymentParams();
        params.setKey(key);
        return getHashString(command, params);
    }

    public HashMap<String, String> getHashString(HashCommand command, PaymentParams mPaymentParams) {
        HashMap<String, String> hashStringResult = new HashMap<>();

        switch (command) {
            case PaymentHash:
                // Field order is fixed: key, txnId, amount, productInfo, firstName, email, udf1 to
                // udf5, then six more pipes. With key "K", txnId "T", amount "1", productInfo "P",
                // firstName "F", email "E" and empty udfs, this gives "K|T|1|P|F|E|" followed by
                // ten more pipes. A null String field is appended as the text "null".
                hashStringResult.put("hashString", new StringBuilder().append(mPaymentParams.getKey()).append("|")
                        .append(mPaymentParams.getTxnId()).append("|")
                        .append(mPaymentParams.getAmount()).append("|")
                        .append(mPaymentParams.getProductInfo()).append("|")
                        .append(mPaymentParams.getFirstName()).append("|")
                        .append(mPaymentParams.getEmail()).append("|")
                        .append(mPaymentParams.getUdf1()).append("|")
                        .append(mPaymentParams.getUdf2()).append("|")
                        .append(mPaymentParams.getUdf3()).append("|")
                        .append(mPaymentParams.getUdf4()).append("|")
                        .append(mPaymentParams.getUdf5()).append("||||||")
                        .toString());
                hashStringResult.put("hashName", command.hashName);

                // Split details stay out of hashString and go under postSalt with a leading pipe.
                if (mPaymentParams.getSplitPaymentDetails() != null) {
                    hashStringResult.put("postSalt", new StringBuilder("|").append(mPaymentParams.getSplitPaymentDetails()).toString());
                }

                break;

            case SIPaymentHash:
                if (mPaymentParams.getSiParams() == null) {
                    // Without SI params the result is an empty map, with neither hashString nor
                    // hashName.
                    hashStringResult = new HashMap<>();
                } else {
                    StringBuilder siDetailsHashString = new StringBuilder();
                    // The SI details become a JSON-style object. Each helper call adds
                    // "name":"value", with a trailing comma, and remarks are added only when
                    // non-empty.
                    siDetailsHashString.append("{");
                    siDetailsHashString.append(PayuUtils.appendKeyValueToStingBuilder("paymentStartDate", mPaymentParams.getSiParams().getSi_details().getPaymentStartDate()));
                    siDetailsHashString.append(PayuUtils.appendKeyValueToStingBuilder("paymentEndDate", mPaymentParams.getSiParams().getSi_details().getPaymentEndDate()));
                    siDetailsHashString.append(PayuUtils.appendKeyValueToStingBuilder("billingAmount", mPaymentParams.getSiParams().getSi_details().getBillingAmount()));
                    siDetailsHashString.append(PayuUtils.appendKeyValueToStingBuilder("billingCurrency", mPaymentParams.getSiParams().getSi_details().getBillingCurrency()));
                    siDetailsHashString.append(PayuUtils.appendKeyValueToStingBuilder("billingCycle", mPaymentParams.getSiParams().getSi_details().getBillingCycle()));
                    siDetailsHashString.append(PayuUtils.appendKeyValueToStingBuilder("billingInterval", mPaymentParams.getSiParams().getSi_details().getBillingInterval()));

                    if (mPaymentParams.getSiParams().getSi_details().getRemarks() != null && !mPaymentParams.getSiParams().getSi_details().getRemarks().isEmpty()) {
                        siDetailsHashString.append(PayuUtils.appendKeyValueToStingBuilder("remarks", mPaymentParams.getSiParams().getSi_details().getRemarks()));
                    }
                    // Removes the comma left by the last pair, turning …"billingInterval":"2",
                    // into …"billingInterval":"2" before the closing brace is added.
                    siDetailsHashString.deleteCharAt(siDetailsHashString.length() - 1);
                    siDetailsHashString.append("}");

                    // Uses the same prefix as PaymentHash, then the SI object and a pipe, then
                    // "1|" only when free trial is set.
                    hashStringResult.put("hashString", new StringBuilder().append(mPaymentParams.getKey()).append("|")
                            .append(mPaymentParams.getTxnId()).append("|")
                            .append(mPaymentParams.getAmount()).append("|")
                            .append(mPaymentParams.getProductInfo()).append("|")
                            .append(mPaymentParams.getFirstName()).append("|")
                            .append(mPaymentParams.getEmail()).append("|")
                            .append(mPaymentParams.getUdf1()).append("|")
                            .append(mPaymentParams.getUdf2()).append("|")
                            .append(mPaymentParams.getUdf3()).append("|")
                            .append(mPaymentParams.getUdf4()).append("|")
                            .append(mPaymentParams.getUdf5())
                            .append("||||||")
                            .append(siDetailsHashString).append("|")
                            .append(mPaymentParams.getSiParams().getSi_details() != null ? mPaymentParams.getSiParams().isFree_trial() ? "1|" : "" : "")
                            .toString());
                    hashStringResult.put("hashName", command.hashName);

                    if (mPaymentParams.getSplitPaymentDetails() != null) {
                        hashStringResult.put("postSalt", new StringBuilder("|").append(mPaymentParams.getSplitPaymentDetails()).toString());
                    }
                }
                break;

            case AuthorizePaymentHash:
                // Uses only key, txnId and amount, followed by a literal "[]|", e.g. "K|T|1|[]|".
                hashStringResult.put("hashString", new StringBuilder().append(mPaymentParams.getKey()).append("|")
                        .append(mPaymentParams.getTxnId()).append("|")
                        .append(mPaymentParams.getAmount()).append("|")
                        .append("[]|")
                        .toString());
                hashStringResult.put("hashName", command.hashName);

                if (mPaymentParams.getSplitPaymentDetails() != null) {
                    hashStringResult.put("postSalt", new StringBuilder("|").append(mPaymentParams.getSplitPaymentDetails()).toString());
                }
                break;

            case BinInfoHash:
                // The command's own hashName goes inside the text, giving "K|getBinInfo|1|" for
                // key "K"; this layout never adds postSalt.
                hashStringResult.put("hashString", new StringBuilder().append(mPaymentParams.getKey()).append("|")
                        .append(command.hashName).append("|")
                        .append("1").append("|")
                        .toString());
                hashStringResult.put("hashName", command.hashName);
                break;

        }
        // Commands without a case in the switch return an empty map.
        return hashStringResult;
    }

    public HashMap<String, String> getHashString(String key, String mihPayId, String utcDate, HashCommand command) {
        HashMap<String, String> hashStringResult = new HashMap<>();
        // Here the command contributes only hashName. The text is "key|mihPayId|", and the date
        // goes to postSalt as "|" plus utcDate.
        hashStringResult.put("hashString", new StringBuilder().append(key).append("|")
                .append(mihPayId).append("|")
                .toString());
        hashStringResult.put("hashName", command.hashName);
        hashStringResult.put("postSalt", new StringBuilder("|").append(utcDate).toString());

        return hashStringResult;
    }

}
