/*
 * Helpers for building payment requests and checking card input; concatParams and isValidTxnId
 * need an instance, and the rest are static. The card checks work together: isValidCardNumber and
 * isValidCvv classify the number with getCardType, whose regex order decides overlapping prefixes
 * and which uses the shared supportedBins set to split "SMAE" from "MAES". isValidCardNumber then
 * ends in the Luhn checksum. Other helpers hand-build JSON text, parse yyyy-MM-dd dates, and wrap
 * a code, status and result into a PostData.
 */
package com.payu.paymentparamhelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;

import org.json.JSONObject;

public class PayuUtils {
    /**
     * Returns "key=value&". When encoding is requested and value is non-null, the value is UTF-8
     * URL-encoded, so ("amount", "10 INR", true) gives "amount=10+INR&". A null value gives
     * "amount=null&".
     */
    public String concatParams(String key, String value, boolean encodingNeeded) {
        if (encodingNeeded && value != null) {
            try {
                // Every Java platform must support UTF-8, so the empty catch below is not expected
                // to run; if it did, the value would stay unencoded.
                value = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
            }
        }

        return key + "=" + value + "&";
    }

    /**
     * Six-digit card prefixes that getCardType labels "SMAE" instead of "MAES" in the branch that
     * makes that choice.
     */
    public static final HashSet supportedBins = new HashSet<String>();

    static {
        supportedBins.add("504435");
        supportedBins.add("504645");
        supportedBins.add("504775");
        supportedBins.add("504809");
        supportedBins.add("504993");
        supportedBins.add("600206");
        supportedBins.add("603845");
        supportedBins.add("622018");
        supportedBins.add("504774");
    }

    public static String valueOf(Object obj) {
        // String.valueOf(null) gives "null", which is mapped back to null here; any object whose
        // text is "null", including the string "null" itself, also becomes null.
        String objString = String.valueOf(obj);
        return objString.equals("null") ? null : objString;
    }

    /**
     * Produces "key":"val", with a trailing comma for the caller to strip; a null val is written
     * as "null" inside the quotes.
     */
    public static String appendKeyValueToStingBuilder(String key, Object val) {
        return new StringBuilder()
                .append("\"").append(key).append("\":\"")
                .append(val)
                .append("\",")
                .toString();
    }

