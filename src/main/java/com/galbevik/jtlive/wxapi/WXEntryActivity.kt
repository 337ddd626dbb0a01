/*
 * Declares an activity whose behavior comes entirely from Umeng's WeChat callback base class.
 */
package com.galbevik.jtlive.wxapi

import com.umeng.socialize.weixin.view.WXCallbackActivity

class WXEntryActivity: WXCallbackActivity()
