/*
 * Main screen of the app: it builds a two-page pager (a stats page and a charging-controls page),
 * a looping six-frame battery animation, a banner and an interstitial ad, then listens for
 * battery-change broadcasts through a FastChargingReciever and starts MyBatteryService. State is
 * shared through static fields (act, the text views, the toggle flags, the handler, the animation,
 * the ad), and every static helper that reaches resources or system services through act needs
 * onCreate to have set it first. sUpdateHandler drives the stats page: onResume and selecting page
 * 0 post an empty message, and its handler animates three circular bars up from 0 to values held
 * in FastChargingReciever's static fields. When the level read at launch is 100, batteryFull posts
 * a notification and a dialog whose OK resets the charging controls.
 */
package welvator.battery.fastcharger.fastcharging.free;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class FastCharger extends Activity {
	ImageButton imgMore, imgShare;
	/**
	 * checkNetworkStatus only ever sets these to true; nothing here sets them back to false.
	 */
	public static boolean wifiCheck, mobDataCheck;
	public static String batteryPlug;
	/**
	 * gpsCheck is refreshed both by checkNetworkStatus and by onActivityResult;
	 * isMasterSyncEnabled only by checkNetworkStatus.
	 */
	static boolean isMasterSyncEnabled, gpsCheck;
	/**
	 * Each message posted to this handler restarts the three stats-bar animations; the message
	 * content is ignored.
	 */
	public static Handler sUpdateHandler;
	public static AnimationDrawable mBatteryAnimation;
	static BluetoothAdapter btAdapter;
	static boolean btCheck= false;
	/**
	 * The latest FastCharger instance, set first in onCreate; batteryFull, checkNetworkStatus,
	 * getBatteryCapacity and turnOnDataConnection all use it as their context.
	 */
	static Activity act;
	static TextView tvFastCharger, tvBatteryLevel, tvBatterytemp, tvBatteryvoltage;
	/**
	 * Stay 0 when reading the system setting throws.
	 */
	static int curBrightnessValue = 0, curScreenTimeout = 0;
	static AlertDialog.Builder builder;
	static AlertDialog alertDialog;
	/**
	 * Level extra from the sticky battery broadcast, -1 when the extra is absent; only compared
	 * with 100.
	 */
	static int mBatteryLevel;
	/**
	 * Same request code for both permission routes in MyDesirePermission; onActivityResult checks
	 * it.
	 */
	static private final int REQUEST_RUNTIME_PERMISSION = 123;
	public BroadcastReceiver batteryInfoReceiver;
	public static PublisherInterstitialAd interstitialAd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fast_charger);
		// Must come before checkNetworkStatus and the click listeners, which reach the activity
		// through act.
		act=this;
		imgMore= (ImageButton) findViewById(R.id.more);
		imgShare= (ImageButton) findViewById(R.id.share);
		tvFastCharger= (TextView) findViewById(R.id.tvFastCharger);
		btAdapter= BluetoothAdapter.getDefaultAdapter();
		// On API 23+ this may open the system's modify-settings screen, whose result returns in
		// onActivityResult.
		MyDesirePermission(FastCharger.this);
		try {
			// Both reads share one try, so if brightness can't be read the timeout is not read
			// either and stays 0.
			curBrightnessValue= android.provider.Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
			curScreenTimeout= android.provider.Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Typeface prata= Typeface.createFromAsset(getAssets(), "Prata-Regular.ttf");
		tvFastCharger.setTypeface(prata);
		imgShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The second argument becomes the app id at the end of the store link built in
				// showShareOption.
				showShareOption(act.getResources().getString(R.string.share_title), "welvator.battery.fastcharger.fastcharging.free");
			}
		});
		imgMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				actionView("market://search?q=pub:Example%20Publisher");
			}
		});

		// Blocks the main thread about one second, because checkNetworkStatus sleeps between its
		// Wi-Fi and mobile checks.
		checkNetworkStatus();
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		BitmapDrawable bat1= (BitmapDrawable) getResources().getDrawable(R.drawable.bat1);
		BitmapDrawable bat2= (BitmapDrawable) getResources().getDrawable(R.drawable.bat2);
		BitmapDrawable bat3= (BitmapDrawable) getResources().getDrawable(R.drawable.bat3);
		BitmapDrawable bat4= (BitmapDrawable) getResources().getDrawable(R.drawable.bat4);
		BitmapDrawable bat5= (BitmapDrawable) getResources().getDrawable(R.drawable.bat5);
		BitmapDrawable bat6= (BitmapDrawable) getResources().getDrawable(R.drawable.bat6);
		// Frames run 230, 230, 230, 200, 200, 200 ms, so one cycle is 1290 ms, repeating because
		// setOneShot is false; batteryFull stops it.
		mBatteryAnimation= new AnimationDrawable();
		mBatteryAnimation.addFrame(bat1, 230);
		mBatteryAnimation.addFrame(bat2, 230);
		mBatteryAnimation.addFrame(bat3, 230);
		mBatteryAnimation.addFrame(bat4, 200);
		mBatteryAnimation.addFrame(bat5, 200);
		mBatteryAnimation.addFrame(bat6, 200);
		mBatteryAnimation.setOneShot(false);
		InitAdmobBanner();
		// Requested once here; InitAdmobInterstitial decides later whether to show it or request
		// another.
		interstitialAd= new PublisherInterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
		try {
			// A no-argument Handler binds to the looper of the thread creating it, here the main
			// thread, so the bar updates run on the UI thread.
			sUpdateHandler= new Handler(){
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					// Each bar starts from 0 on every message, so values re-animate from empty;
					// the listener writes the running value as a percentage, e.g. 42 becomes
					// "42%", into the bar's title.
					StatsScreen.cpuProgressBar.animateProgressTo(0, FastChargingReciever.cpuUse, new CircularBar.ProgressAnimationListener() {
						@Override
						public void onAnimationStart() {
							StatsScreen.cpuProgressBar.setSubTitle(getResources().getString(R.string.cpu_comsumption));
						}

						@Override
						public void onAnimationProgress(int progress) {
							StatsScreen.cpuProgressBar.setTitle(progress +"%");
						}

						@Override
						public void onAnimationFinish() {
						}
					});
					StatsScreen.memoryProgressBar.animateProgressTo(0, (float) FastChargingReciever.availableRAMPercentage, new CircularBar.ProgressAnimationListener() {
						@Override
						public void onAnimationStart() {
							StatsScreen.memoryProgressBar.setSubTitle(getResources().getString(R.string.ram_usage));
						}

						@Override
						public void onAnimationProgress(int progress) {
							StatsScreen.memoryProgressBar.setTitle(progress +"%");
						}

						@Override
						public void onAnimationFinish() {
						}
					});
					StatsScreen.batteryPercentage.animateProgressTo(0, FastChargingReciever.batteryLevel, new CircularBar.ProgressAnimationListener() {
						@Override
						public void onAnimationStart() {
							StatsScreen.batteryPercentage.setSubTitle(getResources().getString(R.string.battery_percentage));
						}

						@Override
						public void onAnimationProgress(int progress) {
							StatsScreen.batteryPercentage.setTitle(progress +"%");
						}

						@Override
						public void onAnimationFinish() {
						}
					});
				}
			};
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Page 0 is StatsScreen and page 1 is FastCharging, in the order the adapter adds them.
		MyPagerAdapter pagerAdapter = new MyPagerAdapter(this);
		ViewPager viewPager = (ViewPager) findViewById(R.id.myViewPager);
		viewPager.setAdapter(pagerAdapter);
		// Opening on page 1 means the stats page only refreshes on onResume or when the user
		// swipes to it.
		viewPager.setCurrentItem(1);
		PageListener pageListener = new PageListener();
		viewPager.setOnPageChangeListener(pageListener);
		// The battery receiver comes last: it updates the pages, the animation and the toggles, whose
		// listeners use the interstitial.
		try {
			// With a null receiver this registers nothing and only returns the current sticky
			// battery intent; if that is null, the NPE is caught and mBatteryLevel stays 0.
			Intent batteryIntent = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
			mBatteryLevel = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
			batteryInfoReceiver= new FastChargingReciever();
			// Kept in a field so onDestroy can unregister this same instance.
			registerReceiver(batteryInfoReceiver, new IntentFilter(android.content.Intent.ACTION_BATTERY_CHANGED));
			startService(new Intent(this, MyBatteryService.class));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Only an exact 100 triggers the dialog; the -1 or 0 left by a failed read does not.
		if(mBatteryLevel==100){
			batteryFull();
		}	 
	}

	/**
	 * Fixed two-page adapter: both pages are built once in the constructor and reused, so
	 * instantiateItem re-adds the same RelativeLayout and destroyItem only detaches it from the
	 * pager.
	 */
	class MyPagerAdapter extends PagerAdapter{
		ArrayList<RelativeLayout> views;
		public MyPagerAdapter(Context context){
			views= new ArrayList<RelativeLayout>();
			views.add(new StatsScreen(FastCharger.this));
			views.add(new FastCharging(FastCharger.this));
		}
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((RelativeLayout) object);
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public Object instantiateItem(View container, int position) {
			View v= views.get(position);
			// Tags each page "myview" plus its index, e.g. "myview1" for the charging page.
			v.setTag("myview"+position);
			((ViewPager) container).addView(v);
			return v;
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Identity comparison works because instantiateItem returns the page view itself as
			// its key.
			return view==object;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}
	}

	/**
	 * Checks whether the app may change system settings, through Settings.System.canWrite on API
	 * 23+ and a WRITE_SETTINGS permission check below that; without access it opens the per-app
	 * settings screen for a result on 23+, or asks for the permission at run time on older
	 * versions.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	public static void MyDesirePermission(Activity ctx) {
		boolean canWrite = true;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			canWrite = Settings.System.canWrite(ctx);
		} else {
			if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.WRITE_SETTINGS) != PackageManager.PERMISSION_GRANTED) {
				// Permission isn't granted
				canWrite = false;
			} else {
				canWrite = true;
			}
		}
		if (canWrite == false) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
				// The package: URI opens the settings screen for this app only.
				intent.setData(Uri.parse("package:" + ctx.getPackageName()));
				ctx.startActivityForResult(intent, REQUEST_RUNTIME_PERMISSION);
			} else {
				ActivityCompat.requestPermissions(ctx, new String[]{Manifest.permission.WRITE_SETTINGS}, REQUEST_RUNTIME_PERMISSION);
			}
		}
	}

	/**
	 * Needs act to be set; posts notification id 1 with the battery-full text and shows a
	 * non-cancelable dialog that closes only through OK.
	 */
	public static void batteryFull() {
		Notify(act, act.getResources().getString(R.string.battery_full));
		AlertDialog alert= new AlertDialog.Builder(act).create();
		alert.setIcon(act.getResources().getDrawable(R.drawable.app_icon));
		alert.setCancelable(false);
		alert.setTitle(act.getResources().getString(R.string.battery_full));
		alert.setButton(AlertDialog.BUTTON_POSITIVE, act.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// OK returns the charging page to idle: chargingCheck false, the on button shown
				// and the off button hidden.
				FastCharging.chargingCheck= false;
				FastCharging.onBtn.setVisibility(View.VISIBLE);
				FastCharging.offBtn.setVisibility(View.GONE);
				// Shows the ad loaded since onCreate, or requests one that shows once it loads.
				InitAdmobInterstitial();
				mBatteryAnimation.stop();
				dialog.cancel();	
			}
		});
		alert.show();
	}
	/**
	 * Opens the link only when some network is connected; when offline, or when starting the
	 * activity throws, it shows the same connection toast.
	 */
	private void actionView(String link) {
		if(isConnectedToInternet()){
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(link));
				startActivity(intent);
			} catch (Exception e) {
				Toast.makeText(this, act.getResources().getString(R.string.internet_connection_title), Toast.LENGTH_SHORT).show();
			}
		}
		else{
			Toast.makeText(this, act.getResources().getString(R.string.internet_connection_title), Toast.LENGTH_SHORT).show();
		}

	}
	/**
	 * True as soon as any entry from getAllNetworkInfo is CONNECTED; false for a null manager, a
	 * null array, no connected entry or any exception.
	 */
	private boolean isConnectedToInternet(){
		try {
			ConnectivityManager cm = (ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE);
			if (cm != null) { 
				NetworkInfo[] info = cm.getAllNetworkInfo();
				if (info != null)
					for (int i = 0; i < info.length; i++) 
						if (info[i].getState() == NetworkInfo.State.CONNECTED) {
							return true;
						}
			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}

	/**
	 * Switches mobile data by reflection: on API 8 only it first calls the non-public
	 * enableDataConnectivity through getITelephony, then on every level it reads
	 * ConnectivityManager's private mService field and calls its setMobileDataEnabled with state.
	 * Failures are printed and swallowed, so the result is true in every case and does not report
	 * success.
	 */
	static boolean turnOnDataConnection(boolean state, Activity activity) {
		try {
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.FROYO) {
				TelephonyManager dataManager;
				dataManager = (TelephonyManager) act.getSystemService(Context.TELEPHONY_SERVICE);
				Method dataMtd = Class.forName(dataManager.getClass().getName())
						.getDeclaredMethod("getITelephony");
				dataMtd.setAccessible(true);
				Object iTelephonyStub = dataMtd
						.invoke(dataManager);

				Class<?> iTelephonyStubClass = Class
						.forName(iTelephonyStub.getClass().getName());
				Method dataMtd8 = iTelephonyStubClass
						.getDeclaredMethod("enableDataConnectivity");
				dataMtd8.setAccessible(true);
				dataMtd8.invoke(iTelephonyStub);

			}
			final ConnectivityManager conman = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
			Class<?> conmanClass = Class.forName(conman.getClass().getName());
			Field iConnectivityManagerField = conmanClass
					.getDeclaredField("mService");

			iConnectivityManagerField.setAccessible(true);
			Object iConnectivityManager = iConnectivityManagerField.get(conman);
			Class<?> iConnectivityManagerClass = Class
					.forName(iConnectivityManager.getClass().getName());
			Method setDataEnabled = iConnectivityManagerClass
					.getDeclaredMethod("setMobileDataEnabled", Boolean.TYPE);
			setDataEnabled.setAccessible(true);
			setDataEnabled.invoke(iConnectivityManager, state);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return true;
	}
	/**
	 * Builds the share text as the "hey" string and a newline, then subject, then the store
	 * details URL with body as the id and "&feature=search_result" appended, sends it through a
	 * chooser and returns that text.
	 */
	private String showShareOption(final String subject,
			final String body) {
		String strShareMessage = "";
		strShareMessage += act.getResources().getString(R.string.hey) + "\n";
		strShareMessage += subject;
		strShareMessage += "https://play.google.com/store/apps/details?id=";
		strShareMessage += body;
		strShareMessage += "&feature=search_result";

		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(android.content.Intent.EXTRA_TEXT, strShareMessage);
		startActivity(Intent.createChooser(intent, act.getResources().getString(R.string.share_using)));
		return strShareMessage;
	}
	/**
	 * Loads a banner into adViewBottom with a default request.
	 */
	private void InitAdmobBanner(){
		AdView admobView = (AdView) findViewById(R.id.adViewBottom);
		AdRequest adRequest = new AdRequest.Builder().build();
		admobView.loadAd(adRequest);
	}
	/**
	 * Refreshes the static flags from system state: Bluetooth and GPS both ways, sync from the
	 * master auto-sync setting. One try covers every step, so a throw stops the rest; for example,
	 * a device with no Bluetooth adapter makes getDefaultAdapter return null, and the resulting
	 * exception leaves btCheck, gpsCheck and isMasterSyncEnabled at their earlier values.
	 */
	public static void checkNetworkStatus(){
		try {
			ConnectivityManager connManager = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo wifiInfo= connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if(wifiInfo.isConnected()){
				wifiCheck= true;
			}
			// Sleeps on the calling thread for one second between the Wi-Fi and mobile checks.
			Thread.sleep(1000);
			NetworkInfo mobInfo= connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if(mobInfo.isConnectedOrConnecting()){
				mobDataCheck= true;
			}
			boolean btStatus= BluetoothAdapter.getDefaultAdapter().isEnabled();
			if(btStatus){
				btCheck= true;
			}
			else{
				btCheck= false;
			}
			// This setting is a comma-separated provider list such as "gps,network", so a
			// substring match on "gps" sets gpsCheck.
			String allowedProviders = Settings.Secure.getString(act.getContentResolver(),
					Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
			if (allowedProviders
					.contains(LocationManager.GPS_PROVIDER)) {
				gpsCheck= true;
			} 
			else {
				gpsCheck= false;
			}
			isMasterSyncEnabled=ContentResolver.getMasterSyncAutomatically();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		// Clears chargingCheck so the charging state does not outlive the activity, then drops the
		// receiver registered in onCreate.
		super.onDestroy();
		FastCharging.chargingCheck=false;
		unregisterReceiver(batteryInfoReceiver);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result, whether another request code or write access still denied, falls
		// through to re-reading location providers, updating gpsCheck and toasting whether
		// location is on.
		if (requestCode == REQUEST_RUNTIME_PERMISSION && Settings.System.canWrite(this)) {
			Log.d("TAG", "CODE_WRITE_SETTINGS_PERMISSION success");
		} else {
			String allowedProviders = Settings.Secure.getString(getContentResolver(),
					Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
			if (allowedProviders
					.contains(LocationManager.GPS_PROVIDER)) {
				gpsCheck= true;
			} 
			else{
				gpsCheck= false;
			}
			if(gpsCheck){
				Toast.makeText(getApplicationContext(), act.getResources().getString(R.string.location_on), Toast.LENGTH_SHORT).show();
			}
			else{
				Toast.makeText(getApplicationContext(), act.getResources().getString(R.string.location_off), Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Reads the battery capacity from the platform's internal PowerProfile by reflection, first
	 * building it with act and then calling getAveragePower("battery.capacity"). If construction
	 * fails, invoking on the null instance throws too, so either failure leaves the result at 0.
	 */
	public static double getBatteryCapacity() {
		Object mPowerProfile_ = null;
		double batteryCapacity = 0;

		final String POWER_PROFILE_CLASS = "com.android.internal.os.PowerProfile";

		try {

			mPowerProfile_ = Class.forName(POWER_PROFILE_CLASS)
					.getConstructor(Context.class).newInstance(act);

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			batteryCapacity = (Double) Class.forName(POWER_PROFILE_CLASS)
					.getMethod("getAveragePower", java.lang.String.class)
					.invoke(mPowerProfile_, "battery.capacity");
		} catch (Exception e) {
			e.printStackTrace();
		}

		return batteryCapacity;

	}

	@Override
	protected void onResume() {
		// Posting an empty message re-animates the stats bars, then the GPS toggle on the charging
		// page is synced to gpsCheck; exceptions here are only printed.
		super.onResume();
		try {
			if(sUpdateHandler!=null){
				sUpdateHandler.obtainMessage().sendToTarget();
			}
			if(gpsCheck){
				FastCharging.gpsToggle.setChecked(true);
			}
			else{
				FastCharging.gpsToggle.setChecked(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}


	}

	public static void InitAdmobInterstitial(){
		// Replaces any earlier listener, so only the most recent one decides whether the ad shows.
		// It also runs once now: an ad loaded earlier shows at once, else a new one is requested.
		AdListener adListener = new AdListener() {
			@Override
			public void onAdLoaded() {
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				} else {
					interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
				}
			}
		};
		interstitialAd.setAdListener(adListener);
		adListener.onAdLoaded();
	}

	/**
	 * Selecting the stats page (index 0) runs the interstitial logic and re-animates the stats
	 * bars; selecting page 1 does nothing.
	 */
	private static class PageListener extends ViewPager.SimpleOnPageChangeListener{
		@Override
		public void onPageSelected(int position) {
			if(position==0){
				InitAdmobInterstitial();
				if(sUpdateHandler!=null)
					sUpdateHandler.obtainMessage().sendToTarget();
			}
		}
	}

	@Override 	
	public void onBackPressed() {  		
		exit();
	}

	/**
	 * Posts a notification with the app's own sound from res/raw; tapping it opens FastCharger on
	 * a back stack built from its declared parent activities.
	 */
	public static void Notify(Context c, String notificationText) {
		try {
			Uri alarmSound = Uri.parse("android.resource://" + c.getPackageName() + "/" + R.raw.notification);
			NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(c)
			.setSmallIcon(R.drawable.app_icon)
			.setSound(alarmSound)
			.setContentTitle(c.getResources().getString(R.string.app_name))
			.setContentText(notificationText);
			Intent resultIntent = new Intent(c, FastCharger.class);
			TaskStackBuilder stackBuilder = TaskStackBuilder.create(c);
			stackBuilder.addParentStack(FastCharger.class);
			stackBuilder.addNextIntent(resultIntent);
			// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and updates its
			// extras on each call.
			PendingIntent resultPendingIntent =
					stackBuilder.getPendingIntent(
							0,
							PendingIntent.FLAG_UPDATE_CURRENT
							);
			mBuilder.setContentIntent(resultPendingIntent);
			NotificationManager mNotificationManager =
					(NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
			// The fixed id 1 means each call replaces the notification currently shown instead of
			// adding another.
			mNotificationManager.notify(1, mBuilder.build());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Back never leaves at once: Yes finishes the activity, No only closes the dialog, and the
	 * rate button opens the store listing through an https VIEW intent, falling back to the
	 * market: scheme when no app can handle that link.
	 */
	public void exit(){
		android.app.AlertDialog alert= new android.app.AlertDialog.Builder(FastCharger.this).create();
		alert.setIcon(getResources().getDrawable(R.drawable.app_icon));
		alert.setCancelable(false);
		alert.setTitle(getResources().getString(R.string.quit_message));
		alert.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
				finish(); 	
			}
		});
		alert.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();	
			}
		});

		alert.setButton(AlertDialog.BUTTON_NEUTRAL, getResources().getString(R.string.rate_us), new DialogInterface.OnClickListener() { 
			@Override
			public void onClick(DialogInterface dialog, int which) {
				try {
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=welvator.battery.fastcharger.fastcharging.free"));
					startActivity(i);
				} catch (ActivityNotFoundException anfe) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=welvator.battery.fastcharger.fastcharging.free")));
				}
			}
		});
		alert.show();

	}
}
