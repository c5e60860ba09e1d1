/*
 * Builds and shows an AlertDialog whose list comes from R.array.login_types, then starts
 * LoginActivity with the tapped index as the "type" extra.
 */
package com.torledor.views;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.torledor.LoginActivity;
import com.torledor.R;

/**
 * Asks who logs in: the device (type "0"), a branch manager ("1") or a manager ("2"), and opens
 * LoginActivity with that type.
 */
public class ChooseLoginDialog {

    public void showDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.choose_login)
                .setItems(R.array.login_types, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The index becomes the type string, so the array must keep the order
                        // device, branch manager, manager: which 0 gives "0" and 1 gives "1". A
                        // setItems tap also dismisses the dialog.
                        activity.startActivity(new Intent(activity, LoginActivity.class).putExtra("type", String.valueOf(which)));
                    }
                })
                .show();
    }
}
