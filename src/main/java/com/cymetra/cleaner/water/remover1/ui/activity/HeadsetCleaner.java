/*
 * Checks for a wired or Bluetooth headset, then runs a timed cleaning pass the same way as
 * AutoCleaner. onCreate builds the binding and calls checkBluetooth, which walks through
 * permissions and adapter state and, when it can, reaches connectHeadset. There, a wired headset
 * starts the run at once; otherwise a headset profile proxy is requested, with profileListener as
 * its callback. A granted permission or a returning activity with code 13 calls checkBluetooth
 * again, so the chain restarts from the top. startCleaning swaps the setup views for the progress
 * layout and starts HeadsetCleanerTask on a new thread; stopCleaning and updateProgress mirror
 * AutoCleaner.
 */
package com.cymetra.cleaner.water.remover1.ui.activity;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;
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

import permissions.PermissionChecker;

import views.ViewFinder;

import com.google.android.material.textview.MaterialTextView;
import com.cymetra.cleaner.water.remover1.R;

import base.BaseActivity;

import io.feeeei.circleseekbar.CircleSeekBar;

import c7.ExitCallback;

import ads.AdsHelper;

import analytics.AnalyticsHelper;

import oa.HeadsetCleanerBinding;

import qa.HeadsetCleanerTask;
import qa.ProfileListener;
import qa.HeadsetClickListener;
import qa.HeadsetDialogClickListener;

import tracking.AppTracker;

public class HeadsetCleaner extends BaseActivity {

    public BluetoothHeadset headset;
    public AudioTrack audioTrack;
    public Handler handler;
    /**
     * Set only when the device has no Bluetooth adapter and no wired headset was found; the
     * settings button is made unclickable at the same time.
     */
    public boolean noHeadset = false;
    public boolean isCleaning;
    public int progressStep = 0;
    public boolean stopRequested = false;
    public double progress = 0;
    public HeadsetCleanerBinding binding;
    /**
     * One listener for the life of the activity, handed to getProfileProxy each time
     * connectHeadset takes the Bluetooth branch.
     */
    public final ProfileListener profileListener = new ProfileListener(this);

