/*
 * Plays a generated tone whose frequency the user picks on a circular seek bar, and guards leaving
 * the screen with a confirmation dialog while sound is playing and an interstitial ad otherwise.
 * onCreate checks that every layout view exists, builds the binding, and passes this activity to
 * the seek bar listener and to click listeners for the done and back buttons. writeTone fills one
 * buffer of sine samples at the current frequency and writes it to toneTrack. onPause stops and
 * releases toneTrack, while stopPlayback stops sweepTrack and can carry out a pending back press.
 * The playing, exitPending and backPressedOnce flags decide which branch onBackPressed takes.
 */
package com.cymetra.cleaner.water.remover1.ui.activity;

import databinding.ActivityManualCleanerBinding;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import callbacks.ExitDialogAction;

import views.ViewFinder;

import com.google.android.material.textview.MaterialTextView;
import com.cymetra.cleaner.water.remover1.R;

import base.BaseActivity;

import io.feeeei.circleseekbar.CircleSeekBar;

import ads.AdsHelper;

import analytics.AnalyticsHelper;

import listeners.ManualClickListener;
import listeners.DialogButtonListener;

import seekbar.SeekBarListener;

import tracking.AppTracker;

public class ManualCleaner extends BaseActivity {

    /**
     * Samples per second for the generated tone; writeTone divides by it to get the phase step per
     * sample.
     */
    public final int sampleRate = 44100;
    public ActivityManualCleanerBinding binding;
    /**
     * playing gates the stop dialog in onBackPressed. exitPending makes stopPlayback go on into
     * onBackPressed. backPressedOnce turns the second back press, after the ad, into a real exit.
     */
    public boolean playing = false, exitPending = false, backPressedOnce = false;
    public AudioTrack sweepTrack;

    public AudioTrack toneTrack;
    /**
     * Number of samples writeTone builds per call; at the default 0 it allocates an empty array
     * and writes nothing.
     */
    public int bufferSize;
    /**
     * Tone frequency in Hz; at 0.0 the phase step is 0, so every sample is sin(0) = 0 and the
     * buffer is silent.
     */
    public double frequency= 0.0;

    /**
     * playing is cleared only when sweepTrack exists and is initialized; otherwise it keeps its
     * value, and a pending exit may still reach the dialog branch of onBackPressed.
     */
    public final void stopPlayback() {
        if (sweepTrack != null && sweepTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            sweepTrack.stop();
            playing = false;
        }

        // exitPending is cleared before onBackPressed runs, so a later stopPlayback call does not
        // repeat the back press.
        if (exitPending) {
            exitPending = false;
            onBackPressed();
        }
    }
    public final void writeTone() {
        if (toneTrack == null) return;

        // Phase step per sample is 2π·f/44100; at f = 441 Hz that is 2π/100, so one full wave
        // spans 100 samples.
        double increment = 2 * Math.PI * frequency / sampleRate;
        short[] buffer = new short[bufferSize];
        for (int i = 0; i < bufferSize; i++) {
            // Scaling by Short.MAX_VALUE maps sine values of ±1 to ±32767, the full 16-bit range.
            // The phase restarts at sample 0 on every call, so each buffer begins at zero phase.
            buffer[i] = (short) (Math.sin(increment * i) * Short.MAX_VALUE);
        }
        toneTrack.write(buffer, 0, buffer.length);
    }

