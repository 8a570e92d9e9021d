package qa;

import android.app.Dialog;
import android.view.View;

import com.cymetra.cleaner.water.remover1.ui.activity.AutoCleaner;

/**
 * Buttons of the automatic screen's stop dialog: 0 yes stops the run and leaves, 1 no goes on.
 */
public final class DialogClickListener implements View.OnClickListener {

    private final AutoCleaner activity;
    private final Dialog dialog;
    private final int button;

    public DialogClickListener(AutoCleaner activity, Dialog dialog, int button) {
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
