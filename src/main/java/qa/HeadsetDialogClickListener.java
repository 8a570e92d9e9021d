package qa;

import android.app.Dialog;
import android.view.View;

import com.cymetra.cleaner.water.remover1.ui.activity.HeadsetCleaner;

/**
 * Buttons of the headset screen's stop dialog: 0 yes stops the run and leaves, 1 no goes on.
 */
public final class HeadsetDialogClickListener implements View.OnClickListener {

    private final HeadsetCleaner activity;
    private final Dialog dialog;
    private final int button;

    public HeadsetDialogClickListener(HeadsetCleaner activity, Dialog dialog, int button) {
        this.activity = activity;
        this.dialog = dialog;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (button == 0) {
            activity.stopRequested = true;
            activity.stopCleaning();
            activity.onBackPressed();
        }
    }
}
