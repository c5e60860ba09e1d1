/*
 * Shows the employees of a shift in a sideways-scrolling two-row grid, filled either from a shift
 * response cached through Constans or from the GetShifts POST endpoint. onCreate applies the saved
 * language, builds the adapter over lstEmployeesItems and then picks ParseShiftsInfo for cached
 * JSON or GetShiftsInfo for the network. Both paths store the parsed response in
 * getShiftsResponse, append employees to the shared list and notify the adapter. The item click
 * handler reads that list and response to open ListInfoActivity for one employee. When the total
 * count is zero, both paths go straight to ListInfoActivity with -1 as the employee and shift IDs.
 */
package com.torledor;

import android.app.AlarmManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.torledor.Adapters.ShiftsAdapter;
import com.torledor.Models.GetShifts.GetShiftsResponse;
import com.torledor.Models.GetShifts.LstEmployeesItem;
import com.torledor.Models.LoginResponseModel;
import com.torledor.utility.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import ru.alexbykov.nopaginate.paginate.Paginate;

public class GetShiftsActivity extends AppCompatActivity {


    /**
     * Parsed from the stored user data in initData and used only to pick and decode the screen
     * background.
     */
    LoginResponseModel mloginResponseModel;
    AlarmManager alarmManager;
    Intent startServiceIntent;
    ShiftsAdapter shiftsAdapter;
    /**
     * The same list instance is handed to ShiftsAdapter, so both loaders append to it and then
     * call notifyDataSetChanged rather than replacing it.
     */
    private ArrayList<LstEmployeesItem> lstEmployeesItems = new ArrayList<>();
    RecyclerView recyclerView;
    /**
     * Latest parsed response; item clicks forward its shift ID, so it is set before the list gets
     * any rows.
     */
    GetShiftsResponse getShiftsResponse;
    Paginate paginate;
    /**
     * Pre-incremented in GetShiftsInfo, so the first request sends PageNumber "1", the next "2",
     * and so on.
     */
    private int current_page = 0;
    LinearLayout header;


    /**
     * Runs after setContentView because it looks up backgroun_all; the background is replaced only
     * when stored user data is non-empty and the model reports a found employees-screen image.
     */
    private void initData() {

        mloginResponseModel = new Gson().fromJson(Constans.getUserData(this), LoginResponseModel.class);

        if (!Constans.getUserData(this).equals("")) {
            if (mloginResponseModel.getFoundEmployeesScreenImage())
            {
                LinearLayout lineLay = (LinearLayout) findViewById(R.id.backgroun_all);
                BitmapDrawable ob = new BitmapDrawable(Constans.convertBaseToIMage(mloginResponseModel.getEmployeesScreenImage()));
                lineLay.setBackground(ob);
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This sets the stored language on the shared Resources, so resource lookups made after
        // this point, the layout's among them, use it.
        String languageToLoad=Constans.getChangeLang(getApplicationContext());
        Locale locale = new Locale(languageToLoad);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, dm);
        setContentView(R.layout.activity_get_shifts);

        // Must follow setContentView, since initData calls findViewById on the inflated layout.
        initData();

        header=(LinearLayout)findViewById(R.id.header);


        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        // IMMERSIVE_STICKY exists only from API 19 (KitKat), so the flag set is applied only on
        // those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        }

        recyclerView = findViewById(R.id.adminstrations_horizontal_recycler_view);
        shiftsAdapter = new ShiftsAdapter(this, lstEmployeesItems);
        shiftsAdapter.SetOnItemClickListener(new ShiftsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent inInfo = new Intent(GetShiftsActivity.this, ListInfoActivity.class);

                // Forwards the caller's AdminsID when one was passed, otherwise -1, the same rule
                // used when the shift list is empty.
                if (getIntent().hasExtra("AdminsID")) {
                    inInfo.putExtra("AdminsID", getIntent().getExtras().getInt("AdminsID"));
                } else {
                    inInfo.putExtra("AdminsID", -1);
                }
                inInfo.putExtra("EmpID",lstEmployeesItems.get(position).getEmpID());
                inInfo.putExtra("ShiftID",getShiftsResponse.getShiftID());
                startActivity(inInfo);
            }
        });
        // With span count 2 in HORIZONTAL orientation the items fill two rows and scroll left to
        // right.
        GridLayoutManager layoutManager
                = new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        recyclerView.setAdapter(shiftsAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(shiftsAdapter);

        // When isSetFirstTime is true, an online device always fetches, and an offline one uses
        // the cache if it is non-empty. When it is false, the cache wins whenever it is non-empty.
        // For example, online plus first time means GetShiftsInfo; offline plus an empty cache
        // still tries GetShiftsInfo.
        if (Constans.isSetFirstTime()) {
            if (!Constans.haveNetworkConnection(this)) {
                if (!Constans.getShiftsResponse(this).equals(""))
                    ParseShiftsInfo(Constans.getShiftsResponse(this));
                else
                    GetShiftsInfo();
            }

            else GetShiftsInfo();
        } else {
            if (!Constans.getShiftsResponse(this).equals(""))
                ParseShiftsInfo(Constans.getShiftsResponse(this));
            else
                GetShiftsInfo();
        }

    }

