/*
 * Shows the splash layout for two seconds, then starts the screen that nextScreen picks and
 * finishes, so the splash never stays in the back stack. nextScreen reads the login flag from
 * SessionManager and the stored user type from SQLiteHandler.
 */
package com.torledor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.torledor.LoginSession.SQLiteHandler;
import com.torledor.LoginSession.SessionManager;

/**
 * The launcher. After a short splash it opens the login start when nobody is logged in, else the
 * home screen of the stored user's type: "1" branch manager, "2" manager, any other the customers'
 * language screen.
 */
public class SplachScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constans.applyLang(this);
        setContentView(R.layout.activity_splach_screen);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplachScreen.this, nextScreen()));
                finish();
            }
        }, 2000);
    }

    private Class<?> nextScreen() {
        if (!new SessionManager(this).isLoggedIn()) {
            return BeforLoginactivity.class;
        }
        // When the details carry no type, the null fails both equals checks and the routing ends
        // on SetLanguageActivity.
        String type = new SQLiteHandler(this).getUserDetails().get("type");
        if ("1".equals(type)) {
            return BranchMangerActivity.class;
        } else if ("2".equals(type)) {
            return MangerActivity.class;
        }
        return SetLanguageActivity.class;
    }
}