    public static boolean validateCardEndDate(String resDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // SimpleDateFormat is lenient by default and parse stops at the end of the pattern. An
            // out-of-range month therefore rolls into another year and trailing text is ignored,
            // and such input still returns true.
            sdf.parse(resDate);
        } catch (ParseException ex) {
            return false;
        }
        return true;
    }

    public static boolean compareDates(String fromDate, String toDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date fDate = formatter.parse(fromDate);
            Date tDate = formatter.parse(toDate);
            // Returns true only when toDate is strictly later; equal dates or unparsable input
            // give false.
            return tDate.getTime() > fDate.getTime();
        } catch (ParseException e) {
            return false;
        }
    }

    public static Boolean supportedBankCodesForDCEmi(String bankCode) {

        // Returns true when bankCode starts with any code DebitBankCodes returns for the indexes
        // from IntSequences.copyFirst(6); because this is a prefix match, a longer bank code still
        // matches.
        for (int i : IntSequences.copyFirst(6)) {
            if (bankCode.startsWith(DebitBankCodes.getDebitBankCode(i))) {
                return true;
            }
        }
        return false;
    }

    public static int parseInt(String intString) {
        try {
            if (intString == null)
                return 0;
            // Null, non-numeric and out-of-range text all give 0; e.g. "2147483648" overflows int
            // and returns 0, so a real "0" can't be told apart.
            return Integer.parseInt(intString);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static Boolean supportedBankCodesForCardlessEmi(String bankCode) {

        // Uses the same prefix rule as the debit EMI check, over CardBankCodes and the indexes
        // from copyFirst(3).
        for (int i : IntSequences.copyFirst(3)) {
            if (bankCode.startsWith(CardBankCodes.getCardBankCode(i))) {
                return true;
            }
        }
        return false;
    }

    public static String getProductDetailsJsonArray(PaymentParams mPaymentParams) {
        // Builds a JSON array by hand. Type, amount, receipt and the four mf_ fields are always
        // written, with null values as "null" text, while plan, folio, option, scheme and
        // mf_amc_code appear only when non-blank. An empty list gives "[]".
        StringBuilder builder = new StringBuilder("[");
        for (int i =0; i < mPaymentParams.getProductsList().size(); i ++) {
            Products products = mPaymentParams.getProductsList().get(i);
            builder.append("{\"type\":\"");

            // Each optional middle field carries its own trailing comma, and mf_amc_code carries a
            // leading one because mf_investment_type is the last required field. For example, type
            // "T" with no plan or folio goes straight on to "amount".
            builder.append(products.getType()).append("\",")
                    .append(products.getPlan() != null && !products.getPlan().isBlank() ? "\"plan\":\"" + products.getPlan()+"\"," : "")
                    .append(products.getFolio() != null && !products.getFolio().isBlank() ? "\"folio\":\""+products.getFolio()+"\"," : "")
                    .append("\"amount\":\"").append(products.getAmount()).append("\",")
                    .append(products.getOption() != null && !products.getOption().isBlank() ? "\"option\":\""+products.getOption()+"\"," : "")
                    .append(products.getScheme() != null && !products.getScheme().isBlank() ? "\"scheme\":\""+products.getScheme()+"\"," : "")
                    .append("\"receipt\":\"").append(products.getReceipt()).append("\",")
                    .append("\"mf_member_id\":\"").append(products.getMfMemberId()).append("\",")
                    .append("\"mf_user_id\":\"").append(products.getMfUserId()).append("\",")
                    .append("\"mf_partner\":\"").append(products.getMfPartner()).append("\",")
                    .append("\"mf_investment_type\":\"").append(products.getMfInvestmentType()).append("\"")
                    .append(products.getMfAmcCode() != null && !products.getMfAmcCode().isBlank() ? ",\"mf_amc_code\":\""+products.getMfAmcCode()+"\"" : "")
                    .append("}");

            // Separates objects with commas, with none after the last.
            if (i != mPaymentParams.getProductsList().size()-1) builder.append(",");
        }
        builder.append("]");
        return builder.toString();
    }

    public static Boolean isValidCardNumber(String cardNumber) {
        // check the length;
        if (cardNumber.length() < 12) {
            return false;
        } else {
            // Each known type is paired with its expected length. A type whose length doesn't
            // match, or a type with no pairing, reaches the last branch, which runs the same Luhn
            // check.
            if (getCardType(cardNumber).contentEquals("RUPAY") && cardNumber.length() == 16) {
                return isLuhnValid(cardNumber);
            } else if (getCardType(cardNumber).contentEquals("VISA") && cardNumber.length() == 16) {
                return isLuhnValid(cardNumber);
            } else if (getCardType(cardNumber).contentEquals("MAST") && cardNumber.length() == 16) {
                return isLuhnValid(cardNumber);
            } else if ((getCardType(cardNumber).contentEquals("MAES") || getCardType(cardNumber).contentEquals("SMAE")) && (cardNumber.length() >= 12 && cardNumber.length() <= 19)) {
                return isLuhnValid(cardNumber);
            } else if (getCardType(cardNumber).contentEquals("DINR") && cardNumber.length() == 14) {
                return isLuhnValid(cardNumber);
            } else if (getCardType(cardNumber).contentEquals("AMEX") && cardNumber.length() == 15) {
                return isLuhnValid(cardNumber);
            } else {

                if (getCardType(cardNumber).contentEquals("JCB") && cardNumber.length() == 16) {
                    return isLuhnValid(cardNumber);
                } else if (getCardType(cardNumber).contentEquals("SODEXO") && cardNumber.length() == 16) {
                    return isLuhnValid(cardNumber);
                } else {
                    return isLuhnValid(cardNumber);
                }
            }
        }
    }


    /*
     * Returns true if the card number is valid
     * */
    public static Boolean isLuhnValid(String cardNumber) {
        // Doubles every second digit from the right and subtracts 9 where the double exceeds 9,
        // since (n % 10) + 1 equals n − 9 for 10 to 18. For example, "79927398713" sums to 70, so
        // it passes. An empty string sums to 0 and passes, and any non-digit character makes
        // Integer.parseInt throw NumberFormatException.
        int sum = 0;
        boolean alternate = false;
        for (int i = cardNumber.length() - 1; i >= 0; i--) {
            int n = Integer.parseInt(cardNumber.substring(i, i + 1));
            if (alternate) {
                n *= 2;
                if (n > 9) {
                    n = (n % 10) + 1;
                }
            }
            sum += n;
            alternate = !alternate;
        }
        return (sum % 10 == 0);
    }

    /*
     *
     * Returns the card type, or "UNDEFINED" if no type matches
     * */
    public static String getCardType(String cardNumber) {
        String cardName;

        // Branch order matters where patterns overlap. "6521500000000000" fits both the RuPay
        // range and the broader 5x/6x pattern further down, and comes out "RUPAY" because that
        // test runs first.
        if (cardNumber.startsWith("4")) {
            cardName = "VISA";
        } else if (cardNumber.matches("^(508[5-9][0-9][0-9]|60698[5-9]|60699[0-9]|607[0-8][0-9][0-9]|6079[0-7][0-9]" + "|60798[0-4]|(?!608000)608[0-4][0-9][0-9]|608500|6521[5-9][0-9]|652[2-9][0-9][0-9]|6530[0-9][0-9]|6531[0-4][0-9])[\\d]*")) {
            cardName = "RUPAY";
        } else if (cardNumber.matches("^((6304)|(6706)|(6771)|(6709))[\\d]+")) {
            cardName = "LASER";
        } else if (cardNumber.matches("6(?:011|5[0-9]{2})[0-9]{12}[\\d]+")) {
            cardName = "LASER";
        } else if (cardNumber.matches("(5[06-8]|6\\d)\\d{14}(\\d{2,3})?[\\d]+") || cardNumber.matches("(5[06-8]|6\\d)[\\d]+") || cardNumber.matches("((504([435|645|774|775|809|993]))|(60([0206]|[3845]))|(622[018])\\d)[\\d]+")) {
            // For example, "5044350000000000" falls into this branch and its first six digits are
            // in supportedBins, so it is "SMAE"; "5600000000000000" gives "MAES".
            if (cardNumber.length() >= 6 && supportedBins.contains(cardNumber.substring(0, 6)))
                cardName = "SMAE";
            else
                cardName = "MAES";
        } else if (cardNumber.matches("^5[1-5][\\d]+") || cardNumber.matches("^(222[1-9][0-9]{2}|22[3-9][0-9]{3}|2[3-6][0-9]{4}|27[0-1][0-9]{3}|2720[0-9]{2})[\\d]*$")) {
            // Covers the 51 to 55 prefixes and the 2221 to 2720 range.
            cardName = "MAST";
        } else if (cardNumber.matches("^3[47][\\d]+")) {
            cardName = "AMEX";
        } else if (cardNumber.startsWith("36") || cardNumber.matches("^30[0-5][\\d]+") || cardNumber.matches("2(014|149)[\\d]+")) {
            cardName = "DINR";
        } else if (cardNumber.matches("^35(2[89]|[3-8][0-9])[\\d]+")) {
            cardName = "JCB";
        } else if (cardNumber.matches("^35(2[89]|[3-8][0-9])[\\d]+")) {
            cardName = "JCB";
        } else {
            cardName = "UNDEFINED";
        }

        return cardName;
    }

    /*
     *
     * Returns true if the CVV is valid for the card number passed
     */
    public static boolean isValidCvv(String cardNumber, String cardCvv) {
        // "SMAE" numbers and numbers of no known type accept any CVV without reading it, even
        // null.
        if (getCardType(cardNumber).contentEquals("SMAE") || getCardType(cardNumber).contentEquals("UNDEFINED")) {
            return true;
        } else if (getCardType(cardNumber).contentEquals("")) {
            return false;
        } else {
            // Only length is checked, not digits: four characters for AMEX and three for every
            // other type. The non-short-circuit & always evaluates cardCvv.length(), so a null CVV
            // throws here.
            if (getCardType(cardNumber).contentEquals("AMEX") & cardCvv.length() == 4) {
                return true;
            } else if (!getCardType(cardNumber).contentEquals("AMEX") & cardCvv.length() == 3) {
                return true;
            } else {
                return false;
            }
        }
    }

    /*
     *
     * Returns true if expiry date is valid.
     */
    public static boolean isValidExpiry(int mnt, int yr) {
        Calendar current = Calendar.getInstance();
        // The year must print as exactly four characters, so a two-digit year such as 27 fails.
        if (mnt < 1 || mnt > 12 || String.valueOf(yr).length() != 4) {
            return false;
        } else if (current.get(Calendar.YEAR) > yr || (current.get(Calendar.YEAR) == yr && (current.get(Calendar.MONTH) + 1 > mnt))) {
            return false;
        } else {
            return true;
        }
    }

    public static PostData buildDefaultErrorPostData(String errorMessage) {
        // Uses the fixed code 5001 with status "ERROR".
        return buildPostData(5001, "ERROR", errorMessage);
    }

    public static PostData buildErrorPostData(String errorMessage, int code) {
        return buildPostData(code, "ERROR", errorMessage);
    }

    public static PostData buildPostData(int code, String status, String result) {
        PostData postData = new PostData();
        postData.setCode(code);
        postData.setStatus(status);
        postData.setResult(result);
        return postData;
    }

    public static String removeTrailingAmpersand(String paymentPostParams) {
        // Drops only one trailing '&', e.g. "a=1&b=2&" becomes "a=1&b=2"; an empty string throws
        // StringIndexOutOfBoundsException from charAt(-1).
        if (paymentPostParams.charAt(paymentPostParams.length() - 1) == '&') {
            paymentPostParams = paymentPostParams.substring(0, paymentPostParams.length() - 1);
        }
        return paymentPostParams;
    }

    /**
     * Returns the JSON text of the map, with nested maps and lists as JSON objects and arrays, or
     * null when the map can't be turned into JSON (a null or non-string key, for example).
     */
    public static String hashMapToJson(Map map) {
        try {
            return new JSONObject(map).toString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public boolean isValidTxnId(String mTxnId) {
        // Null or whitespace-only ids fail first; the length limit then counts the untrimmed text.
        if (mTxnId == null || mTxnId.trim().isEmpty() ) {
            return false;
        }
        if (mTxnId.length() > 25){
            return false;
        }
        String REGEX = "^[a-zA-Z0-9]*$";
        // Only ASCII letters and digits pass, so "TXN_001" or an id with spaces fails.
        return mTxnId.matches(REGEX);
    }
}
