package tracking;

import android.app.Activity;
import android.util.Log;

/**
 * Records which screen is shown. No tracking service can be reached here, so each screen name
 * goes to the Android log under the tag "AppTracker".
 */
public final class AppTracker {

    private AppTracker() {
    }

    public static void trackScreen(Activity activity, String screen) {
        Log.i("AppTracker", screen);
    }
}
