/*
 * Holds the SDK's configuration for the whole process. init copies the app's manifest meta-data
 * and the key/value pairs from the asset one_sdk_params.properties into two Bundles, and the
 * getters then read fixed keys from the parameter Bundle. init must run before any getter, or the
 * getters return null.
 */
package com.jalnovel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.io.InputStream;
import java.util.Properties;

public class JalnoVel {

    /**
     * Created eagerly, so every caller shares the same two Bundles.
     */
    private static final JalnoVel instance = new JalnoVel();

    /**
     * Starts as an empty Bundle, so getMetaData never returns null, even when init fails or the
     * manifest has no meta-data.
     */
    private Bundle metaData = new Bundle();
    private final Bundle sdkParams = new Bundle();

    public static JalnoVel getInstance() {
        return instance;
    }

    public void init(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                metaData = info.metaData;
            }
            Properties params = new Properties();
            // A missing or unreadable asset throws into the catch below before the copy loop runs,
            // so sdkParams keeps its earlier contents.
            try (InputStream in = context.getAssets().open("one_sdk_params.properties")) {
                params.load(in);
            }
            for (String key : params.stringPropertyNames()) {
                // putString overwrites, so calling init again replaces the values of repeated keys
                // rather than duplicating them.
                sdkParams.putString(key, params.getProperty(key));
            }
        } catch (Exception e) {
            // Failures are only printed, so init never throws to its caller.
            e.printStackTrace();
        }
    }

    public String getAppID() {
        return sdkParams.getString("One_APPID");
    }

    public String getCurrChannel() {
        return sdkParams.getString("One_CHANNEL");
    }

    public String getSDKVersionCode() {
        return sdkParams.getString("One_SDK_VERSION_CODE");
    }

    public String getChannelSDKVersionCode() {
        return sdkParams.getString("One_CHANNEL_SDK_VERSION_CODE");
    }

    public String getPayNotifyUrl(String paySDK) {
        // For example, paySDK "X" reads the key "One_X_PAY_NOTIFY_URL".
        return sdkParams.getString("One_" + paySDK + "_PAY_NOTIFY_URL");
    }

    public Bundle getMetaData() {
        return metaData;
    }

    /**
     * Returns the live Bundle rather than a copy, so a caller's changes are seen by every getter.
     */
    public Bundle getSDKParams() {
        return sdkParams;
    }
}
