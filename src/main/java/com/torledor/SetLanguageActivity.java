/*
 * Lets a customer pick Arabic or English, stores the choice through Constans.ChangeLang, then
 * opens the first customer screen that the stored Constans flags choose. The login data held by
 * Constans is parsed with Gson for two optional switches. One gives this screen a background
 * image. The other decides whether the language screen is shown at all; when it is hidden,
 * onCreate routes on at once.
 */
package com.torledor;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.torledor.Models.LoginResponseModel;

/**
 * The start of each new customer: the language choice, then the first screen the stored flags
 * show (administrations, else employees, else the info form).
 */
public class SetLanguageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // applyLang runs before setContentView, so whatever it sets is in place when the layout is
        // inflated.
        Constans.applyLang(this);
        setContentView(R.layout.activity_set_language);

        findViewById(R.id.btn_arabic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constans.ChangeLang("ar", SetLanguageActivity.this);
                goNext();
            }
        });
        findViewById(R.id.btn_english).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constans.ChangeLang("en", SetLanguageActivity.this);
                goNext();
            }
        });

        // Gson gives null for the empty login data stored before GETDATA answered.
        LoginResponseModel model = new Gson().fromJson(Constans.getUserData(this), LoginResponseModel.class);
        // Boolean.TRUE.equals treats a missing (null) flag like false, so only an explicit true
        // sets the image.
        if (model != null && Boolean.TRUE.equals(model.getFoundChooeseLangScreenImage())) {
            findViewById(R.id.backgroun_all).setBackground(new BitmapDrawable(getResources(), Constans.convertBaseToIMage(model.getChooeseLangScreenImage())));
        }
        // Without a language screen the customer goes on in the stored language.
        if (model != null && Boolean.FALSE.equals(model.getVisibleScreenLanguage())) {
            // Boolean.FALSE.equals keeps the screen when the flag is null. The listeners are
            // already set, but goNext finishes the activity anyway.
            goNext();
        }
    }

    private void goNext() {
        // The admins flag wins: when it is set, the shifts flag is never read. Only both flags off
        // gives ListInfoActivity.
        Class<?> next = Constans.isSetAdmins() ? GetAdminstrationsActivity.class
                : Constans.isSetShifts() ? GetShiftsActivity.class : ListInfoActivity.class;
        startActivity(new Intent(this, next));
        // Finishing drops the language screen, so Back does not return to it.
        finish();
    }
}
