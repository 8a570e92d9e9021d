/*
 * Builds the start screen from activity_main and wires each of its four buttons to open one
 * screen. BUTTONS and SCREENS are parallel arrays: entry i of one pairs with entry i of the other,
 * so both must keep the same length and order.
 */
package com.cymetra.cleaner.water.remover1.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cymetra.cleaner.water.remover1.R;

import base.BaseActivity;

import views.ViewFinder;

/**
 * Start screen: one button for each of the app's screens, opening it.
 */
public class MainActivity extends BaseActivity {

    private static final int[] BUTTONS = {R.id.autoCleanerBtn, R.id.headsetCleanerBtn, R.id.manualCleanerBtn,
            R.id.microPhoneBtn};
    private static final Class<?>[] SCREENS = {AutoCleaner.class, HeadsetCleaner.class, ManualCleaner.class,
            MicroPhone.class};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // Each button is looked up in the inflated root before setContentView, so a missing id
        // fails at once, naming that id's resource.
        for (int i = 0; i < BUTTONS.length; i++) {
            Button button = (Button) ViewFinder.findChildViewById(root, BUTTONS[i]);
            if (button == null) {
                throw new NullPointerException(
                        "Missing required view with ID: ".concat(root.getResources().getResourceName(BUTTONS[i])));
            }
            // Read into a local because the lambda may capture only effectively final values, and
            // i changes on each pass.
            Class<?> screen = SCREENS[i];
            button.setOnClickListener(view -> startActivity(new Intent(this, screen)));
        }
        setContentView((LinearLayout) root);
    }
}
