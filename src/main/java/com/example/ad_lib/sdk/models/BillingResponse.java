/*
 * Immutable holder for the result of a billing call: an ErrorType category plus the response code
 * and debug message, passed in directly or copied from a BillingResult.
 */
package com.example.ad_lib.sdk.models;

import strings.StringDecoder;

import com.android.billingclient.api.BillingResult;
import com.example.ad_lib.sdk.enums.ErrorType;

public class BillingResponse {
    private final ErrorType errorType;
    private final String debugMessage;
    private final int responseCode;

    public BillingResponse(ErrorType errorType, String debugMessage, int responseCode) {
        this.errorType = errorType;
        this.debugMessage = debugMessage;
        this.responseCode = responseCode;
    }

    /**
     * Copies both values out of the given result once, so later changes to it are not seen; a null
     * result throws a NullPointerException here.
     */
    public BillingResponse(ErrorType errorType, BillingResult billingResult) {
        this(errorType, billingResult.getDebugMessage(), billingResult.getResponseCode());
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public int getResponseCode() {
        return responseCode;
    }

    @Override
    public String toString() {
        // Joins three StringDecoder texts with the error type, code and message in that order; a
        // null field prints as null.
        return StringDecoder.decode("", "") + errorType
                + StringDecoder.decode("", "") + responseCode
                + StringDecoder.decode("", "") + debugMessage;
    }
}
