/*
 * Opens the FastCharger activity on any broadcast it receives, adding FLAG_ACTIVITY_NEW_TASK since
 * a receiver's context is not an activity; failures are ignored.
 */
package welvator.battery.fastcharger.fastcharging.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MyBatteryReciever extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            Intent i = new Intent(context, FastCharger.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } catch (Exception e) {

        }

    }
}
