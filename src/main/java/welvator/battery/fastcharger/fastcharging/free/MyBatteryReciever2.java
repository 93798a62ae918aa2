/*
 * Reads the battery level on each broadcast and, while FastCharging.chargingCheck is false, passes
 * the battery_alert string to FastCharger.Notify when the level is below 10.
 */
package welvator.battery.fastcharger.fastcharging.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

class MyBatteryReciever2 extends BroadcastReceiver {

	static int batteryLevel;

	@Override
	public void onReceive(Context context, Intent intent) {
		try {	

			if (!FastCharging.chargingCheck) {
				
				IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
				// A null receiver just returns the sticky battery intent; a missing level extra
				// gives -1, which also triggers the alert.
				Intent batteryStatus = context.registerReceiver(null, ifilter);
				batteryLevel = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);

				if (batteryLevel < 10) {
					FastCharger.Notify(context, context.getResources().getString(R.string.battery_alert));
				}
			}

		} catch (Exception e) {
			e.printStackTrace();

		}
	}
}
