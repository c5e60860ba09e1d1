/*
 * Home screen for a branch manager: it opens the complaint list or chart screen for the local
 * branch, and after three idle minutes opens SliderActivity if slider links are cached. Each
 * onResume posts to GetImages and, on flag "100", hands the returned links to the CenterRepository
 * singleton, which the idle runnable reads. onCreate builds the handler and runnable that
 * onUserInteraction reschedules and onStop cancels, so onCreate must run before either. The logout
 * menu item clears the stored user and session flag, then calls Login(), which registers the
 * device again through FirstLogin and moves on to MainActivity.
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
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.torledor.LoginSession.SQLiteHandler;
import com.torledor.LoginSession.SessionManager;
import com.torledor.Models.CenterRepository;
import com.torledor.Models.LoginResponseModel;
import com.torledor.sliderResponce.SliderResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BranchMangerActivity extends AppCompatActivity {
    SliderResponse sliderResponse;
    /**
     * Cleared and refilled on each successful GetImages response before being passed to
     * CenterRepository, so stale links are not mixed with new ones.
     */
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
        // Refreshes the slider links every time the screen returns to the foreground, not only
        // when it is created.
        getSliderData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels a pending slider launch so SliderActivity cannot start while this screen is
        // stopped; it is posted again on the next user interaction.
        inActivehandler.removeCallbacks(inActiverunnable);
    }

    private void getSliderData() {
        Map<String, String> params = new HashMap<String, String>();
        // DeviceID comes from Constans.GetDeviceId here, while Login() reads
        // Settings.Secure.ANDROID_ID directly.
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
        // fails after two 5000 ms attempts, about 10 s.
        strReq.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, 1, 1f));
        AppControlor.getInstance().addToRequestQueue(strReq, "TAG");
    }

    @Override
    public void onUserInteraction() {
        //when the user touch the screen the runnable delayed removed and start to count from them again to invoke
        inActivehandler.removeCallbacks(inActiverunnable);
        // 1000 * 60 * 3 = 180000 ms; each touch or key restarts the full three-minute wait instead
        // of adding to it.
        inActivehandler.postDelayed(inActiverunnable, 1000 * 60 * 3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //-----------KEEP SCREEN ON ------------------------//
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //****************************************Start Change langauge**************************//

        Locale locale = new Locale(Constans.getChangeLang(getApplicationContext()));
        // Applied before setContentView so the inflated layout and its strings use the language
        // from Constans.getChangeLang rather than the device default.
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, dm);
        //***************************************End change langauge***************************//
        setContentView(R.layout.activity_branch_manger);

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

                // With an empty link list the runnable does nothing and is not posted again until
                // the next user interaction.
                if (CenterRepository.getCenterRepository().getSliderData().size() != 0) {

                    Intent intent = new Intent(BranchMangerActivity.this, SliderActivity.class);
                    startActivity(intent);
                }
            }
        };

        // shows the slider after three minutes without user interaction
        inActivehandler = new Handler();
        inActivehandler.postDelayed(inActiverunnable, 1000 * 60 * 3);
    }

    /**
     * @param v Click on the complaints item
     */

    public void goTOIssues(View v) {
        // Type "1" makes ComplaintActivity take the branch id from the locally stored user instead
        // of a "bid" extra.
        startActivity(new Intent(this, ComplaintActivity.class).putExtra("type", "1"));
    }

    /**
     * @param v Click on the chart item
     */

    public void goToChartActivity(View v) {
        startActivity(new Intent(this, ChartActivity.class).putExtra("type", "1"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.logout, menu);
        return true;
    }

    private void Login() {
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage(getResources().getString(R.string.pleasewait));
        // The dialog stays up until either listener dismisses it.
        pd.show();

        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        Map<String, String> params = new HashMap<String, String>();
        // Password comes from Constans.GetPassForOrdinaryUser; the language is fixed to "ar" here
        // instead of being read from Constans.getChangeLang as in onCreate.
        params.put("Password", Constans.GetPassForOrdinaryUser(this));

        params.put("DeviceID", android_id);
        params.put("lang","ar");

        Log.e("PARAMS DATA ", params.toString());

        JsonObjectRequest strReq = new JsonObjectRequest(Request.Method.POST,
                Constans.BASE_URL + "FirstLogin", new JSONObject(params),
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        pd.dismiss();
                        Log.e("Firest Login-->", response.toString());

                        try {

                            String flag = response.getString("flag");
                            // Every flag except "105" counts as success; on "105" the dialog
                            // closes and the user stays on this screen with no message.
                            if (!flag.equals("105")) {
                                SQLiteHandler db = new SQLiteHandler(BranchMangerActivity.this);
                                //---------Get Data From API------//
                                LoginResponseModel getData = new Gson().fromJson(response.toString(), LoginResponseModel.class);

                                // Numeric ids are stored as strings, and the last argument is
                                // always "0" on this path.
                                db.addUser(getData.getBranchID().toString(), getData.getCompanyID().toString(),
                                        getData.getBranchName(), getData.getCompanyName(),
                                        getData.getCompanyLogoPath(), getData.getPhoneNumber(), getData.getNewsText(), "0");

                                //---------SAVE IS LOGIN AS TRUE-------//
                                SessionManager sessionManager = new SessionManager(getApplicationContext());
                                // The login flag is set only after the user row is written, then
                                // MainActivity replaces this screen.
                                sessionManager.setLogin(true);

                                startActivity(new Intent(BranchMangerActivity.this, MainActivity.class));
                                finish();
                            }
                        } catch (JSONException e) {
                            // A response without "flag" ends here and is only logged; the dialog
                            // was already dismissed above.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("ASI", "Error: " + error.getMessage());
                pd.dismiss();
            }
        }) {


        };
        // No retry policy is set, so Volley's default applies instead of the 5000 ms policy used
        // for GetImages.
        AppControlor.getInstance().addToRequestQueue(strReq, "TAG");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Only item_logout is handled; every other item falls through to the default handling.
        if (id != R.id.item_logout) {
            return super.onOptionsItemSelected(item);
        } else {
            SQLiteHandler db = new SQLiteHandler(getApplicationContext());
            SQLiteHandler startDb = new SQLiteHandler(this);
            startDb.deleteUsers();

            SessionManager sessionManager = new SessionManager(getApplicationContext());
            // The session is marked logged out before Login() runs, so if FirstLogin fails or
            // returns "105" the app stays logged out with no stored user.
            sessionManager.setLogin(false);

            db.deleteUsers();
            //Login After Delete Data//
            Login();

            return true;
        }


    }
}
