/*
 * Result of a login: an SDK id and name plus a data string. It has no setters, so its values come
 * only from the constructor.
 */
package com.jalnovel.verify;

public class OneToken {

    private String sdkId;
    private String sdkName;
    private String data;

    /**
     * All fields stay null, which the tests treat as a failed auth.
     */
    public OneToken() {
    }

    public OneToken(String sdkId, String sdkName, String data) {
        this.sdkId = sdkId;
        this.sdkName = sdkName;
        this.data = data;
    }

    public String getSdkId() {
        return sdkId;
    }

    public String getSdkName() {
        return sdkName;
    }

    public String getData() {
        return data;
    }
}
