/** Stand-in for the Aliyun number-auth SDK's TokenResultListener (library not served): written from the app's calls. */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
