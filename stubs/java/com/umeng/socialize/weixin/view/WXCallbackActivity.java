/**
 * Stand-in for Umeng share's WXCallbackActivity (library not served): written from the app's subclass.
 * WeChat is not available, so there is never a result to handle: the activity closes at once.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    public WXCallbackActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
