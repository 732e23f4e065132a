/*
 * Holds every value one payment can carry, as plain public fields with getters and setters, and
 * moves them across Android process boundaries as a Parcelable. Nothing is checked when a value is
 * set. PaymentPostParams does all checking when it builds the post body: it rejects missing
 * mandatory strings and treats null, empty strings and int flags of 0 as unset. The Parcel
 * constructor and writeToParcel must list the fields in the same order, because a Parcel stores
 * values without names.
 */
package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.paymentparamhelper.siparams.SIParams;

import java.util.List;

/**
 * Parcelable holder of everything one payment needs; HashMapToPostDataHybrid fills it and
 * PaymentPostParams and HashStringHelper read it.
 */
public class PaymentParams implements Parcelable {

    /**
     * Mandatory, posted as "key"; null or "" makes PaymentPostParams fail with a missing-param
     * error.
     */
    public String key;
    /**
     * Mandatory, posted as "txnid", and must also pass PayuUtils.isValidTxnId before anything else
     * is posted.
     */
    public String txnId;
    /**
     * Kept as a string and checked only when posting: it must parse as a double greater than zero,
     * so "499.00" passes while "0.00" or "abc" fail with "Invalid amount".
     */
    public String amount;
    public String productInfo;
    public String firstName;
    public String email;
    /**
     * surl and furl are both mandatory and posted under those names; either one missing stops the
     * post.
     */
    public String surl;
    public String furl;
    /**
     * udf1 to udf5 are posted for every mode even when unset, so they should hold the same values
     * that were used to build the hash string.
     */
    public String udf1;
    public String udf2;
    public String udf3;
    public String udf4;
    public String udf5;
    /**
     * Optional; posted as "phone" only when non-null and non-empty, like the address fields below.
     */
    public String phone;
    /**
     * Mandatory, but PaymentPostParams never computes it; it must arrive already filled in.
     */
    public String hash;
    public String lookupId;
    /**
     * Needed only for CC, DC and card-based EMI without a cardToken; it must be all digits, so
     * "4111 1111" with a space fails before PayuUtils.isValidCardNumber is consulted.
     */
    public String cardNumber;
    /**
     * A null cvv is treated as "" for both the CVV check and the ccvv value posted for a new card.
     */
    public String cvv;
    /**
     * The month and year are strings that PaymentPostParams converts with PayuUtils.parseInt
     * before the expiry check, and it posts them unchanged as ccexpmon and ccexpyr.
     */
    public String expiryMonth;
    public String expiryYear;
    /**
     * Posted as "ccname" only for a new card, never alongside a cardToken.
     */
    public String nameOnCard;
    /**
     * An int flag. A value of 1 requires userCredentials, 0 keeps store_card out of the post, and
     * any other non-zero value is posted as its number.
     */
    public int storeCard;
    public String userCredentials;
    /**
     * When set, the card number, CVV and expiry checks are skipped, and the post carries
     * store_card_token instead of ccnum and ccname.
     */
    public String cardToken;
    public String offerKey;
    public String cardBin;
    public String subventionAmount;
    public String notifyURL;
    public String splitPaymentDetails;
    public String beneficiaryAccountNumber;
    public String ifscCode;
    /**
     * Required for EMI, NB, CASH and BNPL. For upi and the UPI intent modes it is replaced; when
     * left empty for other modes it defaults to the pg, or to the mode itself when the pg is CASH
     * (for example, DC with no bank code posts bankcode=DC).
     */
    public String bankCode;
    /**
     * Null means no standing-instruction data. When set, its si_details must be present and carry
     * valid start and end dates, or the post fails.
     */
    public SIParams siParams;
    /**
     * saveSodexoCard and cardTokenType are int flags, left out of the post when 0 and posted as
     * their number otherwise.
     */
    public int saveSodexoCard;
    public int cardTokenType;
    public String subventionEligibility;
    public String twidCustomerHash;
    public String sodexoSourceId;
    public String walletUrn;
    public String category;
    public String userToken;
    /**
     * Required only when the mode is "upi", and posted only for that mode.
     */
    public String vpa;
    public String paymentCode;
    public String cardHash;
    public String cardMask;
    public String additionalCharges;
    public String percentageAdditionalCharges;
    public String lastName;
    public String address1;
    public String address2;
    public String city;
    public String state;
    public String country;
    public String zipCode;
    /**
     * Posted as "cart_details" when set.
     */
    public String skuCartDetails;
    /**
     * Posted as a "products" JSON array only when the list is non-null and has at least one item.
     */
    public List<Products> productsList;

    /**
     * Android finds this static field by name when it rebuilds a PaymentParams from a Parcel.
     */
    public static final Creator<PaymentParams> CREATOR = new PaymentParamsCreator();

