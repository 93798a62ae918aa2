/*
 * Opens the main activity through the launcher intent and checks the charging page and the top bar
 * against the device state that PhoneTest fakes. Each test first seeds the settings, radios and
 * sticky battery, then opens the activity and acts through clicks, dialog buttons or returned
 * activity results. Results are read from the app's static views and flags and from Robolectric's
 * shadows of settings, radios, toasts and started intents.
 */
package welvator.battery.fastcharger.fastcharging.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ToggleButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The charging page and the top bar. */
public class ChargingPageTest extends PhoneTest {
	/**
	 * Reads the static fields when called, so it is useful only after open() has built the page.
	 */
	static ToggleButton[] toggles() {
		return new ToggleButton[] {FastCharging.screenBrightness, FastCharging.screenTimeout, FastCharging.wifiToggle,
				FastCharging.gpsToggle, FastCharging.mobileData, FastCharging.autoSync, FastCharging.blueToothToggle};
	}

	@Test
	public void opensOnTheChargingPageWithTogglesFromTheDevice() {
		// With every source on and writing settings refused, the launch should check all toggles
		// and ask for the manage-write-settings screen.
		device(true);
		denyWriteSettings();
		battery(50, AC, CHARGING);
		FastCharger activity = open();

		// The pager opens on item 1, the charging page; the stats test pages back to item 0.
		assertEquals(1, ((ViewPager) activity.findViewById(R.id.myViewPager)).getCurrentItem());
		assertNotEquals(Typeface.DEFAULT, FastCharger.tvFastCharger.getTypeface());
		for (ToggleButton toggle : toggles()) {
			assertTrue(toggle.isChecked());
		}
		assertTrue(shadowOf(app).hasReceiverForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)));
		assertEquals(MyBatteryService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		// Pops the request that the launch started for a result, the one the refused app-op leads
		// to.
		assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
	}

	@Test
	public void togglesStartUncheckedWhenTheDeviceHasAllOff() {
		device(false);
		battery(50, AC, CHARGING);
		open();
		for (ToggleButton toggle : toggles()) {
			assertFalse(toggle.isChecked());
		}
	}

	@Test
	public void startWhileChargingTurnsFastModeOn() {
		device(true);
		// An extra installed package gives the start a background process to stop, which the last
		// check before the dialog reads back.
		shadowOf(app.getPackageManager()).addPackage("zz.other.app");
		battery(50, AC, CHARGING);
		open();
		// With the battery charging, a start click switches to fast mode and turns the
		// power-hungry settings down.
		FastCharging.onBtn.performClick();

		assertEquals(View.GONE, FastCharging.onBtn.getVisibility());
		assertEquals(View.VISIBLE, FastCharging.offBtn.getVisibility());
		assertEquals(string(R.string.stop_fast_charging), FastCharging.tvPlayStop.getText().toString());
		assertTrue(FastCharging.chargingCheck);
		assertTrue(FastCharger.mBatteryAnimation.isRunning());
		assertEquals(string(R.string.fast_mode_on), FastCharging.tvBatteryStatus.getText().toString());
		assertEquals(string(R.string.fast_mode_on), ShadowToast.getTextOfLatestToast());
		assertFalse(BluetoothAdapter.getDefaultAdapter().isEnabled());
		assertFalse(FastCharging.gpsToggle.isChecked());
		// Brightness 0 and a 10000 ms timeout replace the 120 and 30000 that device(true) set.
		assertEquals(0, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, -1));
		assertEquals(10000, Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, -1));
		assertFalse(ContentResolver.getMasterSyncAutomatically());
		assertEquals("zz.other.app", shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage());

		// Mobile data was on: the dialog asks; "no" is its positive button, "yes" turns data off and closes.
		assertEquals(string(R.string.mobile_data_title), shadowOf(dialog()).getTitle().toString());
		assertEquals(string(R.string.no), dialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals(string(R.string.yes), dialog().getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		// The negative button carries the "yes" label. idle lets the dismissal run before
		// isShowing is read.
		dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog().isShowing());
	}

	@Test
	public void startWhileNotChargingPicksTheUnplugImageByLevel() {
		// Plugged 0 means unplugged. No device() call is made here, so only the unplugged path
		// matters.
		battery(85, 0, DISCHARGING);
		open();
		assertEquals(MyBatteryService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		// Each pair is a battery level and the image it should show. The pairs sit on both sides
		// of 80 and of 20, with single points at 60 and 40: 99 and 80 give unplug5, 79 and 60
		// unplug4, 40 unplug3, 20 unplug2, 19 unplug1.
		int[][] levelToImage = {{99, R.drawable.unplug5}, {80, R.drawable.unplug5}, {79, R.drawable.unplug4},
				{60, R.drawable.unplug4}, {40, R.drawable.unplug3}, {20, R.drawable.unplug2}, {19, R.drawable.unplug1}};
		for (int[] band : levelToImage) {
			// The level field is set directly rather than broadcast, so each click tests only how
			// the image is chosen.
			FastCharger.mBatteryLevel = band[0];
			FastCharging.onBtn.performClick();
			assertEquals(band[1], shadowOf(FastCharging.ivBatteryUnplug.getBackground()).getCreatedFromResId());
		}
		// None of the unplugged clicks turns fast mode on, and the latest dialog asks to connect
		// the charger.
		assertFalse(FastCharging.chargingCheck);
		assertEquals(View.VISIBLE, FastCharging.onBtn.getVisibility());
		assertEquals(string(R.string.fast_mode_off), FastCharging.tvBatteryStatus.getText().toString());
		assertEquals(string(R.string.connectcharger_title), shadowOf(dialog()).getTitle().toString());
	}

	@Test
	public void stopRestoresWhatStartTurnedOff() {
		// Wi-Fi was on when fast mode started and was then turned off by hand, so turning it back
		// on here proves the stop restores what start saved.
		WifiManager wifi = fastChargingThenWifiOff();
		FastCharging.offBtn.performClick();

		assertEquals(View.VISIBLE, FastCharging.onBtn.getVisibility());
		assertEquals(View.GONE, FastCharging.offBtn.getVisibility());
		assertFalse(FastCharger.mBatteryAnimation.isRunning());
		assertTrue(wifi.isWifiEnabled());
		assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
		// Stop writes 60000 ms for the timeout, not the 30000 that device(true) set, while
		// brightness returns to its earlier 120.
		assertEquals(60000, Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, -1));
		assertEquals(120, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, -1));
		assertTrue(FastCharging.screenTimeout.isChecked() && FastCharging.screenBrightness.isChecked());
		assertTrue(FastCharging.wifiToggle.isChecked() && FastCharging.blueToothToggle.isChecked() && FastCharging.mobileData.isChecked());
	}

	@Test
	public void eachToggleSwitchesWhatItNames() {
		device(true);
		battery(50, AC, CHARGING);
		FastCharger activity = open();
		WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		// The first pass of clicks turns every setting down, and the second pass brings each one
		// back.
		for (ToggleButton toggle : toggles()) {
			toggle.performClick();
		}
		assertEquals(0, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, -1));
		assertEquals(10000, Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, -1));
		assertFalse(wifi.isWifiEnabled());
		assertFalse(ContentResolver.getMasterSyncAutomatically());
		assertFalse(BluetoothAdapter.getDefaultAdapter().isEnabled());
		for (ToggleButton toggle : toggles()) {
			toggle.performClick();
		}
		assertEquals(120, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, -1));
		assertEquals(60000, Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, -1));
		assertTrue(wifi.isWifiEnabled());
		assertTrue(ContentResolver.getMasterSyncAutomatically());
		assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());

		// GPS opens the location settings; what the user chose there comes back as a toast.
		Intent locationSettings = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, locationSettings.getAction());
		// Both results are RESULT_OK, yet the toast follows the location provider list: it says on
		// while "gps" is listed and off after the list is cut to "network".
		shadowOf(activity).receiveResult(locationSettings, Activity.RESULT_OK, null);
		assertEquals(string(R.string.location_on), ShadowToast.getTextOfLatestToast());
		Settings.Secure.putString(resolver, Settings.Secure.LOCATION_PROVIDERS_ALLOWED, "network");
		shadowOf(activity).receiveResult(locationSettings, Activity.RESULT_OK, null);
		assertEquals(string(R.string.location_off), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareOffersTheStoreLinkThroughAChooser() {
		battery(50, AC, CHARGING);
		FastCharger activity = open();
		activity.findViewById(R.id.share).performClick();
		// The share click starts a chooser that wraps the send intent.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(string(R.string.share_using), chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The store link is appended straight after share_title, with no separator.
		assertEquals(string(R.string.hey) + "\n" + string(R.string.share_title)
				+ "https://play.google.com/store/apps/details?id=welvator.battery.fastcharger.fastcharging.free&feature=search_result",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void moreOpensTheStoreOnlyWithANetwork() {
		network(ConnectivityManager.TYPE_WIFI, true);
		battery(50, AC, CHARGING);
		FastCharger activity = open();
		// Discards the request the launch started for a result, so that the next started activity
		// read is the one from the click.
		shadowOf(activity).getNextStartedActivityForResult();
		activity.findViewById(R.id.more).performClick();
		assertEquals("market://search?q=pub:Example%20Publisher", shadowOf(activity).getNextStartedActivity().getDataString());

		// With both Wi-Fi and mobile disconnected, the click starts nothing and shows a toast
		// instead.
		network(ConnectivityManager.TYPE_WIFI, false);
		network(ConnectivityManager.TYPE_MOBILE, false);
		activity.findViewById(R.id.more).performClick();
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
		assertEquals(string(R.string.internet_connection_title), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backAsksBeforeQuitting() {
		battery(50, AC, CHARGING);
		FastCharger activity = open();
		activity.onBackPressed();
		assertEquals(string(R.string.quit_message), shadowOf(dialog()).getTitle().toString());
		// The negative button only closes the dialog; the activity keeps running.
		dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog().isShowing());
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		// The neutral button opens the app's store page, and the positive button of the same
		// latest dialog finishes the activity.
		dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		idle();
		assertEquals("https://play.google.com/store/apps/details?id=welvator.battery.fastcharger.fastcharging.free",
				shadowOf(activity).getNextStartedActivity().getDataString());
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
	}
}
