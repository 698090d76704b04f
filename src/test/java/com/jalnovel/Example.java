/*
 * Manual end-to-end run. It initializes the SDK, logs in with the login system property, prepares
 * a payment for the user it gets back and prints both results. Nothing is asserted.
 */
package com.jalnovel;

import com.jalnovel.verify.OneOrder;
import com.jalnovel.verify.OneToken;
import com.jalnovel.verify.OneVerify;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        JalnoVel.getInstance().init(RuntimeEnvironment.getApplication());
        // Falls back to "{}" when the property is missing.
        OneToken token = OneVerify.auth(System.getProperty("login", "{}"));
        System.out.println("token: " + token.getSdkId() + " " + token.getSdkName() + " " + token.getData());

        PayParams payParams = new PayParams();
        payParams.setProductId(System.getProperty("product", ""));
        // parseInt throws NumberFormatException if the price property is not an integer.
        payParams.setPrice(Integer.parseInt(System.getProperty("price", "0")));
        payParams.setSdkId(token.getSdkId());
        payParams.setSdkName(token.getSdkName());
        OneOrder order = OneVerify.payPrepare(payParams);
        System.out.println("order: " + order.getOrderNo() + " " + order.getSign());
    }
}
