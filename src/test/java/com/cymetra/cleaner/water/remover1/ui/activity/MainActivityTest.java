/*
 * Checks that each of MainActivity's four buttons starts its screen. Buttons and screens are
 * paired by index, and after each click the next started intent must name that screen's class.
 * getNextStartedActivity consumes the intent it returns, so each check sees only the intent from
 * the click just made.
 */
package com.cymetra.cleaner.water.remover1.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.cymetra.cleaner.water.remover1.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonOpensItsScreen() {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.autoCleanerBtn, R.id.headsetCleanerBtn, R.id.manualCleanerBtn, R.id.microPhoneBtn};
        Class<?>[] screens = {AutoCleaner.class, HeadsetCleaner.class, ManualCleaner.class, MicroPhone.class};
        for (int i = 0; i < buttons.length; i++) {
            launcher.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
