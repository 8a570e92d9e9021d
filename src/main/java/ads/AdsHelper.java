// Stand-in for the ad network: no ad network can be reached here, so no ad is ever loaded.
package ads;

import android.app.Activity;
import android.view.View;

public final class AdsHelper {

    private AdsHelper() {
    }

    /** Would fill container with an ad of the given kind; with no network it stays empty. */
    public static void loadAd(Activity activity, View container, int kind) {
    }

    /** With no interstitial loaded, the app goes on at once: afterAd runs now. */
    public static void showInterstitial(Activity activity, Runnable afterAd) {
        afterAd.run();
    }
}
