/*
 * Robolectric tests of HeadsetCleaner, whose run starts only once BLUETOOTH_CONNECT is granted and
 * a headset output is found. grant gives the permission through the application's shadow, and
 * plugIn replaces AudioManager's output devices with a single device of the given type. Both must
 * be called before controller.setup() when a test needs the run to start during creation. Tests
 * cover a wired run to its end, the prompt staying until a headset appears on return from
 * Bluetooth settings, the run starting from the permission callback, and a Bluetooth headset found
 * through the HEADSET profile proxy.
 */
package com.cymetra.cleaner.water.remover1.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.pm.PackageManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.provider.Settings;
import android.view.View;
import java.util.List;
import oa.HeadsetCleanerBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HeadsetCleanerTest {

    private final ActivityController<HeadsetCleaner> controller = Robolectric.buildActivity(HeadsetCleaner.class);
    /**
     * The activity is taken before setup so that tests can set permissions and devices first;
     * setup then creates this same instance.
     */
    private final HeadsetCleaner screen = controller.get();

    private void grant() {
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
    }

    private void plugIn(int type) {
        shadowOf(screen.getSystemService(AudioManager.class))
                .setOutputDevices(List.of(AudioDeviceInfoBuilder.newBuilder().setType(type).build()));
    }

    @Test
    public void wiredHeadsetRunsTo100RestartsStopsAndLeaves() throws InterruptedException {
        grant();
        plugIn(AudioDeviceInfo.TYPE_WIRED_HEADSET);
        HeadsetCleanerBinding views = controller.setup().get().binding;
        // With the permission granted and a wired headset present before setup, the run starts
        // during setup.
        Runs.started(() -> screen.audioTrack);
        assertEquals(View.GONE, views.tvPluginHeadsetCleaner.getVisibility());
        // Thirty seconds of main-looper time take the run to its end.
        Runs.shows(views.cleaningProgress, 30, "100%");
        Runs.showsDone(views.stop, views.doneBtn, views.restart, "headset_cleaned");
        views.restart.performClick();
        AudioTrack track = Runs.started(() -> screen.audioTrack);
        Runs.shows(views.cleaningProgress, 10, "33%");
        views.stop.performClick();
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.getState());
        // Idling for 0 s only runs tasks already due, so stop must have reset the text to 0% at
        // once.
        Runs.shows(views.cleaningProgress, 0, "0%");
        views.backManualCleaner.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void noHeadsetKeepsThePromptUntilTheCheckOnReturnFindsOne() throws InterruptedException {
        HeadsetCleanerBinding views = controller.setup().get().binding;
        // Without the permission, setup asks for it with request code 13.
        assertEquals(13, shadowOf(screen).getLastRequestedPermission().requestCode);
        // Once BLUETOOTH_CONNECT is granted: with no headset found the prompt stays; with a wired one the run starts.
        grant();
        // On the first pass only the built-in speaker is present, so the prompt must still be
        // shown at the top of the second pass. On the second pass a wired headset is present, so
        // the check on return starts the run.
        for (int type : new int[] {AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, AudioDeviceInfo.TYPE_WIRED_HEADSET}) {
            assertEquals(View.VISIBLE, views.tvPluginDesHeadsetCleaner.getVisibility());
            assertEquals(View.GONE, views.rr1.getVisibility());
            assertNull(screen.audioTrack);
            plugIn(type);
            views.tvSettingHeadsetCleaner.performClick();
            ShadowActivity.IntentForResult settings = shadowOf(screen).getNextStartedActivityForResult();
            assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, settings.intent.getAction());
            // Delivering a result for the settings intent is what makes the screen look for a
            // headset again.
            shadowOf(screen).receiveResult(settings.intent, 0, null);
        }
        Runs.started(() -> screen.audioTrack);
    }

    @Test
    public void grantingBluetoothConnectStartsTheRunAndLeavingStopsIt() throws InterruptedException {
        plugIn(AudioDeviceInfo.TYPE_WIRED_HEADSET);
        controller.setup();
        assertNull(screen.audioTrack);
        grant();
        // The callback is invoked by hand with the same code 13 that the screen asked with.
        screen.onRequestPermissionsResult(13, new String[] {Manifest.permission.BLUETOOTH_CONNECT},
                new int[] {PackageManager.PERMISSION_GRANTED});
        AudioTrack track = Runs.started(() -> screen.audioTrack);
        // Leaving mid-run must release the playing track.
        controller.pause().stop().destroy();
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.getState());
    }

    @Test
    public void bluetoothHeadsetConnectedOnTheProfileStartsTheRun() throws InterruptedException {
        grant();
        plugIn(AudioDeviceInfo.TYPE_BLUETOOTH_SCO);
        // The default adapter is enabled and given a HEADSET proxy with one connected device, so
        // the screen's profile lookup finds a connected headset.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothHeadset proxy = Shadow.newInstanceOf(BluetoothHeadset.class);
        shadowOf(proxy).addConnectedDevice(adapter.getRemoteDevice("00:11:22:33:44:55"));
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, proxy);
        controller.setup();
        // The screen must keep the proxy it was handed.
        assertSame(proxy, screen.headset);
        Runs.started(() -> screen.audioTrack);
    }
}
