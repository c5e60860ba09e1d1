/*
 * Shows a questionnaire report as up to twenty bar charts, one per report item, and opens
 * SliderActivity after three idle minutes when slider images are known. onCreate applies the
 * stored language, sets up full-screen mode, starts the idle timer, binds the twenty BarChart
 * views and posts the report request. onResume posts a second request whose image links go to
 * CenterRepository, and the idle runnable reads them there. When the report arrives, getReview
 * counts the items with org.json and maps the same JSON with Gson. For each item index i it calls
 * setUpChartWithData with the i-th value list, label list and chart, then hides the charts left
 * over; setUpChartWithData fills the lists, and iniChart builds the BarData through getDataSet and
 * redraws. Each user interaction restarts the idle countdown, and onStop cancels it.
 */
package com.torledor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.Gson;
import com.torledor.Models.AllQuestionaireReportsModel.AllQuestionaireReportModel;
import com.torledor.Models.CenterRepository;
import com.torledor.sliderResponce.SliderResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * State is kept in parallel numbered fields, and they pair up by position: the chart at index k
 * (chart for k = 0, then chart1 to chart19) is drawn from floats(k+1) and xAxis(k+1). Any change
 * to the number of charts has to touch the fields, ini(), the layout ids and every branch in
 * getReview together.
 */
public class QuestionaireReportsChartActivity extends AppCompatActivity{


    /**
     * Bar values, one list per chart: floats1 feeds chart, floats2 feeds chart1, and so on up to
     * floats20 for chart19. setUpChartWithData appends to these lists and nothing in this class
     * clears them, so each holds every value added to it since the activity was created.
     */
    ArrayList<Float> floats1 = new ArrayList<>();
    ArrayList<Float> floats2 = new ArrayList<>();
    ArrayList<Float> floats3 = new ArrayList<>();
    ArrayList<Float> floats4 = new ArrayList<>();
    ArrayList<Float> floats5 = new ArrayList<>();
    ArrayList<Float> floats6 = new ArrayList<>();
    ArrayList<Float> floats7 = new ArrayList<>();
    ArrayList<Float> floats8 = new ArrayList<>();
    ArrayList<Float> floats9 = new ArrayList<>();
    ArrayList<Float> floats10 = new ArrayList<>();
    ArrayList<Float> floats11 = new ArrayList<>();
    ArrayList<Float> floats12 = new ArrayList<>();
    ArrayList<Float> floats13 = new ArrayList<>();
    ArrayList<Float> floats14 = new ArrayList<>();
    ArrayList<Float> floats15 = new ArrayList<>();
    ArrayList<Float> floats16 = new ArrayList<>();
    ArrayList<Float> floats17 = new ArrayList<>();
    ArrayList<Float> floats18 = new ArrayList<>();
    ArrayList<Float> floats19 = new ArrayList<>();
    ArrayList<Float> floats20 = new ArrayList<>();

    /**
     * Bar labels, paired with the floats list of the same number: the label at position j names
     * the bar whose value is at position j of the matching floats list. The pairing holds because
     * setUpChartWithData adds one value and one label in the same loop step.
     */
    ArrayList<String> xAxis1 = new ArrayList<>();
    ArrayList<String> xAxis2 = new ArrayList<>();
    ArrayList<String> xAxis3 = new ArrayList<>();
    ArrayList<String> xAxis4 = new ArrayList<>();
    ArrayList<String> xAxis5 = new ArrayList<>();
    ArrayList<String> xAxis6 = new ArrayList<>();
    ArrayList<String> xAxis7 = new ArrayList<>();
    ArrayList<String> xAxis8 = new ArrayList<>();
    ArrayList<String> xAxis9 = new ArrayList<>();
    ArrayList<String> xAxis10 = new ArrayList<>();
    ArrayList<String> xAxis11 = new ArrayList<>();
    ArrayList<String> xAxis12 = new ArrayList<>();
    ArrayList<String> xAxis13 = new ArrayList<>();
    ArrayList<String> xAxis14 = new ArrayList<>();
    ArrayList<String> xAxis15 = new ArrayList<>();
    ArrayList<String> xAxis16 = new ArrayList<>();
    ArrayList<String> xAxis17 = new ArrayList<>();
    ArrayList<String> xAxis18 = new ArrayList<>();
    ArrayList<String> xAxis19 = new ArrayList<>();
    ArrayList<String> xAxis20 = new ArrayList<>();

    /**
     * The twenty chart views of the layout, bound in ini(). All are null until ini() runs, and
     * getReview's response handler dereferences them, so ini() has to run before that handler can
     * fire.
     */
    BarChart chart,chart1,chart2,chart3,chart4,chart5,chart6,chart7,chart8,chart9,chart10,chart11,chart12,chart13,chart14,chart15,chart16,chart17,chart18,chart19;
    /**
     * Last slider reply mapped by Gson in getSliderData; each successful callback replaces it.
     */
    SliderResponse sliderResponse;
    /**
     * One list reused across slider replies: cleared and refilled when the flag is "100", then
     * passed to CenterRepository.setSliderData. Before the first such reply it stays empty.
     */
    ArrayList<String> sliderData=new ArrayList<>();
    /**
     * Idle timer pair. Both are assigned in onCreate, and onStop and onUserInteraction use them,
     * so those two methods rely on onCreate having run first, which the activity lifecycle
     * provides.
     */
    Handler inActivehandler;
    Runnable inActiverunnable;

    /**
     * Requests the slider images each time the activity comes to the foreground, including the
     * first time right after onCreate. Until that reply arrives, the idle runnable may find an
     * empty list and do nothing.
     */
    @Override
    protected void onResume() {
        // Android requires the super call in lifecycle methods and throws SuperNotCalledException
        // without it.
        super.onResume();
        getSliderData();
    }

    /**
     * Cancels the pending idle callback once the activity is no longer visible, so SliderActivity
     * is not started from a screen the user has left. After a stop, the countdown starts again at
     * the next user interaction.
     */
    @Override
    protected void onStop() {
        super.onStop();

        inActivehandler.removeCallbacks(inActiverunnable);
    }

