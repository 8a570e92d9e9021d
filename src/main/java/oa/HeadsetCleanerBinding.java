/*
 * Holds the headset screen's views as final fields, set once by the constructor. ProgressRunnable
 * reads cleaningProgress and progressIndicator from it for any screen number other than 9.
 * HeadsetClickListener and HeadsetCleanerTask pass stop, cleaning, isC, done, doneBtn and restart
 * to CleaningRun.showDone. Compared with the automatic binding, it lacks cleaningHead and adds
 * imageSound, rr1 and the tv fields.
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
 * Views of activity_headset_cleaner that HeadsetCleaner and its listeners use.
 */
public final class HeadsetCleanerBinding {

    public final LinearLayout rootLayout;
    public final ImageView backManualCleaner;
    public final TextView cleaning;
    public final TextView cleaningProgress;
    public final FrameLayout container;
    public final TextView desC;
    public final ImageView done;
    public final ImageView doneBtn;
    public final ImageView imageSound;
    public final TextView isC;
    public final RelativeLayout layout1;
    /**
     * Must stay a CircleSeekBar, since ProgressRunnable assigns it to a CircleSeekBar variable and
     * calls setProgress on it.
     */
    public final CircleSeekBar progressIndicator;
    public final ImageView restart;
    public final LinearLayout rr1;
    public final ImageView stop;
    public final MaterialTextView turn1;
    public final MaterialTextView turn2;
    public final TextView tvHeadsetCleaner;
    public final TextView tvPluginDesHeadsetCleaner;
    public final TextView tvPluginHeadsetCleaner;
    /**
     * An ImageView despite its tv prefix, unlike the three TextViews named tv above it.
     */
    public final ImageView tvSettingHeadsetCleaner;

    /**
     * There are 21 parameters, seven of them ImageViews and seven TextViews. A swap between
     * same-typed views compiles silently, so keep this order in step with every caller.
     */
    public HeadsetCleanerBinding(LinearLayout rootLayout, ImageView backManualCleaner, TextView cleaning,
            TextView cleaningProgress, FrameLayout container, TextView desC, ImageView done,
            ImageView doneBtn, ImageView imageSound, TextView isC, RelativeLayout layout1,
            CircleSeekBar progressIndicator, ImageView restart, LinearLayout rr1, ImageView stop,
            MaterialTextView turn1, MaterialTextView turn2, TextView tvHeadsetCleaner,
            TextView tvPluginDesHeadsetCleaner, TextView tvPluginHeadsetCleaner,
            ImageView tvSettingHeadsetCleaner) {
        this.rootLayout = rootLayout;
        this.backManualCleaner = backManualCleaner;
        this.cleaning = cleaning;
        this.cleaningProgress = cleaningProgress;
        this.container = container;
        this.desC = desC;
        this.done = done;
        this.doneBtn = doneBtn;
        this.imageSound = imageSound;
        this.isC = isC;
        this.layout1 = layout1;
        this.progressIndicator = progressIndicator;
        this.restart = restart;
        this.rr1 = rr1;
        this.stop = stop;
        this.turn1 = turn1;
        this.turn2 = turn2;
        this.tvHeadsetCleaner = tvHeadsetCleaner;
        this.tvPluginDesHeadsetCleaner = tvPluginDesHeadsetCleaner;
        this.tvPluginHeadsetCleaner = tvPluginHeadsetCleaner;
        this.tvSettingHeadsetCleaner = tvSettingHeadsetCleaner;
    }
}
