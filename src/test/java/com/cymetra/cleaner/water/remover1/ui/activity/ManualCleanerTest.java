/*
 * Robolectric tests of ManualCleaner's tone player, run with ShadowToneTrack so that written
 * samples can be inspected. pick moves the frequency seek bar and checks both the HZ label and the
 * mirrored indicator, and play presses done, which toggles playback. Tests cover the played tone's
 * frequency, starting, stopping and releasing the track, the back dialog while playing, and
 * leaving through the back arrow with its analytics log.
 */
package com.cymetra.cleaner.water.remover1.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.AudioTrack;
import android.os.Looper;
import com.cymetra.cleaner.water.remover1.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowToneTrack.class)
public class ManualCleanerTest {

    /**
     * setup runs in the field initializer, so each test begins with a fully set-up screen.
     */
    private final ActivityController<ManualCleaner> controller = Robolectric.buildActivity(ManualCleaner.class).setup();
    private final ManualCleaner activity = controller.get();

    private void pick(int hz) {
        activity.binding.progressIndicatorManualCleaner.setProgress(hz);
        assertEquals(hz + "HZ", activity.binding.cleaningProgress.getText().toString());
        assertEquals(hz, activity.binding.progressIndicator.getProgress());
    }

    /** One second of the tone, whose first peak (full amplitude) lies a quarter period in. */
    private static void assertTone(int hz) {
        assertEquals(44100, ShadowToneTrack.lastWritten.length);
        // One second at 44100 Hz gives 44100 samples, and a sine at hz peaks a quarter period in,
        // at index 44100 / (4 * hz). For 441 Hz that is index 25 and for 225 Hz index 49; both
        // divide exactly, so the sample there is the full Short.MAX_VALUE.
        assertEquals(Short.MAX_VALUE, ShadowToneTrack.lastWritten[44100 / (4 * hz)]);
    }

    private void play() {
        activity.binding.done.performClick();
    }

    @Test
    public void seekBarPicksTheFrequencyOfThePlayedTone() {
        pick(441);
        play();
        assertTone(441);
        // The tone is checked again without a second press, so moving the bar while playing must
        // rewrite the tone at once.
        pick(225);
        assertTone(225);
    }

    @Test
    public void playStartsTheToneAndPlayAgainStopsIt() {
        play();
        AudioTrack track = activity.toneTrack;
        assertTrue(activity.playing);
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, track.getPlayState());
        // With the bar at its starting value, every written sample must be zero.
        for (short sample : ShadowToneTrack.lastWritten) {
            assertEquals(0, sample);
        }
        play();
        assertFalse(activity.playing);
        assertEquals(AudioTrack.PLAYSTATE_STOPPED, track.getPlayState());
        // Playing again lets the stopped track go.
        play();
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.getState());
        track = activity.toneTrack;
        // Pausing must release the current track and clear the field.
        controller.pause();
        assertNull(activity.toneTrack);
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.getState());
    }

    private Dialog back() {
        activity.onBackPressed();
        // The looper is idled so that the dialog opened by onBackPressed is showing before it is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void backWhilePlayingAsksFirst() {
        play();
        Dialog dialog = back();
        dialog.findViewById(R.id.noBtn).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.playing);
        assertFalse(activity.isFinishing());

        AudioTrack track = activity.toneTrack;
        back().findViewById(R.id.yesBtn).performClick();
        // Answering yes must stop the playing track before the screen finishes.
        assertEquals(AudioTrack.PLAYSTATE_STOPPED, track.getPlayState());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backArrowWithNothingPlayingLeavesThroughTheAd() {
        activity.binding.backManualCleaner.performClick();
        assertTrue(activity.isFinishing());
        // The analytics event is checked only after destroy, so it may be logged at any point on
        // the way out.
        controller.pause().stop().destroy();
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.equals("manual_speaker_cleaned")));
    }
}
