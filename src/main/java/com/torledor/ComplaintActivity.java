/*
 * Lists the complaints of one branch in a RecyclerView, with the same idle-slider and GetImages
 * refresh as the branch manager home screen. The branch id comes from the "bid" extra when "type"
 * is "0", otherwise from the branchid of the locally stored user. getComplaint posts it to
 * GetComplaints behind a non-cancelable progress dialog and, on any flag other than "105", fills
 * models and attaches a new IssueAdapter. Slider links fetched on resume go to the
 * CenterRepository singleton, which the runnable scheduled in onCreate checks before opening
 * SliderActivity; onUserInteraction reschedules that runnable and onStop cancels it.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.torledor.Adapters.IssueAdapter;
import com.torledor.LoginSession.SQLiteHandler;
import com.torledor.Models.AllIssuesResponseModel.AllComplainmentsModel;
import com.torledor.Models.CenterRepository;
import com.torledor.sliderResponce.SliderResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComplaintActivity extends AppCompatActivity {

    /**
     * Looked up in onCreate before getComplaint runs, because the response listener sets its
     * layout manager and adapter.
     */
    RecyclerView rvIssues;
    IssueAdapter issueAdapter;
    /**
     * Appended to, never replaced, on each successful GetComplaints response; getComplaint runs
     * once per onCreate.
     */
    ArrayList<AllComplainmentsModel> models = new ArrayList<>();
    SliderResponse sliderResponse;
    ArrayList<String> sliderData = new ArrayList<>();
    /**
     * Created in onCreate; onUserInteraction and onStop use both without a null check, so they
     * rely on onCreate having run first.
     */
    Handler inActivehandler;
    Runnable inActiverunnable;


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the slider links every time the screen returns to the foreground.
        getSliderData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels a pending slider launch so SliderActivity cannot start while this screen is
        // stopped; the next user interaction posts it again.
        inActivehandler.removeCallbacks(inActiverunnable);
    }

    private void getSliderData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("DeviceID", Constans.GetDeviceId(this));

        Log.e("PARAMS DATA ", params.toString());

        JsonObjectRequest strReq = new JsonObjectRequest(Request.Method.POST,
                Constans.BASE_URL + "GetImages", new JSONObject(params),
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        sliderResponse = new Gson().fromJson(response.toString(), SliderResponse.class);
                        // Any flag other than "100" leaves the links already held by
                        // CenterRepository in place.
                        if (sliderResponse.getFlag().equals("100")) {
                            sliderData.clear();
                            sliderData.addAll(sliderResponse.getLinks());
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
        int socketTimeout = 5000;
        // 5000 ms per attempt, one retry and a backoff multiplier of 1, so an unreachable server
        // fails after about 10 s.
        strReq.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, 1, 1f));
        AppControlor.getInstance().addToRequestQueue(strReq, "TAG");
    }

    @Override
    public void onUserInteraction() {
        //when the user touch the screen the runnable delayed removed and start to count from them again to invoke
        inActivehandler.removeCallbacks(inActiverunnable);
        // 1000 * 60 * 3 = 180000 ms; each touch or key restarts the full wait.
        inActivehandler.postDelayed(inActiverunnable, 1000 * 60 * 3);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //-----------KEEP SCREEN ON ------------------------//
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //----------- HIDE SYSTEM UI (IMMERSIVE) ------------------------//
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // IMMERSIVE_STICKY exists only from API 19, hence the KitKat check; a swipe shows the
            // bars for a moment and they hide again.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        //****************************************Change langauge**************************//
        Locale locale = new Locale(Constans.getChangeLang(getApplicationContext()));
        // Applied before setContentView so the inflated layout and its strings use the language
        // chosen in Constans.getChangeLang.
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, dm);
        //***************************************End change langauge***************************//

        setContentView(R.layout.activity_complaint);

        //----------- HIDE SYSTEM UI (IMMERSIVE) ------------------------//
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }

        inActiverunnable = new Runnable() {
            @Override
            public void run() {

                // With no cached links the runnable does nothing and waits for the next
                // interaction to be posted again.
                if (CenterRepository.getCenterRepository().getSliderData().size() != 0) {

                    Intent intent = new Intent(ComplaintActivity.this, SliderActivity.class);
                    startActivity(intent);
                }
            }
        };

        // shows the slider after three minutes without user interaction
        inActivehandler = new Handler();
        inActivehandler.postDelayed(inActiverunnable, 1000 * 60 * 3);
        rvIssues = (RecyclerView) findViewById(R.id.rvIssues);
        // The "type" extra must be present, since equals is called on it; "0" reads "bid", any
        // other value falls back to the stored user.
        if (getIntent().getStringExtra("type").equals("0")) {
            getComplaint(getIntent().getStringExtra("bid"));
        } else {
            SQLiteHandler db = new SQLiteHandler(getApplicationContext());
            HashMap<String, String> user = db.getUserDetails();
            // Uses the branch of the user saved at login, the path taken when BranchMangerActivity
            // opens this screen with type "1".
            getComplaint(user.get("branchid"));
        }
    }

    private void getComplaint(final String bID) {
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage(getResources().getString(R.string.pleasewait));
        pd.show();
        // Non-cancelable, so the screen stays blocked until one of the listeners calls dismiss.
        pd.setCancelable(false);
        Map<String, String> params = new HashMap<String, String>();
        params.put("BranchID", bID);

        Log.e("PARAMS DATA ", params.toString());

        JsonObjectRequest strReq = new JsonObjectRequest(Request.Method.POST,
                Constans.BASE_URL + "GetComplaints", new JSONObject(params),
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        pd.dismiss();

                        Log.e("ALL COMPLAINT-->", response.toString());

                        try {
                            // On "105" only a toast is shown and the list stays empty.
                            if (response.getString("flag").equals("105")) {
                                Toast.makeText(ComplaintActivity.this, getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
                            } else {
                                // Read after the flag check: a response without a "Complaints"
                                // array throws here and is only logged.
                                JSONArray array = response.getJSONArray("Complaints");

                                // One model is added per array element, so an empty array gives an
                                // adapter with no rows.
                                for (int i = 0; i < array.length(); i++) {

                                    AllComplainmentsModel getData = new Gson().fromJson(response.toString(), AllComplainmentsModel.class);
                                    models.add(getData);
                                }
                                // A new adapter and a vertical LinearLayoutManager are attached on
                                // every successful response.
                                issueAdapter = new IssueAdapter(ComplaintActivity.this, models);
                                rvIssues.setLayoutManager(new LinearLayoutManager(ComplaintActivity.this, LinearLayoutManager.VERTICAL, false));
                                rvIssues.setAdapter(issueAdapter);
                            }
                        } catch (JSONException e) {
                            // A missing "flag" or "Complaints" key ends here and is only logged;
                            // the dialog was already dismissed at the top of onResponse.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("ASI", "Error: " + error.getMessage());
                // Dismissed on failure too, so the dialog never outlives the request.
                pd.dismiss();

            }
        }) {


        };
        // No retry policy is set, so Volley's default applies to GetComplaints.
        AppControlor.getInstance().addToRequestQueue(strReq, "TAG");
    }
}
