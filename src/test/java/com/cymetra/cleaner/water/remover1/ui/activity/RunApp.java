package com.cymetra.cleaner.water.remover1.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cymetra.cleaner.water.remover1.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Start command: runs the app in its host here, Robolectric. It starts the launcher, presses each
 * of its buttons, starts the screen that the button opened, lets five seconds pass on it and prints
 * what the screen shows. Run it with: mvn -B test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void start() throws Exception {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        print("Launcher", launcher.getWindow().getDecorView());
        for (int id : new int[]{R.id.autoCleanerBtn, R.id.headsetCleanerBtn, R.id.manualCleanerBtn, R.id.microPhoneBtn}) {
            Button button = launcher.findViewById(id);
            button.performClick();
            Intent intent = shadowOf(launcher).getNextStartedActivity();
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName(), true, getClass().getClassLoader())
                            .asSubclass(Activity.class), intent).setup();
            // A screen may start its work on a worker thread, as on a device.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            print(button.getText() + " after 5 s", screen.get().getWindow().getDecorView());
            screen.pause().stop().destroy();
        }
    }

    private static void print(String title, View root) {
        System.out.println("== " + title);
        printShown(root);
    }

    private static void printShown(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ProgressBar) {
            ProgressBar bar = (ProgressBar) view;
            System.out.println("  [bar " + bar.getProgress() + "/" + bar.getMax() + "]");
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            System.out.println("  [" + view.getContentDescription() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printShown(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
