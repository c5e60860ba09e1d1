package com.torledor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * On any broadcast, opens SliderActivity by explicit class name, in a new task since a receiver has
 * no activity to start it from.
 */
public class Receiver  extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent broadcastIntent) {
        Intent intent = new Intent();
        intent.setClassName(context, SliderActivity.class.getName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
