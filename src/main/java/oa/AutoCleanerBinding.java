/*
 * Holds the automatic screen's views as final fields, set once by the constructor.
 * ProgressRunnable reads cleaningProgress and progressIndicator from it on screen 9. The click
 * listener and AutoCleanerTask pass stop, cleaning, isC, done, doneBtn and restart to
 * CleaningRun.showDone to switch between the running and finished views.
 */
package oa;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.material.textview.MaterialTextView;
import io.feeeei.circleseekbar.CircleSeekBar;

/**
 * Views of activity_auto_cleaner that AutoCleaner and its listeners use.
 */
public final class AutoCleanerBinding {

    /**
     * Named rootLayout here, while the microphone and manual bindings call their root field root.
     */
    public final LinearLayout rootLayout;
    public final ImageView backManualCleaner;
    public final TextView cleaning;
    public final TextView cleaningHead;
    public final TextView cleaningProgress;
    public final FrameLayout container;
    public final TextView desC;
    public final ImageView done;
    public final ImageView doneBtn;
    public final TextView isC;
    public final RelativeLayout layout1;
    public final CircleSeekBar progressIndicator;
    public final ImageView restart;
    public final ImageView stop;
    public final MaterialTextView turn1;
    public final MaterialTextView turn2;

    /**
     * Argument order must match the parameters exactly. turn1 and turn2 are both
     * MaterialTextViews, and there are several TextViews and ImageViews, so swapped arguments
     * compile but bind the wrong views.
     */
    public AutoCleanerBinding(LinearLayout rootLayout, ImageView backManualCleaner, TextView cleaning,
            TextView cleaningHead, TextView cleaningProgress, FrameLayout container, TextView desC,
            ImageView done, ImageView doneBtn, TextView isC, RelativeLayout layout1,
            CircleSeekBar progressIndicator, ImageView restart, ImageView stop, MaterialTextView turn1,
            MaterialTextView turn2) {
        this.rootLayout = rootLayout;
        this.backManualCleaner = backManualCleaner;
        this.cleaning = cleaning;
        this.cleaningHead = cleaningHead;
        this.cleaningProgress = cleaningProgress;
        this.container = container;
        this.desC = desC;
        this.done = done;
        this.doneBtn = doneBtn;
        this.isC = isC;
        this.layout1 = layout1;
        this.progressIndicator = progressIndicator;
        this.restart = restart;
        this.stop = stop;
        this.turn1 = turn1;
        this.turn2 = turn2;
    }
}
