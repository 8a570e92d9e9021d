/*
 * Holds the manual screen's views as final fields, set once by the constructor, so ManualCleaner
 * and its listeners reach views through it instead of looking them up.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textview.MaterialTextView;
import io.feeeei.circleseekbar.CircleSeekBar;

/**
 * Views of activity_manual_cleaner that ManualCleaner and its listeners use.
 */
public final class ActivityManualCleanerBinding {

    public final LinearLayout root;
    public final ImageView backManualCleaner;
    public final CardView cc1;
    public final ConstraintLayout cc3;
    public final TextView cleaningProgress;
    public final FrameLayout container;
    public final ImageView done;
    public final TextView h;
    public final TextView hz;
    public final LinearLayout layout;
    /**
     * The two progress fields differ in type: progressIndicator is a plain ProgressBar and
     * progressIndicatorManualCleaner is the CircleSeekBar. In the automatic and headset bindings,
     * progressIndicator is the CircleSeekBar.
     */
    public final ProgressBar progressIndicator;
    public final CircleSeekBar progressIndicatorManualCleaner;
    public final MaterialTextView turn2;
    public final TextView tvManualCleaner;

    /**
     * Callers must pass the views in exactly this order. Several share a type, such as the
     * TextViews cleaningProgress, h, hz and tvManualCleaner, so swapped arguments still compile
     * but bind the wrong views.
     */
    public ActivityManualCleanerBinding(LinearLayout root, ImageView backManualCleaner, CardView cc1,
            ConstraintLayout cc3, TextView cleaningProgress, FrameLayout container, ImageView done,
            TextView h, TextView hz, LinearLayout layout, ProgressBar progressIndicator,
            CircleSeekBar progressIndicatorManualCleaner, MaterialTextView turn2, TextView tvManualCleaner) {
        this.root = root;
        this.backManualCleaner = backManualCleaner;
        this.cc1 = cc1;
        this.cc3 = cc3;
        this.cleaningProgress = cleaningProgress;
        this.container = container;
        this.done = done;
        this.h = h;
        this.hz = hz;
        this.layout = layout;
        this.progressIndicator = progressIndicator;
        this.progressIndicatorManualCleaner = progressIndicatorManualCleaner;
        this.turn2 = turn2;
        this.tvManualCleaner = tvManualCleaner;
    }
}
