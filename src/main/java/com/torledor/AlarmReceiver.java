/*
 * Turns each alarm broadcast into a start of BackgroundService. The receiver does no work of its
 * own and ignores the intent's contents.
 */
package com.torledor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Armed by MainActivity every minute: starts BackgroundService, which sends the branch's automatic
 * complaint and report requests.
 */
public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, BackgroundService.class));
    }
}
