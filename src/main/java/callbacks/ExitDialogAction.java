package callbacks;

import com.cymetra.cleaner.water.remover1.ui.activity.ManualCleaner;

/**
 * Runs after the interstitial of the manual screen's first back step and takes the second step,
 * which leaves the screen.
 */
public final class ExitDialogAction implements Runnable {

    private final ManualCleaner activity;

    public ExitDialogAction(int exit, ManualCleaner activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onBackPressed();
    }
}
