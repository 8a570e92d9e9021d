/*
 * Pushes one progress update to a cleaning screen, setting its label text and its circle position
 * together. It touches views, so an instance has to run on the UI thread; the screen number picks
 * which activity class the views are read from.
 */
package b;

import android.app.Activity;
import android.widget.TextView;

import com.cymetra.cleaner.water.remover1.ui.activity.AutoCleaner;
import com.cymetra.cleaner.water.remover1.ui.activity.HeadsetCleaner;

import io.feeeei.circleseekbar.CircleSeekBar;

/**
 * Shows a run's progress, as text and on the circle, on the screen that screen names: 9 the
 * automatic screen, 10 the headset screen.
 */
public final class ProgressRunnable implements Runnable {

    private final Activity activity;
    private final String text;
    private final int progress;
    private final int screen;

    public ProgressRunnable(Activity activity, String text, int progress, int screen) {
        this.activity = activity;
        this.text = text;
        this.progress = progress;
        this.screen = screen;
    }

    @Override
    public void run() {
        TextView label;
        CircleSeekBar circle;
        // Any value other than 9 takes the headset branch, so there the activity must be a
        // HeadsetCleaner or the cast throws ClassCastException.
        if (screen == 9) {
            label = ((AutoCleaner) activity).binding.cleaningProgress;
            circle = ((AutoCleaner) activity).binding.progressIndicator;
        } else {
            label = ((HeadsetCleaner) activity).binding.cleaningProgress;
            circle = ((HeadsetCleaner) activity).binding.progressIndicator;
        }
        label.setText(text);
        circle.setProgress(progress);
    }
}
