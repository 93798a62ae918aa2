/*
 * Builds the fast-charging screen as a custom RelativeLayout. It inflates the layout, binds its
 * widgets into static fields and wires toggles that write brightness, screen timeout, Wi-Fi,
 * mobile data, auto-sync and Bluetooth state. Each toggle's starting state comes from static
 * values held by FastCharger. The start button acts only when the battery reports charging: it
 * switches those features to a low-drain state and kills background processes of non-system apps.
 * The stop button turns features back on that FastCharger flags as on. FastChargingReciever shares
 * the static widget fields and resets the same views when the plug is removed.
 */
package welvator.battery.fastcharger.fastcharging.free;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import java.util.List;

public class FastCharging extends RelativeLayout {

	/**
	 * Set true only when start is pressed while the sticky battery status reads charging; the stop
	 * button and a start attempt while not charging set it false.
	 */
	public static boolean chargingCheck = false;

	/**
	 * Static and overwritten by every constructor, so all listeners below use the context of the
	 * most recently built instance.
	 */
	private static Context mContext;

	/**
	 * Loaded in both constructors before init() runs, because init() applies it to the two text
	 * views.
	 */
	Typeface digitTypeface;

	/**
	 * These widgets are static so FastChargingReciever can reach them; each new instance rebinds
	 * them to its own inflated layout, and they stay null until the first instance is built.
	 */
	static ImageView ivBatteryUnplug;
	static ToggleButton screenBrightness;
	static ToggleButton screenTimeout;
	static ToggleButton wifiToggle;
	static ToggleButton gpsToggle;
	static ToggleButton mobileData;
	static ToggleButton autoSync;
	static ToggleButton blueToothToggle;
	static Button onBtn;
	static Button offBtn;

	static TextView tvPlayStop;
	static TextView tvBatteryStatus;

	static ImageView ivBatteries;

	public FastCharging(Context context) {
		super(context);
		mContext = context;
		digitTypeface = Typeface.createFromAsset(mContext.getAssets(),
				"Prata-Regular.ttf");
		init();
	}

	/**
	 * Same work as the other constructor; this is the form the inflater calls when the view is
	 * declared in an XML layout.
	 */
	public FastCharging(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		digitTypeface = Typeface.createFromAsset(mContext.getAssets(),
				"Prata-Regular.ttf");
		init();
	}

	private void init() {
		// Inflated with a null parent and then added, so the layout root becomes a child of this
		// view and the findViewById calls below search this view's tree.
		RelativeLayout view = (RelativeLayout) inflate(getContext(),
				R.layout.fast_charging, null);
		addView(view);

		ivBatteryUnplug = (ImageView) findViewById(R.id.ivbatteryunplug);
		tvPlayStop = (TextView) findViewById(R.id.tvPlayStop);
		onBtn = (Button) findViewById(R.id.btnStart);
		offBtn = (Button) findViewById(R.id.btnStop);
		ivBatteries = (ImageView) findViewById(R.id.ivbatteries);
		tvBatteryStatus = (TextView) findViewById(R.id.tvbatterystatus);
		screenBrightness = (ToggleButton) findViewById(R.id.tbScreenBrightness);
		screenTimeout = (ToggleButton) findViewById(R.id.tbScreenTimeout);
		wifiToggle = (ToggleButton) findViewById(R.id.tbWireless);
		gpsToggle = (ToggleButton) findViewById(R.id.tbGPS);
		mobileData = (ToggleButton) findViewById(R.id.tbMobileData);
		autoSync = (ToggleButton) findViewById(R.id.tbAutoSync);
		blueToothToggle = (ToggleButton) findViewById(R.id.tbBluetooth);

		tvPlayStop.setTypeface(digitTypeface);
		tvBatteryStatus.setTextColor(Color.WHITE);
		tvBatteryStatus.setTypeface(digitTypeface);

		// Each toggle's starting state is set before its listener is attached, so this toggle()
		// only changes the display and writes no setting; checked means a saved brightness above
		// 0.
		if (FastCharger.curBrightnessValue > 0) {
			screenBrightness.toggle();
		}

		screenBrightness
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {

						FastCharger.InitAdmobInterstitial();
						try {
							// Checked writes the saved brightness back, unchecked writes 0; any
							// exception from the write is logged and the toggle keeps its new
							// state.
							if (isChecked) {
								Settings.System.putInt(
										mContext.getContentResolver(),
										Settings.System.SCREEN_BRIGHTNESS,
										FastCharger.curBrightnessValue);
							} else {
								Settings.System.putInt(
										mContext.getContentResolver(),
										Settings.System.SCREEN_BRIGHTNESS, 0);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

		// A saved timeout above 10000 ms, the toggle's off value, shows as checked.
		if (FastCharger.curScreenTimeout > 10000) {
			screenTimeout.toggle();
		}

		screenTimeout
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {

						// Checked stands for a 60000 ms timeout, unchecked for 10000 ms.
						if (isChecked) {

							try {
								Settings.System.putInt(
										mContext.getContentResolver(),
										Settings.System.SCREEN_OFF_TIMEOUT,
										60000);

							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							try {
								Settings.System.putInt(
										mContext.getContentResolver(),
										Settings.System.SCREEN_OFF_TIMEOUT,
										10000);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				});

		if (FastCharger.wifiCheck) {
			wifiToggle.toggle();
		}

		wifiToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				// The service is fetched on every change and the checked state goes straight to
				// setWifiEnabled.
				WifiManager wifiManager = (WifiManager) mContext
						.getSystemService(Context.WIFI_SERVICE);

				if (isChecked) {
					wifiManager.setWifiEnabled(true);
				} else {
					wifiManager.setWifiEnabled(false);
				}
			}

		});

		if (FastCharger.gpsCheck) {
			gpsToggle.toggle();
		}

		// A click listener rather than a checked-change listener, so the programmatic toggle()
		// calls elsewhere never open settings; only a tap opens the location settings screen, with
		// request code 0.
		gpsToggle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				FastCharger.InitAdmobInterstitial();
				FastCharger.act
						.startActivityForResult(
								new Intent(
										android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS),
								0);
			}
		});

