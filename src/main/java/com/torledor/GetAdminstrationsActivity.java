/*
 * Shows the administrations of this device's branch as a horizontally scrolling list, optionally
 * over a background image from the stored login data. onCreate binds the adapter to
 * lstAdministrationItems, which the response listener fills in place, so the adapter shows the new
 * items once notifyDataSetChanged runs. Each call to GetAdministrations asks for the next page. A
 * tap and an empty result both go through goNext, which picks the following screen from the shifts
 * setting.
 */
package com.torledor;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.torledor.Adapters.AdminstrationAdapter;
import com.torledor.Models.GetAdministration.GetAdminstrationsResponse;
import com.torledor.Models.GetAdministration.LstAdministrationItem;
import com.torledor.Models.LoginResponseModel;
import com.torledor.utility.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Lists the administrations in a horizontal row. A tap, or finding none at all, goes on to the
 * employees (when shown) or the info form, with the administration's id as AdminsID.
 */
public class GetAdminstrationsActivity extends AppCompatActivity {
    private ArrayList<LstAdministrationItem> lstAdministrationItems = new ArrayList<>();
    AdminstrationAdapter adminstrationAdapter;
    /**
     * Last page requested; it is pre-incremented per request, so the first call asks for page 1.
     */
    private int current_page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Constans.applyLang(this);
        setContentView(R.layout.activity_get_adminstrations);

        // Gson gives null for the empty login data stored before GETDATA answered.
        LoginResponseModel model = new Gson().fromJson(Constans.getUserData(this), LoginResponseModel.class);
        // Boolean.TRUE.equals treats a missing flag as false, so no image is decoded unless the
        // login data says there is one.
        if (model != null && Boolean.TRUE.equals(model.getFoundAdministrationScreenImage())) {
            findViewById(R.id.backgroun_all).setBackground(new BitmapDrawable(getResources(), Constans.convertBaseToIMage(model.getAdministrationScreenImage())));
        }

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.adminstrations_horizontal_recycler_view);
        adminstrationAdapter = new AdminstrationAdapter(this, lstAdministrationItems);
        adminstrationAdapter.SetOnItemClickListener(new AdminstrationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the same list the adapter shows, so it maps straight to the
                // tapped administration.
                goNext(lstAdministrationItems.get(position).getAdministrationID());
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        recyclerView.setAdapter(adminstrationAdapter);

        GetAdministrations();
    }

    private void goNext(int adminsId) {
        // The shifts visibility setting picks the route: the employees screen when it is on,
        // otherwise the info form directly.
        Class<?> next = Constans.isSetShifts() ? GetShiftsActivity.class : ListInfoActivity.class;
        startActivity(new Intent(this, next).putExtra("AdminsID", adminsId));
    }

    public void GetAdministrations() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("DeviceID", Constans.GetDeviceId(this));
        params.put("lang", Constans.getChangeLang(this));
        params.put("PageNumber", String.valueOf(++current_page));

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                Constans.BASE_URL + "GetAdministrations", new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        GetAdminstrationsResponse res = new Gson().fromJson(response.toString(), GetAdminstrationsResponse.class);
                        // A total of zero means the branch has no administrations, so AdminsID -1
                        // is passed onward; this screen is not finished and stays on the back
                        // stack.
                        if (res.getTotalCount() == 0) {
                            goNext(-1);
                        } else if (res.getCount() != 0) {
                            lstAdministrationItems.addAll(res.getLstAdministration());
                            adminstrationAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("ASI", "Error: " + error.getMessage());
            }
        });
        // The request has a 5 s timeout, one retry, and a backoff multiplier of 1, so the retry
        // keeps the same timeout.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1f));
        AppControlor.getInstance().addToRequestQueue(jsonObjReq, "TAG");
    }
}
