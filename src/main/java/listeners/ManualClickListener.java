package listeners;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.view.View;

import com.cymetra.cleaner.water.remover1.ui.activity.ManualCleaner;

/**
 * Buttons of the manual screen: 0 plays the chosen tone or, while it plays, stops it; 1 the back
 * arrow.
 */
public final class ManualClickListener implements View.OnClickListener {

    private final ManualCleaner activity;
    private final int button;

    public ManualClickListener(ManualCleaner activity, int button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        if (button == 1) {
            activity.onBackPressed();
        } else if (activity.toneTrack != null && activity.playing) {
            activity.stopPlayback();
        } else {
            play();
        }
    }

    /**
     * One second of the tone, looped: a whole number of hertz fits a second in whole cycles. The
     * same track is the tone that writeTone rewrites and the one that stopPlayback stops.
     */
    private void play() {
        // A stopped tone's track is let go before the new one is made.
        if (activity.toneTrack != null) {
            activity.toneTrack.release();
        }
        activity.bufferSize = activity.sampleRate;
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, activity.sampleRate,
                AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, activity.bufferSize * 2,
                AudioTrack.MODE_STATIC);
        activity.toneTrack = track;
        activity.sweepTrack = track;
        activity.writeTone();
        track.setLoopPoints(0, activity.bufferSize, -1);
        track.play();
        activity.playing = true;
    }
}
