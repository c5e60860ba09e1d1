package com.torledor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * On any broadcast, opens SliderActivity in the com.reviewapp package by explicit class name.
 */
public class Receiver  extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent broadcastIntent) {
        Intent intent = new Intent();
        intent.setClassName("com.reviewapp", "com.reviewapp.SliderActivity");
        context.startActivity(intent);
    }
}
