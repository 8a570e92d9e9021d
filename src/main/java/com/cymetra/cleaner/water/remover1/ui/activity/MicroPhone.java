/*
 * Drives a microphone test screen. onCreate validates the layout, builds the binding, prepares two
 * 100 ms progress animators for the two level bars, and requests RECORD_AUDIO when it is not yet
 * granted. It then passes this activity to click listeners for back, done and test. Recording
 * state is held in recorder, recordingThread, audioBuffer and the recording flag, and
 * stopRecording is the one shown path that tears it down by clearing the flag, joining the thread
 * and releasing the recorder. Both back navigation and destruction go through stopRecording; back
 * then shows an interstitial with an exit callback.
 */
package com.cymetra.cleaner.water.remover1.ui.activity;

import requests.PermissionRequester;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import permissions.PermissionChecker;

import views.ViewFinder;

import com.cymetra.cleaner.water.remover1.R;

import base.BaseActivity;

import ads.AdsHelper;

import c7.ExitCallback;

import analytics.AnalyticsHelper;

import bindings.MicBinding;

import listeners.MicClickListener;

import tracking.AppTracker;

public class MicroPhone extends BaseActivity {

    /**
     * Minimum AudioRecord buffer in bytes for 44100 Hz stereo 16-bit PCM, computed once when the
     * class loads. AudioRecord reports unsupported parameters with a negative error code instead
     * of a size.
     */
    public final static int minBufferSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT);
    public MicBinding binding;
    /**
     * stopRecording sets this to false before it joins the recording thread.
     */
    public boolean recording = false;
    public AudioRecord recorder;
    public Thread recordingThread;
    public short[] audioBuffer;
    /**
     * The two animators drive the "progress" property of micFrequency and micFrequency2
     * respectively.
     */
    public ObjectAnimator frequencyAnimator;
    public ObjectAnimator frequencyAnimator2;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_micro_phone, null, false);
        int missingId = R.id.backManualCleaner;
        // Every view of the layout is required; the first one missing is reported by its resource name
        missingView:
        {
            ImageView backManualCleaner = (ImageView) ViewFinder.findChildViewById(rootView, R.id.backManualCleaner);
            if (backManualCleaner == null) break missingView;
            missingId = R.id.cc1;
            LinearLayout cc1 = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.cc1);
            if (cc1 == null) break missingView;
            missingId = R.id.cc2;
            LinearLayout cc2 = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.cc2);
            if (cc2 == null) break missingView;
            missingId = R.id.container;
            FrameLayout container = (FrameLayout) ViewFinder.findChildViewById(rootView, R.id.container);
            if (container == null) break missingView;
            missingId = R.id.desC;
            // Several views are only checked for presence and are not stored in the binding.
            if (ViewFinder.findChildViewById(rootView, R.id.desC) == null) break missingView;
            missingId = R.id.doneBtn;
            ImageView doneBtn = (ImageView) ViewFinder.findChildViewById(rootView, R.id.doneBtn);
            if (doneBtn == null) break missingView;
            missingId = R.id.imageSound;
            if (ViewFinder.findChildViewById(rootView, R.id.imageSound) == null) break missingView;
            missingId = R.id.imageSound2;
            if (ViewFinder.findChildViewById(rootView, R.id.imageSound2) == null) break missingView;
            missingId = R.id.layout;
            if (ViewFinder.findChildViewById(rootView, R.id.layout) == null) break missingView;
            missingId = R.id.micFrequency;
            ProgressBar micFrequency = (ProgressBar) ViewFinder.findChildViewById(rootView, R.id.micFrequency);
            if (micFrequency == null) break missingView;
            missingId = R.id.micFrequency2;
            ProgressBar micFrequency2 = (ProgressBar) ViewFinder.findChildViewById(rootView, R.id.micFrequency2);
            if (micFrequency2 == null) break missingView;
            missingId = R.id.micFrequencyText;
            if (ViewFinder.findChildViewById(rootView, R.id.micFrequencyText) == null) break missingView;
            missingId = R.id.micFrequencyText2;
            if (ViewFinder.findChildViewById(rootView, R.id.micFrequencyText2) == null) break missingView;
            missingId = R.id.t;
            if (ViewFinder.findChildViewById(rootView, R.id.t) == null) break missingView;
            missingId = R.id.test;
            ImageView test = (ImageView) ViewFinder.findChildViewById(rootView, R.id.test);
            if (test == null) break missingView;
            missingId = R.id.tvMicCleanerD;
            if (ViewFinder.findChildViewById(rootView, R.id.tvMicCleanerD) == null) break missingView;
            missingId = R.id.tvMicCleaning;
            if (ViewFinder.findChildViewById(rootView, R.id.tvMicCleaning) == null) break missingView;

            LinearLayout root = (LinearLayout) rootView;
            binding = new MicBinding(root, backManualCleaner, cc1, cc2, container, doneBtn, micFrequency,
                    micFrequency2, test);
            setContentView(root);
            AppTracker.trackScreen(this, "MicroPhone");

            AdsHelper.loadAd(this, findViewById(R.id.container), 2);

            // Initialize ObjectAnimators
            frequencyAnimator = ObjectAnimator.ofInt(binding.micFrequency, "progress", 0);
            frequencyAnimator.setDuration(100);

            frequencyAnimator2 = ObjectAnimator.ofInt(binding.micFrequency2, "progress", 0);
            frequencyAnimator2.setDuration(100);

            // Check for permissions
            if (PermissionChecker.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                // Request code 200 identifies this request when the permission result is
                // delivered.
                PermissionRequester.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO},
                        200);
            }

            // The same listener class handles three buttons, told apart by codes 0 for back, 1 for
            // done and 2 for test.
            binding.backManualCleaner.setOnClickListener(new MicClickListener(this, 0));

            binding.doneBtn.setOnClickListener(new MicClickListener(this, 1));

            binding.test.setOnClickListener(new MicClickListener(this, 2));
            return;
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    public final void stopRecording() {
        recording = false;
        // A null recorder makes repeated calls do nothing, so onDestroy after onBackPressed skips
        // the teardown. When recorder is non-null, recordingThread must also be non-null or join
        // throws.
        if (recorder != null) {
            try {
                recordingThread.join();
            } catch (InterruptedException e) {
                // If the join is interrupted, the trace is printed and the recorder is still
                // stopped and released.
                e.printStackTrace();
            }
            recorder.stop();
            recorder.release();
            recorder = null;
            // The event is logged only when a live recorder was actually stopped.
            AnalyticsHelper.logEvent(this, "mic_tested");

        }
    }
    @Override
    public final void onBackPressed() {
        // The microphone is released before the interstitial appears, and the exit is left to the
        // ExitCallback(8, this) passed to the ad helper.
        stopRecording();
        AdsHelper.showInterstitial(this, new ExitCallback(8, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This call is a no-op when onBackPressed has already stopped the recorder.
        stopRecording();
        binding= null;
    }
}
