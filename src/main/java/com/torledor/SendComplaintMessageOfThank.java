/*
 * Shows the outcome of a complaint submission and then returns to SetLanguageActivity after a
 * delay chosen by the "type" extra: 30 s when it is "1", 4 s otherwise. The "res" extra is either
 * the JSON body from SendComplaints, parsed into IssueIdModel for the message and complaint
 * number, or the bare Code of a complaint stored locally. Each onResume refreshes slider image
 * links into CenterRepository. A 3-minute inactivity countdown then opens SliderActivity only if
 * such links are present. The background image may be replaced from the stored login data.
 */
package com.torledor;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.pavlospt.CircleView;
import com.google.gson.Gson;
import com.torledor.Models.CenterRepository;
import com.torledor.Models.IssueIdModel;
import com.torledor.Models.LoginResponseModel;
import com.torledor.sliderResponce.SliderResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class SendComplaintMessageOfThank extends AppCompatActivity {
    TextView tvThanks;
    CircleView circleView;

    Handler inActivehandler;
    Runnable inActiverunnable;
    /**
     * Goes home after the 4 s or 30 s; BackToMain cancels it when the user goes home first.
     */
    Timer timer;

    // Recive String Slider Data
    ArrayList<String> sliderData = new ArrayList<>();
    // responce object
    SliderResponse sliderResponse;
    /**
     * Filled in initData from the JSON held by Constans.getUserData.
     */
    LoginResponseModel mloginResponseModel;

    @Override
    protected void onResume() {
        super.onResume();

        // Refetching on every resume keeps CenterRepository's link list current for the inactivity
        // jump below.
        getSliderData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only the inactivity jump is cancelled here; the Timer scheduled in onCreate keeps
        // running.
        inActivehandler.removeCallbacks(inActiverunnable);
    }

    private void getSliderData() {
        Map<String, String> params = new HashMap<String, String>();
        // The device id is the only field sent; the body goes out as JSON, not as form fields.
        params.put("DeviceID", Constans.GetDeviceId(this));

        Log.e("PARAMS DATA ", params.toString());
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                Constans.BASE_URL + "GetImages", new JSONObject(
                params), new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                sliderResponse = new Gson().fromJson(response.toString(), SliderResponse.class);
                // Only flag "100" replaces the list. Any other flag, or a network error, leaves
                // the links already in CenterRepository as they were.
                if (sliderResponse.getFlag().equals("100")) {
                    sliderData.clear();
                    sliderData.addAll(sliderResponse.getLinks());
                    // Save data in Center Repository
                    CenterRepository.getCenterRepository().setSliderData(sliderData);


                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("ASI", "Error: " + error.getMessage());

            }
        }) {

        };
        // A 5 s timeout, much shorter than the complaint post, because the fetch runs in the
        // background.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        AppControlor.getInstance().addToRequestQueue(jsonObjReq,
                "TAG");
    }


    @Override
    public void onUserInteraction() {
        inActivehandler.removeCallbacks(inActiverunnable);
        // 180000 ms is 3 minutes, restarted on each touch.
        inActivehandler.postDelayed(inActiverunnable, 180000);
    }

    private void initData() {
        mloginResponseModel = new Gson().fromJson(Constans.getUserData(this), LoginResponseModel.class);
        if (Constans.getUserData(this).equals("")) {
        } else {
            // The background is replaced only when the stored login data marks a thanks-screen
            // image as present; the image is built by Constans.convertBaseToIMage from
            // ThanksForComplaintsScreenImage.
            if (mloginResponseModel.getFoundThanksForComplaintsScreenImage()) {
                RelativeLayout layout = (RelativeLayout) findViewById(R.id.backgroun_all);
                layout.setBackground(new BitmapDrawable(Constans.convertBaseToIMage(mloginResponseModel.getThanksForComplaintsScreenImage())));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // CHANGE LANG Code
        Locale locale = new Locale(Constans.getChangeLang(getApplicationContext()));
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
        setContentView(R.layout.activity_send_complaint_message_of_thank);

        // initData runs after setContentView because it looks up the backgroun_all layout.
        initData();

        // Full Screan
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        inActiverunnable = new Runnable() {
            @Override
            public void run() {
                // With no slider links loaded, the runnable does nothing and the screen stays
                // until the Timer leaves.
                if (CenterRepository.getCenterRepository().getSliderData().size() != 0) {
                    Intent intent = new Intent(SendComplaintMessageOfThank.this, SliderActivity.class);
                    startActivity(intent);
                }
            }
        };
        inActivehandler = new Handler();
        inActivehandler.postDelayed(inActiverunnable, 180000);


        tvThanks = (TextView) findViewById(R.id.tvYourIdIs);
        circleView = (CircleView) findViewById(R.id.cirViewIdNum);
        // Sent online, "res" is the JSON body from SendComplaints; stored offline, it is the bare
        // Code. The branch follows what "res" holds, whatever the network state is now.
        if (getIntent().getStringExtra("res").startsWith("{")) {
            // get data recive
            String response = getIntent().getStringExtra("res");
            // IssueIdModel supplies the message and complaint number returned by the server.
            IssueIdModel issueIdModel = new Gson().fromJson(response, IssueIdModel.class);

            if (getIntent().getStringExtra("type").equals("1"))// if send with Image
            {
                tvThanks.setText(issueIdModel.getMsg());
                // The server's complaint number, not the local Code, is shown in the circle.
                circleView.setTitleText(issueIdModel.getComplaintNumber());
                timer = new Timer();
                // Show data with Image
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        startActivity(new Intent(SendComplaintMessageOfThank.this, SetLanguageActivity.class));
                        finish();
                    }
                }, 30000);
            } else {
                // Show data without Image
                tvThanks.setText(issueIdModel.getMsg());
                // INVISIBLE hides the circle but keeps its space, so the layout does not shift.
                circleView.setVisibility(View.INVISIBLE);
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        startActivity(new Intent(SendComplaintMessageOfThank.this, SetLanguageActivity.class));
                        finish();
                    }
                }, 4000);
            }

        } else { // STORED OFFLINE
            if (getIntent().getStringExtra("type").equals("1")) {
                // No server reply exists on this path, so the circle shows the local Code and
                // tvThanks keeps its layout text.
                circleView.setTitleText(getIntent().getStringExtra("res"));
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        startActivity(new Intent(SendComplaintMessageOfThank.this, SetLanguageActivity.class));
                        finish();
                    }
                }, 30000);
            } else {
                // Stored offline without an image: nothing on screen is changed, and only the
                // 4-second return is scheduled.
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        startActivity(new Intent(SendComplaintMessageOfThank.this, SetLanguageActivity.class));
                        finish();
                    }
                }, 4000);

            }
        }
    }


    public void BackToMain(View v) {
        // Cancelling first stops the scheduled task from starting SetLanguageActivity a second
        // time after this tap.
        timer.cancel();
        startActivity(new Intent(SendComplaintMessageOfThank.this, SetLanguageActivity.class));
        finish();
    }
}
