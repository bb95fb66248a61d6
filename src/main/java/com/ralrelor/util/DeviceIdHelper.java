/*
 * Returns a device identifier: the telephony device ID when it is available, else ANDROID_ID,
 * cached in a static field.
 */
package com.ralrelor.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 *  获取设备的ID
 */
public class DeviceIdHelper {
    private static String deviceId = "";

    /**
     *  获取设备标示，取不到IMEI时使用ANDROID_ID
     */
    public static String getDeviceId(Context context) {
        // A null or empty cache is never returned, so a failed lookup repeats on the next call.
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try{
            if(!TextUtils.isEmpty(tm.getDeviceId())){
                deviceId =  tm.getDeviceId();
            }else{
                deviceId =  Settings.System.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
            }
        }catch(Exception ex){
            // Any exception from the telephony lookup also falls back to ANDROID_ID.
            deviceId = Settings.System.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        }

        return deviceId;
    }
}
