/*
 * Wraps Context.checkSelfPermission so that callers such as MicClickListener check a permission
 * through one static call.
 */
package permissions;

import android.content.Context;

public final class PermissionChecker {

    private PermissionChecker() {
    }

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this app. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
