/*
 * Converts a loosely typed configuration map into a PostData for a payment request. parse copies
 * required fields, optional fields and the standing-instruction, address, SKU and product sections
 * into one PaymentParams. It then passes that object with the payment mode to PaymentPostParams,
 * whose getPaymentPostParams builds the PostData that is returned. The map is only read, never
 * written. The pre-filled error PostData is returned only when handling si_params throws.
 */
package com.payu.paymentparamhelper.parser;

import static com.payu.paymentparamhelper.parser.ParserConstants.ADDITIONAL_PARAMS;
import static com.payu.paymentparamhelper.parser.ParserConstants.ADHOC;
import static com.payu.paymentparamhelper.parser.ParserConstants.AFTER;
import static com.payu.paymentparamhelper.parser.ParserConstants.AMOUNT;
import static com.payu.paymentparamhelper.parser.ParserConstants.ANDROID_FURL;
import static com.payu.paymentparamhelper.parser.ParserConstants.ANDROID_SURL;
import static com.payu.paymentparamhelper.parser.ParserConstants.BEFORE;
import static com.payu.paymentparamhelper.parser.ParserConstants.DAILY;
import static com.payu.paymentparamhelper.parser.ParserConstants.EMAIL;
import static com.payu.paymentparamhelper.parser.ParserConstants.FIRST_NAME;
import static com.payu.paymentparamhelper.parser.ParserConstants.HASHES;
import static com.payu.paymentparamhelper.parser.ParserConstants.KEY;
import static com.payu.paymentparamhelper.parser.ParserConstants.MONTHLY;
import static com.payu.paymentparamhelper.parser.ParserConstants.PAYMENT;
import static com.payu.paymentparamhelper.parser.ParserConstants.PHONE;
import static com.payu.paymentparamhelper.parser.ParserConstants.PRODUCT_INFO;
import static com.payu.paymentparamhelper.parser.ParserConstants.TRANSACTION_ID;
import static com.payu.paymentparamhelper.parser.ParserConstants.UDF_1;
import static com.payu.paymentparamhelper.parser.ParserConstants.UDF_2;
import static com.payu.paymentparamhelper.parser.ParserConstants.UDF_3;
import static com.payu.paymentparamhelper.parser.ParserConstants.UDF_4;
import static com.payu.paymentparamhelper.parser.ParserConstants.UDF_5;
import static com.payu.paymentparamhelper.parser.ParserConstants.WEEKLY;
import static com.payu.paymentparamhelper.parser.ParserConstants.YEARLY;

