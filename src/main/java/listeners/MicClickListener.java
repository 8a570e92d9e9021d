/*
 * Handles the microphone screen's buttons, chosen by the index given at construction. The test
 * button checks the record permission and, if it is missing, asks for it with request code 200.
 * Otherwise it starts a recording whose worker thread reads in a loop, turns each read into mean
 * and peak levels, and hands both to the screen's animators on the UI thread. The recorder,
 * buffer, flag and thread are kept in the activity's fields.
 */
package listeners;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.view.View;

import com.cymetra.cleaner.water.remover1.ui.activity.MicroPhone;

import permissions.PermissionChecker;

import requests.PermissionRequester;

/**
 * Buttons of the microphone screen: 0 the back arrow, 1 done, 2 test.
 */
public final class MicClickListener implements View.OnClickListener {

    private final MicroPhone activity;
    private final int button;

    public MicClickListener(MicroPhone activity, int button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        switch (button) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                activity.stopRecording();
                activity.finish();
                break;
            default:
                if (PermissionChecker.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {
                    PermissionRequester.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO},
                            200);
                } else if (!activity.recording && MicroPhone.minBufferSize > 0) {
                    // A press while already recording does nothing, and a minBufferSize of zero or
                    // below never starts a recording.
                    startRecording();
                }
                break;
        }
    }

    /**
     * Records at 44100 Hz in the stereo 16-bit format that minBufferSize was computed for, and moves
     * the level bar to the mean loudness and the second bar to the peak of each read.
     */
    private void startRecording() {
        // AudioRecord takes whole frames (4 bytes in stereo 16-bit); Robolectric's minimum is 22050
        int size = (MicroPhone.minBufferSize + 3) / 4 * 4;
        // Two bytes per short, so size / 2 shorts fill the byte size exactly. For example, a
        // minBufferSize of 22050 rounds up to 22052 bytes, giving 11026 shorts.
        activity.audioBuffer = new short[size / 2];
        activity.recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_STEREO,
                AudioFormat.ENCODING_PCM_16BIT, size);
        activity.recorder.startRecording();
        // Set before the thread starts, because the loop runs only while this is true.
        activity.recording = true;
        activity.recordingThread = new Thread(() -> {
            while (activity.recording) {
                int read = activity.recorder.read(activity.audioBuffer, 0, activity.audioBuffer.length);
                if (read > 0) {
                    long sum = 0;
                    int peak = 0;
                    for (int i = 0; i < read; i++) {
                        int amplitude = Math.abs(activity.audioBuffer[i]);
                        sum += amplitude;
                        peak = Math.max(peak, amplitude);
                    }
                    // Mean amplitude as a percentage of 32768, multiplied before dividing to keep
                    // precision, with a long sum so it cannot overflow. For example, 4 samples of
                    // amplitude 16384 give 65536 × 100 / 4 / 32768 = 50.
                    int level = (int) (sum * 100 / read / 32768);
                    // Math.abs(-32768) is 32768, so the top value is 100, and 32768 × 100 still
                    // fits in an int.
                    int peakLevel = peak * 100 / 32768;
                    activity.runOnUiThread(() -> {
                        activity.frequencyAnimator.setIntValues(level);
                        activity.frequencyAnimator.start();
                        activity.frequencyAnimator2.setIntValues(peakLevel);
                        activity.frequencyAnimator2.start();
                    });
                }
            }
        });
        activity.recordingThread.start();
    }
}
