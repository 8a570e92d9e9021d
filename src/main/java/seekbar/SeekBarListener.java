/*
 * Applies each move of the circle at once. It stores the frequency, shows it, for example 440 as
 * "440HZ", and mirrors it on progressIndicator.
 */
package seekbar;

import com.cymetra.cleaner.water.remover1.ui.activity.ManualCleaner;

import io.feeeei.circleseekbar.CircleSeekBar;

/**
 * The manual screen's frequency picker: the circle's value is the tone's frequency in hertz.
 */
public final class SeekBarListener implements CircleSeekBar.OnSeekBarChangeListener {

    private final ManualCleaner activity;

    public SeekBarListener(ManualCleaner activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(CircleSeekBar seekBar, int value) {
        activity.frequency = value;
        activity.binding.cleaningProgress.setText(value + "HZ");
        activity.binding.progressIndicator.setProgress(value);
        // Only a playing tone is rewritten, so the new pitch is heard without restarting; a
        // stopped tone picks up frequency on the next play.
        if (activity.playing) {
            activity.writeTone();
        }
    }
}
