package requests;

import android.app.Activity;

public final class PermissionRequester {

    private PermissionRequester() {
    }

    /** Asks the user; the answer comes back to the activity's onRequestPermissionsResult. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