    /**
     * Posts the device ID to the GetImages endpoint. When the reply's flag is "100", the returned
     * links become the shared slider list; any other flag keeps the previous list, and a network
     * error only writes a log line.
     */
    private void getSliderData(){
        // new JSONObject(params) turns this one-key map into the request body {"DeviceID": ...}.
        Map<String, String> params = new HashMap<String, String>();
        params.put("DeviceID", Constans.GetDeviceId(this));

        Log.e("PARAMS DATA ", params.toString());
        // The empty anonymous subclass body overrides nothing, so headers and body encoding are
        // JsonObjectRequest's own.
        JsonObjectRequest reqst = new JsonObjectRequest(Request.Method.POST, Constans.BASE_URL + "GetImages", new JSONObject(params),
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        // Gson maps the whole reply onto SliderResponse; the flag and links are
                        // then read from that object, not from the raw JSON.
                        sliderResponse=new Gson().fromJson(response.toString(),SliderResponse.class);
                        if (sliderResponse.getFlag().equals("100")){
                            // Clearing first makes the list hold exactly the links of this reply.
                            // Without it, each onResume would append the same links again after
                            // the ones already stored.
                            sliderData.clear();
                            sliderData.addAll(sliderResponse.getLinks());
                            // Publishes the list to CenterRepository. The idle runnable created in
                            // onCreate reads it from there to decide whether to open
                            // SliderActivity.
                            CenterRepository.getCenterRepository().setSliderData(sliderData);

                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are only logged: sliderData and the repository keep whatever an earlier
                // reply stored, and no retry is scheduled beyond Volley's own.
                Log.e("ASI", "Error: " + error.getMessage());
            }

        })
        {

        };

// Adding request to volley request queue
        int socketTimeout = 5000;//5 seconds
        // With Volley's default retry count and backoff multiplier, a retry adds the current
        // timeout times the multiplier. The first attempt waits 5000 ms, a single retry waits
        // 10000 ms, and only then does the error listener run.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        // The policy has to be set before the request is queued, because the queue reads it when
        // it dispatches the request.
        reqst.setRetryPolicy(policy);

