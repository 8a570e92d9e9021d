/*
 * Routes the automatic screen's buttons by the index given at construction. Index 1 and any index
 * not listed fall to the default branch and go back.
 */
package qa;

import android.view.View;

import com.cymetra.cleaner.water.remover1.ui.activity.AutoCleaner;

import oa.AutoCleanerBinding;

/**
 * Buttons of the automatic screen: 0 stop, 1 done, 2 restart, 3 the back arrow.
 */
public final class AutoCleanerClickListener implements View.OnClickListener {

    private final AutoCleaner activity;
    private final int button;

    public AutoCleanerClickListener(AutoCleaner activity, int button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        switch (button) {
            case 0:
                activity.stopRequested = true;
                activity.stopCleaning();
                break;
            case 2:
                // Ignored while a run is active. Otherwise it hides the finished views and resets
                // progressStep, then sets progress to 30, which AutoCleanerTask reads as the run's
                // length in seconds.
                if (!activity.isCleaning) {
                    AutoCleanerBinding binding = activity.binding;
                    CleaningRun.showDone(false, binding.stop, binding.cleaning, binding.isC, binding.done,
                            binding.doneBtn, binding.restart);
                    activity.progressStep = 0;
                    activity.progress = 30;
                    // Task 3 runs on its own thread because writeTone blocks while the track plays
                    // each second.
                    new Thread(new AutoCleanerTask(activity, 3)).start();
                }
                break;
            default:
                activity.onBackPressed();
                break;
        }
    }
}
