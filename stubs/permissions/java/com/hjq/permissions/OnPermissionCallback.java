// Stand-in for XXPermissions (not served here): told which of the asked permissions were granted and which denied.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** @param allGranted whether every asked permission is granted */
    void onGranted(List<String> permissions, boolean allGranted);

    /** @param doNotAskAgain whether Android will not ask for one of them again */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