    @Override
    public final void onBackPressed() {
        // The dialog is shown only while a tone track exists and playing is set; its yes and no
        // buttons get the same listener type with codes 0 and 1.
        if (toneTrack != null && playing) {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_stop_start);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ImageView yesBtn = dialog.findViewById(R.id.yesBtn);
            ImageView noBtn = dialog.findViewById(R.id.noBtn);
            yesBtn.setOnClickListener(new DialogButtonListener(this, dialog, 0));
            noBtn.setOnClickListener(new DialogButtonListener(this, dialog, 1));
            dialog.show();
        }
        else {
            // Exit takes two steps. The first press sets the flag and shows an interstitial with
            // an ExitDialogAction(11, this) callback, and the next press that reaches here clears
            // the flag and lets the base class finish the screen.
            if (backPressedOnce) {
                backPressedOnce = false;
                super.onBackPressed();
            } else {
                backPressedOnce = true;
                AdsHelper.showInterstitial(this, new ExitDialogAction(11, this));
            }

        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_manual_cleaner, null, false);
        // missingId always holds the id currently being looked up, so a break out of the labeled
        // block reports exactly the first view that is absent.
        int missingId = R.id.backManualCleaner;
        // Every view of the layout is required; the first one missing is reported by its resource name
        missingView:
        {
            ImageView backManualCleaner = (ImageView) ViewFinder.findChildViewById(rootView, R.id.backManualCleaner);
            if (backManualCleaner == null) break missingView;
            missingId = R.id.cc1;
            CardView cc1 = (CardView) ViewFinder.findChildViewById(rootView, R.id.cc1);
            if (cc1 == null) break missingView;
            missingId = R.id.cc3;
            ConstraintLayout cc3 = (ConstraintLayout) ViewFinder.findChildViewById(rootView, R.id.cc3);
            if (cc3 == null) break missingView;
            missingId = R.id.cleaningProgress;
            TextView cleaningProgress = (TextView) ViewFinder.findChildViewById(rootView, R.id.cleaningProgress);
            if (cleaningProgress == null) break missingView;
            missingId = R.id.container;
            FrameLayout container = (FrameLayout) ViewFinder.findChildViewById(rootView, R.id.container);
            if (container == null) break missingView;
            missingId = R.id.done;
            ImageView done = (ImageView) ViewFinder.findChildViewById(rootView, R.id.done);
            if (done == null) break missingView;
            missingId = R.id.h;
            TextView h = (TextView) ViewFinder.findChildViewById(rootView, R.id.h);
            if (h == null) break missingView;
            missingId = R.id.hz;
            TextView hz = (TextView) ViewFinder.findChildViewById(rootView, R.id.hz);
            if (hz == null) break missingView;
            missingId = R.id.layout;
            LinearLayout layout = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.layout);
            if (layout == null) break missingView;
            missingId = R.id.progressIndicator;
            ProgressBar progressIndicator = (ProgressBar) ViewFinder.findChildViewById(rootView, R.id.progressIndicator);
            if (progressIndicator == null) break missingView;
            missingId = R.id.progressIndicatorManualCleaner;
            CircleSeekBar progressIndicatorManualCleaner = (CircleSeekBar) ViewFinder.findChildViewById(rootView,
                    R.id.progressIndicatorManualCleaner);
            if (progressIndicatorManualCleaner == null) break missingView;
            missingId = R.id.turn2;
            MaterialTextView turn2 = (MaterialTextView) ViewFinder.findChildViewById(rootView, R.id.turn2);
            if (turn2 == null) break missingView;
            missingId = R.id.tvManualCleaner;
            TextView tvManualCleaner = (TextView) ViewFinder.findChildViewById(rootView, R.id.tvManualCleaner);
            if (tvManualCleaner == null) break missingView;

            // The layout root is assumed to be a LinearLayout; any other root type fails this cast
            // with a ClassCastException.
            LinearLayout root = (LinearLayout) rootView;
            binding = new ActivityManualCleanerBinding(root, backManualCleaner, cc1, cc3, cleaningProgress, container,
                    done, h, hz, layout, progressIndicator, progressIndicatorManualCleaner, turn2, tvManualCleaner);
            setContentView(root);
            AppTracker.trackScreen(this, "ManualCleaner");

            // The ad is placed into the container view with placement code 2.
            AdsHelper.loadAd(this, findViewById(R.id.container), 2);

            // The listeners receive this activity; the done button uses code 0 and the back arrow
            // code 1.
            binding.progressIndicatorManualCleaner.setOnSeekBarChangeListener(new SeekBarListener(this));

            binding.done.setOnClickListener(new ManualClickListener(this, 0));

            binding.backManualCleaner.setOnClickListener(new ManualClickListener(this, 1));
            return;
        }
        // Reached only through a break, so it always names the missing view's resource.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // After release, toneTrack is set to null, which makes writeTone a no-op and skips the
        // stop dialog in onBackPressed until a new track is assigned.
        if (toneTrack != null && toneTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            toneTrack.stop();
            toneTrack.release();
            toneTrack = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // If exitPending is still set, this stopPlayback call runs onBackPressed while the
        // activity is being destroyed.
        stopPlayback();
        AnalyticsHelper.logEvent(this, "manual_speaker_cleaned");

        // binding is set to null here, and onStart dereferences it, so it must not run after
        // destruction.
        toneTrack = null;
        sweepTrack = null;
        binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Each time the screen becomes visible, for example on return from another screen, the
        // progress bar and the label are reset to 0 and "0HZ".
        binding.progressIndicator.setProgress(0);
        binding.cleaningProgress.setText("0HZ");
    }
}
