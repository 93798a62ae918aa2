/*
 * Base class of the Robolectric tests. resetAppState runs before each test and clears the app's
 * static flags and views. Helpers then set the device state through settings and shadows, send the
 * sticky battery broadcast, open FastCharger with the launcher intent and drain the main looper.
 * Device and battery state must be set before open so the activity reads them while it is created;
 * a later battery call reaches the receivers that are already registered.
 */
package welvator.battery.fastcharger.fastcharging.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Shared set-up: the device's state (battery, settings, radios) and the app opened as the launcher opens it. */
@RunWith(RobolectricTestRunner.class)
public abstract class PhoneTest {
	static final int AC = BatteryManager.BATTERY_PLUGGED_AC;
	static final int CHARGING = BatteryManager.BATTERY_STATUS_CHARGING;
	static final int DISCHARGING = BatteryManager.BATTERY_STATUS_DISCHARGING;
	/**
	 * Both are set again before each test.
	 */
	Application app;
	ContentResolver resolver;

	@Before
	public void resetAppState() {
		app = RuntimeEnvironment.getApplication();
		resolver = app.getContentResolver();
		// Cleared by hand so that no test depends on saved flags or values that an earlier test
		// left in the statics.
		FastCharger.wifiCheck = FastCharger.mobDataCheck = FastCharger.btCheck = false;
		FastCharger.gpsCheck = FastCharger.isMasterSyncEnabled = false;
		FastCharging.chargingCheck = false;
		FastCharger.curBrightnessValue = FastCharger.curScreenTimeout = 0;
		// As in a new process: no page, animation or ad is built yet.
		StatsScreen.tvBatteryvoltage = null;
		FastCharging.onBtn = null;
		FastCharger.mBatteryAnimation = null;
		FastCharger.interstitialAd = null;
	}

	/** On: brightness 120, timeout 30 s, Wi-Fi and mobile data connected, GPS, auto-sync and Bluetooth on; off: none of it. */
	void device(boolean on) {
		// Off means brightness 0, a 1000 ms timeout, only the network location provider, sync and
		// Bluetooth off and both networks disconnected.
		Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, on ? 120 : 0);
		Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, on ? 30000 : 1000);
		Settings.Secure.putString(resolver, Settings.Secure.LOCATION_PROVIDERS_ALLOWED, on ? "network,gps" : "network");
		ContentResolver.setMasterSyncAutomatically(on);
		if (on) {
			BluetoothAdapter.getDefaultAdapter().enable();
		} else {
			BluetoothAdapter.getDefaultAdapter().disable();
		}
		network(ConnectivityManager.TYPE_WIFI, on);
		network(ConnectivityManager.TYPE_MOBILE, on);
	}

	/** All on, the app opened while charging, fast charging started, then Wi-Fi turned off by hand. */
	WifiManager fastChargingThenWifiOff() {
		device(true);
		battery(50, AC, CHARGING);
		open();
		FastCharging.onBtn.performClick();
		WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		// Wi-Fi is turned off only after start has seen it on, so the stop and unplug tests expect
		// it to come back on.
		wifi.setWifiEnabled(false);
		return wifi;
	}

	/**
	 * Replaces the network info of one connection type; both the state and the detailed state
	 * follow connected, with subtype 0 and the network marked available.
	 */
	void network(int type, boolean connected) {
		NetworkInfo.State state = connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
		NetworkInfo.DetailedState detail = connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setNetworkInfo(type, ShadowNetworkInfo.newInstance(detail, type, 0, true, state));
	}

	void denyWriteSettings() {
		// Refuses the write-settings app-op for this app's uid and package; the launch test then
		// expects the activity to ask for the manage-write-settings screen.
		shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
				android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
	}

	/** The device's sticky battery state, as every battery receiver sees it. */
	void battery(int level, int plugged, int status) {
		// The new sticky intent replaces the previous one. Besides the three arguments it always
		// carries 4150 mV, 312 tenths of a degree, good health and Li-ion, but no scale. idle
		// delivers it to the registered receivers before the method returns.
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, level)
				.putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
				.putExtra(BatteryManager.EXTRA_STATUS, status)
				.putExtra(BatteryManager.EXTRA_VOLTAGE, 4150)
				.putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
				.putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
				.putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion"));
		idle();
	}

	FastCharger open() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// setup takes the activity through create, start and resume and makes it visible, and idle
		// runs what it posted.
		FastCharger activity = (FastCharger) Robolectric.buildActivity(FastCharger.class, launch).setup().get();
		idle();
		return activity;
	}

	String string(int id) {
		return app.getString(id);
	}

	static AlertDialog dialog() {
		// Returns the most recently created dialog even after it is dismissed, and null if none
		// was created.
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void idleFor(int seconds) {
		// Moves the main looper's clock forward, so two seconds let one-second animators run to
		// their end.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}
}