    /**
     * Posts DeviceID, lang and the next page number; Volley delivers the result to the listeners
     * below on the main thread, where the views are updated.
     */
    public void GetShiftsInfo() {
        Map<String, String> userInfo = new HashMap<String, String>();

        userInfo.put("DeviceID", Constans.GetDeviceId(this));
        userInfo.put("lang", Constans.getChangeLang(this));
        userInfo.put("PageNumber", String.valueOf(++current_page));

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                Constans.BASE_URL + "GetShifts", new JSONObject(userInfo),
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        getShiftsResponse = new Gson().fromJson(response.toString(),
                                GetShiftsResponse.class);

                        // While isSetShifts is false, the raw response is cached before its counts
                        // are examined.
                        if (!Constans.isSetShifts())
                            Constans.saveShiftsResponse(response.toString(), GetShiftsActivity.this);


                        // A zero total means there are no employees to show at all. A non-zero
                        // total with a zero page count means the page is empty, so paginate, when
                        // set, is told no more items follow.
                        if (getShiftsResponse.getTotalCount() != 0) {
                            header.setVisibility(View.VISIBLE);
                            if (getShiftsResponse.getCount() == 0) {
                                if (paginate != null)
                                    paginate.setNoMoreItems(true);
                            } else
                                lstEmployeesItems.addAll(getShiftsResponse.getLstEmployees());
                            // Each successful non-empty response overwrites the cache, so the
                            // cache holds the latest page fetched.
                            Constans.saveShiftsResponse(response.toString(),GetShiftsActivity.this );
                            Constans.setSetShifts(true);

                        } else
                        {
                            Intent  inInfo = new Intent(GetShiftsActivity.this, ListInfoActivity.class);

                            if (getIntent().hasExtra("AdminsID")) {
                                inInfo.putExtra("AdminsID", getIntent().getExtras().getInt("AdminsID"));
                            } else {
                                inInfo.putExtra("AdminsID", -1);
                            }
                            inInfo.putExtra("EmpID",-1);
                            inInfo.putExtra("ShiftID",-1);
                            // NEW_TASK lets the launch come from inside the network callback
                            // without the list screen being shown.
                            inInfo.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(inInfo);


                        }

                        // Runs on both branches, so the grid redraws after rows are appended.
                        shiftsAdapter.notifyDataSetChanged();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are only logged; current_page stays incremented, so a later call asks
                // for the following page.
                Log.e("ASI", "Error: " + error.getMessage());
            }
        }) {

        };

        // Adding request to request queue
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(5), 1, 1f));

        // Queued on the app-wide request queue under the tag "TAG".
        AppControlor.getInstance().addToRequestQueue(jsonObjReq, "TAG");
    }
    /**
     * Mirrors the network success handler for a stored JSON string, but skips the page-count check
     * and does not re-save the cache; all employees in the string are appended at once.
     */
    public void ParseShiftsInfo(String response) {

        getShiftsResponse = new Gson().fromJson(response.toString(),
                GetShiftsResponse.class);


        if (getShiftsResponse.getTotalCount() != 0) {
            header.setVisibility(View.VISIBLE);
            lstEmployeesItems.addAll(getShiftsResponse.getLstEmployees());
        }
        else
        {
            Intent inInfo = new Intent(GetShiftsActivity.this, ListInfoActivity.class);

            if (getIntent().hasExtra("AdminsID")) {
                inInfo.putExtra("AdminsID", getIntent().getExtras().getInt("AdminsID"));
            } else {
                inInfo.putExtra("AdminsID", -1);
            }
            inInfo.putExtra("EmpID", -1);
            inInfo.putExtra("ShiftID", -1);
            inInfo.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(inInfo);


        }

        shiftsAdapter.notifyDataSetChanged();
    }
}
