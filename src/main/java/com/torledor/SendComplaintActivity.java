/*
 * Collects a phone number, one of four severity choices and the complaint text, then either posts
 * them to the SendComplaints endpoint or, when there is no network, stores them through
 * DatabaseHandlerComp; every path then opens SendComplaintMessageOfThank. The chosen button's
 * label is held in strComplaintType, where "None" means nothing has been picked yet. The random
 * Code drawn in ini goes with the complaint on every path. Send and sendWithImage differ only in
 * the type flag, "0" or "1", that they pass on. A 10-second inactivity countdown, restarted by
 * each user interaction, opens SetLanguageActivity.
 */
package com.torledor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.torledor.LoginSession.SQLiteHandler;
import com.torledor.SyncComp.CompModel;
import com.torledor.SyncComp.DatabaseHandlerComp;
import com.torledor.sliderResponce.SliderResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class SendComplaintActivity extends AppCompatActivity {
    TextView tvPhone, tvCompliant;
    Button btn_Danger, btn_High, btn_Intermid, btn_Normal;
    /**
     * Send and sendWithImage refuse to submit while this is still "None". Each severity button
     * overwrites it with its own label text, so the value sent as ComplaintStatue is whatever that
     * label reads in the current language.
     */
    String strComplaintType = "None";
    // Recive String Slider Data
    ArrayList<String> sliderData = new ArrayList<>();
    SliderResponse sliderResponse;
    /**
     * Sent as TypeNo and passed to the thanks screen as "type". There, "1" gives the 30-second
     * screen with a number and anything else gives the 4-second one.
     */
    static final String SEND_TYPE_NO_IMAGE = "0";
    static final String SEND_TYPE_WITH_IMAGE = "1";
    /**
     * Drawn once per activity instance in ini. nextInt(98657123) yields 0 to 98657122, so Code
     * lies in 1 to 98657123, and every send from this instance carries the same value.
     */
    private int Code;


    Handler inActivehandler;
    Runnable inActiverunnable;

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops the pending jump so it cannot fire while another activity is in front. onResume
        // does not post it again, so after a return no countdown runs until the next user
        // interaction.
        inActivehandler.removeCallbacks(inActiverunnable);

    }

    @Override
    public void onUserInteraction() {
        // Removing before posting keeps at most one pending copy. Each touch therefore moves the
        // jump to 10 s after that touch.
        inActivehandler.removeCallbacks(inActiverunnable);
        inActivehandler.postDelayed(inActiverunnable, 10000);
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
        // The locale is applied before setContentView so that the inflated layout's strings
        // resolve in the language chosen through Constans.
        resources.updateConfiguration(configuration, displayMetrics);
        setContentView(R.layout.activity_send_complaint);
        // Full Screan
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // These flags hide the status and navigation bars; the sticky immersive flag requires
            // API 19, hence the KITKAT check.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        inActiverunnable = new Runnable() {
            @Override
            public void run() {
                // SetLanguageActivity is started on top, and this activity is not finished.
                Intent intent = new Intent(SendComplaintActivity.this, SetLanguageActivity.class);
                startActivity(intent);

            }
        };
        inActivehandler = new Handler();
        // The first countdown starts at creation, so an untouched screen also leaves after 10 s.
        inActivehandler.postDelayed(inActiverunnable, 10000);
        // ini must run after setContentView because it looks up views in the inflated layout.
        ini();
    }

    public void ini() {
        tvPhone = (TextView) findViewById(R.id.tvPhone);
        tvCompliant = (TextView) findViewById(R.id.tvCompliant);
        btn_Danger = (Button) findViewById(R.id.btn_Danger);
        // This listener refers to btn_High, btn_Intermid and btn_Normal, which are assigned
        // further down in ini. That works because no click can arrive before ini returns.
        btn_Danger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strComplaintType = btn_Danger.getText().toString();
                // The tapped button turns gray and the other three get their own colours back.
                // Example: tapping btn_High sets strComplaintType to its label, grays btn_High and
                // restores red, green and blue on the others.
                changeButonsColor(btn_Danger, R.drawable.rounded_button_gray);
                changeButonsColor(btn_High, R.drawable.rounded_button_yellow);
                changeButonsColor(btn_Intermid, R.drawable.rounded_button_green);
                changeButonsColor(btn_Normal, R.drawable.rounded_button_blue);
            }
        });
        btn_High = (Button) findViewById(R.id.btn_high);
        btn_High.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strComplaintType = btn_High.getText().toString();
                changeButonsColor(btn_Danger, R.drawable.rounded_button_red);
                changeButonsColor(btn_High, R.drawable.rounded_button_gray);
                changeButonsColor(btn_Intermid, R.drawable.rounded_button_green);
                changeButonsColor(btn_Normal, R.drawable.rounded_button_blue);
            }
        });
        btn_Intermid = (Button) findViewById(R.id.btn_Intermid);
        btn_Intermid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strComplaintType = btn_Intermid.getText().toString();
                changeButonsColor(btn_Danger, R.drawable.rounded_button_red);
                changeButonsColor(btn_High, R.drawable.rounded_button_yellow);
                changeButonsColor(btn_Intermid, R.drawable.rounded_button_gray);
                changeButonsColor(btn_Normal, R.drawable.rounded_button_blue);
            }
        });
        btn_Normal = (Button) findViewById(R.id.btn_Normal);
        btn_Normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strComplaintType = btn_Normal.getText().toString();
                changeButonsColor(btn_Danger, R.drawable.rounded_button_red);
                changeButonsColor(btn_High, R.drawable.rounded_button_yellow);
                changeButonsColor(btn_Intermid, R.drawable.rounded_button_green);
                changeButonsColor(btn_Normal, R.drawable.rounded_button_gray);
            }
        });
        Random randnum = new Random();
        // Code is generated here rather than per send, so a complaint stored offline and the
        // thanks screen show the same number.
        Code = randnum.nextInt(98657123) + 1;

    }

    /**
     * Posts one complaint as form fields and shows a non-cancelable progress dialog until Volley
     * calls back. On success the raw response body goes to SendComplaintMessageOfThank as "res".
     * On error the complaint is stored as an offline one and the thanks screen shows its Code.
     */
    public void sendComplain(final String Complain,
                             final String type,
                             final String ComplaintStatue,
                             final String UserPhone,
                             final String BranchId) {
        final ProgressDialog dialog = new ProgressDialog(SendComplaintActivity.this);
        dialog.setMessage(getResources().getString(R.string.pleasewait));
        // The dialog is non-cancelable, so the user cannot leave until one of the Volley callbacks
        // dismisses it.
        dialog.setCancelable(false);
        dialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constans.BASE_URL + "SendComplaints/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dialog.dismiss();
                // On success the response body is passed on untouched; the thanks screen treats it
                // as JSON only if it begins with "{".
                Log.e("DATA OF SEND COM -->", response);
                Intent intent = new Intent(SendComplaintActivity.this, SendComplaintMessageOfThank.class);
                intent.putExtra("res", response);
                intent.putExtra("type", type);
                startActivity(intent);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                // Not sent: kept as offline complaints are, for NetworkMoitor to send later.
                new DatabaseHandlerComp(getApplicationContext()).addComplaint(new CompModel(BranchId, Complain, type, ComplaintStatue, UserPhone, "0", String.valueOf(Code)));
                Intent intent = new Intent(SendComplaintActivity.this, SendComplaintMessageOfThank.class);
                // The bare Code never starts with "{", so the thanks screen takes its
                // stored-offline branch.
                intent.putExtra("res", String.valueOf(Code));
                intent.putExtra("type", type);
                startActivity(intent);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("ComplaintText", Complain);
                params.put("TypeNo", type);
                params.put("BranchID", BranchId);
                params.put("ComplaintStatue", ComplaintStatue);
                params.put("UserPhone", UserPhone);
                params.put("lang", Constans.getChangeLang(SendComplaintActivity.this));
                params.put("Code",String.valueOf(Code));
                Log.e("SENDED DATA ->",params.toString());
                return params;
            }
        };
        // Each attempt may wait 50 s before it times out and Volley's default retry count applies,
        // so the progress dialog can stay up for a long time.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppControlor.getInstance().addToRequestQueue(stringRequest, "tag");
    }

    public void Send(View v) {
        // The checks run in a fixed order: phone, then severity, then text. Only the first failing
        // check is reported on each tap.
        if (tvPhone.getText().toString().isEmpty()) {
            tvPhone.setError(getResources().getString(R.string.pleasenteryourphone));
        } else if (strComplaintType.equals("None")) {
            Toast.makeText(this, getResources().getString(R.string.pleasechoosecomplatintype), Toast.LENGTH_LONG).show();
        } else if (tvCompliant.getText().toString().isEmpty()) {
            tvCompliant.setError(getResources().getString(R.string.pleasenteryourcompla));
        } else {
            // Connectivity is checked only at tap time; a request that fails later is still stored
            // by sendComplain's error listener.
            if (Constans.haveNetworkConnection(this)) {
                // The branch id comes from the "branchid" entry of SQLiteHandler's user details.
                sendComplain(tvCompliant.getText().toString(), SEND_TYPE_NO_IMAGE, strComplaintType, (tvPhone.getText().toString()), new SQLiteHandler(this).getUserDetails().get("branchid"));
            } else {
                // Save to database
                DatabaseHandlerComp databaseHandlerComp = new DatabaseHandlerComp(getApplicationContext());
                //save
                CompModel compModel = new CompModel(new SQLiteHandler(this).getUserDetails().get("branchid"),
                        tvCompliant.getText().toString(), SEND_TYPE_NO_IMAGE, strComplaintType, tvPhone.getText().toString(), "0", String.valueOf(Code));
                // These are the same CompModel fields as in sendComplain's error listener,
                // including the "0" in sixth place.
                databaseHandlerComp.addComplaint(compModel);
                // send to new class
                Intent intent = new Intent(this, SendComplaintMessageOfThank.class);
                intent.putExtra("res", String.valueOf(Code));
                intent.putExtra("type", SEND_TYPE_NO_IMAGE);
                startActivity(intent);
            }
        }
    }

    public void sendWithImage(View v) {
        if (tvPhone.getText().toString().isEmpty()) {
            tvPhone.setError(getResources().getString(R.string.pleasenteryourphone));
        } else if (strComplaintType.equals("None")) {
            Toast.makeText(this, getResources().getString(R.string.pleasechoosecomplatintype), Toast.LENGTH_LONG).show();
        } else if (tvCompliant.getText().toString().isEmpty()) {
            tvCompliant.setError(getResources().getString(R.string.pleasenteryourcompla));
        } else {
            if (Constans.haveNetworkConnection(this)) {
                // Identical to Send except that SEND_TYPE_WITH_IMAGE is passed, which selects the
                // 30-second thanks screen that shows a number.
                sendComplain(tvCompliant.getText().toString(), SEND_TYPE_WITH_IMAGE, strComplaintType, tvPhone.getText().toString(), new SQLiteHandler(this).getUserDetails().get("branchid"));
            } else {
                // Save to database
                DatabaseHandlerComp databaseHandlerComp = new DatabaseHandlerComp(getApplicationContext());
                //save
                CompModel compModel = new CompModel(new SQLiteHandler(this).getUserDetails().get("branchid"),
                        tvCompliant.getText().toString(), SEND_TYPE_WITH_IMAGE, strComplaintType, tvPhone.getText().toString(), "0", String.valueOf(Code));
                databaseHandlerComp.addComplaint(compModel);
                // send to new class
                Intent intent = new Intent(this, SendComplaintMessageOfThank.class);
                intent.putExtra("res", String.valueOf(Code));
                intent.putExtra("type", SEND_TYPE_WITH_IMAGE);
                startActivity(intent);

            }
        }
    }

    public void changeButonsColor(Button button, int ResId) {
        // Swaps the whole background drawable; the four onClick handlers use it to mark the
        // current choice in gray.
        button.setBackground(getResources().getDrawable(ResId));
    }
}
