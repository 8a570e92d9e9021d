package listeners;

import android.app.Dialog;
import android.view.View;

import com.cymetra.cleaner.water.remover1.ui.activity.ManualCleaner;

/**
 * Buttons of the manual screen's stop dialog: 0 yes stops the tone and leaves, 1 no plays on.
 */
public final class DialogButtonListener implements View.OnClickListener {

    private final ManualCleaner activity;
    private final Dialog dialog;
    private final int button;

    public DialogButtonListener(ManualCleaner activity, Dialog dialog, int button) {
        this.activity = activity;
        this.dialog = dialog;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (button == 0) {
            // stopPlayback leaves through onBackPressed once the tone is stopped.
            activity.exitPending = true;
            activity.stopPlayback();
        }
    }
}
