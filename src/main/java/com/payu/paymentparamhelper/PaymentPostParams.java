/*
 * Turns a PaymentParams and a payment mode string into either an error PostData or the URL-encoded
 * post body. getPaymentPostParams checks in a fixed order: the mandatory fields, txnid, amount and
 * mode, then the mode-specific fields, the card and SI data and the stored-card credentials, and
 * the first failure is returned. It then writes the mandatory fields, the udfs, pg and bankcode,
 * the card or vpa fields, the optional fields that are set and the SI fields, in that order. The
 * pg and bankcode values come from the mode's switch case together with the bankCode default. The
 * params object is read only when the body is built, so values set before that call are the ones
 * posted.
 */
package com.payu.paymentparamhelper;

import com.payu.paymentparamhelper.siparams.BeneficiaryDetails;
import com.payu.paymentparamhelper.siparams.SIParams;
import com.payu.paymentparamhelper.siparams.SIParamsDetails;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Checks a payment's params for its payment mode and builds the URL-encoded post body that goes to
 * the payment gateway.
 */
public class PaymentPostParams {

    /**
     * The params are held by reference, so values set after construction but before
     * getPaymentPostParams are the ones posted.
     */
    private final PaymentParams mPaymentParams;
    private final String mPaymentMode;
    /**
     * Used for the txnid check and for concatParams; every other helper called here is static.
     */
    private final PayuUtils payuUtils = new PayuUtils();

    public PaymentPostParams(PaymentParams paymentParams, String paymentMode) {
        this.mPaymentParams = paymentParams;
        this.mPaymentMode = paymentMode;
    }

