package qa;

import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;

import com.cymetra.cleaner.water.remover1.ui.activity.HeadsetCleaner;

/**
 * Receives the Bluetooth headset profile that the headset screen asks for, keeps it in headset and
 * starts the run when a headset is connected.
 */
public final class ProfileListener implements BluetoothProfile.ServiceListener {

    private final HeadsetCleaner activity;

    public ProfileListener(HeadsetCleaner activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(int profile, BluetoothProfile proxy) {
        if (profile == BluetoothProfile.HEADSET) {
            activity.headset = (BluetoothHeadset) proxy;
            if (!proxy.getConnectedDevices().isEmpty()) {
                activity.startCleaning();
            }
        }
    }

    @Override
    public void onServiceDisconnected(int profile) {
        if (profile == BluetoothProfile.HEADSET) {
            activity.headset = null;
        }
    }
}
