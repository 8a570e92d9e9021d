package qa;

import android.media.AudioTrack;

import com.cymetra.cleaner.water.remover1.ui.activity.HeadsetCleaner;

import oa.HeadsetCleanerBinding;

/**
 * Work of the headset screen: 1 runs a cleaning run (started on a worker thread), 0 shows the
 * finished views (on the UI thread).
 */
public final class HeadsetCleanerTask implements Runnable {

    private final HeadsetCleaner activity;
    private final int task;

    public HeadsetCleanerTask(HeadsetCleaner activity, int task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void run() {
        if (task == 0) {
            HeadsetCleanerBinding binding = activity.binding;
            CleaningRun.showDone(true, binding.stop, binding.cleaning, binding.isC, binding.done, binding.doneBtn,
                    binding.restart);
        } else {
            AudioTrack track = CleaningRun.startTrack();
            activity.audioTrack = track;
            activity.isCleaning = true;
            // progress holds the run's length in seconds, one progress step each.
            int seconds = (int) activity.progress;
            CleaningRun.queueSteps(activity, activity.handler, seconds, activity::updateProgress, activity::stopCleaning);
            CleaningRun.writeTone(track, seconds);
        }
    }
}