    /**
     * All strings start null and all ints start at 0, which the post builder treats as unset.
     */
    public PaymentParams() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public PaymentParams(Parcel in) {
        // Parcel values carry no names, so a read out of step with writeToParcel shifts every
        // later field into the wrong member.
        key = in.readString();
        txnId = in.readString();
        amount = in.readString();
        productInfo = in.readString();
        firstName = in.readString();
        email = in.readString();
        surl = in.readString();
        furl = in.readString();
        udf1 = in.readString();
        udf2 = in.readString();
        udf3 = in.readString();
        udf4 = in.readString();
        udf5 = in.readString();
        phone = in.readString();
        hash = in.readString();
        lookupId = in.readString();
        cardNumber = in.readString();
        cvv = in.readString();
        expiryMonth = in.readString();
        expiryYear = in.readString();
        nameOnCard = in.readString();
        // The int fields use readInt in the same slots where writeToParcel uses writeInt; a
        // readString in their place would misread the rest of the parcel.
        storeCard = in.readInt();
        userCredentials = in.readString();
        cardToken = in.readString();
        offerKey = in.readString();
        cardBin = in.readString();
        subventionAmount = in.readString();
        notifyURL = in.readString();
        splitPaymentDetails = in.readString();
        beneficiaryAccountNumber = in.readString();
        ifscCode = in.readString();
        bankCode = in.readString();
        // The nested SIParams is read with its own class loader so its class can be resolved; a
        // null written by writeParcelable comes back as null.
        siParams = in.readParcelable(SIParams.class.getClassLoader());
        saveSodexoCard = in.readInt();
        cardTokenType = in.readInt();
        subventionEligibility = in.readString();
        twidCustomerHash = in.readString();
        sodexoSourceId = in.readString();
        walletUrn = in.readString();
        category = in.readString();
        userToken = in.readString();
        vpa = in.readString();
        paymentCode = in.readString();
        cardHash = in.readString();
        cardMask = in.readString();
        additionalCharges = in.readString();
        percentageAdditionalCharges = in.readString();
        lastName = in.readString();
        address1 = in.readString();
        address2 = in.readString();
        city = in.readString();
        state = in.readString();
        country = in.readString();
        zipCode = in.readString();
        skuCartDetails = in.readString();
        // Paired with writeTypedList; a null list is written as a negative count and read back as
        // null rather than as an empty list.
        productsList = in.createTypedArrayList(Products.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be written here and read in the Parcel constructor at the same
        // position.
        dest.writeString(key);
        dest.writeString(txnId);
        dest.writeString(amount);
        dest.writeString(productInfo);
        dest.writeString(firstName);
        dest.writeString(email);
        dest.writeString(surl);
        dest.writeString(furl);
        dest.writeString(udf1);
        dest.writeString(udf2);
        dest.writeString(udf3);
        dest.writeString(udf4);
        dest.writeString(udf5);
        dest.writeString(phone);
        dest.writeString(hash);
        dest.writeString(lookupId);
        dest.writeString(cardNumber);
        dest.writeString(cvv);
        dest.writeString(expiryMonth);
        dest.writeString(expiryYear);
        dest.writeString(nameOnCard);
        dest.writeInt(storeCard);
        dest.writeString(userCredentials);
        dest.writeString(cardToken);
        dest.writeString(offerKey);
        dest.writeString(cardBin);
        dest.writeString(subventionAmount);
        dest.writeString(notifyURL);
        dest.writeString(splitPaymentDetails);
        dest.writeString(beneficiaryAccountNumber);
        dest.writeString(ifscCode);
        dest.writeString(bankCode);
        // Writes the SIParams class name followed by its contents, or a null marker when siParams
        // is null.
        dest.writeParcelable(siParams, flags);
        dest.writeInt(saveSodexoCard);
        dest.writeInt(cardTokenType);
        dest.writeString(subventionEligibility);
        dest.writeString(twidCustomerHash);
        dest.writeString(sodexoSourceId);
        dest.writeString(walletUrn);
        dest.writeString(category);
        dest.writeString(userToken);
        dest.writeString(vpa);
        dest.writeString(paymentCode);
        dest.writeString(cardHash);
        dest.writeString(cardMask);
        dest.writeString(additionalCharges);
        dest.writeString(percentageAdditionalCharges);
        dest.writeString(lastName);
        dest.writeString(address1);
        dest.writeString(address2);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(country);
        dest.writeString(zipCode);
        dest.writeString(skuCartDetails);
        // Each Products is written through its own writeToParcel, after a count that
        // createTypedArrayList reads back.
        dest.writeTypedList(productsList);
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTxnId() {
        return txnId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * No format check here; "Invalid amount" is reported only when the post body is built.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(String productInfo) {
        this.productInfo = productInfo;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSurl() {
        return surl;
    }

    public void setSurl(String surl) {
        this.surl = surl;
    }

    public String getFurl() {
        return furl;
    }

    public void setFurl(String furl) {
        this.furl = furl;
    }

    public String getUdf1() {
        return udf1;
    }

    public void setUdf1(String udf1) {
        this.udf1 = udf1;
    }

    public String getUdf2() {
        return udf2;
    }

    public void setUdf2(String udf2) {
        this.udf2 = udf2;
    }

    public String getUdf3() {
        return udf3;
    }

    public void setUdf3(String udf3) {
        this.udf3 = udf3;
    }

    public String getUdf4() {
        return udf4;
    }

    public void setUdf4(String udf4) {
        this.udf4 = udf4;
    }

    public String getUdf5() {
        return udf5;
    }

    public void setUdf5(String udf5) {
        this.udf5 = udf5;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getLookupId() {
        return lookupId;
    }

    public void setLookupId(String lookupId) {
        this.lookupId = lookupId;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public String getExpiryYear() {
        return expiryYear;
    }

    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }

    public String getNameOnCard() {
        return nameOnCard;
    }

    public void setNameOnCard(String nameOnCard) {
        this.nameOnCard = nameOnCard;
    }

    public int getStoreCard() {
        return storeCard;
    }

    /**
     * Setting 1 without userCredentials makes the later post fail with "Mandatory param
     * user_credentials is missing".
     */
    public void setStoreCard(int storeCard) {
        this.storeCard = storeCard;
    }

    public String getUserCredentials() {
        return userCredentials;
    }

    public void setUserCredentials(String userCredentials) {
        this.userCredentials = userCredentials;
    }

    public String getCardToken() {
        return cardToken;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    public String getOfferKey() {
        return offerKey;
    }

    public void setOfferKey(String offerKey) {
        this.offerKey = offerKey;
    }

    public String getCardBin() {
        return cardBin;
    }

    public void setCardBin(String cardBin) {
        this.cardBin = cardBin;
    }

    public String getSubventionAmount() {
        return subventionAmount;
    }

    public void setSubventionAmount(String subventionAmount) {
        this.subventionAmount = subventionAmount;
    }

    public String getNotifyURL() {
        return notifyURL;
    }

    public void setNotifyURL(String notifyURL) {
        this.notifyURL = notifyURL;
    }

    public String getSplitPaymentDetails() {
        return splitPaymentDetails;
    }

    public void setSplitPaymentDetails(String splitPaymentDetails) {
        this.splitPaymentDetails = splitPaymentDetails;
    }

    public String getBeneficiaryAccountNumber() {
        return beneficiaryAccountNumber;
    }

    public void setBeneficiaryAccountNumber(String beneficiaryAccountNumber) {
        this.beneficiaryAccountNumber = beneficiaryAccountNumber;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public SIParams getSiParams() {
        return siParams;
    }

    /**
     * Setting this turns on the SI date checks and the si, api_version and si_details fields in
     * the post.
     */
    public void setSiParams(SIParams siParams) {
        this.siParams = siParams;
    }

    public int getSaveSodexoCard() {
        return saveSodexoCard;
    }

    public void setSaveSodexoCard(int saveSodexoCard) {
        this.saveSodexoCard = saveSodexoCard;
    }

    public int getCardTokenType() {
        return cardTokenType;
    }

    public void setCardTokenType(int cardTokenType) {
        this.cardTokenType = cardTokenType;
    }

    public String getSubventionEligibility() {
        return subventionEligibility;
    }

    public void setSubventionEligibility(String subventionEligibility) {
        this.subventionEligibility = subventionEligibility;
    }

    public String getTwidCustomerHash() {
        return twidCustomerHash;
    }

    public void setTwidCustomerHash(String twidCustomerHash) {
        this.twidCustomerHash = twidCustomerHash;
    }

    public String getSodexoSourceId() {
        return sodexoSourceId;
    }

    public void setSodexoSourceId(String sodexoSourceId) {
        this.sodexoSourceId = sodexoSourceId;
    }

    public String getWalletUrn() {
        return walletUrn;
    }

    public void setWalletUrn(String walletUrn) {
        this.walletUrn = walletUrn;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getVpa() {
        return vpa;
    }

    public void setVpa(String vpa) {
        this.vpa = vpa;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public void setPaymentCode(String paymentCode) {
        this.paymentCode = paymentCode;
    }

    public String getCardHash() {
        return cardHash;
    }

    public void setCardHash(String cardHash) {
        this.cardHash = cardHash;
    }

    public String getCardMask() {
        return cardMask;
    }

    public void setCardMask(String cardMask) {
        this.cardMask = cardMask;
    }

    public String getAdditionalCharges() {
        return additionalCharges;
    }

    public void setAdditionalCharges(String additionalCharges) {
        this.additionalCharges = additionalCharges;
    }

    public String getPercentageAdditionalCharges() {
        return percentageAdditionalCharges;
    }

    public void setPercentageAdditionalCharges(String percentageAdditionalCharges) {
        this.percentageAdditionalCharges = percentageAdditionalCharges;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getSkuCartDetails() {
        return skuCartDetails;
    }

    public void setSkuCartDetails(String skuCartDetails) {
        this.skuCartDetails = skuCartDetails;
    }

    public List<Products> getProductsList() {
        return productsList;
    }

    /**
     * Stores the list reference as given, so changes made to that list later still show up when
     * the post body is built.
     */
    public void setProductsList(List<Products> productsList) {
        this.productsList = productsList;
    }
}
