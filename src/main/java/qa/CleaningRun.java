package qa;

import android.app.Activity;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.view.View;

/**
 * What a cleaning run of the automatic and the headset screens is made of: the tone, the progress
 * steps queued on the screen's handler, and the views that tell a run from a finished one.
 */
final class CleaningRun {

    private static final int SAMPLE_RATE = 44100;
    /** A low tone, a whole number of cycles a second, so that the seconds join seamlessly. */
    private static final int TONE_HZ = 165;

    private CleaningRun() {
    }

    /** A playing track that the tone is written to; the track plays what write gives it. */
    static AudioTrack startTrack() {
        int size = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, size, AudioTrack.MODE_STREAM);
        track.play();
        return track;
    }

    /**
     * Writes the given seconds of the tone, one second at a time. Each write waits while the track
     * plays; once the track is stopped and released, the writes left return at once.
     */
    static void writeTone(AudioTrack track, int seconds) {
        short[] samples = new short[SAMPLE_RATE];
        for (int i = 0; i < samples.length; i++) {
            samples[i] = (short) (Math.sin(2 * Math.PI * TONE_HZ * i / SAMPLE_RATE) * Short.MAX_VALUE);
        }
        for (int second = 0; second < seconds; second++) {
            track.write(samples, 0, samples.length);
        }
    }

    /**
     * Queues step at 0 s, 1 s, ... seconds s; after the last step, end runs. Steps left when the
     * screen is destroyed do nothing, as nothing may touch its views then.
     */
    static void queueSteps(Activity screen, Handler handler, int seconds, Runnable step, Runnable end) {
        for (int second = 0; second <= seconds; second++) {
            boolean last = second == seconds;
            handler.postDelayed(() -> {
                if (screen.isDestroyed()) {
                    return;
                }
                step.run();
                if (last) {
                    end.run();
                }
            }, second * 1000L);
        }
    }

    /** Shows the finished views (done, true) in place of the running ones, or back (false). */
    static void showDone(boolean done, View stop, View cleaning, View isC, View doneImage, View doneBtn, View restart) {
        int finishedViews = done ? View.VISIBLE : View.GONE;
        stop.setVisibility(done ? View.GONE : View.VISIBLE);
        cleaning.setVisibility(stop.getVisibility());
        isC.setVisibility(finishedViews);
        doneImage.setVisibility(finishedViews);
        doneBtn.setVisibility(finishedViews);
        restart.setVisibility(finishedViews);
    }
}