        // Hands the request to the instance returned by AppControlor.getInstance() under the tag
        // "TAG". The call returns at once, and the listeners above run later with the reply or the
        // error.
        AppControlor.getInstance().addToRequestQueue(reqst,
                "TAG");
    }

    /**
     * Android calls this for each touch, key or trackball event sent to the activity. Removing the
     * pending runnable before posting it again leaves at most one copy queued on this handler, so
     * the three minutes count from the latest interaction and not from the first one.
     */
    @Override
    public void onUserInteraction() {
        inActivehandler.removeCallbacks(inActiverunnable);


        // 3*60*1000 is 180000 ms, the same delay onCreate uses for the first countdown.
        inActivehandler.postDelayed(inActiverunnable,
                3*60*1000);
    }

    /**
     * Sets up the screen in a fixed order: language, layout, full-screen flags, idle timer, chart
     * views, then the report request. Each later step depends on an earlier one.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while this window is visible, so the screen does not dim during
        // the three idle minutes before the slider takes over.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The same language code that getReview later sends as "lang", so the layout strings and
        // the report request use one language.
        String languageToLoad  = Constans.getChangeLang(getApplicationContext());
        Locale locale = new Locale(languageToLoad);
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        // Writes the locale into the Resources' Configuration and applies it with
        // updateConfiguration. This has to happen before setContentView: the inflated layout, the
        // progress message and the error toast text are then all looked up in the matching locale.
        config.locale = locale;
        resources.updateConfiguration(config ,dm);

        setContentView(R.layout.activity_chart_questionaire);

        // SYSTEM_UI_FLAG_IMMERSIVE_STICKY exists only from API 19 (KITKAT), so older devices skip
        // this block and keep their system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // FULLSCREEN and HIDE_NAVIGATION hide the status and navigation bars, and the LAYOUT
            // flags draw the content behind them with stable insets so it does not jump when the
            // bars appear. In sticky mode a swipe shows the bars for a while, and they hide again
            // on their own.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        // After three minutes without interaction, switch to the slider if it has images
        inActiverunnable=new Runnable() {
            @Override
            public void run() {
                // The list is checked when the timer fires, not when the runnable is built, so a
                // slider reply that arrived after onCreate is still seen. With an empty list
                // nothing happens, and the runnable is not posted again until the next
                // interaction.
                if(CenterRepository.getCenterRepository().getSliderData().size()!=0) {
                    // This activity is not finished, so it stays in the back stack beneath
                    // SliderActivity.
                    startActivity(new Intent(QuestionaireReportsChartActivity.this, SliderActivity.class));
                }
            }
        }
        ;
        // new Handler() binds to the looper of the calling thread, here the main thread. The
        // runnable therefore runs on the UI thread, where starting an activity is allowed.
        inActivehandler=new Handler();
        // The first 180000 ms countdown starts here, before any interaction; onUserInteraction
        // restarts it from then on.
        inActivehandler.postDelayed(inActiverunnable,
                3*60*1000);

       // Binds the chart fields. It must come before getReview(), because that method's response
       // handler sets data on these views and changes their visibility.
       ini();
        // Starts the report request; the charts get data only when its reply arrives.
        getReview();
    }

    /**
     * Looks up the twenty BarChart views of activity_chart_questionaire by id, with R.id.chart for
     * the first and R.id.chart1 to R.id.chart19 for the rest. The casts expect each id to be a
     * BarChart in that layout.
     */
    private void ini(){
        chart = (BarChart) findViewById(R.id.chart);
        chart1 = (BarChart) findViewById(R.id.chart1);
        chart2 = (BarChart) findViewById(R.id.chart2);
        chart3 = (BarChart) findViewById(R.id.chart3);
        chart4 = (BarChart) findViewById(R.id.chart4);
        chart5 = (BarChart) findViewById(R.id.chart5);
        chart6 = (BarChart) findViewById(R.id.chart6);
        chart7 = (BarChart) findViewById(R.id.chart7);
        chart8 = (BarChart)findViewById(R.id.chart8);
        chart9 = (BarChart) findViewById(R.id.chart9);
        chart10 = (BarChart) findViewById(R.id.chart10);
        chart11 = (BarChart)findViewById(R.id.chart11);
        chart12 = (BarChart) findViewById(R.id.chart12);
        chart13 = (BarChart) findViewById(R.id.chart13);
        chart14 = (BarChart)findViewById(R.id.chart14);
        chart15 = (BarChart) findViewById(R.id.chart15);
        chart16 = (BarChart) findViewById(R.id.chart16);
        chart17 = (BarChart)findViewById(R.id.chart17);
        chart18 = (BarChart) findViewById(R.id.chart18);
        chart19 = (BarChart)findViewById(R.id.chart19);
    }


    /**
     * Turns one list of values into a single-element list of data sets, the form the
     * BarData(xVals, dataSets) constructor in iniChart takes. Each value becomes a BarEntry whose
     * x index is its position in the list, so bar i lines up with label i of the x-axis list given
     * to BarData. For values [3, 5, 1] the entries are (3, 0), (5, 1) and (1, 2). An empty list
     * gives a data set with no entries.
     */
    private ArrayList<BarDataSet> getDataSet(String name,ArrayList<Float> flotsArray) {
        ArrayList<BarDataSet> dataSets = null;

        ArrayList<BarEntry> valueSet1 = new ArrayList<>();
        for (int i=0;i<flotsArray.size();i++){
            // BarEntry takes the bar height first and its x-axis slot second; using the loop index
            // as the slot ties each value to the label at the same index.
            valueSet1.add(new BarEntry(flotsArray.get(i), i));
        }

        // One data set per chart, so all bars of a chart share the single color chosen below. The
        // name is the data set label that the chart's legend shows.
        BarDataSet barDataSet1 = new BarDataSet(valueSet1, name);
        Random rand = new Random();

        // n is 100 to 247 and n2 is 100 to 109, so green (n + 8) stays within 108 to 255, red (n2)
        // within 100 to 109 and blue (n2 + 2) within 102 to 111. The bar color is chosen again on
        // every call, so the same item can change color between launches.
        int n = rand.nextInt(148) + 100;
        int n2 = rand.nextInt(10) + 100;
        // Worked case: with n = 150 and n2 = 104 the color is rgb(104, 158, 106), a muted green.
        barDataSet1.setColor(Color.rgb(n2, n + 8, n2 + 2));
        dataSets = new ArrayList<>();
        dataSets.add(barDataSet1);
        return dataSets;
    }

    /**
     * Binds a value list and its labels to one chart and redraws it. The two lists have to be the
     * same length and in the same order, since BarData pairs label j with the entry at x index j.
     * setData replaces any data the chart already had.
     */
    public void iniChart(BarChart chart, String name, ArrayList<Float> flotsArray, ArrayList<String> xaxis) {
        BarData data = new BarData(xaxis, getDataSet(name,flotsArray));
        chart.setData(data);
        // Bars grow in on both axes over 2000 ms each.
        chart.animateXY(2000, 2000);
        // Asks the view to draw again so the new data and the animation start showing.
        chart.invalidate();


    }



    /**
     * Requests the questionnaire report for this device and language and draws it. A progress
     * dialog is shown before the request and dismissed in both the success and error listeners, so
     * it closes whenever the request completes. The reply is read twice: org.json counts the items
     * to pick a branch, and Gson builds the model that setUpChartWithData reads.
     */
    private void getReview() {
        // Declared final so the anonymous listeners below can capture it and dismiss it.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        // Loaded after onCreate applied the locale, so the message appears in the chosen language.
        progressDialog.setMessage(getResources().getString(R.string.pleasewait));
        progressDialog.show();
        Map<String, String> params = new HashMap<String, String>();
        // Unlike getSliderData, this request reads Settings.Secure.ANDROID_ID directly for the
        // device ID instead of calling Constans.GetDeviceId.
        params.put("DeviceID", Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID));
        // Sends the same language code that onCreate applied to the Resources.
        params.put("lang",Constans.getChangeLang(this));

        Log.e("PARAMS DATA ", params.toString());
        // POST to the GetQuestionnairesReport endpoint with the body {"DeviceID": ..., "lang":
        // ...}.
        JsonObjectRequest reqst = new JsonObjectRequest(Request.Method.POST, Constans.BASE_URL + "GetQuestionnairesReport", new JSONObject(params),
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        // Dismissed before any parsing, so the dialog closes even when a read
                        // below throws.
                        progressDialog.dismiss();
                        Log.e("ALL Rev-->", response.toString());
                        // Starts empty so the variable is defined on the "105" path; on the other
                        // path it is replaced by the item array.
                        JSONArray jsonArrayFilter = new JSONArray();
                        try {
                            // response.getString throws JSONException when "flag" is missing; the
                            // catch below handles it and no chart is touched. Only "105" leads to
                            // the error toast, and every other flag value goes on to read the
                            // list.
                            if(response.getString("flag").equals("105")){
                                // On this path no chart is filled or hidden, so all twenty views
                                // stay as inflated.
                                Toast.makeText(QuestionaireReportsChartActivity.this, getResources().getString(R.string.error),Toast.LENGTH_LONG).show();
                            }else {
                                // tblItems is read only for a report. If "lst" is missing or
                                // empty, org.json throws a JSONException here, with no charts.
                                jsonArrayFilter=response.getJSONArray("lst").getJSONObject(0).getJSONArray("tblItems");

                                // Gson maps the same reply to AllQuestionaireReportModel.
                                // setUpChartWithData takes its values from this model, while
                                // jsonArrayFilter is used only for its length, so both describe
                                // the same item list and index i means the same item in each.
                                final AllQuestionaireReportModel allQuestionaireReportModel=new Gson().fromJson(response.toString(),AllQuestionaireReportModel.class);
                                // One chart per item; the unused charts are hidden
                                if (jsonArrayFilter.length()==1){
                                    // Only the first chart gets data; GONE, unlike INVISIBLE, also
                                    // removes the other nineteen from the layout, so they take no
                                    // space.
                                    setUpChartWithData(allQuestionaireReportModel,0,floats1,xAxis1,chart);

                                    chart1.setVisibility(View.GONE);
                                    chart2.setVisibility(View.GONE);
                                    chart3.setVisibility(View.GONE);
                                    chart4.setVisibility(View.GONE);
                                    chart5.setVisibility(View.GONE);
                                    chart6.setVisibility(View.GONE);
                                    chart7.setVisibility(View.GONE);
                                    chart8.setVisibility(View.GONE);
                                    chart9.setVisibility(View.GONE);
                                    chart10.setVisibility(View.GONE);
                                    chart11.setVisibility(View.GONE);
                                    chart12.setVisibility(View.GONE);
                                    chart13.setVisibility(View.GONE);
                                    chart14.setVisibility(View.GONE);
                                    chart15.setVisibility(View.GONE);
                                    chart16.setVisibility(View.GONE);
                                    chart17.setVisibility(View.GONE);
                                    chart18.setVisibility(View.GONE);
                                    chart19.setVisibility(View.GONE);
                                }else if (jsonArrayFilter.length()==2){

                                    // Every later branch follows the same pattern for its count n:
                                    // items 0 to n-1 go to chart to chart(n-1), and chart(n) to
                                    // chart19 are set to GONE.
                                    setUpChartWithData(allQuestionaireReportModel,0,floats1,xAxis1,chart);
                                    setUpChartWithData(allQuestionaireReportModel,1,floats2,xAxis2,chart1);

                                    // The same step as in the one-item branch, starting one chart
                                    // later.
                                    chart2.setVisibility(View.GONE);
                                    chart3.setVisibility(View.GONE);
                                    chart4.setVisibility(View.GONE);
                                    chart5.setVisibility(View.GONE);
                                    chart6.setVisibility(View.GONE);
                                    chart7.setVisibility(View.GONE);
                                    chart8.setVisibility(View.GONE);
                                    chart9.setVisibility(View.GONE);
                                    chart10.setVisibility(View.GONE);
                                    chart11.setVisibility(View.GONE);
                                    chart12.setVisibility(View.GONE);
                                    chart13.setVisibility(View.GONE);
                                    chart14.setVisibility(View.GONE);
                                    chart15.setVisibility(View.GONE);
                                    chart16.setVisibility(View.GONE);
                                    chart17.setVisibility(View.GONE);
                                    chart18.setVisibility(View.GONE);
                                    chart19.setVisibility(View.GONE);
                                }else if (jsonArrayFilter.length()==3){
                                    setUpChartWithData(allQuestionaireReportModel,0,floats1,xAxis1,chart);
                                    setUpChartWithData(allQuestionaireReportModel,1,floats2,xAxis2,chart1);
                                    setUpChartWithData(allQuestionaireReportModel,2,floats3,xAxis3,chart2);

                                    chart3.setVisibility(View.GONE);
                                    chart4.setVisibility(View.GONE);
                                    chart5.setVisibility(View.GONE);
                                    chart6.setVisibility(View.GONE);
                                    chart7.setVisibility(View.GONE);
                                    chart8.setVisibility(View.GONE);
                                    chart9.setVisibility(View.GONE);
                                    chart10.setVisibility(View.GONE);
                                    chart11.setVisibility(View.GONE);
                                    chart12.setVisibility(View.GONE);
                                    chart13.setVisibility(View.GONE);
                                    chart14.setVisibility(View.GONE);
                                    chart15.setVisibility(View.GONE);
                                    chart16.setVisibility(View.GONE);
                                    chart17.setVisibility(View.GONE);
                                    chart18.setVisibility(View.GONE);
                                    chart19.setVisibility(View.GONE);
                                }else if (jsonArrayFilter.length()==4){
                                    setUpChartWithData(allQuestionaireReportModel,0,floats1,xAxis1,chart);
                                    setUpChartWithData(allQuestionaireReportModel,1,floats2,xAxis2,chart1);
                                    setUpChartWithData(allQuestionaireReportModel,2,floats3,xAxis3,chart2);
                                    setUpChartWithData(allQuestionaireReportModel,3,floats4,xAxis4,chart3);

                                    chart4.setVisibility(View.GONE);
                                    chart5.setVisibility(View.GONE);
                                    chart6.setVisibility(View.GONE);
                                    chart7.setVisibility(View.GONE);
                                    chart8.setVisibility(View.GONE);
                                    chart9.setVisibility(View.GONE);
                                    chart10.setVisibility(View.GONE);
                                    chart11.setVisibility(View.GONE);
                                    chart12.setVisibility(View.GONE);
                                    chart13.setVisibility(View.GONE);
                                    chart14.setVisibility(View.GONE);
                                    chart15.setVisibility(View.GONE);
                                    chart16.setVisibility(View.GONE);
                                    chart17.setVisibility(View.GONE);
                                    chart18.setVisibility(View.GONE);
                                    chart19.setVisibility(View.GONE);
                                }else if (jsonArrayFilter.length()==5){
                                    // With five items, item 4 goes to chart4 with floats5 and
                                    // xAxis5, one number higher than the chart, as in every call
                                    // here.
                                    setUpChartWithData(allQuestionaireReportModel,0,floats1,xAxis1,chart);
                                    setUpChartWithData(allQuestionaireReportModel,1,floats2,xAxis2,chart1);
                                    setUpChartWithData(allQuestionaireReportModel,2,floats3,xAxis3,chart2);
                                    setUpChartWithData(allQuestionaireReportModel,3,floats4,xAxis4,chart3);
                                    setUpChartWithData(allQuestionaireReportModel,4,floats5,xAxis5,chart4);

                                    chart5.setVisibility(View.GONE);
                                    chart6.setVisibility(View.GONE);
                                    chart7.setVisibility(View.GONE);
                                    chart8.setVisibility(View.GONE);
                                    chart9.setVisibility(View.GONE);
                                    chart10.setVisibility(View.GONE);
                                    chart11.setVisibility(View.GONE);
                                    chart12.setVisibility(View.GONE);
                                    chart13.setVisibility(View.GONE);
                                    chart14.setVisibility(View.GONE);
                                    chart15.setVisibility(View.GONE);
                                    chart16.setVisibility(View.GONE);
                                    chart17.setVisibility(View.GONE);
                                    chart18.setVisibility(View.GONE);
                                    chart19.setVisibility(View.GONE);
                                }else if (jsonArrayFilter.length()==6){
                                    setUpChartWithData(allQuestionaireReportModel,0,floats1,xAxis1,chart);
                                    setUpChartWithData(allQuestionaireReportModel,1,floats2,xAxis2,chart1);
                                    setUpChartWithData(allQuestionaireReportModel,2,floats3,xAxis3,chart2);
                                    setUpChartWithData(allQuestionaireReportModel,3,floats4,xAxis4,chart3);
                                    setUpChartWithData(allQuestionaireReportModel,4,floats5,xAxis5,chart4);
                                    setUpChartWithData(allQuestionaireReportModel,5,floats6,xAxis6,chart5);

                                    chart6.setVisibility(View.GONE);
                                    chart7.setVisibility(View.GONE);
                                    chart8.setVisibility(View.GONE);
                                    chart9.setVisibility(View.GONE);
                                    chart10.setVisibility(View.GONE);
                                    chart11.setVisibility(View.GONE);
                                    chart12.setVisibility(View.GONE);
                                    chart13.setVisibility(View.GONE);
                                    chart14.setVisibility(View.GONE);
                                    chart15.setVisibility(View.GONE);
                                    chart16.setVisibility(View.GONE);
                                    chart17.setVisibility(View.GONE);
                                    chart18.setVisibility(View.GONE);
                                    chart19.setVisibility(View.GONE);
                                }else if (jsonArrayFilter.length()==7){
                                    setUpChartWithData(allQuestionaireReportModel,0,floats1,xAxis1,chart);
                                    setUpChartWithData(allQuestionaireReportModel,1,floats2,xAxis2,chart1);
                                    setUpChartWithData(allQuestionaireReportModel,2,floats3,xAxis3,chart2);
                                    setUpChartWithData(allQuestionaireReportModel,3,floats4,xAxis4,chart3);
                                    setUpChartWithData(allQuestionaireReportModel,4,floats5,xAxis5,chart4);
                                    setUpChartWithData(allQuestionaireReportModel,5,floats6,xAxis6,chart5);
                                    setUpChartWithData(allQuestionaireReportModel,6,floats7,xAxis7,chart6);

                                    chart7.setVisibility(View.GONE);
                                    chart8.setVisibility(View.GONE);
                                    chart9.setVisibility(View.GONE);
                                    chart10.setVisibility(View.GONE);
                                    chart11.setVisibility(View.GONE);
                                    chart12.setVisibility(View.GONE);
                                    chart13.setVisibility(View.GONE);
                                    chart14.setVisibility(View.GONE);
                                    chart15.setVisibility(View.GONE);
                                    chart16.setVisibility(View.GONE);
                                    chart17.setVisibility(View.GONE);
                                    chart18.setVisibility(View.GONE);
                                    chart19.setVisibility(View.GONE);
                                }else if (jsonArrayFilter.length()==8){
                                    setUpChartWithData(allQuestionaireReportModel,0,floats1,xAxis1,chart);
                                    setUpChartWithData(allQuestionaireReportModel,1,floats2,xAxis2,chart1);
                                    setUpChartWithData(allQuestionaireReportModel,2,floats3,xAxis3,chart2);
                                    setUpChartWithData(allQuestionaireReportModel,3,floats4,xAxis4,chart3);
                                    setUpChartWithData(allQuestionaireReportModel,4,floats5,xAxis5,chart4);
                                    setUpChartWithData(allQuestionaireReportModel,5,floats6,xAxis6,chart5);
                                    setUpChartWithData(allQuestionaireReportModel,6,floats7,xAxis7,chart6);
                                    setUpChartWithData(allQuestionaireReportModel,7,floats8,xAxis8,chart7);

                                    chart8.setVisibility(View.GONE);
                                    chart9.setVisibility(View.GONE);
                                    chart10.setVisibility(View.GONE);
                                    chart11.setVisibility(View.GONE);
                                    chart12.setVisibility(View.GONE);
                                    chart13.setVisibility(View.GONE);
                                    chart14.setVisibility(View.GONE);
                                    chart15.setVisibility(View.GONE);
                                    chart16.setVisibility(View.GONE);
                                    chart17.setVisibility(View.GONE);
                                    chart18.setVisibility(View.GONE);
                                    chart19.setVisibility(View.GONE);
                                }else if (jsonArrayFilter.length()==9){
                                    setUpChartWithData(allQuestionaireReportModel,0,floats1,xAxis1,chart);
                                    setUpChartWithData(allQuestionaireReportModel,1,floats2,xAxis2,chart1);
                                    setUpChartWithData(allQuestionaireReportModel,2,floats3,xAxis3,chart2);
                                    setUpChartWithData(allQuestionaireReportModel,3,floats4,xAxis4,chart3);
                                    setUpChartWithData(allQuestionaireReportModel,4,floats5,xAxis5,chart4);
                                    setUpChartWithData(allQuestionaireReportModel,5,floats6,xAxis6,chart5);
                                    setUpChartWithData(allQuestionaireReportModel,6,floats7,xAxis7,chart6);
                                    setUpChartWithData(allQuestionaireReportModel,7,floats8,xAxis8,chart7);
                                    setUpChartWithData(allQuestionaireReportModel,8,floats9,xAxis9,chart8);


                                    // Eleven charts, chart9 to chart19, are unused with nine
                                    // items.
                                    chart9.setVisibility(View.GONE);
                                    chart10.setVisibility(View.GONE);
                                    chart11.setVisibility(View.GONE);
                                    chart12.setVisibility(View.GONE);
                                    chart13.setVisibility(View.GONE);
                                    chart14.setVisibility(View.GONE);
                                    chart15.setVisibility(View.GONE);
                                    chart16.setVisibility(View.GONE);
                                    chart17.setVisibility(View.GONE);
                                    chart18.setVisibility(View.GONE);
                                    chart19.setVisibility(View.GONE);
                                }else if (jsonArrayFilter.length()==10){
                                    setUpChartWithData(allQuestionaireReportModel,0,floats1,xAxis1,chart);
                                    setUpChartWithData(allQuestionaireReportModel,1,floats2,xAxis2,chart1);
                                    setUpChartWithData(allQuestionaireReportModel,2,floats3,xAxis3,chart2);
                                    setUpChartWithData(allQuestionaireReportModel,3,floats4,xAxis4,chart3);
                                    setUpChartWithData(allQuestionaireReportModel,4,floats5,xAxis5,chart4);
                                    setUpChartWithData(allQuestionaireReportModel,5,floats6,xAxis6,chart5);
                                    setUpChartWithData(allQuestionaireReportModel,6,floats7,xAxis7,chart6);
                                    setUpChartWithData(allQuestionaireReportModel,7,floats8,xAxis8,chart7);
                                    setUpChartWithData(allQuestionaireReportModel,8,floats9,xAxis9,chart8);
                                    setUpChartWithData(allQuestionaireReportModel,9,floats10,xAxis10,chart9);


                                    chart10.setVisibility(View.GONE);
                                    chart11.setVisibility(View.GONE);
                                    chart12.setVisibility(View.GONE);
                                    chart13.setVisibility(View.GONE);
                                    chart14.setVisibility(View.GONE);
                                    chart15.setVisibility(View.GONE);
                                    chart16.setVisibility(View.GONE);
                                    chart17.setVisibility(View.GONE);
                                    chart18.setVisibility(View.GONE);
                                    chart19.setVisibility(View.GONE);
                                }else if (jsonArrayFilter.length()==11){
                                    setUpChartWithData(allQuestionaireReportModel,0,floats1,xAxis1,chart);
                                    setUpChartWithData(allQuestionaireReportModel,1,floats2,xAxis2,chart1);
                                    setUpChartWithData(allQuestionaireReportModel,2,floats3,xAxis3,chart2);
                                    setUpChartWithData(allQuestionaireReportModel,3,floats4,xAxis4,chart3);
                                    setUpChartWithData(allQuestionaireReportModel,4,floats5,xAxis5,chart4);
                                    setUpChartWithData(allQuestionaireReportModel,5,floats6,xAxis6,chart5);
                                    setUpChartWithData(allQuestionaireReportModel,6,floats7,xAxis7,chart6);
                                    setUpChartWithData(allQuestionaireReportModel,7,floats8,xAxis8,chart7);
                                    setUpChartWithData(allQuestionaireReportModel,8,floats9,xAxis9,chart8);
                                    setUpChartWithData(allQuestionaireReportModel,9,floats10,xAxis10,chart9);
                                    setUpChartWithData(allQuestionaireReportModel,10,floats11,xAxis11,chart10);

                                    chart11.setVisibility(View.GONE);
                                    chart12.setVisibility(View.GONE);
                                    chart13.setVisibility(View.GONE);
                                    chart14.setVisibility(View.GONE);
                                    chart15.setVisibility(View.GONE);
                                    chart16.setVisibility(View.GONE);
                                    chart17.setVisibility(View.GONE);
                                    chart18.setVisibility(View.GONE);
                                    chart19.setVisibility(View.GONE);
                                }else if (jsonArrayFilter.length()==12) {
                                    // Each branch from here differs only by one more call and one
                                    // fewer hidden chart. A change to how items are drawn belongs
                                    // in setUpChartWithData or iniChart, which every branch
                                    // shares.
                                    setUpChartWithData(allQuestionaireReportModel,0,floats1,xAxis1,chart);
                                    setUpChartWithData(allQuestionaireReportModel,1,floats2,xAxis2,chart1);
                                    setUpChartWithData(allQuestionaireReportModel,2,floats3,xAxis3,chart2);
                                    setUpChartWithData(allQuestionaireReportModel,3,floats4,xAxis4,chart3);
                                    setUpChartWithData(allQuestionaireReportModel,4,floats5,xAxis5,chart4);
                                    setUpChartWithData(allQuestionaireReportModel,5,floats6,xAxis6,chart5);
                                    setUpChartWithData(allQuestionaireReportModel,6,floats7,xAxis7,chart6);
                                    setUpChartWithData(allQuestionaireReportModel,7,floats8,xAxis8,chart7);
                                    setUpChartWithData(allQuestionaireReportModel,8,floats9,xAxis9,chart8);
                                    setUpChartWithData(allQuestionaireReportModel,9,floats10,xAxis10,chart9);
                                    setUpChartWithData(allQuestionaireReportModel,10,floats11,xAxis11,chart10);
                                    setUpChartWithData(allQuestionaireReportModel,11,floats12,xAxis12,chart11);

                                    chart12.setVisibility(View.GONE);
                                    chart13.setVisibility(View.GONE);
                                    chart14.setVisibility(View.GONE);
                                    chart15.setVisibility(View.GONE);
                                    chart16.setVisibility(View.GONE);
                                    chart17.setVisibility(View.GONE);
                                    chart18.setVisibility(View.GONE);
                                    chart19.setVisibility(View.GONE);
                                }else if (jsonArrayFilter.length()==13){
                                    setUpChartWithData(allQuestionaireReportModel,0,floats1,xAxis1,chart);
                                    setUpChartWithData(allQuestionaireReportModel,1,floats2,xAxis2,chart1);
                                    setUpChartWithData(allQuestionaireReportModel,2,floats3,xAxis3,chart2);
                                    setUpChartWithData(allQuestionaireReportModel,3,floats4,xAxis4,chart3);
                                    setUpChartWithData(allQuestionaireReportModel,4,floats5,xAxis5,chart4);
                                    setUpChartWithData(allQuestionaireReportModel,5,floats6,xAxis6,chart5);
                                    setUpChartWithData(allQuestionaireReportModel,6,floats7,xAxis7,chart6);
                                    setUpChartWithData(allQuestionaireReportModel,7,floats8,xAxis8,chart7);
                                    setUpChartWithData(allQuestionaireReportModel,8,floats9,xAxis9,chart8);
                                    setUpChartWithData(allQuestionaireReportModel,9,floats10,xAxis10,chart9);
                                    setUpChartWithData(allQuestionaireReportModel,10,floats11,xAxis11,chart10);
                                    setUpChartWithData(allQuestionaireReportModel,11,floats12,xAxis12,chart11);
                                    setUpChartWithData(allQuestionaireReportModel,12,floats13,xAxis13,chart12);


                                    // Seven charts, chart13 to chart19, are hidden with thirteen
                                    // items.
                                    chart13.setVisibility(View.GONE);
                                    chart14.setVisibility(View.GONE);
                                    chart15.setVisibility(View.GONE);
                                    chart16.setVisibility(View.GONE);
                                    chart17.setVisibility(View.GONE);
                                    chart18.setVisibility(View.GONE);
                                    chart19.setVisibility(View.GONE);
                                }else if (jsonArrayFilter.length()==14){
                                    setUpChartWithData(allQuestionaireReportModel,0,floats1,xAxis1,chart);
                                    setUpChartWithData(allQuestionaireReportModel,1,floats2,xAxis2,chart1);
                                    setUpChartWithData(allQuestionaireReportModel,2,floats3,xAxis3,chart2);
                                    setUpChartWithData(allQuestionaireReportModel,3,floats4,xAxis4,chart3);
                                    setUpChartWithData(allQuestionaireReportModel,4,floats5,xAxis5,chart4);
                                    setUpChartWithData(allQuestionaireReportModel,5,floats6,xAxis6,chart5);
                                    setUpChartWithData(allQuestionaireReportModel,6,floats7,xAxis7,chart6);
                                    setUpChartWithData(allQuestionaireReportModel,7,floats8,xAxis8,chart7);
                                    setUpChartWithData(allQuestionaireReportModel,8,floats9,xAxis9,chart8);
                                    setUpChartWithData(allQuestionaireReportModel,9,floats10,xAxis10,chart9);
                                    setUpChartWithData(allQuestionaireReportModel,10,floats11,xAxis11,chart10);
                                    setUpChartWithData(allQuestionaireReportModel,11,floats12,xAxis12,chart11);
                                    setUpChartWithData(allQuestionaireReportModel,12,floats13,xAxis13,chart12);
                                    setUpChartWithData(allQuestionaireReportModel,13,floats14,xAxis14,chart13);


                                    chart14.setVisibility(View.GONE);
                                    chart15.setVisibility(View.GONE);
                                    chart16.setVisibility(View.GONE);
                                    chart17.setVisibility(View.GONE);
                                    chart18.setVisibility(View.GONE);
                                    chart19.setVisibility(View.GONE);
                                }else if (jsonArrayFilter.length()==15){
                                    setUpChartWithData(allQuestionaireReportModel,0,floats1,xAxis1,chart);
                                    setUpChartWithData(allQuestionaireReportModel,1,floats2,xAxis2,chart1);
                                    setUpChartWithData(allQuestionaireReportModel,2,floats3,xAxis3,chart2);
                                    setUpChartWithData(allQuestionaireReportModel,3,floats4,xAxis4,chart3);
                                    setUpChartWithData(allQuestionaireReportModel,4,floats5,xAxis5,chart4);
                                    setUpChartWithData(allQuestionaireReportModel,5,floats6,xAxis6,chart5);
                                    setUpChartWithData(allQuestionaireReportModel,6,floats7,xAxis7,chart6);
                                    setUpChartWithData(allQuestionaireReportModel,7,floats8,xAxis8,chart7);
                                    setUpChartWithData(allQuestionaireReportModel,8,floats9,xAxis9,chart8);
                                    setUpChartWithData(allQuestionaireReportModel,9,floats10,xAxis10,chart9);
                                    setUpChartWithData(allQuestionaireReportModel,10,floats11,xAxis11,chart10);
                                    setUpChartWithData(allQuestionaireReportModel,11,floats12,xAxis12,chart11);
                                    setUpChartWithData(allQuestionaireReportModel,12,floats13,xAxis13,chart12);
                                    setUpChartWithData(allQuestionaireReportModel,13,floats14,xAxis14,chart13);
                                    setUpChartWithData(allQuestionaireReportModel,14,floats15,xAxis15,chart14);

                                    chart15.setVisibility(View.GONE);
                                    chart16.setVisibility(View.GONE);
                                    chart17.setVisibility(View.GONE);
                                    chart18.setVisibility(View.GONE);
                                    chart19.setVisibility(View.GONE);
                                }else if (jsonArrayFilter.length()==16){
                                    setUpChartWithData(allQuestionaireReportModel,0,floats1,xAxis1,chart);
                                    setUpChartWithData(allQuestionaireReportModel,1,floats2,xAxis2,chart1);
                                    setUpChartWithData(allQuestionaireReportModel,2,floats3,xAxis3,chart2);
                                    setUpChartWithData(allQuestionaireReportModel,3,floats4,xAxis4,chart3);
                                    setUpChartWithData(allQuestionaireReportModel,4,floats5,xAxis5,chart4);
                                    setUpChartWithData(allQuestionaireReportModel,5,floats6,xAxis6,chart5);
                                    setUpChartWithData(allQuestionaireReportModel,6,floats7,xAxis7,chart6);
                                    setUpChartWithData(allQuestionaireReportModel,7,floats8,xAxis8,chart7);
                                    setUpChartWithData(allQuestionaireReportModel,8,floats9,xAxis9,chart8);
                                    setUpChartWithData(allQuestionaireReportModel,9,floats10,xAxis10,chart9);
                                    setUpChartWithData(allQuestionaireReportModel,10,floats11,xAxis11,chart10);
                                    setUpChartWithData(allQuestionaireReportModel,11,floats12,xAxis12,chart11);
                                    setUpChartWithData(allQuestionaireReportModel,12,floats13,xAxis13,chart12);
                                    setUpChartWithData(allQuestionaireReportModel,13,floats14,xAxis14,chart13);
                                    setUpChartWithData(allQuestionaireReportModel,14,floats15,xAxis15,chart14);
                                    setUpChartWithData(allQuestionaireReportModel,15,floats16,xAxis16,chart15);


                                    // With sixteen items only the last four charts, chart16 to
                                    // chart19, are hidden.
                                    chart16.setVisibility(View.GONE);
                                    chart17.setVisibility(View.GONE);
                                    chart18.setVisibility(View.GONE);
                                    chart19.setVisibility(View.GONE);
                                }else if (jsonArrayFilter.length()==17){
                                    setUpChartWithData(allQuestionaireReportModel,0,floats1,xAxis1,chart);
                                    setUpChartWithData(allQuestionaireReportModel,1,floats2,xAxis2,chart1);
                                    setUpChartWithData(allQuestionaireReportModel,2,floats3,xAxis3,chart2);
                                    setUpChartWithData(allQuestionaireReportModel,3,floats4,xAxis4,chart3);
                                    setUpChartWithData(allQuestionaireReportModel,4,floats5,xAxis5,chart4);
                                    setUpChartWithData(allQuestionaireReportModel,5,floats6,xAxis6,chart5);
                                    setUpChartWithData(allQuestionaireReportModel,6,floats7,xAxis7,chart6);
                                    setUpChartWithData(allQuestionaireReportModel,7,floats8,xAxis8,chart7);
                                    setUpChartWithData(allQuestionaireReportModel,8,floats9,xAxis9,chart8);
                                    setUpChartWithData(allQuestionaireReportModel,9,floats10,xAxis10,chart9);
                                    setUpChartWithData(allQuestionaireReportModel,10,floats11,xAxis11,chart10);
                                    setUpChartWithData(allQuestionaireReportModel,11,floats12,xAxis12,chart11);
                                    setUpChartWithData(allQuestionaireReportModel,12,floats13,xAxis13,chart12);
                                    setUpChartWithData(allQuestionaireReportModel,13,floats14,xAxis14,chart13);
                                    setUpChartWithData(allQuestionaireReportModel,14,floats15,xAxis15,chart14);
                                    setUpChartWithData(allQuestionaireReportModel,15,floats16,xAxis16,chart15);
                                    setUpChartWithData(allQuestionaireReportModel,16,floats17,xAxis17,chart16);


                                    chart17.setVisibility(View.GONE);
                                    chart18.setVisibility(View.GONE);
                                    chart19.setVisibility(View.GONE);
                                }else if (jsonArrayFilter.length()==18){
                                    setUpChartWithData(allQuestionaireReportModel,0,floats1,xAxis1,chart);
                                    setUpChartWithData(allQuestionaireReportModel,1,floats2,xAxis2,chart1);
                                    setUpChartWithData(allQuestionaireReportModel,2,floats3,xAxis3,chart2);
                                    setUpChartWithData(allQuestionaireReportModel,3,floats4,xAxis4,chart3);
                                    setUpChartWithData(allQuestionaireReportModel,4,floats5,xAxis5,chart4);
                                    setUpChartWithData(allQuestionaireReportModel,5,floats6,xAxis6,chart5);
                                    setUpChartWithData(allQuestionaireReportModel,6,floats7,xAxis7,chart6);
                                    setUpChartWithData(allQuestionaireReportModel,7,floats8,xAxis8,chart7);
                                    setUpChartWithData(allQuestionaireReportModel,8,floats9,xAxis9,chart8);
                                    setUpChartWithData(allQuestionaireReportModel,9,floats10,xAxis10,chart9);
                                    setUpChartWithData(allQuestionaireReportModel,10,floats11,xAxis11,chart10);
                                    setUpChartWithData(allQuestionaireReportModel,11,floats12,xAxis12,chart11);
                                    setUpChartWithData(allQuestionaireReportModel,12,floats13,xAxis13,chart12);
                                    setUpChartWithData(allQuestionaireReportModel,13,floats14,xAxis14,chart13);
                                    setUpChartWithData(allQuestionaireReportModel,14,floats15,xAxis15,chart14);
                                    setUpChartWithData(allQuestionaireReportModel,15,floats16,xAxis16,chart15);
                                    setUpChartWithData(allQuestionaireReportModel,16,floats17,xAxis17,chart16);
                                    setUpChartWithData(allQuestionaireReportModel,17,floats18,xAxis18,chart17);



                                    // With eighteen items two charts are left over, chart18 and
                                    // chart19.
                                    chart18.setVisibility(View.GONE);
                                    chart19.setVisibility(View.GONE);
                                }else if (jsonArrayFilter.length()==19){
                                    setUpChartWithData(allQuestionaireReportModel,0,floats1,xAxis1,chart);
                                    setUpChartWithData(allQuestionaireReportModel,1,floats2,xAxis2,chart1);
                                    setUpChartWithData(allQuestionaireReportModel,2,floats3,xAxis3,chart2);
                                    setUpChartWithData(allQuestionaireReportModel,3,floats4,xAxis4,chart3);
                                    setUpChartWithData(allQuestionaireReportModel,4,floats5,xAxis5,chart4);
                                    setUpChartWithData(allQuestionaireReportModel,5,floats6,xAxis6,chart5);
                                    setUpChartWithData(allQuestionaireReportModel,6,floats7,xAxis7,chart6);
                                    setUpChartWithData(allQuestionaireReportModel,7,floats8,xAxis8,chart7);
                                    setUpChartWithData(allQuestionaireReportModel,8,floats9,xAxis9,chart8);
                                    setUpChartWithData(allQuestionaireReportModel,9,floats10,xAxis10,chart9);
                                    setUpChartWithData(allQuestionaireReportModel,10,floats11,xAxis11,chart10);
                                    setUpChartWithData(allQuestionaireReportModel,11,floats12,xAxis12,chart11);
                                    setUpChartWithData(allQuestionaireReportModel,12,floats13,xAxis13,chart12);
                                    setUpChartWithData(allQuestionaireReportModel,13,floats14,xAxis14,chart13);
                                    setUpChartWithData(allQuestionaireReportModel,14,floats15,xAxis15,chart14);
                                    setUpChartWithData(allQuestionaireReportModel,15,floats16,xAxis16,chart15);
                                    setUpChartWithData(allQuestionaireReportModel,16,floats17,xAxis17,chart16);
                                    setUpChartWithData(allQuestionaireReportModel,17,floats18,xAxis18,chart17);
                                    setUpChartWithData(allQuestionaireReportModel,18,floats19,xAxis19,chart18);

                                    // With nineteen items only chart19 is left over.
                                    chart19.setVisibility(View.GONE);
                                }else if (jsonArrayFilter.length()>=20){
                                    // Twenty charts at most: the items past the twentieth are not drawn.
                                    setUpChartWithData(allQuestionaireReportModel,0,floats1,xAxis1,chart);
                                    // No chart is hidden in this branch, since all twenty views
                                    // are in use.
                                    setUpChartWithData(allQuestionaireReportModel,1,floats2,xAxis2,chart1);
                                    setUpChartWithData(allQuestionaireReportModel,2,floats3,xAxis3,chart2);
                                    setUpChartWithData(allQuestionaireReportModel,3,floats4,xAxis4,chart3);
                                    setUpChartWithData(allQuestionaireReportModel,4,floats5,xAxis5,chart4);
                                    setUpChartWithData(allQuestionaireReportModel,5,floats6,xAxis6,chart5);
                                    setUpChartWithData(allQuestionaireReportModel,6,floats7,xAxis7,chart6);
                                    setUpChartWithData(allQuestionaireReportModel,7,floats8,xAxis8,chart7);
                                    setUpChartWithData(allQuestionaireReportModel,8,floats9,xAxis9,chart8);
                                    setUpChartWithData(allQuestionaireReportModel,9,floats10,xAxis10,chart9);
                                    setUpChartWithData(allQuestionaireReportModel,10,floats11,xAxis11,chart10);
                                    setUpChartWithData(allQuestionaireReportModel,11,floats12,xAxis12,chart11);
                                    setUpChartWithData(allQuestionaireReportModel,12,floats13,xAxis13,chart12);
                                    setUpChartWithData(allQuestionaireReportModel,13,floats14,xAxis14,chart13);
                                    setUpChartWithData(allQuestionaireReportModel,14,floats15,xAxis15,chart14);
                                    setUpChartWithData(allQuestionaireReportModel,15,floats16,xAxis16,chart15);
                                    setUpChartWithData(allQuestionaireReportModel,16,floats17,xAxis17,chart16);
                                    setUpChartWithData(allQuestionaireReportModel,17,floats18,xAxis18,chart17);
                                    setUpChartWithData(allQuestionaireReportModel,18,floats19,xAxis19,chart18);
                                    // The twentieth item, index 19, goes to chart19 with floats20
                                    // and xAxis20, the last of each numbered set.
                                    setUpChartWithData(allQuestionaireReportModel,19,floats20,xAxis20,chart19);

                                }

                            }
                        } catch (JSONException e) {
                            // Only JSONException from the org.json reads above is caught: the
                            // stack trace goes to the log and the user sees no message. Charts
                            // already filled before the exception stay drawn.
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error the failure is logged and the dialog closed; the
                // charts get no data and no toast is shown.
                Log.e("ASI", "Error: " + error.getMessage());
                progressDialog.dismiss();
            }

        })
        {

        };