    /**
     * Returns a SUCCESS PostData (code 0) whose result is the post body, or the default error
     * PostData (code 5001) naming the first check that failed.
     */
    public PostData getPaymentPostParams() {
        PaymentParams params = mPaymentParams;

        // This order also decides which missing field is reported first: with both txnid and hash
        // unset, the error names txnid.
        String[][] mandatory = {{"key", params.getKey()}, {"txnid", params.getTxnId()},
                {"amount", params.getAmount()}, {"productinfo", params.getProductInfo()},
                {"firstname", params.getFirstName()}, {"email", params.getEmail()},
                {"surl", params.getSurl()}, {"furl", params.getFurl()}, {"hash", params.getHash()}};
        for (String[] param : mandatory) {
            if (!isSet(param[1])) {
                return missing(param[0]);
            }
        }
        // Runs after the presence loop, so the txnid and amount checks never see null or "".
        if (!payuUtils.isValidTxnId(params.getTxnId())) {
            return PayuUtils.buildDefaultErrorPostData("Invalid txnid");
        }
        if (!isValidAmount(params.getAmount())) {
            return PayuUtils.buildDefaultErrorPostData("Invalid amount");
        }

        // Modes are matched exactly as PaymentModeRegistry registers them.
        if (mPaymentMode == null || !PayuConstants.PG_SET.contains(mPaymentMode)) {
            return PayuUtils.buildDefaultErrorPostData("Invalid payment mode " + mPaymentMode);
        }

        // upi, clw and olw post in upper case; CC, DC, clw and olw default the bank code to the pg.
        String pg = mPaymentMode.toUpperCase(Locale.ROOT);
        String bankCode = params.getBankCode();
        boolean cardNeeded = false;
        // A mode that is in PG_SET but not listed here falls through with no card check, its
        // upper-cased name as pg and the caller's bankCode.
        switch (mPaymentMode) {
            case "CC":
            case "DC":
                cardNeeded = true;
                break;
            case "EMI":
            case "NB":
            case "CASH":
            case "BNPL":
                if (!isSet(bankCode)) {
                    return missing("bankcode");
                }
                // EMI needs a card unless PayuUtils.supportedBankCodesForCardlessEmi accepts the
                // bank code.
                cardNeeded = mPaymentMode.equals("EMI")
                        && !PayuUtils.supportedBankCodesForCardlessEmi(bankCode);
                break;
            case "upi":
                if (!isSet(params.getVpa())) {
                    return missing("vpa");
                }
                // For upi the caller's bankCode is overwritten, so the post always carries
                // bankcode=UPI.
                bankCode = pg;
                break;
            case "TEZ":
            case "INTENT":
            case "PPINTENT":
                pg = "UPI";
                // The mode name becomes the bank code, so TEZ posts pg=UPI and bankcode=TEZ.
                bankCode = mPaymentMode;
                break;
            case "SAMPAY":
            case "OLA_MONEY":
            case "PAYU_MONEY":
            case "PAY_BY_REWARDS":
                // The bank code is left as given here and falls back to the mode name below.
                pg = "CASH";
                break;
        }
        if (!isSet(bankCode)) {
            // For example, OLA_MONEY with no bank code posts pg=CASH and bankcode=OLA_MONEY, while
            // DC posts bankcode=DC.
            bankCode = pg.equals("CASH") ? mPaymentMode : pg;
        }

        // Card errors are checked before SI errors, and only the first error found is reported.
        String error = cardNeeded ? checkCard(params) : null;
        if (error == null && params.getSiParams() != null) {
            error = checkSi(params.getSiParams());
        }
        if (error != null) {
            return PayuUtils.buildDefaultErrorPostData(error);
        }
        // Only a storeCard value of exactly 1 requires credentials.
        if (params.getStoreCard() == 1 && !isSet(params.getUserCredentials())) {
            return missing("user_credentials");
        }

        // Each value as concatParams writes it, null as "null", so the udfs match the hash string.
        StringBuilder post = new StringBuilder();
        // The mandatory values are written again in the same order in which they were checked.
        for (String[] param : mandatory) {
            post.append(payuUtils.concatParams(param[0], param[1], true));
        }
        // Unlike the optional fields, these are written even when null or empty.
        String[][] always = {{"udf1", params.getUdf1()}, {"udf2", params.getUdf2()}, {"udf3", params.getUdf3()},
                {"udf4", params.getUdf4()}, {"udf5", params.getUdf5()}, {"pg", pg},
                {"bankcode", bankCode}};
        for (String[] param : always) {
            post.append(payuUtils.concatParams(param[0], param[1], true));
        }

        if (cardNeeded) {
            appendCard(post, params);
        }
        if (mPaymentMode.equals("upi")) {
            appendIfSet(post, "vpa", params.getVpa());
        }

        // The guard keeps getProductDetailsJsonArray from being called for a null or empty list.
        boolean hasProducts = params.getProductsList() != null && !params.getProductsList().isEmpty();
        String[][] optional = {{"phone", params.getPhone()}, {"lastname", params.getLastName()},
                {"address1", params.getAddress1()}, {"address2", params.getAddress2()},
                {"city", params.getCity()}, {"state", params.getState()},
                {"country", params.getCountry()}, {"zipcode", params.getZipCode()},
                {"offer_key", params.getOfferKey()}, {"notifyurl", params.getNotifyURL()},
                {"splitRequest", params.getSplitPaymentDetails()},
                {"additional_charges", params.getAdditionalCharges()},
                {"percentage_additional_charges", params.getPercentageAdditionalCharges()},
                {"lookupId", params.getLookupId()},
                {"user_credentials", params.getUserCredentials()},
                {"store_card", flag(params.getStoreCard())},
                {"cart_details", params.getSkuCartDetails()},
                {"products", hasProducts ? PayuUtils.getProductDetailsJsonArray(params) : null},
                {"subvention_amount", params.getSubventionAmount()},
                {"subvention_eligibility", params.getSubventionEligibility()},
                {"beneficiary_account_number", params.getBeneficiaryAccountNumber()},
                {"ifsc_code", params.getIfscCode()}, {"card_bin", params.getCardBin()},
                {"card_token_type", flag(params.getCardTokenType())},
                {"card_hash", params.getCardHash()}, {"card_mask", params.getCardMask()},
                {"payment_code", params.getPaymentCode()}, {"category", params.getCategory()},
                {"userToken", params.getUserToken()}, {"walletUrn", params.getWalletUrn()},
                {"twid_customer_hash", params.getTwidCustomerHash()},
                {"sodexo_source_id", params.getSodexoSourceId()},
                {"save_sodexo_card", flag(params.getSaveSodexoCard())}};
        // appendIfSet drops null and "", so int flags of 0, which flag turns into null, never
        // reach the body.
        for (String[] param : optional) {
            appendIfSet(post, param[0], param[1]);
        }

        if (params.getSiParams() != null) {
            appendSi(post, params.getSiParams());
        }

        return PayuUtils.buildPostData(0, "SUCCESS", PayuUtils.removeTrailingAmpersand(post.toString()));
    }

