/*
 * Keeps two battery receivers registered for the service's lifetime: MyBatteryReciever for
 * power-connected broadcasts and MyBatteryReciever2 for battery-changed broadcasts.
 */
package welvator.battery.fastcharger.fastcharging.free;

import android.app.AlertDialog;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

public class MyBatteryService extends Service {

	public BroadcastReceiver batteryInfoReceiver = new MyBatteryReciever();
	public BroadcastReceiver batteryInfoReceiver2 = new MyBatteryReciever2();
	
	AlertDialog.Builder builder;

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means the service cannot be bound and only runs when started.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		registerReceiver(batteryInfoReceiver, new IntentFilter(Intent.ACTION_POWER_CONNECTED));
		registerReceiver(batteryInfoReceiver2, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

	}

	@Override
	public void onDestroy() {
		// Both receivers registered in onCreate must be unregistered here, or the service leaks
		// them.
		unregisterReceiver(batteryInfoReceiver);
		unregisterReceiver(batteryInfoReceiver2);
		super.onDestroy();
	}
}
