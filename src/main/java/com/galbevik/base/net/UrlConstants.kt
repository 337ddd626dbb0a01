/*
 * Web page addresses for in-app pages. MY_PAGE_HOST is a base host, USER_AGREEMENT holds only a
 * path with no scheme or host, and the rest are full addresses for the agreement, privacy and
 * personal-information lists, feedback and about pages.
 */
package com.galbevik.base.net

/**
 * desc：对应H5js的跳转链接
 */
object UrlConstants {

    const val MY_PAGE_HOST = "https://h5.vendor.example/1"

    const val USER_AGREEMENT = "/userAgreement.html"

    const val USER_RULE = "https://static.vendor.example/appword/about/xy.html"    //  xy.html 使用协议

    const val USER_PRIVATE = "https://static.vendor.example/appword/about/ys.html" //  用户隐私

    const val USER_PERSONAL = "https://static.vendor.example/appword/about/grxx.html" //  个人信息收集清单

    const val USER_PERSONAL_SHARE = "https://static.vendor.example/appword/about/sdk.html" //  第三方共享个人信息清单

    const val FEEDBACK = "https://static.vendor.example/appword/help/index.html"  //  意见反馈

    const val ABOUT_US = "https://static.vendor.example/appword/about/index.html"  //关于我们
}
