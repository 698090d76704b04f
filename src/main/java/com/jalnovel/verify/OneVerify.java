/*
 * Sends login and payment-preparation requests to a server and turns the JSON replies into
 * OneToken and OneOrder objects. Each public method builds a JSON body from the JalnoVel singleton
 * and caller input. It reads the endpoint from the metadata key, falling back to the SDK
 * parameters, posts with HttpUtils, and hands the reply text to a private parser. Any exception on
 * this path ends in an empty no-argument OneToken or OneOrder rather than a thrown error, so
 * callers must judge success from the returned object's fields.
 */
package com.jalnovel.verify;

import android.text.TextUtils;

import com.jalnovel.JalnoVel;
import com.jalnovel.PayParams;
import com.jalnovel.utils.DebugConfig;
import com.jalnovel.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OneVerify {

    /**
     * A reply counts as successful only when its "state" field equals this value exactly, compared
     * case-sensitively.
     */
    private static final String successTag = "ok";

    /**
     * channel_data must be a JSON object string: a value like "[]" makes the JSONObject
     * constructor throw before any request is sent, and the catch below returns an empty token.
     */
    public static OneToken auth(String channel_data){
        try {

            JSONObject data = new JSONObject();
            data.put("appId", JalnoVel.getInstance().getAppID());
            data.put("channelName",JalnoVel.getInstance().getCurrChannel());
            data.put("channelData",new JSONObject(channel_data));
            data.put("sdkVersionCode",JalnoVel.getInstance().getSDKVersionCode());
            data.put("channelSdkVersion",JalnoVel.getInstance().getChannelSDKVersionCode());

            //验证地址可以在manifest配置
            String verUrl = JalnoVel.getInstance().getMetaData().getString("One_AUTH_URL");
            // 如果获取不到,就从 SDK 参数中获取
            if (TextUtils.isEmpty(verUrl)) {
                // The manifest value wins whenever it is non-empty; the SDK parameter is read only
                // when that value is null or "".
                verUrl = JalnoVel.getInstance().getSDKParams().getString("One_AUTH_URL");
            }

            // Network or HTTP failures thrown here land in the catch below, the same as bad input.
            String result = HttpUtils.httpPost(verUrl,data);
            DebugConfig.d(" The auth result is "+result);
            return parseAuthResult(result);

        }catch (Exception e){
            e.printStackTrace();
            return new OneToken();
        }


    }

    /**
     * An empty reply, a missing "state" or a non-"ok" state all produce an empty token. On
     * success, sdkId and sdkName come from "common", and the whole "data" object is kept as its
     * serialized string.
     */
    private static OneToken parseAuthResult(String result){
        if (TextUtils.isEmpty(result)){
            return new OneToken();
        }
        OneToken oneToken;
        try {
            JSONObject json = new JSONObject(result);
            String state = json.getString("state");
            if (!state.equals(successTag)){
                // Here "data" must be an object; if it is not, getJSONObject throws, and the
                // failure still ends as an empty token.
                DebugConfig.d("auth failed. the data is "+json.getJSONObject("data").toString());
                return new OneToken();
            }

            JSONObject common = json.getJSONObject("common");
            // All three fields are required: if any one is missing, the JSONException discards the
            // whole result.
            oneToken = new OneToken(
                    common.getString("sdkId"),
                    common.getString("sdkName"),
                    json.getJSONObject("data").toString()
                    );

        } catch (JSONException e) {
            e.printStackTrace();
            return new OneToken();
        }
        return oneToken;
    }

    /** 获取支付的订单号等 */
    public static OneOrder payPrepare(PayParams payParams){
        // Fields are copied from payParams as given, and the notify URL is looked up by the same
        // paySDK value that is sent as "paySDK".
        try {

            JSONObject data = new JSONObject();
            data.put("appId", JalnoVel.getInstance().getAppID());
            data.put("productId",payParams.getProductId());
            data.put("productName",payParams.getProductName());
            data.put("productDesc",payParams.getProductDesc());
            data.put("productCount",payParams.getProductCount());
            data.put("price",payParams.getPrice());
            data.put("roleId",payParams.getRoleId());
            data.put("roleName",payParams.getRoleName());
            data.put("roleLevel",payParams.getRoleLevel());
            data.put("sdkId",payParams.getSdkId());
            data.put("sdkName",payParams.getSdkName());
            data.put("serverId",payParams.getServerId());
            data.put("ext",payParams.getExt());
            data.put("ext2",payParams.getExt2());
            data.put("notifyUrl",payParams.getNotifyUrl());
            data.put("payChannel",payParams.getPayChannel());
            data.put("paySDK",payParams.getPaySDK());
            data.put("sdkVersion",JalnoVel.getInstance().getSDKVersionCode());
            data.put("channelSdkVersion",JalnoVel.getInstance().getChannelSDKVersionCode());
            data.put("sdkNotifyUrl",JalnoVel.getInstance().getPayNotifyUrl(payParams.getPaySDK()));

            //验证地址可以在manifest配置
            String verUrl = JalnoVel.getInstance().getMetaData().getString("One_PAYPREPARE_URL");
            // 如果获取不到,就从 SDK 参数中获取
            if (TextUtils.isEmpty(verUrl)) {
                verUrl = JalnoVel.getInstance().getSDKParams().getString("One_PAYPREPARE_URL");
            }

            String result = HttpUtils.httpPost(verUrl,data);
            DebugConfig.d(" The auth result is "+result);
            return parsePayPrepareResult(result);

        }catch (Exception e){
            e.printStackTrace();
            return new OneOrder();
        }
    }

    /**
     * Within "data", only orderNo is required; every other field falls back to "" or 0 when
     * absent.
     */
    private static OneOrder parsePayPrepareResult(String result){
        if (TextUtils.isEmpty(result)){
            return new OneOrder();
        }
        OneOrder oneOrder;
        try {
            JSONObject json = new JSONObject(result);
            String status = json.getString("state");
            if (!status.equals(successTag)){
                // Unlike the auth parser, "data" is read as a string here, so a failure reply with
                // an object in "data" is also only logged.
                DebugConfig.d("get order failed. the data is "+json.getString("data"));
                return new OneOrder();
            }

            JSONObject data = json.getJSONObject("data");
            String orderNo = data.getString("orderNo");

            String sign ="",accessKey = "",sdkOrderNo = "",prepayId = "",nonceStr = "",
                    timestamp = "";

            int balance = 0;

            if(data.has("sign")){
                sign = data.getString("sign");
            }

            if (data.has("accessKey")){
                accessKey = data.getString("accessKey");
            }
            
            if (data.has("sdkOrderNo")){
                sdkOrderNo = data.getString("sdkOrderNo");
            }
            
            if (data.has("prepayId")){
                prepayId = data.getString("prepayId");
            }
            
            // The reply key is all lowercase "noncestr", but it fills nonceStr.
            if (data.has("noncestr")){
                nonceStr =  data.getString("noncestr");
            }

            if (data.has("timestamp")){
                timestamp = data.getString("timestamp");
            }

            if (data.has("balance")){
                // A balance value that getInt cannot convert throws and discards the whole order,
                // not just the balance.
                balance = data.getInt("balance");
            }

            oneOrder = new OneOrder(orderNo,sign,accessKey,sdkOrderNo,prepayId,nonceStr,timestamp,balance);
        } catch (JSONException e) {
            e.printStackTrace();
            return new OneOrder();
        }
        return oneOrder;
    }
}
