/*
 * Fetches one branch's rating report from GetReports and draws each rating group of the first
 * report list as its own bar chart, stacked in a vertical layout. onCreate picks the branch id and
 * getReport posts it with the stored language. The response listener parses the reply with Gson
 * and calls addChart once per group, so charts appear in the order the server lists the groups.
 * Nothing is cached, so every creation of the screen issues a fresh request.
 */
package com.torledor;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.Gson;
import com.torledor.LoginSession.SQLiteHandler;
import com.torledor.Models.AllQuestionaireReportsModel.AllQuestionaireReportModel;
import com.torledor.Models.AllQuestionaireReportsModel.TblItem;
import com.torledor.Models.AllQuestionaireReportsModel.TblReview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The rating report of one branch: a bar chart per rating group, a bar per item with how many
 * ratings chose it. Type "0" takes the branch from the "bid" extra, any other the stored user's.
 */
public class ChartActivity extends AppCompatActivity {
    /**
     * Container that receives one chart per rating group; only addChart adds to it.
     */
    LinearLayout linearCharts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Constans.applyLang(this);
        setContentView(R.layout.activity_chart);
        linearCharts = (LinearLayout) findViewById(R.id.linearCharts);
        // Writing the comparison as "0".equals(...) keeps a missing type extra on the stored-user
        // path instead of throwing.
        if ("0".equals(getIntent().getStringExtra("type"))) {
            getReport(getIntent().getStringExtra("bid"));
        } else {
            getReport(new SQLiteHandler(getApplicationContext()).getUserDetails().get("branchid"));
        }
    }

    private void getReport(String bID) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("BranchID", bID);
        params.put("lang", Constans.getChangeLang(this));
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST,
                Constans.BASE_URL + "GetReports", new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Flag "105" is the only reply shown as an error, and any other flag
                            // falls through to parsing. A reply without a flag throws
                            // JSONException and is dropped after its stack trace is printed.
                            if (response.getString("flag").equals("105")) {
                                Toast.makeText(ChartActivity.this, getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        // Only the first report list is charted, so the reply must hold at least
                        // one entry in lst, since get(0) on an empty list throws.
                        AllQuestionaireReportModel report = new Gson().fromJson(response.toString(), AllQuestionaireReportModel.class);
                        for (TblItem group : report.getLst().get(0).getTblItems()) {
                            addChart(group);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("ASI", "Error: " + error.getMessage());
            }
        });
        // Each attempt has a 5 s timeout, with Volley's default retry count and backoff
        // multiplier.
        req.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppControlor.getInstance().addToRequestQueue(req, "TAG");
    }

    /**
     * Builds one chart in which the x positions are the answer indexes 0..n-1 and the bar heights
     * are their counts, labelled by answer name.
     */
    private void addChart(TblItem group) {
        ArrayList<String> names = new ArrayList<>();
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (TblReview item : group.getTblReviews()) {
            // The x index is taken before the name is added, so entry k always lines up with
            // names.get(k). For example, answers A(3) and B(7) give entries (3,0) and (7,1) with
            // labels [A, B].
            entries.add(new BarEntry(item.getCount(), names.size()));
            names.add(item.getAnswerName());
        }
        BarDataSet dataSet = new BarDataSet(entries, group.getItemName());
        dataSet.setColor(Color.rgb(21, 101, 192));
        ArrayList<BarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        // Created in code with no attributes, so its size comes only from the layout params given
        // when it is added.
        BarChart chart = new BarChart(this, null);
        chart.setData(new BarData(names, dataSets));
        chart.animateXY(2000, 2000);
        chart.invalidate();
        // The height is 240 dp converted to pixels; at density 2.0 that is 480 px, and the cast
        // drops any fraction.
        linearCharts.addView(chart, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (240 * getResources().getDisplayMetrics().density)));
    }
}
