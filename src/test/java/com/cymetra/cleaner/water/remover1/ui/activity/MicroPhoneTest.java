/*
 * Robolectric tests of the MicroPhone screen's microphone check. recordingScreen grants
 * RECORD_AUDIO, installs a fake source that fills each read with alternating +amplitude and
 * -amplitude, sets the screen up and presses test. levelsOf then changes the amplitude, waits for
 * two more reads by the recording thread and advances the main looper so that both bars update.
 * The static amplitude and read counter are shared between the test thread and the recording
 * thread. Tests cover recording and bar movement, asking for the permission when it is missing,
 * and each way of leaving.
 */
package com.cymetra.cleaner.water.remover1.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.media.AudioRecord;
import android.os.Looper;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MicroPhoneTest {

    private static final String[] RECORD = {Manifest.permission.RECORD_AUDIO};
    /**
     * Written by the test thread and read by the recording thread on every read; volatile makes
     * each new value visible on that thread's next read.
     */
    private static volatile short amplitude;
    private static final AtomicInteger reads = new AtomicInteger();

    /** Feeds the microphone samples of +-amplitude; each read takes 2 ms as a device's blocking read would. */
    private static ActivityController<MicroPhone> recordingScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RECORD);
        // The source provider must be installed before setup builds the recorder, so that the
        // recorder reads from it.
        ShadowAudioRecord.setSourceProvider(rec -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] a, int off, int n, boolean blocking) {
                for (int i = 0; i < n; i++) {
                    // Even indices get +amplitude and odd ones -amplitude; with 3000 and n = 4, a
                    // read yields 3000, -3000, 3000, -3000.
                    a[off + i] = (short) (i % 2 == 0 ? amplitude : -amplitude);
                }
                try {
                    // The 2 ms sleep keeps the recording thread from spinning, so the test thread
                    // and main looper get time between reads.
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                reads.incrementAndGet();
                return n;
            }
        });
        ActivityController<MicroPhone> controller = Robolectric.buildActivity(MicroPhone.class).setup();
        // With the permission already granted, setup must not ask for it.
        assertNull(shadowOf(controller.get()).getLastRequestedPermission());
        controller.get().binding.test.performClick();
        return controller;
    }

    /** Waits (at most 2 s) until the recording thread has read twice more, then lets the bars animate. */
    private static void levelsOf(short sample) {
        amplitude = sample;
        // Two more reads are awaited, not one, because a read already in progress when the
        // amplitude changed may still use the old value.
        int target = reads.get() + 2;
        long end = System.currentTimeMillis() + 2000;
        // The 2 s limit ends the wait even if the thread stalls, so a stalled thread makes the bar
        // checks fail instead of hanging the test.
        while (reads.get() < target && System.currentTimeMillis() < end) {
            Thread.yield();
        }
        // 400 ms of looper time lets posted UI updates and bar animations run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void testRecordsAndMovesBothBarsWithTheSamples() {
        MicroPhone activity = recordingScreen().get();
        assertTrue(activity.recording);
        assertEquals(44100, activity.recorder.getSampleRate());
        assertEquals(12, activity.recorder.getChannelConfiguration());
        assertEquals(2, activity.recorder.getAudioFormat());
        assertEquals(AudioRecord.RECORDSTATE_RECORDING, activity.recorder.getRecordingState());

        levelsOf((short) 3000);
        int quiet = activity.binding.micFrequency.getProgress();
        int quietPeak = activity.binding.micFrequency2.getProgress();
        // Both bars must be above zero for the quieter signal and must rise for the louder one.
        assertTrue(quiet > 0 && quietPeak > 0);
        levelsOf((short) 25000);
        assertTrue(activity.binding.micFrequency.getProgress() > quiet);
        assertTrue(activity.binding.micFrequency2.getProgress() > quietPeak);
        // stopRecording is called directly so that the recording thread does not outlive the test.
        activity.stopRecording();
    }

    @Test
    public void testWithoutPermissionAsksAndRecordsNothing() {
        MicroPhone activity = Robolectric.buildActivity(MicroPhone.class).setup().get();
        PermissionsRequest opening = shadowOf(activity).getLastRequestedPermission();
        // Without the permission, opening asks for RECORD_AUDIO with code 200, and pressing test
        // asks again with a new request while creating no recorder or thread.
        assertEquals(200, opening.requestCode);
        assertArrayEquals(RECORD, opening.requestedPermissions);

        activity.binding.test.performClick();
        PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
        assertNotSame(opening, again);
        assertEquals(200, again.requestCode);
        assertArrayEquals(RECORD, again.requestedPermissions);
        assertFalse(activity.recording);
        assertNull(activity.recorder);
        assertNull(activity.recordingThread);
    }

    /** Back, the back arrow and done each stop and release the recorder, log once and close the screen. */
    @Test
    public void testLeavingStopsAndReleasesTheRecorder() {
        Consumer<MicroPhone> back = MicroPhone::onBackPressed;
        Consumer<MicroPhone> arrow = a -> a.binding.backManualCleaner.performClick();
        Consumer<MicroPhone> done = a -> a.binding.doneBtn.performClick();
        // Each way of leaving gets a cleared log and a fresh screen, so the single mic_tested
        // event counted at the end belongs to that pass.
        for (Consumer<MicroPhone> leave : List.of(back, arrow, done)) {
            ShadowLog.clear();
            ActivityController<MicroPhone> controller = recordingScreen();
            MicroPhone activity = controller.get();
            AudioRecord recorder = activity.recorder;
            Thread thread = activity.recordingThread;
            levelsOf((short) 1000);

            leave.accept(activity);
            // The recording thread must already have ended when the leave call returns.
            assertFalse(thread.isAlive());
            assertEquals(AudioRecord.RECORDSTATE_STOPPED, recorder.getRecordingState());
            assertEquals(AudioRecord.STATE_UNINITIALIZED, recorder.getState());
            assertTrue(activity.isFinishing());
            controller.pause().stop().destroy();
            // Exactly one mic_tested entry is expected even after pause, stop and destroy have
            // also run.
            assertEquals(1, ShadowLog.getLogsForTag("Analytics").stream()
                    .filter(l -> l.msg.equals("mic_tested")).count());
        }
    }
}