    /**
     * A saved card (card token) needs no checks; a new card needs a valid number, a CVV that fits
     * its type and an expiry that has not passed.
     */
    private static String checkCard(PaymentParams params) {
        // A saved card skips every check, the expiry check included.
        if (isSet(params.getCardToken())) {
            return null;
        }
        String cardNumber = params.getCardNumber();
        // The digit pattern rejects empty strings, spaces and dashes before
        // PayuUtils.isValidCardNumber is consulted.
        if (cardNumber == null || !cardNumber.matches("\\d+") || !PayuUtils.isValidCardNumber(cardNumber)) {
            return "Invalid card number";
        }
        if (!PayuUtils.isValidCvv(cardNumber, cvv(params))) {
            return "Invalid cvv";
        }
        if (!PayuUtils.isValidExpiry(PayuUtils.parseInt(params.getExpiryMonth()),
                PayuUtils.parseInt(params.getExpiryYear()))) {
            return "Invalid expiry";
        }
        return null;
    }

    private void appendCard(StringBuilder post, PaymentParams params) {
        if (isSet(params.getCardToken())) {
            appendIfSet(post, "store_card_token", params.getCardToken());
            appendIfSet(post, "ccvv", params.getCvv());
        } else {
            appendIfSet(post, "ccnum", params.getCardNumber());
            appendIfSet(post, "ccname", params.getNameOnCard());
            // For a new card ccvv is written even when it is "", unlike the token branch, which
            // drops an empty CVV.
            post.append(payuUtils.concatParams("ccvv", cvv(params), true));
        }
        // The expiry is posted in both branches whenever it is set.
        appendIfSet(post, "ccexpmon", params.getExpiryMonth());
        appendIfSet(post, "ccexpyr", params.getExpiryYear());
    }

    private static String checkSi(SIParams siParams) {
        // appendSi later calls prepareSIParamsJson on these details without a null check, so it
        // depends on this check having passed first.
        SIParamsDetails details = siParams.getSi_details();
        if (details == null) {
            return "Mandatory param si_details is missing";
        }
        String start = details.getPaymentStartDate();
        String end = details.getPaymentEndDate();
        if (!isSet(start) || !PayuUtils.validateCardEndDate(start)) {
            return "Invalid paymentStartDate";
        }
        if (!isSet(end) || !PayuUtils.validateCardEndDate(end)) {
            return "Invalid paymentEndDate";
        }
        // Both dates have already passed the format check before their order is compared.
        if (!PayuUtils.compareDates(start, end)) {
            return "paymentEndDate must be after paymentStartDate";
        }
        return null;
    }

    private void appendSi(StringBuilder post, SIParams siParams) {
        appendIfSet(post, "si", siParams.getSi());
        appendIfSet(post, "api_version", siParams.getApi_vesrion());
        appendIfSet(post, "si_details", siParams.getSi_details().prepareSIParamsJson().toString());
        BeneficiaryDetails beneficiary = siParams.getBeneficiarydetail();
        if (beneficiary != null) {
            // LinkedHashMap keeps the four beneficiary keys in the order they are inserted.
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("beneficiaryName", beneficiary.getBeneficiaryName());
            detail.put("beneficiaryAccountNumber", beneficiary.getBeneficiaryAccountNumber());
            detail.put("beneficiaryAccountType", PayuUtils.valueOf(beneficiary.getBeneficiaryAccountType()));
            detail.put("beneficiaryIfsc", beneficiary.getBeneficiaryIfsc());
            appendIfSet(post, "beneficiarydetail", PayuUtils.hashMapToJson(detail));
        }
        // free_trial is added only when the flag is true, always with the value "1".
        if (siParams.isFree_trial()) {
            appendIfSet(post, "free_trial", "1");
        }
        appendIfSet(post, "cc_card_type", siParams.getCcCardType());
        appendIfSet(post, "cc_category", siParams.getCcCategory());
    }

    private void appendIfSet(StringBuilder post, String name, String value) {
        if (isSet(value)) {
            post.append(payuUtils.concatParams(name, value, true));
        }
    }

    /**
     * Both null and "" count as unset, while a single space counts as set.
     */
    private static boolean isSet(String value) {
        return value != null && !value.isEmpty();
    }

    private static String flag(int value) {
        // For example, 0 gives null and is omitted, and 2 gives "2" and is posted.
        return value == 0 ? null : String.valueOf(value);
    }

    private static String cvv(PaymentParams params) {
        return params.getCvv() == null ? "" : params.getCvv();
    }

    private static boolean isValidAmount(String amount) {
        try {
            // Reached only with a non-empty amount, so "499.00" and "1e2" pass while "0.00" and
            // "-5" return false.
            return Double.parseDouble(amount) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static PostData missing(String param) {
        // The param name is embedded in the message, for example "Mandatory param vpa is missing".
        return PayuUtils.buildDefaultErrorPostData("Mandatory param " + param + " is missing");
    }
}
