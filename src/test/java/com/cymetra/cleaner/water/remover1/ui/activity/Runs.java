package com.cymetra.cleaner.water.remover1.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioTrack;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;
import java.time.Duration;
import java.util.function.Supplier;
import org.robolectric.shadows.ShadowLog;

/** A cleaning run as the two cleaning screens' tests see it. */
final class Runs {

    /** Waits, at most ~2 s, for the worker to queue the run's last step, and gives the track, playing. */
    static AudioTrack started(Supplier<AudioTrack> track) throws InterruptedException {
        // The last step lies 30 s after the worker's start; the clock may have moved a little since.
        long last = SystemClock.uptimeMillis() + 29_500;
        for (int i = 0; i < 200 && shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis() < last; i++) {
            Thread.sleep(10);
        }
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, track.get().getPlayState());
        return track.get();
    }

    /** Lets the given seconds pass on the main looper, then checks the progress text. */
    static void shows(TextView progress, int seconds, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        assertEquals(text, progress.getText().toString());
    }

    /** Checks the finished views and the event logged at the end. */
    static void showsDone(View stop, View doneBtn, View restart, String event) {
        assertEquals(View.GONE, stop.getVisibility());
        assertEquals(View.VISIBLE, doneBtn.getVisibility());
        assertEquals(View.VISIBLE, restart.getVisibility());
        assertEquals(event, ShadowLog.getLogsForTag("Analytics").get(0).msg);
    }
}
