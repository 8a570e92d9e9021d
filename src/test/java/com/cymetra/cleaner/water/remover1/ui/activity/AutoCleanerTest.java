/*
 * Robolectric tests of AutoCleaner's timed cleaning run. open sets the activity up and waits,
 * through Runs.started, until the worker has scheduled the run and the AudioTrack plays; every
 * test then works on the captured progress view and track. Tests advance the main looper by hand
 * and read the progress text at fixed times, for example 50% after 15 s, 100% after 30 s and 33%
 * after 10 s.
 */
package com.cymetra.cleaner.water.remover1.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.media.AudioTrack;
import android.widget.TextView;
import com.cymetra.cleaner.water.remover1.R;
import oa.AutoCleanerBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AutoCleanerTest {

    /**
     * Field initializers run once per JUnit test instance, so each test gets its own activity.
     */
    private final ActivityController<AutoCleaner> controller = Robolectric.buildActivity(AutoCleaner.class);
    private AutoCleaner screen;
    private AutoCleanerBinding views;
    private TextView progress;
    private AudioTrack track;

    @Before
    public void open() throws InterruptedException {
        screen = controller.setup().get();
        views = screen.binding;
        progress = views.cleaningProgress;
        track = Runs.started(() -> screen.audioTrack);
    }

    /**
     * A stopped run has released its track, which leaves it STATE_UNINITIALIZED, and its progress
     * text no longer moves.
     */
    private void assertStopped(String text) {
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.getState());
        assertEquals(text, progress.getText().toString());
    }

    @Test
    public void runClimbsTo100ThenDoneLeaves() {
        Runs.shows(progress, 15, "50%");
        Runs.shows(progress, 15, "100%");
        assertStopped("100%");
        assertEquals(100, views.progressIndicator.getProgress());
        Runs.showsDone(views.stop, views.doneBtn, views.restart, "auto_speaker_cleaned");
        views.doneBtn.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void stopResetsTo0AndRestartRunsAgain() throws InterruptedException {
        Runs.shows(progress, 10, "33%");
        views.stop.performClick();
        assertStopped("0%");
        // Letting 30 s pass after stop must still show 0%, so none of the stopped run's steps may
        // still be queued.
        Runs.shows(progress, 30, "0%");
        views.restart.performClick();
        // Restart must start a fresh playing track before the looper moves on.
        Runs.started(() -> screen.audioTrack);
        Runs.shows(progress, 30, "100%");
    }

    @Test
    public void backMidRunAsksNoGoesOnYesStopsAndLeaves() {
        screen.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Choosing no only closes the dialog; the run goes on, so 10 s later the text reads 33%.
        dialog.findViewById(R.id.noBtn).performClick();
        assertFalse(dialog.isShowing());
        Runs.shows(progress, 10, "33%");
        screen.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesBtn).performClick();
        assertStopped("0%");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void leavingMidRunStopsIt() {
        Runs.shows(progress, 10, "33%");
        // Destroying mid-run must stop the track and freeze the text at 33%, even after 30 more
        // seconds.
        controller.pause().stop().destroy();
        assertStopped("33%");
        Runs.shows(progress, 30, "33%");
    }
}
