/*
 * Fetches the policy service once at construction and reuses it for every lock() call; lockNow
 * throws a SecurityException unless the app is an active device admin.
 */
package locker;

import android.app.admin.DevicePolicyManager;
import android.content.Context;

/**
 * Locks the device through the device policy manager.
 */
public class AppLocker {
    private final DevicePolicyManager devicePolicyManager;

    public AppLocker(Context context) {
        devicePolicyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
    }

    public void lock() {
        devicePolicyManager.lockNow();
    }
}
