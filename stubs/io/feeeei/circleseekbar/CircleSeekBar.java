// Stand-in for the CircleSeekBar widget library, which no registry here serves: a platform SeekBar
// (drawn as a straight bar) whose value a user picks by dragging, told to a CircleSeekBar listener.
package io.feeeei.circleseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class CircleSeekBar extends SeekBar {

    /** Told each new value of the bar. */
    public interface OnSeekBarChangeListener {
        void onChanged(CircleSeekBar seekBar, int value);
    }

    public CircleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        super.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onChanged(CircleSeekBar.this, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
