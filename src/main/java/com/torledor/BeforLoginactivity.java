/*
 * Entry screen shown before login: it keeps the display awake, hides the system bars in sticky
 * immersive mode, and on a click opens LoginActivity with type "0", closing itself.
 */
package com.torledor;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

public class BeforLoginactivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //-----------KEEP SCREEN ON ------------------------//
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //----------- HIDE SYSTEM UI (IMMERSIVE) ------------------------//
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }

        setContentView(R.layout.activity_befor_loginactivity);
    }


    /**
     * Takes a View, the signature an android:onClick handler needs; finish() drops this screen so
     * Back from login cannot return to it.
     */
    public void ChooseLoginType(View v){
        startActivity(new Intent(this, LoginActivity.class).putExtra("type","0"));
        finish();
    }
}
