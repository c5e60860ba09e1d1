/*
 * Cycles the slider links from CenterRepository through one ImageView with Picasso. The Runnable
 * reposts itself every five seconds on a main-thread Handler until the activity ends. Any user
 * interaction finishes the activity, and onDestroy removes the pending post.
 */
package com.torledor;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.torledor.Models.CenterRepository;

import java.util.ArrayList;

/**
 * The idle screen: shows the slider links one after another, every five seconds. A touch closes
 * it.
 */
public class SliderActivity extends AppCompatActivity {
    ImageView ivSlider;
    Handler handler = new Handler();
    Runnable nextImage;
    /**
     * current grows and is never reset. The modulo in run keeps it in range: with 3 links the
     * loads go 0, 1, 2, 0, 1 and so on.
     */
    int current = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_slider);
        ivSlider = (ImageView) findViewById(R.id.ivSlider);
        final ArrayList<String> links = CenterRepository.getCenterRepository().getSliderData();
        nextImage = new Runnable() {
            @Override
            public void run() {
                // With no links the loop stops before anything is posted, and the modulo below
                // never divides by zero.
                if (links.isEmpty()) {
                    return;
                }
                Picasso.get().load(links.get(current++ % links.size())).into(ivSlider);
                handler.postDelayed(this, 5000);
            }
        };
        // Running once directly shows the first image at once instead of after five seconds.
        nextImage.run();
    }

    @Override
    public void onUserInteraction() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the Runnable keeps reposting and loading images into a destroyed activity's
        // view.
        handler.removeCallbacks(nextImage);
    }
}
