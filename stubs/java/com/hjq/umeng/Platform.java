/** Stand-in for the AndroidProject template umeng module's Platform (library not served): written from the app's calls. */
package com.hjq.umeng;

/** Third-party platforms for login and share. */
public enum Platform {
    WECHAT,
    CIRCLE,
    QQ,
    QZONE
}
