/** Stand-in for TitleBar's com.hjq.bar.OnTitleBarListener (library not served): written from the app's calls. */
package com.hjq.bar;

/** Taps on the three parts of a {@link TitleBar}. */
public interface OnTitleBarListener {

    default void onLeftClick(TitleBar titleBar) {
    }

    default void onTitleClick(TitleBar titleBar) {
    }

    default void onRightClick(TitleBar titleBar) {
    }
}
