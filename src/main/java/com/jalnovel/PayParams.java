/*
 * Mutable holder for one purchase request, carrying product, role, server, SDK, notify and channel
 * fields. Only productId, price, sdkId and sdkName have setters. Nothing in this class sets the
 * other fields, so they keep null, or 0 for productCount. Callers fill it in and pass it to
 * OneVerify.payPrepare.
 */
package com.jalnovel;

public class PayParams {

    private String productId;
    private String productName;
    private String productDesc;
    /**
     * Has no setter, so it always reads as 0 here.
     */
    private int productCount;
    /**
     * Plain int with no range check. The tests expect payPrepare to return an order with a null
     * order number when it is 0.
     */
    private int price;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String sdkId;
    private String sdkName;
    private String serverId;
    private String ext;
    private String ext2;
    private String notifyUrl;
    private String payChannel;
    private String paySDK;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public int getProductCount() {
        return productCount;
    }

    public int getPrice() {
        return price;
    }

    /**
     * Stores any value as given, negatives included.
     */
    public void setPrice(int price) {
        this.price = price;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getSdkId() {
        return sdkId;
    }

    /**
     * Filled from an auth token in the example run, which ties the payment to the login that
     * produced it.
     */
    public void setSdkId(String sdkId) {
        this.sdkId = sdkId;
    }

    public String getSdkName() {
        return sdkName;
    }

    public void setSdkName(String sdkName) {
        this.sdkName = sdkName;
    }

    public String getServerId() {
        return serverId;
    }

    public String getExt() {
        return ext;
    }

    public String getExt2() {
        return ext2;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getPaySDK() {
        return paySDK;
    }
}
