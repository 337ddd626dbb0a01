/** Stand-in for the AndroidProject template umeng module's UmengShare (library not served): for the share dialog's calls. */
package com.hjq.umeng;

public final class UmengShare {

    private UmengShare() {}

    public interface OnShareListener {

        default void onStart(Platform platform) {}

        void onSucceed(Platform platform);

        default void onError(Platform platform, Throwable t) {}

        default void onCancel(Platform platform) {}
    }
}