		if (FastCharger.mobDataCheck) {
			mobileData.toggle();
		}

		mobileData.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				if (isChecked) {
					FastCharger.turnOnDataConnection(true, FastCharger.act);
				} else {
					FastCharger.turnOnDataConnection(false, FastCharger.act);
				}
			}
		});

		if (FastCharger.isMasterSyncEnabled) {
			autoSync.toggle();
		}

		autoSync.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				FastCharger.InitAdmobInterstitial();
				try {
					if (isChecked) {
						// setMasterSyncAutomatically is the global auto-sync switch for every
						// account.
						ContentResolver.setMasterSyncAutomatically(true);
					} else {
						ContentResolver.setMasterSyncAutomatically(false);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		if (FastCharger.btCheck) {
			blueToothToggle.toggle();
		}

		blueToothToggle
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {

						// Turning on calls enable() unconditionally; turning off calls disable()
						// only while the adapter reports enabled.
						if (isChecked) {
							FastCharger.InitAdmobInterstitial();
							FastCharger.btAdapter.enable();
						} else {
							if (FastCharger.btAdapter.isEnabled()) {
								FastCharger.btAdapter.disable();
							}
						}
					}
				});

		onBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View btnStart) {

				FastCharger.InitAdmobInterstitial();

				// At level 100 the start is refused and FastCharger.batteryFull() takes over; no
				// button, text or setting changes.
				if (FastCharger.mBatteryLevel == 100) {
					FastCharger.batteryFull();
					return;
				} else {
					// Buttons and label switch to the stop state before the charging check; the
					// not-charging branch switches them back.
					onBtn.setVisibility(View.GONE);
					offBtn.setVisibility(View.VISIBLE);
					tvPlayStop.setText(getResources().getString(
							R.string.stop_fast_charging));

					IntentFilter ifilter = new IntentFilter(
							Intent.ACTION_BATTERY_CHANGED);
					// A null receiver registers nothing and just returns the last sticky
					// ACTION_BATTERY_CHANGED intent, so status is read once, at click time; a
					// missing extra gives -1.
					Intent batteryStatus = FastCharger.act.registerReceiver(
							null, ifilter);

					int status = batteryStatus.getIntExtra(
							BatteryManager.EXTRA_STATUS, -1);

					// Only BATTERY_STATUS_CHARGING starts fast mode; full, discharging,
					// not-charging, unknown and -1 all take the else branch.
					if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
						chargingCheck = true;
						ivBatteryUnplug.setVisibility(View.GONE);
						ivBatteries.setVisibility(View.VISIBLE);
						ivBatteries
								.setBackgroundDrawable(FastCharger.mBatteryAnimation);
						FastCharger.mBatteryAnimation.start();

						tvBatteryStatus.setText(getResources().getString(
								R.string.fast_mode_on));
						FastCharger.checkNetworkStatus();

						Toast.makeText(FastCharger.act.getApplicationContext(),
								getResources().getString(R.string.fast_mode_on),
								Toast.LENGTH_SHORT).show();

						// Ask whether to turn mobile data off when fast charging starts
						if (FastCharger.mobDataCheck) {

							// The positive button carries the "no" string and only closes the
							// dialog; the negative one, labelled yes, turns mobile data off first.
							// It is not cancelable, so one button must be chosen.
							AlertDialog alertDialog = new AlertDialog.Builder(
									FastCharger.act).create();
							alertDialog.setIcon(FastCharger.act.getResources()
									.getDrawable(R.drawable.app_icon));
							alertDialog.setCancelable(false);

							alertDialog.setTitle(getResources().getString(
									R.string.mobile_data_title));
							alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,
									getResources().getString(R.string.no),
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.cancel();
										}
									});

							alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											FastCharger.turnOnDataConnection(false, FastCharger.act);
											dialog.cancel();
										}
									});
							alertDialog.show();
						}

						try {

							// Bluetooth is disabled only if on; unchecking its toggle then fires
							// the listener, which calls disable() again only if the adapter still
							// reports enabled.
							if (FastCharger.btAdapter.isEnabled()) {
								FastCharger.btAdapter.disable();
								if (blueToothToggle.isChecked()) {
									blueToothToggle.toggle();
								}
							}
							// Because gpsToggle has no checked-change listener, this only changes
							// its display and leaves location settings untouched.
							if (gpsToggle.isChecked()) {
								gpsToggle.toggle();
							}

						} catch (Exception e) {
							e.printStackTrace();
						}

						// Brightness is written as 0 here; unchecking the toggle then fires its
						// listener, which writes 0 again.
						try {
							Settings.System
									.putInt(mContext.getContentResolver(),
											Settings.System.SCREEN_BRIGHTNESS,
											0);
						} catch (Exception e) {
							e.printStackTrace();
						}
						if (screenBrightness.isChecked()) {
							screenBrightness.toggle();
						}

						try {
							// Same pattern for the timeout: 10000 ms here, then the unchecked
							// toggle's listener writes 10000 again.
							Settings.System.putInt(
									mContext.getContentResolver(),
									Settings.System.SCREEN_OFF_TIMEOUT, 10000);
						} catch (Exception e) {
							e.printStackTrace();
						}
						if (screenTimeout.isChecked()) {
							screenTimeout.toggle();
						}

						// Unchecking autoSync fires its listener, which turns master sync off; the
						// following call turns it off even when the toggle was already unchecked.
						if (autoSync.isChecked()) {
							autoSync.toggle();
						}

						ContentResolver.setMasterSyncAutomatically(false);
						List<ApplicationInfo> packages;
						PackageManager pm;
						pm = mContext.getPackageManager();
						// get a list of installed apps.
						packages = pm.getInstalledApplications(0);

						ActivityManager mActivityManager = (ActivityManager) mContext
								.getSystemService(Context.ACTIVITY_SERVICE);
						// Each installed app without FLAG_SYSTEM is passed to
						// killBackgroundProcesses, which needs the KILL_BACKGROUND_PROCESSES
						// permission and only affects processes not in the foreground.
						for (ApplicationInfo packageInfo : packages) {
							// System apps are skipped.
							if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM)
								continue;
							if (packageInfo.packageName.equals("mypackage"))
								continue;
							mActivityManager
									.killBackgroundProcesses(packageInfo.packageName);
						}

					} else {
						// Not charging: undo the stop-state switch made above and show an
						// unplugged image chosen by battery level.
						chargingCheck = false;
						onBtn.setVisibility(View.VISIBLE);
						offBtn.setVisibility(View.GONE);
						tvPlayStop.setText(getResources().getString(
								R.string.start_fast_charging));

						ivBatteryUnplug.setVisibility(View.VISIBLE);
						// Bands of 20: 100 gives unplug6, 80–99 unplug5, 60–79 unplug4, 40–59
						// unplug3, 20–39 unplug2, below 20 unplug1; for example 75 fails the first
						// two tests and gets unplug4, and exactly 20 stops at the >= 20 test.
						if (FastCharger.mBatteryLevel == 100) {
							ivBatteryUnplug
									.setBackgroundResource(R.drawable.unplug6);
						} else if (FastCharger.mBatteryLevel >= 80) {
							ivBatteryUnplug
									.setBackgroundResource(R.drawable.unplug5);
						} else if (FastCharger.mBatteryLevel >= 60) {
							ivBatteryUnplug
									.setBackgroundResource(R.drawable.unplug4);
						} else if (FastCharger.mBatteryLevel >= 40) {
							ivBatteryUnplug
									.setBackgroundResource(R.drawable.unplug3);
						} else if (FastCharger.mBatteryLevel >= 20) {
							ivBatteryUnplug
									.setBackgroundResource(R.drawable.unplug2);
						} else if (FastCharger.mBatteryLevel <= 20) {
							ivBatteryUnplug
									.setBackgroundResource(R.drawable.unplug1);
						}
						ivBatteries.setVisibility(View.GONE);

						tvBatteryStatus.setText(getResources().getString(
								R.string.fast_mode_off));

						// Dialog asking to connect the charger
						FastCharger.builder = new AlertDialog.Builder(
								FastCharger.act);
						FastCharger.builder.setTitle(getResources().getString(
								R.string.connectcharger_title));
						FastCharger.builder.setIcon(R.drawable.app_icon);
						FastCharger.builder.setMessage(getResources()
								.getString(R.string.connectcharger_subtitle));
						FastCharger.builder.setCancelable(false);
						FastCharger.builder.setPositiveButton(
								getResources().getString(R.string.ok), null);
						FastCharger.alertDialog = FastCharger.builder.create();
						FastCharger.alertDialog.show();
					}
				}
			}
		});

		offBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View btnStop) {

				// Stop does not check battery state; it also stops the animation, which
				// FastChargingReciever likewise does on unplug.
				chargingCheck = false;
				onBtn.setVisibility(View.VISIBLE);
				offBtn.setVisibility(View.GONE);
				tvPlayStop.setText(getResources().getString(
						R.string.start_fast_charging));

				ivBatteryUnplug.setVisibility(View.VISIBLE);
				FastCharger.mBatteryAnimation.stop();
				ivBatteries.setVisibility(View.GONE);

				tvBatteryStatus.setText(getResources().getString(
						R.string.fast_mode_off));

				// Wi-Fi, Bluetooth and mobile data are turned back on only where FastCharger's
				// flags say they were on; checking a toggle that was off fires its listener, which
				// repeats the same call.
				if (FastCharger.wifiCheck) {
					WifiManager wifiManager = (WifiManager) mContext
							.getSystemService(Context.WIFI_SERVICE);
					wifiManager.setWifiEnabled(true);
					if (!wifiToggle.isChecked()) {
						wifiToggle.toggle();
					}
				}

				if (FastCharger.btCheck) {
					FastCharger.btAdapter.enable();
					if (!blueToothToggle.isChecked()) {
						blueToothToggle.toggle();
					}
				}

				if (FastCharger.mobDataCheck) {
					FastCharger.turnOnDataConnection(true, FastCharger.act);
					if (!mobileData.isChecked()) {
						mobileData.toggle();
					}
				}

				// The timeout goes to 60000 ms rather than FastCharger.curScreenTimeout, and
				// brightness to the saved value; checking the two toggles afterwards fires their
				// listeners, which write those same values again.
				try {
					Settings.System.putInt(mContext.getContentResolver(),
							Settings.System.SCREEN_OFF_TIMEOUT, 60000);
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					Settings.System.putInt(mContext.getContentResolver(),
							Settings.System.SCREEN_BRIGHTNESS,
							FastCharger.curBrightnessValue);
				} catch (Exception e) {
					e.printStackTrace();
				}

				if (!screenTimeout.isChecked()) {
					screenTimeout.toggle();
				}
				if (!screenBrightness.isChecked()) {
					screenBrightness.toggle();
				}
			}
		});

	}
}
