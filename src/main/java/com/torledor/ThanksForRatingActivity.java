/*
 * Picks the thanks text from the intent and, when the stored login data asks for it, replaces the
 * background with its decoded image. After four seconds a Handler on the main thread starts
 * SetLanguageActivity for the next customer and finishes this screen.
 */
package com.torledor;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torledor.Models.LoginResponseModel;
import com.torledor.Models.MessageOfThanksModels.Message;

/**
 * Thanks the customer: type "1" shows the server's message from "res", type "0" (stored offline)
 * the app's own text. After a few seconds the next customer starts at the language screen.
 */
public class ThanksForRatingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Constans.applyLang(this);
        setContentView(R.layout.activity_thanks_for_rating);

        TextView tvThanks = (TextView) findViewById(R.id.tvThanks);
        // The constant goes first, so a missing type extra (null) falls to the app's own text.
        if ("1".equals(getIntent().getStringExtra("type"))) {
            // For type "1", "res" is parsed as a Message. For example, {"MessageText":"Thanks a
            // lot"} shows "Thanks a lot".
            Message message = new Gson().fromJson(getIntent().getStringExtra("res"), Message.class);
            tvThanks.setText(message.getMessageText());
        } else {
            tvThanks.setText(R.string.thanks_for_rating);
        }

        // Gson gives null for the empty login data stored before GETDATA answered.
        LoginResponseModel model = new Gson().fromJson(Constans.getUserData(this), LoginResponseModel.class);
        // Only an explicit true sets the image; a null flag counts as absent.
        if (model != null && Boolean.TRUE.equals(model.getFoundThanksForRatingScreenImage())) {
            findViewById(R.id.backgroun_all).setBackground(new BitmapDrawable(getResources(), Constans.convertBaseToIMage(model.getThanksForRatingScreenImage())));
        }

        // The 4000 ms delay is why FlowTest idles five seconds before expecting
        // SetLanguageActivity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(ThanksForRatingActivity.this, SetLanguageActivity.class));
                finish();
            }
        }, 4000);
    }
}
