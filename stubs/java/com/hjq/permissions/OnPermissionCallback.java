/** Stand-in for XXPermissions' OnPermissionCallback (library not served): written from the app's calls. */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** The granted permissions; all is true when every requested one is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** The permissions not granted (never: the user chose "don't ask again"; not known here, so false). */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
