package c7;

import android.app.Activity;

/**
 * Runs after the interstitial that a screen shows on leaving, and closes that screen. The number
 * tells which screen's exit it is.
 */
public final class ExitCallback implements Runnable {

    private final Activity activity;

    public ExitCallback(int exit, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
