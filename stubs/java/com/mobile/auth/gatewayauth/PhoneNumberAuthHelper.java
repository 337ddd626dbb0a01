/**
 * Stand-in for the Aliyun number-auth SDK's PhoneNumberAuthHelper (library not served), for the one-key login service.
 * One-key login is not available here: the environment check says no and a token request fails through the listener.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;

public final class PhoneNumberAuthHelper {

    private static final String NOT_AVAILABLE = "{\"code\":\"-1\",\"msg\":\"one-key login is not available\"}";

    private static PhoneNumberAuthHelper instance;

    private TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper(listener);
        } else {
            instance.listener = listener;
        }
        return instance;
    }

    /** The SDK secret; kept nowhere, as there is no SDK to give it to. */
    public void setAuthSDKInfo(String secretInfo) {
    }

    /** Whether one-key login can be used on this device: never. */
    public boolean checkEnvAvailable() {
        return false;
    }

    /** Asks for a login token: fails at once through the listener. */
    public void getLoginToken(Context context, int timeoutMillis) {
        if (listener != null) {
            listener.onTokenFailed(NOT_AVAILABLE);
        }
    }

    /** Closes the SDK's login page; none is ever shown. */
    public void quitLoginPage() {
    }
}
