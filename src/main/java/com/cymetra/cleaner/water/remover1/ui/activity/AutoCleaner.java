/*
 * Runs one timed cleaning pass on screen. onCreate builds the view binding from the inflated
 * layout, wires four buttons to AutoCleanerClickListener with codes 0 to 3, and starts
 * AutoCleanerTask on a new thread. updateProgress carries progress to the UI by posting
 * ProgressRunnable and then advancing progressStep. A non-null audioTrack marks a run in progress:
 * back then opens a stop dialog instead of leaving, and stopCleaning acts only while isCleaning is
 * also set.
 */
package com.cymetra.cleaner.water.remover1.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.ProgressRunnable;

import c7.ExitCallback;

import views.ViewFinder;

import com.google.android.material.textview.MaterialTextView;
import com.cymetra.cleaner.water.remover1.R;

import base.BaseActivity;

import io.feeeei.circleseekbar.CircleSeekBar;

import ads.AdsHelper;

import analytics.AnalyticsHelper;

import oa.AutoCleanerBinding;

import qa.AutoCleanerClickListener;
import qa.AutoCleanerTask;
import qa.DialogClickListener;

import tracking.AppTracker;

public class AutoCleaner extends BaseActivity {
    
    /**
     * Non-null only while a track is held; onBackPressed and stopCleaning both test it, and
     * stopCleaning releases it and sets it back to null.
     */
    public AudioTrack audioTrack;
    public Handler handler;
    public boolean isCleaning;
    /**
     * Counts updateProgress calls since the last reset; each call shows the value for the current
     * count, then adds one.
     */
    public int progressStep = 0;
    /**
     * If set when stopCleaning runs, progress is also reset to zero and every pending message on
     * handler is dropped.
     */
    public boolean stopRequested = false;
    public double progress = 0;
    public boolean completed = false;

    public AutoCleanerBinding binding;


    @Override
    public final void onBackPressed() {
        // With no track held, back leaves through the interstitial ad; during a run it asks first
        // through the stop dialog.
        if (audioTrack==null){
            AdsHelper.showInterstitial(this, new ExitCallback(10,this));
        }
        else{
            showStopDialog(this);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs while binding is still set, since the task that stopCleaning posts may touch the
        // views before binding is cleared.
        stopCleaning();
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
    public final void showStopDialog(Context activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_stop_start);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ImageView btnYes = dialog.findViewById(R.id.yesBtn);
        ImageView btnNo = dialog.findViewById(R.id.noBtn);

        // Both buttons use one listener class, told apart by codes 0 and 1.
        btnYes.setOnClickListener(new DialogClickListener(this,dialog,0));
        btnNo.setOnClickListener(new DialogClickListener(this,dialog,1));
        dialog.show();
    }
    public final void stopCleaning() {
        // After a first call isCleaning is false and audioTrack null, so a repeated call, for
        // example from onDestroy after a stop, does nothing.
        if (isCleaning && audioTrack != null) {
            audioTrack.stop();
            // A released AudioTrack can't be used again, which is why the field is set to null
            // below.
            audioTrack.release();
            if (stopRequested) {
                progressStep = 0;
                stopRequested = false;
                handler.removeCallbacksAndMessages(null);
                progress = 0;
                // With progressStep just reset, this posts 0% and leaves progressStep at 1.
                updateProgress();
            }
            runOnUiThread(new AutoCleanerTask(this,2));
            isCleaning = false;
            audioTrack = null;
            AnalyticsHelper.logEvent(this, "auto_speaker_cleaned");

        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_auto_cleaner, null, false);
        ImageView backManualCleaner = (ImageView) requireView(root, R.id.backManualCleaner);
        TextView cleaning = (TextView) requireView(root, R.id.cleaning);
        TextView cleaningHead = (TextView) requireView(root, R.id.cleaningHead);
        TextView cleaningProgress = (TextView) requireView(root, R.id.cleaningProgress);
        FrameLayout container = (FrameLayout) requireView(root, R.id.container);
        TextView desC = (TextView) requireView(root, R.id.desC);
        ImageView done = (ImageView) requireView(root, R.id.done);
        ImageView doneBtn = (ImageView) requireView(root, R.id.doneBtn);
        TextView isC = (TextView) requireView(root, R.id.isC);
        requireView(root, R.id.layout);
        RelativeLayout layout1 = (RelativeLayout) requireView(root, R.id.layout1);
        CircleSeekBar progressIndicator = (CircleSeekBar) requireView(root, R.id.progressIndicator);
        ImageView restart = (ImageView) requireView(root, R.id.restart);
        ImageView stop = (ImageView) requireView(root, R.id.stop);
        MaterialTextView turn1 = (MaterialTextView) requireView(root, R.id.turn1);
        MaterialTextView turn2 = (MaterialTextView) requireView(root, R.id.turn2);
        LinearLayout rootLayout = (LinearLayout) root;
        binding = new AutoCleanerBinding(rootLayout, backManualCleaner, cleaning, cleaningHead, cleaningProgress,
                container, desC, done, doneBtn, isC, layout1, progressIndicator, restart, stop, turn1, turn2);
        setContentView(rootLayout);
        AppTracker.trackScreen(this,"AutoCleaner");

        AdsHelper.loadAd(this, findViewById(R.id.container), 2);

        binding.stop.setOnClickListener(new AutoCleanerClickListener(this, 0));
        binding.doneBtn.setOnClickListener(new AutoCleanerClickListener(this,1));
        binding.restart.setOnClickListener(new AutoCleanerClickListener(this,2));
        binding.backManualCleaner.setOnClickListener(new AutoCleanerClickListener(this,3));

        // Asks for MODIFY_AUDIO_SETTINGS with code 10; the worker below starts without waiting for
        // the answer.
        requestPermissions(new String[]{android.Manifest.permission.MODIFY_AUDIO_SETTINGS}, 10);
        handler = new Handler(Looper.getMainLooper());
        progress = 30;
        new Thread(new AutoCleanerTask(this,3)).start();

    }
    public final void updateProgress() {
        // Multiplying before dividing keeps integer division from losing the fraction early: step
        // 4 gives 120 / 9 = 13 and step 9 gives 270 / 9 = 30, shown as 13% and 30%.
        int progressInt = progressStep * 30 / 9;
        String progressText = String.valueOf(progressInt) + "%";
        runOnUiThread(new ProgressRunnable(this,progressText,progressInt,9));
        progressStep++;
    }

    // Finds a required child view; a missing one aborts with its resource name.
    private static View requireView(View root, int id) {
        View child = ViewFinder.findChildViewById(root, id);
        if (child == null) {
            // getResourceName gives the full package:type/entry name of the missing id.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

}
