/*
 * Checks what the app does for events that come from outside the activity: battery broadcasts
 * filling the stats texts, unplugging, a full or low battery, power connection, boot and the
 * home-screen widget. Tests send broadcasts through PhoneTest.battery or app.sendBroadcast and
 * drain the main looper. Only then do they read views, statics, notifications and started intents
 * from Robolectric's shadows.
 */
package welvator.battery.fastcharger.fastcharging.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowStatFs;

/** What Android starts by a broadcast or the home screen. */
public class DeviceEventsTest extends PhoneTest {
	/**
	 * Every notification the app has posted; the tests read the first one.
	 */
	List<Notification> notifications() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	static String text(Notification notification) {
		// Throws if the notification has no text extra.
		return notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
	}

	@Test
	public void batteryUpdateOnAcFillsTheStatsTexts() {
		// ShadowStatFs uses 4096-byte blocks, so 786432 available blocks are 3,221,225,472 bytes,
		// which is 3 x 1024^3 and shows as "3.00 GB".
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000000, 786432, 786432);
		// Two running tasks should show as "2 ".
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
				.setTasks(Arrays.asList(new ActivityManager.RunningTaskInfo(), new ActivityManager.RunningTaskInfo()));
		battery(50, AC, CHARGING);
		open();
		// The first battery state is seen at launch and the second is a change the registered
		// receiver handles, setting its level to 60.
		battery(60, AC, CHARGING);
		// Voltage 4150 mV becomes 4150 / 1000 = 4 V, and temperature 312 in tenths of a degree
		// becomes 31 °C, so both divisions drop the remainder.
		assertEquals("4 V", StatsScreen.tvBatteryvoltage.getText().toString());
		assertEquals("31 \u00B0C", StatsScreen.tvBatterytemp.getText().toString());
		assertEquals("Good", StatsScreen.tvHealth.getText().toString());
		assertEquals("Li-ion", StatsScreen.tvTechnology.getText().toString());
		// The current is a computed value, so only its format is checked.
		assertTrue(StatsScreen.tvBatteryCurrent.getText().toString().matches("\\d+\\.\\d+ mAH"));
		assertEquals("2 ", StatsScreen.tvBackprocess.getText().toString());
		assertEquals("3.00 GB", StatsScreen.tvStorage.getText().toString());
		assertEquals(60, FastChargingReciever.batteryLevel);

