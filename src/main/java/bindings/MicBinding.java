/*
 * Holds the microphone screen's views as final fields, set once by the constructor, so its
 * listeners reach them without looking each view up again.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Views of activity_micro_phone that MicroPhone and its listeners use.
 */
public final class MicBinding {

    public final LinearLayout root;
    public final ImageView backManualCleaner;
    public final LinearLayout cc1;
    public final LinearLayout cc2;
    public final FrameLayout container;
    public final ImageView doneBtn;
    /**
     * The two progress bars for the level readings; the recording loop in MicClickListener
     * computes values from 0 to 100 for the screen's two animators.
     */
    public final ProgressBar micFrequency;
    public final ProgressBar micFrequency2;
    public final ImageView test;

    public MicBinding(LinearLayout root, ImageView backManualCleaner, LinearLayout cc1, LinearLayout cc2,
            FrameLayout container, ImageView doneBtn, ProgressBar micFrequency, ProgressBar micFrequency2,
            ImageView test) {
        this.root = root;
        this.backManualCleaner = backManualCleaner;
        this.cc1 = cc1;
        this.cc2 = cc2;
        this.container = container;
        this.doneBtn = doneBtn;
        this.micFrequency = micFrequency;
        this.micFrequency2 = micFrequency2;
        this.test = test;
    }
}
