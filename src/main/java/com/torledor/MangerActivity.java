/*
 * Shows a manager the server's list of branches, opens the slider screen after three idle minutes,
 * and on logout signs the device back in as an ordinary user. onCreate applies the saved language,
 * requests the branches with the stored manager password, and starts the idle countdown.
 * onUserInteraction restarts that countdown and onStop cancels it. getSliderData runs on every
 * resume and puts the image links into CenterRepository, and the idle runnable reads them there
 * before it launches anything. The logout menu item clears the stored users and the session, then
 * calls Login, which opens MainActivity only when the server accepts the device.
 */
package com.torledor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.torledor.Adapters.AllBranchesAdapter;
import com.torledor.LoginSession.SQLiteHandler;
import com.torledor.LoginSession.SessionManager;
import com.torledor.Models.AllBranchesModel;
import com.torledor.Models.CenterRepository;
import com.torledor.Models.LoginResponseModel;
import com.torledor.sliderResponce.SliderResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MangerActivity extends AppCompatActivity {
    /**
     * Holds the branches parsed from each GetBranches reply and backs the adapter; each reply's
     * entries are appended here.
     */
    ArrayList<AllBranchesModel> models = new ArrayList<>();
    RecyclerView rvBranches;
    AllBranchesAdapter allBranchesAdapter;
    SliderResponse sliderResponse;
    /**
     * Links from the last GetImages reply flagged "100"; the same list is handed to
     * CenterRepository.
     */
    ArrayList<String> sliderData = new ArrayList<>();
    Runnable runnable;
    /**
     * Created in onCreate; with runnable it forms the single idle timer that onUserInteraction and
     * onStop work on.
     */
    Handler handler;


    /**
     * Refreshes the slider links each time the screen comes to the front, so the idle check sees
     * current data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getSliderData();
    }
    /**
     * Cancels the pending slider launch while the screen is hidden; it is posted again only by the
     * next user interaction.
     */
    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacks(runnable);
    }

    /**
     * Posts DeviceID as a JSON body. Only a reply flagged "100" replaces the links. Any other flag
     * leaves CenterRepository as it was, and a network error is only logged.
     */
    private void getSliderData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("DeviceID", Constans.GetDeviceId(MangerActivity.this));
        Log.e("PARAMS DATA ", params.toString());
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Constans.BASE_URL + "GetImages",
                new JSONObject(params), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                String result = response.toString();
                sliderResponse = new Gson().fromJson(result, SliderResponse.class);

                if (sliderResponse.getFlag().equals("100")) {
                    // Clearing first makes each successful reply replace the previous links rather
                    // than add to them.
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
        // Each attempt waits 5000 ms, then retries with Volley's default count and backoff.
        req.setRetryPolicy(new DefaultRetryPolicy(5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        AppControlor.getInstance().addToRequestQueue(req, "TAG");
    }
    /**
     * Any touch or key removes the pending launch and posts a fresh one, so at most one countdown
     * of 180000 ms (3 minutes) is ever pending.
     */
    @Override
    public void onUserInteraction() {
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 180000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The immersive flags need API 19 or later, so older devices skip this block. It is
        // applied again after setContentView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }

        // The stored language code is applied to the resources before setContentView, so the
        // layout and strings inflate in that language.
        Locale myLocale = new Locale(Constans.getChangeLang(getApplicationContext()));
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);

        setContentView(R.layout.activity_manger);
        rvBranches = (RecyclerView) findViewById(R.id.rv_branches);
        rvBranches.setLayoutManager(new LinearLayoutManager(this));
        // The stored manager password and language go to the branch request as form fields.
        getBranches(Constans.getMangerPass(MangerActivity.this), Constans.getChangeLang(MangerActivity.this));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }

        // after three idle minutes, show the slider if there is something to show
        runnable = new Runnable() {
            @Override
            public void run() {
                // An empty link list leaves this screen as it is, and the runnable does not post
                // itself again.
                if (CenterRepository.getCenterRepository().getSliderData().size() != 0) {
                    Intent intent = new Intent(MangerActivity.this, SliderActivity.class);
                    startActivity(intent);
                }
            }
        };

        handler = new Handler();
        // The first countdown starts at creation, before any interaction.
        handler.postDelayed(runnable, 180000);

    }


    /**
     * Shows a progress dialog that cannot be cancelled and posts the form fields. The dialog is
     * dismissed on both reply and error, and a network error shows nothing more. The reply must be
     * a JSON array. Each element becomes an AllBranchesModel appended to models, and then a new
     * adapter is set.
     */
    public void getBranches(final String password, final String Lang) {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getResources().getString(R.string.pleasewait));
        dialog.setCancelable(false);
        dialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constans.BASE_URL + "GetBranches",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dialog.dismiss();
                        try {
                            JSONArray my_array = new JSONArray(response);

                            Log.e("DATA OF Manger -->", response);
                            Log.e("SIZE", String.valueOf(my_array.length()));
                            AllBranchesModel allBranchesModel;

                            for (int i = 0; i < my_array.length(); i++) {
                                // Each array element is turned back into text so Gson can map it
                                // onto AllBranchesModel.
                                allBranchesModel = new Gson().fromJson(my_array.get(i).toString(), AllBranchesModel.class);
                                models.add(allBranchesModel);
                            }
                            // The adapter is built only after every element has been parsed, so
                            // the list appears in one step.
                            allBranchesAdapter = new AllBranchesAdapter(MangerActivity.this, models);
                            rvBranches.setAdapter(allBranchesAdapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A reply that is not a branch array, such as an error object, shows the error.
                            Toast.makeText(MangerActivity.this, getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dialog.dismiss();

                    }
                }) {
            // A StringRequest sends these as form-encoded body fields, unlike the JSON bodies of
            // the other two requests.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("MangerPassword", password);
                params.put("lang", Lang);
                return params;
            }

        };
        // Waits 50000 ms per attempt, ten times the slider request's wait.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        AppControlor.getInstance().addToRequestQueue(stringRequest, "tag");

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.logout, menu);
        // Returning true shows the inflated logout menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        // Deletes the user rows through two handler instances, marks the session logged out, and
        // then re-registers the device through Login.
        if (id == R.id.item_logout) {
            SQLiteHandler db = new SQLiteHandler(getApplicationContext());
            SQLiteHandler dbOrNo = new SQLiteHandler(this);
            dbOrNo.deleteUsers();
            SessionManager sessionManager = new SessionManager(getApplicationContext());
            sessionManager.setLogin(false);
            db.deleteUsers();
            Login();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts the ordinary user's stored password, the ANDROID_ID as DeviceID and a fixed "ar"
     * language. The dialog is dismissed on both reply and error.
     */
    private void Login() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.pleasewait));
        progressDialog.show();
        final String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        Map<String, String> params = new HashMap<String, String>();
        params.put("Password", Constans.GetPassForOrdinaryUser(MangerActivity.this));
        params.put("DeviceID", android_id);
        params.put("lang", "ar");

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Constans.BASE_URL + "FirstLogin",
                new JSONObject(params), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                progressDialog.dismiss();
                Log.e("Firest Login-->", response.toString());
                try {
                    String FlagNum = response.getString("flag");
                    // On flag "105" only the dialog is dismissed, and this screen stays open with
                    // the session already marked logged out.
                    if (FlagNum.equals("105")) {

                    } else {
                        // Any other flag is taken as success: the reply is stored as a user row
                        // whose last field is "0" and the session is marked logged in.
                        SQLiteHandler db = new SQLiteHandler(MangerActivity.this);
                        Gson gson = new Gson();
                        LoginResponseModel loginResponseModel = gson.fromJson(response.toString(), LoginResponseModel.class);
                        db.addUser(loginResponseModel.getBranchID().toString(), loginResponseModel.getCompanyID().toString(), loginResponseModel.getBranchName(),
                                loginResponseModel.getCompanyName(), loginResponseModel.getCompanyLogoPath()
                                , loginResponseModel.getPhoneNumber(), loginResponseModel.getNewsText(), "0");
                        SessionManager session = new SessionManager(getApplicationContext());
                        session.setLogin(true);
                        startActivity(new Intent(MangerActivity.this, MainActivity.class));
                        // Finishing this screen keeps Back from returning to the manager view
                        // after switching to MainActivity.
                        MangerActivity.this.finish();
                    }
                } catch (JSONException e) {
                    // Reached only when the reply has no "flag" string. The dialog is already gone
                    // and nothing else happens.
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("ASI", "Error: " + error.getMessage());
                progressDialog.dismiss();
            }
        }) {
        };
        AppControlor.getInstance().addToRequestQueue(req, "TAG");
    }


    /**
     * Takes a View so it can serve as a click handler; it only opens the questionnaire reports
     * chart.
     */
    public void GoToQuestionairesReports(View view) {
        startActivity(new Intent(MangerActivity.this, QuestionaireReportsChartActivity.class));

    }
}
