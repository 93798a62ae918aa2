/*
 * A home-screen widget whose button sends an action-less broadcast back to this provider.
 * onReceive treats such an intent as a tap: it opens FastCharger in a new task and re-attaches the
 * click intent. onUpdate only wires the button.
 */
package welvator.battery.fastcharger.fastcharging.free;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class Widget extends AppWidgetProvider {

	private void updateWidget(Context context) throws InterruptedException {

		// This is an explicit intent with no action, which is how onReceive tells a tap apart from
		// system widget broadcasts.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
				new Intent(context, Widget.class), 0);

		RemoteViews updateViews = new RemoteViews(context.getPackageName(),
				R.layout.widget_button_layout);

		updateViews.setOnClickPendingIntent(R.id.widget_button, pendingIntent);

		Intent i = new Intent(context, FastCharger.class);
		// The context here is not an activity, so starting one requires FLAG_ACTIVITY_NEW_TASK.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);

		ComponentName thisWidget = new ComponentName(context, getClass());
		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		manager.updateAppWidget(thisWidget, updateViews);

	}

	@Override
	public void onReceive(Context context, Intent intent) {

		// System widget broadcasts carry an action and go straight to super, which sends updates
		// on to onUpdate.
		if (intent.getAction() == null) {

			try {
				updateWidget(context);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		super.onReceive(context, intent);
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
				new Intent(context, Widget.class), 0);

		RemoteViews updateViews = new RemoteViews(context.getPackageName(),
				R.layout.widget_button_layout);
		updateViews.setOnClickPendingIntent(R.id.widget_button, pendingIntent);
		appWidgetManager.updateAppWidget(appWidgetIds, updateViews);
	}
}
