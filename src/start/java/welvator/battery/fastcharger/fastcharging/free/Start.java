/*
 * main runs the phone test through JUnitCore so that the class works as a program: it exits with 0
 * on success, and on failure it prints each trace to stderr and exits with 1. phone sends the
 * sticky battery broadcast before the activity exists, so any receiver registered while the
 * activity starts gets that state at once. It then drains the main looper, walks the window's view
 * tree with print, and renders the same tree into a PNG.
 */
package welvator.battery.fastcharger.fastcharging.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start: runs the app under Robolectric as a phone would. It plays only the device's part, a
 * sticky ACTION_BATTERY_CHANGED from -Dlevel, -Dplugged and -Dstatus, opens the activity that the
 * launcher intent resolves to, prints what the screen shows and saves it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Start {
	public static void main(String[] args) {
		Result result = new JUnitCore().run(Start.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void phone() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Integer.getInteger reads system properties, so -Dlevel=15 gives level 15 out of scale
		// 100. A property that is missing or not a number falls back to the default given here.
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, Integer.getInteger("level", 50))
				.putExtra(BatteryManager.EXTRA_SCALE, 100)
				.putExtra(BatteryManager.EXTRA_PLUGGED, Integer.getInteger("plugged", BatteryManager.BATTERY_PLUGGED_AC))
				.putExtra(BatteryManager.EXTRA_STATUS, Integer.getInteger("status", BatteryManager.BATTERY_STATUS_CHARGING)));
		// Needs a launcher activity in the manifest; the class to open comes from the component
		// this intent resolves to.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// setup takes the activity through create, start and resume and makes it visible, and idle
		// then runs whatever it posted to the main thread.
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		View decor = activity.getWindow().getDecorView();
		System.out.println("Screen of " + launcher.getSimpleName() + ":");
		print(decor);
		// Returns the most recently created alert dialog, which may already be dismissed, so the
		// dialog is reported only when it is still showing.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("Dialog: " + shadowOf(dialog).getTitle());
		}

		// createBitmap throws if the window's decor view has zero width or height. The target
		// folder must already exist, because FileOutputStream does not create it.
		Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(screen));
		try (OutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved target/screen.png");
	}

	/** Prints each text, button and toggle that is on the screen. */
	private static void print(View view) {
		// isShown also checks the view's ancestors, and getGlobalVisibleRect is false when the
		// view is clipped off screen entirely. Either way the view and its whole subtree are
		// skipped.
		if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
			return;
		}
		// CompoundButton extends Button, which extends TextView, so the most specific type is
		// tested first; otherwise toggles would print as buttons. Buttons print even with empty
		// text, but plain texts print only when non-empty.
		if (view instanceof CompoundButton) {
			System.out.println("  toggle " + ((TextView) view).getText() + (((CompoundButton) view).isChecked() ? " [on]" : " [off]"));
		} else if (view instanceof Button) {
			System.out.println("  button " + ((TextView) view).getText());
		} else if (view instanceof TextView && ((TextView) view).length() > 0) {
			System.out.println("  text   " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
