/*
 * Returns the SIM card's serial number as reported by the system TelephonyManager.
 */
package com.ck.sdk.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class CarriersUtil {

	public static String getSIMNumber(Context context) {
		TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return manager.getSimSerialNumber();
	}
}
