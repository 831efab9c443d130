package app.billing;

import android.os.Build;

/**
 * DeviceInfo is a class to obtain basic phone information using Build class.
 */
public class DeviceInfo {

    /**
     * Raw Build value, returned without any normalization.
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
