/*
 * Abstract base whose subclasses must supply their own JSON string form through getJson.
 */
package com.payu.paymentparamhelper;

public abstract class V2ApiBase {

    public abstract String getJson();
}
