/*
 * Starts MyBatteryService once the system broadcasts that boot has completed; other actions are
 * ignored and any thrown exception is only printed.
 */
package welvator.battery.fastcharger.fastcharging.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootFinish extends BroadcastReceiver{
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			if (intent.getAction().equalsIgnoreCase(Intent.ACTION_BOOT_COMPLETED)) {
				context.startService(new Intent(context, MyBatteryService.class));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