    public boolean checked = false;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops a run that is still playing. It runs before binding is cleared; onDestroy is on the
        // UI thread, so runOnUiThread inside stopCleaning runs its task at once, while binding is set.
        stopCleaning();
        binding = null;
    }

    public final void updateProgress() {
        // Same scale as AutoCleaner but posted with code 10: step 3 gives 90 / 9 = 10%, step 9
        // gives 30%.
        int progressInt = progressStep * 30 / 9;
        String progressText = String.valueOf(progressInt) + "%";
        runOnUiThread(new ProgressRunnable(this,progressText,progressInt,10));
        progressStep++;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    public final void startCleaning() {
        // Hides the setup prompts and shows rr1 before the worker starts, so the progress area is
        // visible when the first step arrives.
        binding.tvSettingHeadsetCleaner.setVisibility(View.GONE);
        binding.imageSound.setVisibility(View.GONE);
        binding.tvPluginHeadsetCleaner.setVisibility(View.GONE);
        binding.tvPluginDesHeadsetCleaner.setVisibility(View.GONE);
        binding.rr1.setVisibility(View.VISIBLE);
        progress = 30;
        detectHeadsetType(this);
        // The task runs with code 1 off the UI thread; stopCleaning posts the same class with code
        // 0 to the UI thread.
        new Thread(new HeadsetCleanerTask(this,1)).start();
    }

    public final void stopCleaning() {
        // After a first call isCleaning is false and audioTrack null, so a second call, for
        // example from onDestroy after a stop, does nothing.
        if (isCleaning && audioTrack != null) {
            audioTrack.stop();
            // A released AudioTrack can't be used again, so the field is nulled below.
            audioTrack.release();
            if (stopRequested) {
                progressStep = 0;
                stopRequested = false;
                handler.removeCallbacksAndMessages(null);
                progress = 0;
                // With progressStep just reset, this posts 0% and leaves progressStep at 1.
                updateProgress();
            }
            runOnUiThread(new HeadsetCleanerTask(this,0));
            isCleaning = false;
            audioTrack = null;
            AnalyticsHelper.logEvent(this, "headset_cleaned");

        }
    }

    public final void showStopDialog(Context activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_stop_start);
        // A transparent window background, so only the dialog's own layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ImageView btnYes = dialog.findViewById(R.id.yesBtn);
        ImageView btnNo = dialog.findViewById(R.id.noBtn);

        // Yes and no share one listener class, told apart by codes 0 and 1.
        btnYes.setOnClickListener(new HeadsetDialogClickListener(this,dialog,0));
        btnNo.setOnClickListener(new HeadsetDialogClickListener(this,dialog,1));
        dialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_headset_cleaner, null, false);
        ImageView backManualCleaner = (ImageView) requireView(root, R.id.backManualCleaner);
        TextView cleaning = (TextView) requireView(root, R.id.cleaning);
        TextView cleaningProgress = (TextView) requireView(root, R.id.cleaningProgress);
        FrameLayout container = (FrameLayout) requireView(root, R.id.container);
        TextView desC = (TextView) requireView(root, R.id.desC);
        ImageView done = (ImageView) requireView(root, R.id.done);
        ImageView doneBtn = (ImageView) requireView(root, R.id.doneBtn);
        ImageView imageSound = (ImageView) requireView(root, R.id.imageSound);
        TextView isC = (TextView) requireView(root, R.id.isC);
        requireView(root, R.id.layout);
        RelativeLayout layout1 = (RelativeLayout) requireView(root, R.id.layout1);
        CircleSeekBar progressIndicator = (CircleSeekBar) requireView(root, R.id.progressIndicator);
        ImageView restart = (ImageView) requireView(root, R.id.restart);
        LinearLayout rr1 = (LinearLayout) requireView(root, R.id.rr1);
        ImageView stop = (ImageView) requireView(root, R.id.stop);
        MaterialTextView turn1 = (MaterialTextView) requireView(root, R.id.turn1);
        MaterialTextView turn2 = (MaterialTextView) requireView(root, R.id.turn2);
        TextView tvHeadsetCleaner = (TextView) requireView(root, R.id.tvHeadsetCleaner);
        TextView tvPluginDesHeadsetCleaner = (TextView) requireView(root, R.id.tvPluginDesHeadsetCleaner);
        TextView tvPluginHeadsetCleaner = (TextView) requireView(root, R.id.tvPluginHeadsetCleaner);
        ImageView tvSettingHeadsetCleaner = (ImageView) requireView(root, R.id.tvSettingHeadsetCleaner);
        LinearLayout rootLayout = (LinearLayout) root;
        binding = new HeadsetCleanerBinding(rootLayout, backManualCleaner, cleaning, cleaningProgress, container,
                desC, done, doneBtn, imageSound, isC, layout1, progressIndicator, restart, rr1, stop, turn1, turn2,
                tvHeadsetCleaner, tvPluginDesHeadsetCleaner, tvPluginHeadsetCleaner, tvSettingHeadsetCleaner);
        setContentView(rootLayout);
        AppTracker.trackScreen(this,"HeadsetCleaner");

        AdsHelper.loadAd(this, findViewById(R.id.container), 2);

        // Assigned before checkBluetooth, which can go straight into startCleaning, whose worker
        // thread queues the run's steps on handler.
        handler = new Handler(Looper.getMainLooper());
        // Runs before the button listeners are set, so with a wired headset the run can start
        // inside onCreate.
        checkBluetooth();
        detectHeadsetType(this);
        binding.backManualCleaner.setOnClickListener(new HeadsetClickListener(this,0));
        binding.tvSettingHeadsetCleaner.setOnClickListener(new HeadsetClickListener(this,1));
        binding.stop.setOnClickListener(new HeadsetClickListener(this,2));
        binding.doneBtn.setOnClickListener(new HeadsetClickListener(this,3));
        binding.restart.setOnClickListener(new HeadsetClickListener(this,4));
        binding.backManualCleaner.setOnClickListener(new HeadsetClickListener(this,5));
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

    public final void checkBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // BLUETOOTH_CONNECT is a runtime permission only from Android 12 (S); below that this
        // check is skipped. Without the grant the method returns and waits for
        // onRequestPermissionsResult to call it again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (PermissionChecker.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_CONNECT)!=PackageManager.PERMISSION_GRANTED){
                requestPermissions(new String[]{android.Manifest.permission.BLUETOOTH_CONNECT}, 13);
                return;
            }
        }
        // Asks for whichever of BLUETOOTH and BLUETOOTH_ADMIN is still missing, but carries on
        // without waiting for the answer.
        requestBluetoothPermissions();
        // A wired headset needs no adapter, so this branch reaches connectHeadset even when
        // adapter is null; connectHeadset uses the adapter only on its Bluetooth branch.
        if (detectHeadsetType(this).equals("H")){
            connectHeadset(adapter);
        }
        else{
            requestBluetoothPermissions();
            if (adapter != null) {
                // A disabled adapter returns without marking anything, so nothing starts until
                // checkBluetooth runs again, for example through onActivityResult with code 13.
                if (!adapter.isEnabled()){
                    return;
                }
                connectHeadset(adapter);
            }else {
                // No adapter at all: the device has no Bluetooth, so the settings button is turned
                // off.
                noHeadset = true;
                binding.tvSettingHeadsetCleaner.setClickable(false);
            }
        }
    }

    public final void connectHeadset(BluetoothAdapter adapter) {
        // Repeats the Android 12+ guard: without BLUETOOTH_CONNECT nothing happens and no request
        // is made here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (PermissionChecker.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        requestBluetoothPermissions();
        // The type is read again at call time; both "B" and "N" take the profile proxy path.
        if (detectHeadsetType(this).equals("H")){
            startCleaning();
        }
        else{
            // getProfileProxy answers asynchronously through profileListener, so on this branch
            // the run is not started here.
            adapter.getProfileProxy(this, profileListener, BluetoothProfile.HEADSET);
        }
    }
    /**
     * Each permission is requested only if not yet granted. Both requests use code 13, the code
     * onRequestPermissionsResult watches.
     */
    public final void requestBluetoothPermissions() {
        if (PermissionChecker.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{android.Manifest.permission.BLUETOOTH}, 13);
        }

        if (PermissionChecker.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_ADMIN) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{android.Manifest.permission.BLUETOOTH_ADMIN}, 13);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from an activity started with code 13 reruns the Bluetooth check, whatever
        // resultCode is.
        if (requestCode == 13) {
            checkBluetooth();
        }

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A granted code 13 request reruns the whole Bluetooth check, as coming back from the
        // settings does.
        if (requestCode == 13 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkBluetooth();
        }
    }

    @Override
    public final void onBackPressed() {
        if (audioTrack==null){
            // With no track held, back leaves through the interstitial ad; during a run it asks
            // first through the stop dialog.
            AdsHelper.showInterstitial(this, new ExitCallback(4,this));
        }
        else{
            showStopDialog(this);
        }
    }

    /**
     * Returns a one-letter code for the first matching output device: "B" for Bluetooth SCO, "H"
     * for a wired headset, "N" when none matches. The list order decides, so a SCO device listed
     * before a wired one gives "B". Other types, such as A2DP Bluetooth or the built-in speaker,
     * are passed over, and an empty list gives "N".
     */
    public static String detectHeadsetType(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // GET_DEVICES_OUTPUTS limits the list to output devices, so input-only devices never
        // affect the result.
        AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);

        for (AudioDeviceInfo device : devices) {
            if (device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO)
                return "B";
            else  if (device.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET)
                return "H";

        }
        return "N";
    }

}
