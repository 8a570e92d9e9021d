/*
 * Routes the headset screen's buttons by the index given at construction. Indexes 0, 3 and 5, and
 * any index not listed, fall to the default branch and go back.
 */
package qa;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.cymetra.cleaner.water.remover1.ui.activity.HeadsetCleaner;

import oa.HeadsetCleanerBinding;

/**
 * Buttons of the headset screen: 0 and 5 the back arrow, 1 settings, 2 stop, 3 done, 4 restart.
 */
public final class HeadsetClickListener implements View.OnClickListener {

    private final HeadsetCleaner activity;
    private final int button;

    public HeadsetClickListener(HeadsetCleaner activity, int button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        switch (button) {
            case 1:
                // Code 13 reruns the headset check when the user comes back.
                if (!activity.noHeadset) {
                    activity.startActivityForResult(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS), 13);
                }
                break;
            case 2:
                activity.stopRequested = true;
                activity.stopCleaning();
                break;
            case 4:
                // Ignored while a run is active. Unlike the automatic screen, progress is not
                // reset here and no thread is started here; the new run begins only through
                // startCleaning.
                if (!activity.isCleaning) {
                    HeadsetCleanerBinding binding = activity.binding;
                    CleaningRun.showDone(false, binding.stop, binding.cleaning, binding.isC, binding.done,
                            binding.doneBtn, binding.restart);
                    activity.progressStep = 0;
                    activity.startCleaning();
                }
                break;
            default:
                activity.onBackPressed();
                break;
        }
    }
}
