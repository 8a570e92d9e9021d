package analytics;

import android.content.Context;
import android.util.Log;

/**
 * Records the app's events. No analytics service can be reached here, so each event goes to the
 * Android log under the tag "Analytics".
 */
public final class AnalyticsHelper {

    private AnalyticsHelper() {
    }

    public static void logEvent(Context context, String event) {
        Log.i("Analytics", event);
    }
}