		// Indexed by health - 1 over the health codes 1 to 7. Code 7 shows "Unknown" like code 1.
		// These broadcasts are not sticky and carry only plugged and health.
		String[] words = {"Unknown", "Good", "Over Heat", "Dead", "Over Voltage", "Unspecified Failure", "Unknown"};
		for (int health = 1; health <= 7; health++) {
			app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, AC)
					.putExtra(BatteryManager.EXTRA_HEALTH, health));
			idle();
			assertEquals(words[health - 1], StatsScreen.tvHealth.getText().toString());
		}
	}

	@Test
	public void formatSizeDividesBy1024UpToGigabytes() {
		// Divides by 1024 per unit and prints two decimals: 1536 / 1024 = 1.5 gives "1.50 KB".
		assertEquals("512.00 B", FastChargingReciever.formatSize(512));
		assertEquals("1.50 KB", FastChargingReciever.formatSize(1536));
		assertEquals("3.00 MB", FastChargingReciever.formatSize(3 * 1024 * 1024));
		assertEquals("3.00 GB", FastChargingReciever.formatSize(3221225472f));
	}

	@Test
	public void unpluggingResetsTheChargingPageAndRestoresSettings() {
		WifiManager wifi = fastChargingThenWifiOff();
		// A sticky state with plugged 0 stands for the charger being pulled.
		battery(50, 0, DISCHARGING);

		assertEquals(View.VISIBLE, FastCharging.onBtn.getVisibility());
		assertEquals(View.GONE, FastCharging.offBtn.getVisibility());
		assertEquals(string(R.string.start_fast_charging), FastCharging.tvPlayStop.getText().toString());
		assertFalse(FastCharger.mBatteryAnimation.isRunning());
		assertTrue(wifi.isWifiEnabled());
		assertEquals(120, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, -1));
		assertTrue(FastCharging.screenBrightness.isChecked() && FastCharging.screenTimeout.isChecked());
	}

	@Test
	public void fullBatteryNotifiesAndAsksAtLaunchAndAtStart() throws Exception {
		// A full battery at launch should post a notification and show a dialog that cannot be
		// cancelled.
		battery(100, AC, BatteryManager.BATTERY_STATUS_FULL);
		open();
		Notification notification = notifications().get(0);
		assertEquals(string(R.string.battery_full), text(notification));
		Intent[] tapOpens = shadowOf(notification.contentIntent).getSavedIntents();
		// The last saved intent of the pending intent is the activity that a tap on the
		// notification opens.
		assertEquals(FastCharger.class.getName(), tapOpens[tapOpens.length - 1].getComponent().getClassName());

		AlertDialog full = dialog();
		assertEquals(string(R.string.battery_full), shadowOf(full).getTitle().toString());
		assertFalse(shadowOf(full).isCancelable());
		// Fast mode is set up by hand so that the reset done by the OK click can be seen.
		FastCharging.onBtn.setVisibility(View.GONE);
		FastCharging.offBtn.setVisibility(View.VISIBLE);
		FastCharger.mBatteryAnimation.start();
		assertTrue(FastCharger.interstitialAd.isLoaded());
		full.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// The loaded interstitial is used up by the OK click, so isLoaded turns false.
		assertFalse(FastCharger.interstitialAd.isLoaded());
		assertEquals(View.VISIBLE, FastCharging.onBtn.getVisibility());
		assertEquals(View.GONE, FastCharging.offBtn.getVisibility());
		assertFalse(FastCharger.mBatteryAnimation.isRunning());

		// Start with a full battery shows a new full-battery dialog and leaves fast mode off.
		FastCharging.onBtn.performClick();
		assertNotSame(full, dialog());
		assertEquals(string(R.string.battery_full), shadowOf(dialog()).getTitle().toString());
		assertFalse(FastCharging.chargingCheck);
	}

	@Test
	public void lowBatteryAlertsBelowTenPercentWhenNotFastCharging() {
		// Creating the service directly registers its receiver without any activity.
		Robolectric.buildService(MyBatteryService.class).create();
		// The alert needs the level below 10 and fast mode off: level 10 posts nothing, level 9
		// with chargingCheck true posts nothing, and level 9 with it false posts the alert.
		battery(10, 0, DISCHARGING);
		assertTrue(notifications().isEmpty());
		FastCharging.chargingCheck = true;
		battery(9, 0, DISCHARGING);
		assertTrue(notifications().isEmpty());
		FastCharging.chargingCheck = false;
		battery(9, 0, DISCHARGING);
		assertEquals(string(R.string.battery_alert), text(notifications().get(0)));
	}

	@Test
	public void pluggingInOpensTheApp() {
		Robolectric.buildService(MyBatteryService.class).create();
		app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
		idle();
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(FastCharger.class.getName(), started.getComponent().getClassName());
		// The activity is started from outside any activity, which is why it carries
		// FLAG_ACTIVITY_NEW_TASK.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void bootStartsTheBatteryServiceAndNothingElseDoes() {
		// USER_PRESENT sent directly to BootFinish starts no service, while the implicit
		// BOOT_COMPLETED broadcast starts the battery service.
		app.sendBroadcast(new Intent("android.intent.action.USER_PRESENT").setClass(app, BootFinish.class));
		idle();
		assertNull(shadowOf(app).getNextStartedService());
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		idle();
		assertEquals(MyBatteryService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void widgetButtonOpensTheApp() {
		AppWidgetManager manager = AppWidgetManager.getInstance(app);
		// Creating the widget runs its provider and inflates the button layout that the click goes
		// through.
		int widget = shadowOf(manager).createWidget(Widget.class, R.layout.widget_button_layout);
		shadowOf(manager).getViewFor(widget).findViewById(R.id.widget_button).performClick();
		idle();
		assertEquals(FastCharger.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}
}