import com.payu.paymentparamhelper.PaymentParams;
import com.payu.paymentparamhelper.PaymentPostParams;
import com.payu.paymentparamhelper.PayuUtils;
import com.payu.paymentparamhelper.PostData;
import com.payu.paymentparamhelper.Products;
import com.payu.paymentparamhelper.siparams.BeneficiaryDetails;
import com.payu.paymentparamhelper.siparams.SIParams;
import com.payu.paymentparamhelper.siparams.SIParamsDetails;
import com.payu.paymentparamhelper.siparams.enums.BeneficiaryAccountType;
import com.payu.paymentparamhelper.siparams.enums.BillingCycle;
import com.payu.paymentparamhelper.siparams.enums.BillingLimit;
import com.payu.paymentparamhelper.siparams.enums.BillingRule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HashMapToPostDataHybrid {

    /**
     * Caller's map, kept by reference. Every value is read as an Object and passed through
     * PayuUtils.valueOf or PayuUtils.parseInt before it reaches a PaymentParams setter.
     */
    public final HashMap paymentConfig;

    public HashMapToPostDataHybrid(HashMap<String, Object> paymentConfig) {
        // The map is stored without copying, so changes the caller makes later are seen by later
        // parse calls.
        this.paymentConfig = paymentConfig;
    }

    /**
     * paymentMode is used only at the end, when PaymentPostParams is built. Each call starts from
     * a fresh PaymentParams, so repeated calls do not share state.
     */
    public PostData parse(String paymentMode) {
        // This error PostData, with code 5001, status ERROR and a missing-parameters result,
        // reaches the caller only when the si_params block throws. On every other path the result
        // comes from PaymentPostParams.
        PostData postData = new PostData();
        postData.setCode(5001);
        postData.setStatus("ERROR");
        postData.setResult("MANDATORY_PRAMS_NOT_PASSED");

        PaymentParams paymentParams = new PaymentParams();
        // Core fields are read without a containsKey check, so an absent key passes null to
        // PayuUtils.valueOf and the setter receives whatever that returns.
        paymentParams.setKey(PayuUtils.valueOf(paymentConfig.get(KEY)));
        paymentParams.setProductInfo(PayuUtils.valueOf(paymentConfig.get(PRODUCT_INFO)));
        paymentParams.setFirstName(PayuUtils.valueOf(paymentConfig.get(FIRST_NAME)));
        paymentParams.setEmail(PayuUtils.valueOf(paymentConfig.get(EMAIL)));
        paymentParams.setTxnId(PayuUtils.valueOf(paymentConfig.get(TRANSACTION_ID)));
        paymentParams.setAmount(PayuUtils.valueOf(paymentConfig.get(AMOUNT)));
        paymentParams.setSurl(PayuUtils.valueOf(paymentConfig.get(ANDROID_SURL)));
        paymentParams.setFurl(PayuUtils.valueOf(paymentConfig.get(ANDROID_FURL)));

        // instanceof rejects a missing key and also any map that is not a HashMap, such as a
        // TreeMap. A LinkedHashMap passes. Only the five udf entries of this nested map are read.
        if (paymentConfig.get(ADDITIONAL_PARAMS) instanceof HashMap) {
            HashMap map = (HashMap) paymentConfig.get(ADDITIONAL_PARAMS);
            paymentParams.setUdf1(PayuUtils.valueOf(map.get(UDF_1)));
            paymentParams.setUdf2(PayuUtils.valueOf(map.get(UDF_2)));
            paymentParams.setUdf3(PayuUtils.valueOf(map.get(UDF_3)));
            paymentParams.setUdf4(PayuUtils.valueOf(map.get(UDF_4)));
            paymentParams.setUdf5(PayuUtils.valueOf(map.get(UDF_5)));
        } else {
            // The fallback sets each udf to its own field name as a literal value, so udf3 becomes
            // the string udf3 rather than staying empty.
            paymentParams.setUdf1("udf1");
            paymentParams.setUdf2("udf2");
            paymentParams.setUdf3("udf3");
            paymentParams.setUdf4("udf4");
            paymentParams.setUdf5("udf5");
        }

        paymentParams.setPhone(PayuUtils.valueOf(paymentConfig.get(PHONE)));

        // Precondition: hashes must be present and must be a HashMap. A missing key makes the next
        // line throw NullPointerException, and another type throws ClassCastException here.
        // Neither exception is caught, unlike failures inside si_params.
        HashMap hashes = (HashMap) paymentConfig.get(HASHES);

        // Only the payment entry of the hashes map is used.
        paymentParams.setHash(PayuUtils.valueOf(hashes.get(PAYMENT)));

        // The optional keys from here on are tested with containsKey. A key present with a null
        // value is still converted and set, while an absent key leaves the PaymentParams default
        // untouched.
        if (paymentConfig.containsKey("lookup_id")) {
            paymentParams.setLookupId(PayuUtils.valueOf(paymentConfig.get("lookup_id")));
        }

        if (paymentConfig.containsKey("card_number")) {
            paymentParams.setCardNumber(PayuUtils.valueOf(paymentConfig.get("card_number")));
        }

        if (paymentConfig.containsKey("cvv")) {
            paymentParams.setCvv(PayuUtils.valueOf(paymentConfig.get("cvv")));
        }

        if (paymentConfig.containsKey("expiry_month")) {
            paymentParams.setExpiryMonth(PayuUtils.valueOf(paymentConfig.get("expiry_month")));
        }

        if (paymentConfig.containsKey("expiry_year")) {
            paymentParams.setExpiryYear(PayuUtils.valueOf(paymentConfig.get("expiry_year")));
        }

        if (paymentConfig.containsKey("name_on_card")) {
            paymentParams.setNameOnCard(PayuUtils.valueOf(paymentConfig.get("name_on_card")));
        }

        if (paymentConfig.containsKey("store_card")) {
            // store_card is turned into its string form first and then into an int through
            // PayuUtils.parseInt.
            paymentParams.setStoreCard(PayuUtils
                    .parseInt(PayuUtils.valueOf(paymentConfig.get("store_card"))));
        }

        if (paymentConfig.containsKey("user_credentials")) {
            paymentParams
                    .setUserCredentials(PayuUtils.valueOf(paymentConfig.get("user_credentials")));
        }

        if (paymentConfig.containsKey("card_token")) {
            paymentParams.setCardToken(PayuUtils.valueOf(paymentConfig.get("card_token")));
        }

        // Both offer keys feed the same setter. offer_key is applied first, so the value under
        // offerKeys wins when both are present.
        if (paymentConfig.containsKey("offer_key")) {
            paymentParams.setOfferKey(PayuUtils.valueOf(paymentConfig.get("offer_key")));
        }

        // Overrides the offer_key value set just above whenever this key also exists.
        if (paymentConfig.containsKey("offerKeys")) {
            paymentParams.setOfferKey(PayuUtils.valueOf(paymentConfig.get("offerKeys")));
        }

        if (paymentConfig.containsKey("card_bin")) {
            paymentParams.setCardBin(PayuUtils.valueOf(paymentConfig.get("card_bin")));
        }

        if (paymentConfig.containsKey("subvention_amount")) {
            paymentParams
                    .setSubventionAmount(PayuUtils.valueOf(paymentConfig.get("subvention_amount")));
        }

        if (paymentConfig.containsKey("notify_url")) {
            paymentParams.setNotifyURL(PayuUtils.valueOf(paymentConfig.get("notify_url")));
        }

        if (paymentConfig.containsKey("split_Payment_Details")) {
            paymentParams
                    .setSplitPaymentDetails(PayuUtils.valueOf(paymentConfig.get("split_Payment_Details")));
        }

        // These top-level beneficiary fields are separate from the beneficiary_details map inside
        // si_params, which fills a BeneficiaryDetails on SIParams instead.
        if (paymentConfig.containsKey("beneficiary_account_number")) {
            paymentParams
                    .setBeneficiaryAccountNumber(
                            PayuUtils.valueOf(paymentConfig.get("beneficiary_account_number")));
        }

        if (paymentConfig.containsKey("beneficiary_ifsc")) {
            paymentParams
                    .setIfscCode(PayuUtils.valueOf(paymentConfig.get("beneficiary_ifsc")));
        }

        if (paymentConfig.containsKey("bank_code")) {
            paymentParams.setBankCode(PayuUtils.valueOf(paymentConfig.get("bank_code")));
        }

        /* si Params */
        if (paymentConfig.containsKey("si_params")) {
            // Any exception thrown while building SIParams is turned into the error PostData.
            // Examples are a ClassCastException when si_params or a nested value is not a HashMap,
            // and a NullPointerException when si_details is absent.
            try {
                SIParams siParams = new SIParams();

                // A null si_params value passes the cast and the beneficiary check below. Reading
                // si_details from it then throws, and the catch reports that as invalid standing
                // instructions.
                HashMap siParamsConfig = (HashMap) paymentConfig.get("si_params");

                // The beneficiary section is optional: without beneficiary_details, SIParams gets
                // no beneficiary.
                if (siParamsConfig != null && siParamsConfig.containsKey("beneficiary_details")) {
                    HashMap beneficiaryDetails =
                            (HashMap) siParamsConfig.get("beneficiary_details");
                    BeneficiaryDetails bDetails = new BeneficiaryDetails();
                    bDetails.setBeneficiaryAccountNumber(PayuUtils
                            .valueOf(beneficiaryDetails.get("beneficiary_account_number")));

                    bDetails.setBeneficiaryIfsc(PayuUtils
                            .valueOf(beneficiaryDetails.get("beneficiary_ifsc")));

                    bDetails.setBeneficiaryName(PayuUtils
                            .valueOf(beneficiaryDetails.get("beneficiary_name")));

                    // The account type is read as an int. A value of 1 maps to CURRENT, and any
                    // other number, for example 0 or 2, maps to SAVINGS.
                    int beneficiaryAccountType = PayuUtils
                            .parseInt(PayuUtils
                                    .valueOf(beneficiaryDetails
                                            .get("beneficiary_account_type")));
                    bDetails.setBeneficiaryAccountType(beneficiaryAccountType == 1 ?
                            BeneficiaryAccountType.CURRENT : BeneficiaryAccountType.SAVINGS);
                    siParams.setBeneficiarydetail(bDetails);
                }

                // Standing instruction details
                SIParamsDetails details = new SIParamsDetails();

                // si_details is required. A missing key gives null here, so the next line throws
                // NullPointerException, which the catch reports.
                HashMap detailsConfig = (HashMap) siParamsConfig.get("si_details");

                details.setBillingAmount(PayuUtils
                        .valueOf(detailsConfig.get("billing_amount")));
                details.setBillingCurrency(PayuUtils
                        .valueOf(detailsConfig.get("billing_currency")));

                // ONCE is the default. A billing_cycle that matches none of the five upper-case
                // constants keeps ONCE. A missing key also keeps ONCE, because String.valueOf of
                // null is the text null.
                BillingCycle billCycle = BillingCycle.ONCE;

                // Matching is exact and case-sensitive, so monthly in lower case falls to the
                // default branch and stays ONCE.
                switch (String.valueOf(detailsConfig.get("billing_cycle"))) {
                    case YEARLY:
                        billCycle = BillingCycle.YEARLY;
                        break;
                    case MONTHLY:
                        billCycle = BillingCycle.MONTHLY;
                        break;

                    case WEEKLY:
                        billCycle = BillingCycle.WEEKLY;
                        break;
                    case ADHOC:
                        billCycle = BillingCycle.ADHOC;
                        break;
                    case DAILY:
                        billCycle = BillingCycle.DAILY;
                        break;
                    default:
                        break;
                }
                details.setBillingCycle(billCycle);

                details.setBillingDate(PayuUtils.valueOf(detailsConfig.get("billing_date")));

                // billing_interval is converted from its string form to an int through
                // PayuUtils.parseInt.
                details.setBillingInterval(PayuUtils
                        .parseInt(PayuUtils
                                .valueOf(detailsConfig.get("billing_interval"))));

                // Only the exact strings BEFORE and AFTER set a limit. Any other value, including
                // a missing key, leaves the billing limit unset on details.
                switch (String.valueOf(detailsConfig.get("billing_limit"))) {
                    case BEFORE:
                        details.setBillingLimit(BillingLimit.BEFORE);
                        break;
                    case AFTER:
                        details.setBillingLimit(BillingLimit.AFTER);
                        break;
                }

                // When billingRule is non-null, the rule is MAX only for the exact string MAX. Any
                // other text, such as max in lower case or null from a missing key, becomes EXACT.
                String billingRule =
                        PayuUtils.valueOf(String.valueOf(detailsConfig.get("billing_rule")));
                if (billingRule != null) {
                    details.setBillingRule(String.valueOf(detailsConfig.get("billing_rule"))
                            .equals("MAX") ? BillingRule.MAX : BillingRule.EXACT);
                }

                details.setPaymentEndDate(PayuUtils
                        .valueOf(detailsConfig.get("payment_end_date")));

                details.setPaymentStartDate(PayuUtils
                        .valueOf(detailsConfig.get("payment_start_date")));

                // remarks is the only si_details entry guarded by containsKey, so an absent
                // remarks key leaves that field at its default.
                if (detailsConfig.containsKey("remarks")) {
                    details.setRemarks(PayuUtils.valueOf(detailsConfig.get("remarks")));
                }


                siParams.setSi_details(details);

                siParams
                        .setCcCardType(PayuUtils.valueOf(siParamsConfig.get("cc_card_type")));
                siParams.setCcCategory(PayuUtils.valueOf(siParamsConfig.get("cc_category")));

                // Boolean.parseBoolean yields true only for the text true in any letter case. Any
                // other value gives false.
                siParams
                        .setFree_trial(Boolean.parseBoolean(
                                PayuUtils.valueOf(siParamsConfig.get("is_free_trial"))));

                siParams.setSi(PayuUtils.valueOf(siParamsConfig.get("si")));
                // SIParams is attached only after every step above has succeeded. If a step throws
                // midway, paymentParams gets no SI data and the error is returned.
                paymentParams.setSiParams(siParams);

            } catch (Exception e) {
                // Only the result text is replaced. Code 5001 and status ERROR set at the start of
                // parse are kept.
                postData.setResult("Invalid standing instructions details");
                return postData;
            }
        }

        //Sodexo
        if (paymentConfig.containsKey("save_sodexo_card")) {
            // save_sodexo_card, like card_token_type below, is converted through its string form
            // to an int.
            paymentParams
                    .setSaveSodexoCard(PayuUtils
                            .parseInt(PayuUtils
                                    .valueOf(paymentConfig.get("save_sodexo_card"))));
        }

        if (paymentConfig.containsKey("card_token_type")) {
            paymentParams
                    .setCardTokenType(PayuUtils
                            .parseInt(PayuUtils
                                    .valueOf(paymentConfig.get("card_token_type"))));
        }

        if (paymentConfig.containsKey("subvention_eligibility")) {
            paymentParams
                    .setSubventionEligibility(PayuUtils
                            .valueOf(paymentConfig.get("subvention_eligibility")));
        }

        if (paymentConfig.containsKey("twid_customer_hash")) {
            paymentParams
                    .setTwidCustomerHash(PayuUtils
                            .valueOf(paymentConfig.get("twid_customer_hash")));
        }

        if (paymentConfig.containsKey("sodexo_source_id")) {
            paymentParams
                    .setSodexoSourceId(PayuUtils
                            .valueOf(paymentConfig.get("sodexo_source_id")));
        }

        if (paymentConfig.containsKey("walletUrn")) {
            paymentParams
                    .setWalletUrn(PayuUtils
                            .valueOf(paymentConfig.get("walletUrn")));
        }

        if (paymentConfig.containsKey("category")) {
            paymentParams
                    .setCategory(PayuUtils
                            .valueOf(paymentConfig.get("category")));
        }

        //User Token
        if (paymentConfig.containsKey("userToken")) {
            paymentParams
                    .setUserToken(PayuUtils
                            .valueOf(paymentConfig.get("userToken")));
        }

        if (paymentConfig.containsKey("vpa")) {
            paymentParams
                    .setVpa(PayuUtils.valueOf(paymentConfig.get("vpa")));
        }

        if (paymentConfig.containsKey("payment_code")) {
            paymentParams
                    .setPaymentCode(PayuUtils.valueOf(paymentConfig.get("payment_code")));
        }
        if (paymentConfig.containsKey("card_hash")) {
            paymentParams
                    .setCardHash(PayuUtils.valueOf(paymentConfig.get("card_hash")));
        }
        if (paymentConfig.containsKey("card_mask")) {
            paymentParams
                    .setCardMask(PayuUtils.valueOf(paymentConfig.get("card_mask")));
        }

        // The camelCase key takes precedence: additional_charges is read only when
        // additionalCharges is absent.
        if (paymentConfig.containsKey("additionalCharges")) {
            paymentParams
                    .setAdditionalCharges(PayuUtils.valueOf(paymentConfig.get("additionalCharges")));
        } else if (paymentConfig.containsKey("additional_charges")) {
            paymentParams
                    .setAdditionalCharges(PayuUtils.valueOf(paymentConfig.get("additional_charges")));
        }

        // Same precedence as above: percentage_additional_charges is read only when
        // percentageAdditionalCharges is missing.
        if (paymentConfig.containsKey("percentageAdditionalCharges")) {
            paymentParams.setPercentageAdditionalCharges(
                    PayuUtils.valueOf(paymentConfig.get("percentageAdditionalCharges")));
        } else if (paymentConfig.containsKey("percentage_additional_charges")) {
            paymentParams.setPercentageAdditionalCharges(
                    PayuUtils.valueOf(paymentConfig.get("percentage_additional_charges")));
        }

        Object addressObj;

        // Address fields are read only when address is a Map. Unlike additional_param, which must
        // be a HashMap, any Map implementation is accepted here. Each missing entry is passed to
        // PayuUtils.valueOf as null.
        if ((addressObj = paymentConfig.get("address")) instanceof Map) {
            Map addressMap = (Map) addressObj;

            paymentParams.setLastName(PayuUtils.valueOf(addressMap.get("lastname")));
            paymentParams.setAddress1(PayuUtils.valueOf(addressMap.get("address1")));
            paymentParams.setAddress2(PayuUtils.valueOf(addressMap.get("address2")));
            paymentParams.setCity(PayuUtils.valueOf(addressMap.get("city")));
            paymentParams.setState(PayuUtils.valueOf(addressMap.get("state")));
            paymentParams.setCountry(PayuUtils.valueOf(addressMap.get("country")));
            paymentParams.setZipCode(PayuUtils.valueOf(addressMap.get("zipcode")));
        }

        Object skuDetailsObj;

        // skuDetails can be a Map or a String. A Map is serialised with PayuUtils.hashMapToJson
        // and set only if the result is non-null. A non-empty String is used as is. An empty
        // string or any other type leaves the SKU cart details unset.
        if ((skuDetailsObj = paymentConfig.get("skuDetails")) instanceof Map) {
            String skuDetails = PayuUtils.hashMapToJson((Map) skuDetailsObj);
            if (skuDetails != null) {
                paymentParams.setSkuCartDetails(skuDetails);
            }
        } else if (skuDetailsObj instanceof String && !((String) skuDetailsObj).isEmpty()) {
            paymentParams.setSkuCartDetails((String) skuDetailsObj);
        }

        Object productsObj;

        // Only a List value is processed. Entries that are not Maps are skipped, so a list of
        // [map, "x", map] yields two Products.
        if ((productsObj = paymentConfig.get("products")) instanceof List) {
            List products = (List) productsObj;
            List<Products> productsList = new ArrayList<>();
            for (Object product : products) {
                if (product instanceof Map) {
                    Map productDetailsMap = (Map) product;
                    Products productDetails = new Products();

                    // Each of the twelve product fields is read from its own key, and a missing
                    // key reaches PayuUtils.valueOf as null.
                    productDetails.setType(PayuUtils.valueOf(productDetailsMap.get("type")));
                    productDetails.setAmount(PayuUtils.valueOf(productDetailsMap.get("amount")));
                    productDetails.setReceipt(PayuUtils.valueOf(productDetailsMap.get("receipt")));
                    productDetails.setMfMemberId(PayuUtils.valueOf(productDetailsMap.get("mf_member_id")));
                    productDetails.setMfUserId(PayuUtils.valueOf(productDetailsMap.get("mf_user_id")));
                    productDetails.setMfPartner(PayuUtils.valueOf(productDetailsMap.get("mf_partner")));
                    productDetails.setMfInvestmentType(PayuUtils.valueOf(productDetailsMap.get("mf_investment_type")));
                    productDetails.setMfAmcCode(PayuUtils.valueOf(productDetailsMap.get("mf_amc_code")));
                    productDetails.setPlan(PayuUtils.valueOf(productDetailsMap.get("plan")));
                    productDetails.setFolio(PayuUtils.valueOf(productDetailsMap.get("folio")));
                    productDetails.setOption(PayuUtils.valueOf(productDetailsMap.get("option")));
                    productDetails.setScheme(PayuUtils.valueOf(productDetailsMap.get("scheme")));
                    productsList.add(productDetails);
                }
            }
            // An empty list, or one with no Map entries, leaves the products list unset rather
            // than setting an empty list.
            if (!productsList.isEmpty()) {
                paymentParams.setProductsList(productsList);
            }
        }

        // On this path the returned PostData comes entirely from PaymentPostParams, and the error
        // PostData built at the start is discarded.
        return new PaymentPostParams(paymentParams, paymentMode).getPaymentPostParams();
    }
}
