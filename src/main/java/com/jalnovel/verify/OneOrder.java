/*
 * Value object for the reply to a payment preparation: the order number, the sign and further
 * fields set once through the all-args constructor. Only orderNo and sign can be read back.
 */
package com.jalnovel.verify;

public class OneOrder {

    private String orderNo;
    private String sign;
    private String accessKey;
    private String sdkOrderNo;
    private String prepayId;
    private String nonceStr;
    private String timestamp;
    private int balance;

    /**
     * Leaves every string null and balance 0. The tests read a null order number as a failed
     * preparation.
     */
    public OneOrder() {
    }

    public OneOrder(String orderNo, String sign, String accessKey, String sdkOrderNo, String prepayId,
                    String nonceStr, String timestamp, int balance) {
        this.orderNo = orderNo;
        this.sign = sign;
        this.accessKey = accessKey;
        this.sdkOrderNo = sdkOrderNo;
        this.prepayId = prepayId;
        this.nonceStr = nonceStr;
        this.timestamp = timestamp;
        this.balance = balance;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getSign() {
        return sign;
    }
}
