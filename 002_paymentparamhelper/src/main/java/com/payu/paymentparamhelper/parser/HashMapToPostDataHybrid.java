package com.payu.paymentparamhelper.parser;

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

/**
 * Builds PostData from a loosely typed config map, reading each value by its exact string key.
 */
public class HashMapToPostDataHybrid {

    public final HashMap paymentConfig;

    public HashMapToPostDataHybrid(HashMap<String, Object> paymentConfig) {
        this.paymentConfig = paymentConfig;
    }

    /**
     * Returns the error PostData prepared below when SI details fail to parse; otherwise the
     * result comes from PaymentPostParams.
     */
    public PostData parse(String paymentType) {

        PostData postdata = new PostData();

        //Procesing mandatory params
        postdata.setCode(5001);
        // These error fields are set up front so the early return in the SI block hands back a
        // ready error result.
        postdata.setStatus("ERROR");
        postdata.setResult("MANDATORY_PRAMS_NOT_PASSED");
        PaymentParams paymentParams = new PaymentParams();
        paymentParams.setKey(PayuUtils.valueOf(paymentConfig.get("key")));
        paymentParams.setProductInfo(PayuUtils.valueOf(paymentConfig.get("product_info")));
        paymentParams.setFirstName(PayuUtils.valueOf(paymentConfig.get("first_name")));
        paymentParams.setEmail(PayuUtils.valueOf(paymentConfig.get("email")));
        paymentParams.setTxnId(PayuUtils.valueOf(paymentConfig.get("transaction_id")));
        paymentParams.setAmount(PayuUtils.valueOf(paymentConfig.get("amount")));
        paymentParams.setSurl(PayuUtils.valueOf(paymentConfig.get("android_surl")));
        paymentParams.setFurl(PayuUtils.valueOf(paymentConfig.get("android_furl")));

        //Procesing optional params
        if (paymentConfig.get("additional_param") instanceof HashMap) {
            HashMap udfHashMap = (HashMap) paymentConfig.get("additional_param");
            paymentParams.setUdf1(PayuUtils.valueOf(udfHashMap.get("udf1")));
            paymentParams.setUdf2(PayuUtils.valueOf(udfHashMap.get("udf2")));
            paymentParams.setUdf3(PayuUtils.valueOf(udfHashMap.get("udf3")));
            paymentParams.setUdf4(PayuUtils.valueOf(udfHashMap.get("udf4")));
            paymentParams.setUdf5(PayuUtils.valueOf(udfHashMap.get("udf5")));
        } else {
            // Without an additional_param map, each udf is filled with its own field name instead
            // of being left empty.
            paymentParams.setUdf1("udf1");
            paymentParams.setUdf2("udf2");
            paymentParams.setUdf3("udf3");
            paymentParams.setUdf4("udf4");
            paymentParams.setUdf5("udf5");
        }

        paymentParams.setPhone(PayuUtils.valueOf(paymentConfig.get("phone")));
        // A missing "hashes" map or a non-map value throws here; this line is outside any try
        // block, so it propagates to the caller.
        paymentParams.setHash(PayuUtils.valueOf(((HashMap) paymentConfig.get("hashes")).get("payment")));

        //Procesing optional params
        if (this.paymentConfig.containsKey("lookup_id"))
            paymentParams.setLookupId(PayuUtils.valueOf(paymentConfig.get("lookup_id")));
        if (this.paymentConfig.containsKey("card_number"))
            paymentParams.setCardNumber(PayuUtils.valueOf(paymentConfig.get("card_number")));
        if (this.paymentConfig.containsKey("cvv"))
            paymentParams.setCvv(PayuUtils.valueOf(paymentConfig.get("cvv")));
        if (this.paymentConfig.containsKey("expiry_month"))
            paymentParams.setExpiryMonth(PayuUtils.valueOf(paymentConfig.get("expiry_month")));
        if (this.paymentConfig.containsKey("expiry_year"))
            paymentParams.setExpiryYear(PayuUtils.valueOf(paymentConfig.get("expiry_year")));
        if (this.paymentConfig.containsKey("name_on_card"))
            paymentParams.setNameOnCard(PayuUtils.valueOf(paymentConfig.get("name_on_card")));
        if (this.paymentConfig.containsKey("store_card"))
            paymentParams.setStoreCard(PayuUtils.parseInt(PayuUtils.valueOf(paymentConfig.get("store_card"))));
        if (this.paymentConfig.containsKey("user_credentials"))
            paymentParams.setUserCredentials(PayuUtils.valueOf(paymentConfig.get("user_credentials")));
        if (this.paymentConfig.containsKey("card_token"))
            paymentParams.setCardToken(PayuUtils.valueOf(paymentConfig.get("card_token")));
        if (this.paymentConfig.containsKey("offer_key"))
            paymentParams.setOfferKey(PayuUtils.valueOf(paymentConfig.get("offer_key")));
        // Checked after offer_key, so offerKeys overrides it when both keys are present.
        if (this.paymentConfig.containsKey("offerKeys"))
            paymentParams.setOfferKey(PayuUtils.valueOf(paymentConfig.get("offerKeys")));
        if (this.paymentConfig.containsKey("card_bin"))
            paymentParams.setCardBin(PayuUtils.valueOf(paymentConfig.get("card_bin")));
        if (this.paymentConfig.containsKey("subvention_amount"))
            paymentParams.setSubventionAmount(PayuUtils.valueOf(paymentConfig.get("subvention_amount")));
        if (this.paymentConfig.containsKey("notify_url"))
            paymentParams.setNotifyURL(PayuUtils.valueOf(paymentConfig.get("notify_url")));
        if (this.paymentConfig.containsKey("split_Payment_Details"))
            paymentParams.setSplitPaymentDetails(PayuUtils.valueOf(paymentConfig.get("split_Payment_Details")));
        if (this.paymentConfig.containsKey("beneficiary_account_number"))
            paymentParams.setBeneficiaryAccountNumber(PayuUtils.valueOf(paymentConfig.get("beneficiary_account_number")));
        if (this.paymentConfig.containsKey("beneficiary_ifsc"))
            paymentParams.setIfscCode(PayuUtils.valueOf(paymentConfig.get("beneficiary_ifsc")));
        if (this.paymentConfig.containsKey("bank_code"))
            paymentParams.setBankCode(PayuUtils.valueOf(paymentConfig.get("bank_code")));
        if (this.paymentConfig.containsKey("si_params")) {
            try {
                SIParams siparams = new SIParams();

                // A non-map value under si_params throws ClassCastException, which the catch below
                // turns into the SI error result.
                HashMap siParamsHashmap = (HashMap) paymentConfig.get("si_params");

                BeneficiaryDetails details = new BeneficiaryDetails();
                HashMap siBeneficiaryDetailsHashmap;
                if (siParamsHashmap != null) {
                    if (siParamsHashmap.containsKey("beneficiary_details")) {
                        siBeneficiaryDetailsHashmap = (HashMap) siParamsHashmap.get("beneficiary_details");
                        details.setBeneficiaryAccountNumber(PayuUtils.valueOf(siBeneficiaryDetailsHashmap.get("beneficiary_account_number")));
                        details.setBeneficiaryIfsc(PayuUtils.valueOf(siBeneficiaryDetailsHashmap.get("beneficiary_ifsc")));
                        details.setBeneficiaryName(PayuUtils.valueOf(siBeneficiaryDetailsHashmap.get("beneficiary_name")));
                        int accountType = PayuUtils.parseInt(PayuUtils.valueOf(siBeneficiaryDetailsHashmap.get("beneficiary_account_type")));
                        // Only account type 1 means CURRENT; any other value, including an
                        // unparsable one, becomes SAVINGS.
                        details.setBeneficiaryAccountType(accountType == 1 ? BeneficiaryAccountType.CURRENT : BeneficiaryAccountType.SAVINGS);
                        siparams.setBeneficiarydetail(details);
                    }
                }
                // If si_params maps to null or has no si_details, this throws and ends in the SI
                // error result.
                HashMap siDetailsHashmap = (HashMap) siParamsHashmap.get("si_details");

                SIParamsDetails siParamsDetails = new SIParamsDetails();
                siParamsDetails.setBillingAmount(PayuUtils.valueOf(siDetailsHashmap.get("billing_amount")));
                siParamsDetails.setBillingCurrency(PayuUtils.valueOf(siDetailsHashmap.get("billing_currency")));


                // An unrecognised or absent billing_cycle keeps ONCE; the switch has no default.
                BillingCycle billingCycle = BillingCycle.ONCE;
                // String.valueOf turns a missing value into "null", so the switch never sees a
                // null and cannot throw on it.
                switch (String.valueOf(siDetailsHashmap.get("billing_cycle"))) {
                    case "YEARLY":
                        billingCycle = BillingCycle.YEARLY;
                        break;
                    case "MONTHLY":
                        billingCycle = BillingCycle.MONTHLY;
                        break;
                    case "WEEKLY":
                        billingCycle = BillingCycle.WEEKLY;
                        break;
                    case "DAILY":
                        billingCycle = BillingCycle.DAILY;
                        break;
                    case "ADHOC":
                        billingCycle = BillingCycle.ADHOC;
                        break;
                }
                siParamsDetails.setBillingCycle(billingCycle);
                siParamsDetails.setBillingDate(PayuUtils.valueOf(siDetailsHashmap.get("billing_date")));
                siParamsDetails.setBillingInterval(PayuUtils.parseInt(PayuUtils.valueOf(siDetailsHashmap.get("billing_interval"))));

                // Any value other than BEFORE or AFTER leaves the billing limit unset.
                switch (String.valueOf(siDetailsHashmap.get("billing_limit"))) {
                    case "BEFORE":
                        siParamsDetails.setBillingLimit(BillingLimit.BEFORE);
                        break;
                    case "AFTER":
                        siParamsDetails.setBillingLimit(BillingLimit.AFTER);
                        break;
                }


                // String.valueOf never returns null, so this check depends on how
                // PayuUtils.valueOf treats the text "null"; any non-MAX rule becomes EXACT.
                if(PayuUtils.valueOf(String.valueOf(siDetailsHashmap.get("billing_rule")))!=null)
                    siParamsDetails.setBillingRule(String.valueOf(siDetailsHashmap.get("billing_rule")).equals("MAX")? BillingRule.MAX : BillingRule.EXACT );
                siParamsDetails.setPaymentEndDate(PayuUtils.valueOf(siDetailsHashmap.get("payment_end_date")));
                siParamsDetails.setPaymentStartDate(PayuUtils.valueOf(siDetailsHashmap.get("payment_start_date")));
                if (siDetailsHashmap.containsKey("remarks"))
                    siParamsDetails.setRemarks(PayuUtils.valueOf(siDetailsHashmap.get("remarks")));
                siparams.setSi_details(siParamsDetails);
                siparams.setCcCardType(PayuUtils.valueOf(siParamsHashmap.get("cc_card_type")));
                siparams.setCcCategory(PayuUtils.valueOf(siParamsHashmap.get("cc_category")));
                boolean isFreetrialPresent = Boolean.parseBoolean(PayuUtils.valueOf(siParamsHashmap.get("is_free_trial")));
                siparams.setFree_trial(isFreetrialPresent);
                siparams.setSi(PayuUtils.valueOf(siParamsHashmap.get("si")));
                paymentParams.setSiParams(siparams);
            } catch (Exception e) {
                postdata.setResult("Invalid standing instructions details");
                return postdata;
            }
        }
        if (this.paymentConfig.containsKey("save_sodexo_card"))
            paymentParams.setSaveSodexoCard(PayuUtils.parseInt(PayuUtils.valueOf(paymentConfig.get("save_sodexo_card"))));
        if (this.paymentConfig.containsKey("card_token_type"))
            paymentParams.setCardTokenType(PayuUtils.parseInt(PayuUtils.valueOf(paymentConfig.get("card_token_type"))));
        if (this.paymentConfig.containsKey("subvention_eligibility"))
            paymentParams.setSubventionEligibility(PayuUtils.valueOf(paymentConfig.get("subvention_eligibility")));
        if (this.paymentConfig.containsKey("twid_customer_hash"))
            paymentParams.setTwidCustomerHash(PayuUtils.valueOf(paymentConfig.get("twid_customer_hash")));
        if (this.paymentConfig.containsKey("sodexo_source_id"))
            paymentParams.setSodexoSourceId(PayuUtils.valueOf(paymentConfig.get("sodexo_source_id")));
        if (this.paymentConfig.containsKey("walletUrn"))
            paymentParams.setWalletUrn(PayuUtils.valueOf(paymentConfig.get("walletUrn")));
        if (this.paymentConfig.containsKey("category"))
            paymentParams.setCategory(PayuUtils.valueOf(paymentConfig.get("category")));
        if (this.paymentConfig.containsKey("userToken"))
            paymentParams.setUserToken(PayuUtils.valueOf(paymentConfig.get("userToken")));
        if (this.paymentConfig.containsKey("vpa"))
            paymentParams.setVpa(PayuUtils.valueOf(paymentConfig.get("vpa")));

        if (this.paymentConfig.containsKey("payment_code"))
            paymentParams.setPaymentCode(PayuUtils.valueOf(paymentConfig.get("payment_code")));

        if (this.paymentConfig.containsKey("card_hash"))
            paymentParams.setCardHash(PayuUtils.valueOf(paymentConfig.get("card_hash")));

        if (this.paymentConfig.containsKey("card_mask"))
            paymentParams.setCardMask(PayuUtils.valueOf(paymentConfig.get("card_mask")));
        // The camelCase key wins; the snake_case key is read only when the camelCase one is
        // missing.
        if (this.paymentConfig.containsKey("additionalCharges"))
            paymentParams.setAdditionalCharges(PayuUtils.valueOf(paymentConfig.get("additionalCharges")));
        else if (this.paymentConfig.containsKey("additional_charges"))
            paymentParams.setAdditionalCharges(PayuUtils.valueOf(paymentConfig.get("additional_charges")));
        // Same precedence as additional charges: camelCase first, then snake_case.
        if (this.paymentConfig.containsKey("percentageAdditionalCharges"))
            paymentParams.setPercentageAdditionalCharges(PayuUtils.valueOf(paymentConfig.get("percentageAdditionalCharges")));
        else if (this.paymentConfig.containsKey("percentage_additional_charges"))
            paymentParams.setPercentageAdditionalCharges(PayuUtils.valueOf(paymentConfig.get("percentage_additional_charges")));

        Object addressObj;

        // The address is read only when it is a Map; any other type leaves all address fields
        // unset.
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

        // A map is serialised to JSON, while a non-empty string is passed through unchanged; a
        // null JSON result leaves the field unset.
        if ((skuDetailsObj = paymentConfig.get("skuDetails")) instanceof Map) {
            String skuDetails = PayuUtils.hashMapToJson((Map) skuDetailsObj);
            if (skuDetails != null)
                paymentParams.setSkuCartDetails(skuDetails);
        } else if (skuDetailsObj instanceof String && !((String) skuDetailsObj).isEmpty())
            paymentParams.setSkuCartDetails((String) skuDetailsObj);


        // Non-map entries are skipped, and the list is set only when at least one product was
        // built.
        if ((skuDetailsObj = paymentConfig.get("products")) instanceof List) {
            List products = (List) skuDetailsObj;
            List<Products> productsList = new ArrayList<>();
            for (Object product:products) {
                if (product instanceof Map) {
                    Map productDetailsMap = (Map) product;
                    Products productDetails = new Products();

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
            if (!productsList.isEmpty())
                paymentParams.setProductsList(productsList);

        }

        // The final post parameters depend on paymentType as well as on the params gathered above.
        PaymentPostParams prams = new PaymentPostParams(paymentParams, paymentType);

        return prams.getPaymentPostParams();
    }
}
