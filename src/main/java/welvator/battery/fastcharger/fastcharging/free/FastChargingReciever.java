/*
 * Refreshes battery, CPU, memory and storage figures on each broadcast it receives, keeps them in
 * public static fields and shows them in StatsScreen's static text views. Battery extras come from
 * the received intent, except the level, which comes from the sticky ACTION_BATTERY_CHANGED
 * intent. CPU load comes from two samples of /proc/stat and free space from the data partition.
 * When the plug type is neither AC nor USB, it also resets FastCharging's static widgets to the
 * stopped state and writes back FastCharger's saved settings. Both of those screens must have been
 * built before this runs.
 */
package welvator.battery.fastcharger.fastcharging.free;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.view.View;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class FastChargingReciever extends BroadcastReceiver {
	public static int batteryLevel;
	public static int healthValue;
	public static float cpuUse;
	public static int batteryTemperature;
	public static String technologyValue;
	public static String batteryHealth;
	public static int backprocessValue;
	public static int batteryVolatage;
	public static double availableRAMPercentage;

	static long availableRAM;
	static long totalRam;

	@Override
	public void onReceive(Context context, Intent intent) {

		try {
			// readUsage returns a fraction from 0 to 1, scaled here to a percentage.
			cpuUse = readUsage();
			cpuUse = cpuUse * 100;

			ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
			ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

			activityManager.getMemoryInfo(mi);
			// Bytes become MiB by dividing by 1048576: a total of 2147483648 and 536870912
			// available give 2048 and 512, so availableRAMPercentage is 25.0.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				totalRam = mi.totalMem / 1048576;
				availableRAM = mi.availMem / 1048576;
			} else {
				totalRam = new Random().nextInt(52) + 45;
				availableRAM = new Random().nextInt(35) + 5;
			}
			availableRAMPercentage = ((double) availableRAM / (double) totalRam) * 100;
		} catch (Exception e) {
			e.printStackTrace();
		}

		IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		Intent batteryStatus = context.registerReceiver(null, ifilter);

		// The level comes from the sticky intent (-1 if absent); the other extras come from the
		// received intent with 0 or unknown as defaults.
		batteryLevel = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
		int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
		batteryTemperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);

		batteryVolatage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
		healthValue = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN);
		technologyValue = intent.getExtras().getString(BatteryManager.EXTRA_TECHNOLOGY);

		// Integer division drops the fraction, so 4200 mV becomes 4 V.
		batteryVolatage = batteryVolatage / 1000;

		ActivityManager activityManager1 = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Integer.MAX_VALUE asks for every task; backprocessValue is only the count returned,
		// which newer platforms restrict to the caller's own tasks.
		List<ActivityManager.RunningTaskInfo> alltasks = activityManager1.getRunningTasks(Integer.MAX_VALUE);

		backprocessValue = alltasks.size();

		// Health codes map to display text; cold and any other unlisted code fall through to
		// "Unknown".
		if (healthValue == BatteryManager.BATTERY_HEALTH_GOOD) {
			batteryHealth = "Good";
		} else if (healthValue == BatteryManager.BATTERY_HEALTH_OVERHEAT) {
			batteryHealth = "Over Heat";
		} else if (healthValue == BatteryManager.BATTERY_HEALTH_DEAD) {
			batteryHealth = "Dead";
		} else if (healthValue == BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE) {
			batteryHealth = "Over Voltage";
		} else if (healthValue == BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE) {
			batteryHealth = "Unspecified Failure";
		} else {
			batteryHealth = "Unknown";
		}

		// Only AC or USB counts as plugged; 0 (on battery) and any other plug value, such as
		// wireless, reset the fast-charging screen.
		if ((plugged == BatteryManager.BATTERY_PLUGGED_AC) || (plugged == BatteryManager.BATTERY_PLUGGED_USB)) {
			StatsScreen.tvBatteryvoltage.setText("" + batteryVolatage + " V");
			// Temperature arrives in tenths of a degree: 312 shows as 31 °C after integer
			// division.
			StatsScreen.tvBatterytemp.setText("" + (batteryTemperature / 10) + " \u00B0C");
			StatsScreen.tvHealth.setText(batteryHealth);
			StatsScreen.tvTechnology.setText(technologyValue);
			StatsScreen.tvBatteryCurrent.setText(FastCharger.getBatteryCapacity() + " mAH");
			StatsScreen.tvBackprocess.setText(backprocessValue + " ");
			StatsScreen.tvStorage.setText(getAvailableStorage());
		} else {

			FastCharging.onBtn.setVisibility(View.VISIBLE);
			FastCharging.offBtn.setVisibility(View.GONE);
			FastCharging.tvPlayStop.setText(context.getResources().getString(R.string.start_fast_charging));

			FastCharging.ivBatteryUnplug.setVisibility(View.VISIBLE);
			FastCharger.mBatteryAnimation.stop();
			FastCharging.ivBatteries.setVisibility(View.GONE);

			if (FastCharger.wifiCheck) {
				WifiManager wifiManager = (WifiManager) FastCharger.act.getSystemService(Context.WIFI_SERVICE);
				wifiManager.setWifiEnabled(true);
				if (!FastCharging.wifiToggle.isChecked()) {
					FastCharging.wifiToggle.toggle();
				}
			}

			if (FastCharger.btCheck) {
				FastCharger.btAdapter.enable();
				if (!FastCharging.blueToothToggle.isChecked()) {
					FastCharging.blueToothToggle.toggle();
				}
			}

			if (FastCharger.mobDataCheck) {
				FastCharger.turnOnDataConnection(true, FastCharger.act);
				if (!FastCharging.mobileData.isChecked()) {
					FastCharging.mobileData.toggle();
				}
			}

			try {
				// Restores the saved timeout and brightness; if screenTimeout was unchecked,
				// checking it below fires its listener, which writes 60000 over the timeout just
				// restored.
				Settings.System.putInt(FastCharger.act.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, FastCharger.curScreenTimeout);
				Settings.System.putInt(FastCharger.act.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, FastCharger.curBrightnessValue);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (!FastCharging.screenTimeout.isChecked()) {
				FastCharging.screenTimeout.toggle();
			}
			if (!FastCharging.screenBrightness.isChecked()) {
				FastCharging.screenBrightness.toggle();
			}

			StatsScreen.tvBatteryvoltage.setText(batteryVolatage + " V");
			StatsScreen.tvBatterytemp.setText((batteryTemperature / 10) + " \u00B0C");
			StatsScreen.tvHealth.setText(batteryHealth);
			StatsScreen.tvTechnology.setText(technologyValue);
			StatsScreen.tvBatteryCurrent.setText(FastCharger.getBatteryCapacity() + " mAH");
			StatsScreen.tvBackprocess.setText(backprocessValue + " ");
			StatsScreen.tvStorage.setText(getAvailableStorage());

		}
	}

	private float readUsage() {
		long idle1, cpu1, idle2, cpu2;
		float usage = 0;
		try {
			// The first line of /proc/stat holds the aggregate CPU counters; it is read twice
			// through the same reader, rewound with seek(0) between samples.
			RandomAccessFile reader = new RandomAccessFile("/proc/stat", "r");
			String load = reader.readLine();

			// The aggregate line starts with "cpu" and two spaces, so after this split index 0 is
			// the label and indexes 1 to 7 are user, nice, system, idle, iowait, irq and softirq
			// ticks.
			String[] toks = load.split(" +");// Split on one or more spaces

			idle1 = Long.parseLong(toks[4]);
			cpu1 = Long.parseLong(toks[2]) + Long.parseLong(toks[3]) + Long.parseLong(toks[5]) + Long.parseLong(toks[6]) + Long.parseLong(toks[7]) + Long.parseLong(toks[1]);
			try {
				// Sleeps 360 ms on the thread that runs onReceive, giving the counters time to
				// advance.
				Thread.sleep(360);

			} catch (Exception e) {
			}
			reader.seek(0);
			load = reader.readLine();
			reader.close();

			toks = load.split(" +");

			idle2 = Long.parseLong(toks[4]);
			cpu2 = Long.parseLong(toks[2]) + Long.parseLong(toks[3]) + Long.parseLong(toks[5]) + Long.parseLong(toks[6]) + Long.parseLong(toks[7]) + Long.parseLong(toks[1]);

			// Busy delta over total delta: busy 1000 to 1090 and idle 5000 to 5270 give 90 / 360 =
			// 0.25; any exception leaves the result at 0.
			usage = ((float) (cpu2 - cpu1)) / ((cpu2 + idle2) - (cpu1 + idle1));

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return usage;
	}

	/**
	 * Free bytes on the data partition, available blocks times block size, both held as long
	 * before multiplying; "Error" is returned if StatFs fails.
	 */
	private static String getAvailableStorage() {

		String Result = "Error";
		try {
			File path = Environment.getDataDirectory();

			StatFs stat = new StatFs(path.getPath());

			long blockSize = stat.getBlockSize();
			long availableBlocks = stat.getAvailableBlocks();
			Result = formatSize(availableBlocks * blockSize);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return Result;
	}

	/**
	 * Divides by 1024 until the value is below 1024 or GB is reached, then prints two decimals
	 * with Locale.US so the separator is a dot: 1536 gives "1.50 KB", 3221225472 gives "3.00 GB",
	 * and anything larger stays in GB.
	 */
	public static String formatSize(float size) {
		String SuffixeStr = "B";

		if (size >= 1024) {
			SuffixeStr = "KB";
			size = size / 1024;
			if (size >= 1024) {
				SuffixeStr = "MB";
				size = size / 1024;
				if (size >= 1024) {
					SuffixeStr = "GB";
					size = size / 1024;
				}
			}
		}
		return "" + String.format(Locale.US, "%.2f", size) + " " + SuffixeStr;

	}

}
