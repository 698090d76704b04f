/*
 * Exercises auth and payPrepare through real HTTP calls. Each test expects a bad input to come
 * back as an object with null fields rather than as an exception.
 */
package com.jalnovel.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.jalnovel.JalnoVel;
import com.jalnovel.PayParams;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs against the stand-in verify server on 127.0.0.1:8787 that .ci/run starts. */
@RunWith(RobolectricTestRunner.class)
public class OneVerifyTest {

    /**
     * Runs before every test, so the SDK parameters are loaded again each time. Repeated keys are
     * simply overwritten.
     */
    @Before
    public void init() {
        JalnoVel.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void authFillsTokenFromReplyAndEmptyOnFailure() throws Exception {
        // A login with both userId and token must yield a 16-character sdkId, the name "jalnovel"
        // and data whose JSON echoes userId "u1".
        OneToken token = OneVerify.auth("{\"userId\":\"u1\",\"token\":\"t1\"}");
        assertEquals(16, token.getSdkId().length());
        assertEquals("jalnovel", token.getSdkName());
        assertEquals("u1", new JSONObject(token.getData()).getString("userId"));

        // A login without a token field, or text that is not JSON, must give a token with a null
        // sdkId.
        assertNull(OneVerify.auth("{\"userId\":\"u1\"}").getSdkId());
        assertNull(OneVerify.auth("not json").getSdkId());
    }

    @Test
    public void payPrepareGetsOrderAndEmptyForZeroPrice() {
        PayParams payParams = new PayParams();
        payParams.setProductId("gem10");
        payParams.setPrice(600);
        OneOrder order = OneVerify.payPrepare(payParams);
        // A price of 600 must yield a 32-character order number and a non-empty sign.
        assertEquals(32, order.getOrderNo().length());
        assertFalse(order.getSign().isEmpty());

        // The same PayParams reused with price 0 must produce an order whose order number is null.
        payParams.setPrice(0);
        assertNull(OneVerify.payPrepare(payParams).getOrderNo());
    }
}