// Adding request to volley request queue
        int socketTimeout = 5000;//5 seconds
        // The same policy as getSliderData: a 5000 ms first attempt and, with Volley's defaults,
        // one retry at 10000 ms.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        reqst.setRetryPolicy(policy);

        // Queued under the same "TAG" as the slider request.
        AppControlor.getInstance().addToRequestQueue(reqst,
                "TAG");
    }

    /**
     * Fills one chart from item i of the first report in lst. For each review of that item it
     * appends the count, converted with Float.valueOf, to the value list and the answer name to
     * the label list, then iniChart draws them with the item name as the data set label. The
     * parameter floats1 shadows the field of that name, so inside this method it means whichever
     * list the caller passed. Example: reviews (Yes, 4) and (No, 2) give values [4.0, 2.0], labels
     * [Yes, No], and two bars.
     */
    public void setUpChartWithData(AllQuestionaireReportModel allQuestionaireReportModel,int i,ArrayList<Float> floats1, ArrayList<String> xAxisString,BarChart chartx){
        // The caller picks i below the item count read from the JSON. The loop bound goes through
        // the getter chain again on each pass, and an item with no reviews adds nothing, leaving
        // the lists as they were.
        for(int j=0; j< allQuestionaireReportModel.getLst().get(0).getTblItems().get(i).getTblReviews().size(); j++){
            // Value and label are appended in the same step, which keeps the two lists the same
            // length and aligned by index as iniChart requires.
            floats1.add(Float.valueOf(allQuestionaireReportModel.getLst().get(0).getTblItems().get(i).getTblReviews().get(j).getCount()));
            xAxisString.add(allQuestionaireReportModel.getLst().get(0).getTblItems().get(i).getTblReviews().get(j).getAnswerName());
        }
        // Runs once per item, after the loop, so the chart gets the full lists. Values already in
        // the lists stay there, so calling again with the same lists would draw the earlier bars
        // as well.
        iniChart(chartx,allQuestionaireReportModel.getLst().get(0).getTblItems().get(i).getItemName(),floats1, xAxisString);

    }
}
