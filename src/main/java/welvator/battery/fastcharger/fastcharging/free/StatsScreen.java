/*
 * Inflates the stats_screen layout into itself and publishes its seven value TextViews and three
 * CircularBar gauges through static fields. Those fields are shared by all instances, so building
 * a second StatsScreen points them at the newer views. Both constructors load the Prata-Regular
 * font before init, which applies it to the text fields.
 */
package welvator.battery.fastcharger.fastcharging.free;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class StatsScreen extends RelativeLayout {

	static TextView tvBatterytemp;
	static TextView tvBatteryvoltage, tvStorage;

	static TextView tvBatteryCurrent;
	static TextView tvHealth;
	static TextView tvBackprocess;
	static TextView tvTechnology;
	static CircularBar cpuProgressBar, memoryProgressBar, batteryPercentage;
	
	Typeface digitTypeface;

	public StatsScreen(Context context, AttributeSet attrs) {
		super(context, attrs);
		// This must be set before init() runs, because init applies it; createFromAsset throws if
		// the font asset is missing.
		digitTypeface = Typeface.createFromAsset(context.getAssets(), "Prata-Regular.ttf");
		init();
	}

	public StatsScreen(Context context) {
		super(context);
		digitTypeface = Typeface.createFromAsset(context.getAssets(), "Prata-Regular.ttf");
		init();
	}

	private void init() {

		// The layout is inflated without a parent and then added as a child, so the findViewById
		// calls below search this view's subtree.
		RelativeLayout view = (RelativeLayout) View.inflate(getContext(), R.layout.stats_screen, null);
		addView(view);

		cpuProgressBar = (CircularBar) findViewById(R.id.cpu_progressBar);
		memoryProgressBar = (CircularBar) findViewById(R.id.ram_progressBar);
		batteryPercentage = (CircularBar) findViewById(R.id.percentage_progressBar);
		
		tvBatterytemp = (TextView) findViewById(R.id.tv_temp_value);
		tvBatteryvoltage = (TextView) findViewById(R.id.tv_voltage_value);
		tvBatteryCurrent = (TextView) findViewById(R.id.tv_current_value);
		tvTechnology = (TextView) findViewById(R.id.tv_technology_value);
		tvHealth = (TextView) findViewById(R.id.tv_health_value);
		tvBackprocess = (TextView) findViewById(R.id.tv_background_value);
		tvStorage = (TextView) findViewById(R.id.tv_storage_value);


		// Only the text values get the digit font; the CircularBar gauges keep their own styling.
		tvBatterytemp.setTypeface(digitTypeface);
		tvBatteryvoltage.setTypeface(digitTypeface);
		tvBatteryCurrent.setTypeface(digitTypeface);
		tvTechnology.setTypeface(digitTypeface);
		tvHealth.setTypeface(digitTypeface);
		tvBackprocess.setTypeface(digitTypeface);
		tvStorage.setTypeface(digitTypeface);



	}
}
