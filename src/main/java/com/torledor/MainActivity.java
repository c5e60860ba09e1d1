package com.torledor;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.orhanobut.dialogplus.DialogPlus;
import com.squareup.picasso.Picasso;
import com.torledor.Adapters.ReviewAdapter;
import com.torledor.LoginSession.SQLiteHandler;
import com.torledor.Models.CenterRepository;
import com.torledor.Models.LoginResponseModel;
import com.torledor.Models.RatingModel.RatingModel;
import com.torledor.SyncReviews.DatabaseHandler;
import com.torledor.SyncReviews.ReviewModel;
import com.torledor.sliderResponce.SliderResponse;
import com.torledor.views.ChooseLoginDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All rating state lives in instance fields. models and index say which group is on screen,
 * ListOfIds and phoneNumbersOrBillsList collect the answers, and two Handlers run the 20-second
 * auto-send and the 3-minute idle timer. No method here clears ListOfIds or
 * phoneNumbersOrBillsList, so answers build up for the life of the instance.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Rating groups parsed from the reviews JSON array, in the order the array gives them.
     * Position k in this list is group k, and both index and every ListOfIds position point into
     * it.
     */
    ArrayList<RatingModel> models = new ArrayList<>();
    /**
     * The position after the group rated by the latest click. The dialog's OK button reads it to
     * tell whether the last group was rated.
     */
    int publicNum;
    TextView tvEnterpriseName, tvBranchName, tvMobileNum;
    RecyclerView rvReviews;
    ImageView ivLogo;
    StringBuffer stringBufferIds;
    private SQLiteHandler db;
    /**
     * Local store for reviews taken without a network. Each row gets the branch id, the joined
     * item ids, the joined prompt entries and the four IDs read from the launching intent.
     */
    DatabaseHandler RevDB;
    /**
     * Main-thread handler for the auto-send. A Handler built with no arguments binds to the Looper
     * of the thread that creates it, which here is the UI thread in onCreate.
     */
    Handler handler;
    Runnable myRunnable, inActiverunnable;
    /**
     * Null until onResume creates it, and replaced on every later resume. onUserInteraction,
     * onPause and onStop all call it, so they rely on a resume having happened first.
     */
    Handler inActivehandler;
    /**
     * Registered in onStart for the "com.asi.updateReview" action and unregistered in onPause.
     */
    BroadcastReceiver broadcastReceiver;
    /**
     * Branch settings that initData parses from the saved login JSON. GetData parses the server
     * reply into a local variable of the same name instead of this field.
     */
    LoginResponseModel mloginResponseModel;
    /**
     * Slot N shows item N-1 of the current group: ivItemN holds the image, tvItemN the name, and
     * linItemN wraps both so replaceItem can hide the slot. A click on ivItemN calls
     * selcetion(N-1).
     */
    ImageView ivItem1, ivItem2, ivItem3, ivItem4, ivItem5, ivItem6, ivItem7, ivItem8;
    TextView tvItem1, tvItem2, tvItem3, tvItem4, tvItem5, tvItem6, tvItem7, tvItem8;
    LinearLayout linItem1, linItem2, linItem3, linItem4, linItem5, linItem6, linItem7, linItem8;
    TextView tvReviewTitle, tvNews;
    /**
     * Last group mapped by parseReviewResponse. Each pass of its loop overwrites this field.
     */
    RatingModel ratingModel;
    /**
     * Group currently on screen. selcetion advances it. On the first tap of a pass the rated group
     * is index itself; on every later tap it is index - 1, because the counter is advanced before
     * the group is read.
     */
    private int index = 0;
    TextView tv_company_name;
    FancyButton btn_questionaire;
    Button btn_complaint;
    LinearLayout line1, header_all, header_back;
    TextView tv_change_lang;
    TextView tvDialogeTitle;
    /**
     * The phone or bill prompt last shown. The auto-send waits while it is open.
     */
    AlertDialog promptDialog;
    RelativeLayout headerLinear;
    RelativeLayout activity_main_review_section;

    /**
     * Request codes for SelectSubQueries that tell onActivityResult where the tap came from. A is
     * the first tap with more than one group, B the only group, C the last group and D a group in
     * between. Only B and C can finish the pass.
     */
    private static final int REQUEST_CODE_A = 1;
    private static final int REQUEST_CODE_B = 2;
    private static final int REQUEST_CODE_C = 3;
    private static final int REQUEST_CODE_D = 4;
    LinearLayout linearReivesItem;
    /**
     * Values typed into the prompt, kept in entry order. Joined with "-", they become the Notes of
     * a send or of a local save.
     */
    ArrayList<String> phoneNumbersOrBillsList = new ArrayList<>();
    /**
     * Notes code of the group being handled. "1" asks for a phone number and "2" for a bill
     * number. With "0" a final tap sends or saves at once; any other value neither prompts nor
     * finishes on the tap.
     */
    String strNoteType;
    /**
     * Each ID is read from the launching intent in onCreate, is -1 when the extra is missing, and
     * is sent as text with every review, online or offline.
     */
    int ShiftID, EmpID, AdminsID, InfoID;

    int clicked = 1;

    /**
     * One entry per rated group, stored at that group's position. An entry is a plain item id, or
     * "itemId&subQueryId&subQueryText" when SelectSubQueries answered. Entries go in through
     * ArrayList.add(int, E), which throws when the position is past the current size, so groups
     * must be recorded in order.
     */
    ArrayList<String> ListOfIds = new ArrayList<>();
    ReviewAdapter reviewAdapter;
    /**
     * Image links from the GetImages response. They are copied into CenterRepository, whose list
     * size the idle runnable checks before opening SliderActivity.
     */
    ArrayList<String> sliderData = new ArrayList<>();
    SliderResponse sliderResponse;

    DialogPlus subQueriesDialog;

    /**
     * Posts the device id as a JSON body to GetImages. When the response flag is "100", sliderData
     * and the CenterRepository copy are replaced with the returned links. Any other flag, or a
     * request error, keeps the previous list.
     */
    private void getSliderData() {

        Map<String, String> params = new HashMap<String, String>();
        params.put("DeviceID", Constans.GetDeviceId(this));
        Log.e("PARAMS DATA ", params.toString());
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                Constans.BASE_URL + "GetImages", new JSONObject(params),
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        sliderResponse = new Gson().fromJson(response.toString(), SliderResponse.class);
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

        // Five-second timeout with Volley's default retry count and backoff multiplier. The form
        // requests further down wait 50 seconds instead.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        AppControlor.getInstance().addToRequestQueue(jsonObjReq, "TAG");
    }

    /**
     * Every touch or key event restarts the idle countdown at 180000 ms, which is three minutes.
     * SliderActivity therefore opens only after three minutes with no input while this activity is
     * resumed.
     */
    @Override
    public void onUserInteraction() {
        inActivehandler.removeCallbacks(inActiverunnable);
        inActivehandler.postDelayed(inActiverunnable, 180000L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Each of the four IDs falls back to -1 when the intent lacks that extra. None of them
        // changes after onCreate.
        if (intent.hasExtra("ShiftID")) {
            ShiftID = getIntent().getExtras().getInt("ShiftID");
        } else {
            ShiftID = -1;
        }


        if (intent.hasExtra("EmpID")) {
            EmpID = getIntent().getExtras().getInt("EmpID");
        } else {
            EmpID = -1;
        }
        if (intent.hasExtra("AdminsID")) {
            AdminsID = getIntent().getExtras().getInt("AdminsID");
        } else {
            AdminsID = -1;
        }
        if (intent.hasExtra("InfoID")) {
            InfoID = getIntent().getExtras().getInt("InfoID");
        } else {
            InfoID = -1;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // Prevent From Activity Turn off
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // hide the system bars
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    // Set the content to appear under the system bars so that the
                    // content doesn't resize when the system bars hide and show.
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION); // hide navigation bar;
        }

        // Creating the handler before any click listener exists guarantees that the first tap's
        // removeCallbacks and delay() have a handler to use.
        handler = new Handler();


        // Auto-send, posted by delay() after each tap. It submits the entries collected so far,
        // even if later groups were never rated. While the prompt is showing it re-posts itself,
        // so it checks again every 20 seconds until the prompt closes.
        myRunnable = new Runnable() {
            @Override
            public void run() {
                // The prompt's OK sends the review with its number, so the auto-send waits for it.
                if (promptDialog != null && promptDialog.isShowing()) {
                    delay();
                    return;
                }
                sendReviews(convertIdsToString(ListOfIds, stringBufferIds));
            }
        };


        //LOAD THE SAVED LANGUGAE IF THERE IS ANY
        Locale myLocale;
        // The saved language code becomes the configuration locale before setContentView. The
        // layout inflated next therefore resolves its strings and resources in that language.
        myLocale = new Locale(Constans.getChangeLang(getApplicationContext()));
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
        setContentView(R.layout.activity_main);
        // iniScreen must follow setContentView because it looks up the views, and must come before
        // the review parsing below, which writes group titles and images into those views.
        iniScreen();
        db = new SQLiteHandler(this);
        // The news text comes from the locally stored user row, so the marquee has text even
        // without a network.
        setUpTextForNews(db.getUserDetails().get("news"));

        // The first-time flag picks where the groups come from: the server when the flag is set
        // and a network exists, otherwise the response cached by getReviews. getReviews clears the
        // flag right after caching, so later launches read the cache.
        if (Constans.isSetFirstTime()) {
            if (!Constans.haveNetworkConnection(this)) {
                parseReviewResponse(Constans.getReviewsResponse(this));
            } else {
                getReviews(db.getUserDetails().get("branchid"));
            }
        } else {
            parseReviewResponse(Constans.getReviewsResponse(this));
        }

        activity_main_review_section = (RelativeLayout) findViewById(R.id.activity_main_review_section);
        tvEnterpriseName.setText(Constans.getNameFormatted(db.getUserDetails().get("companyname")));
        tv_company_name.setText(Constans.getNameFormatted(db.getUserDetails().get("companyname")));
        tvBranchName.setText(Constans.getNameFormatted(db.getUserDetails().get("brnachname")));
        tvMobileNum.setText(db.getUserDetails().get("phone"));
        Log.e("URL-->Image", db.getUserDetails().get("companylogo"));
        // Picasso loads the logo URL asynchronously into ivLogo, so the image can appear after the
        // rest of the header.
        Picasso.get().load(db.getUserDetails().get("companylogo")).into(ivLogo);

        // A long press on the company name opens ChooseLoginDialog; returning true consumes the
        // press so no ordinary click follows.
        tv_company_name.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                ChooseLoginDialog c = new ChooseLoginDialog();
                c.showDialog(MainActivity.this);
                return true;
            }
        });


        linearReivesItem = (LinearLayout) findViewById(R.id.linearReivesItem);
        headerLinear = (RelativeLayout) findViewById(R.id.headerLinear);
        //CHECK IF AR OR ENG TO CHANGE LANGUAGE BUTTON SHAPE AND REIVIEW SHAPE
        if (Constans.getChangeLang(this).equals("ar")) {

            // The button shows the name of the active language. Rating items run right-to-left for
            // Arabic, while the header stays left-to-right in both languages.
            tv_change_lang.setText("العربيه");
            linearReivesItem.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

            headerLinear.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);


        } else {
            tv_change_lang.setText("English");
            linearReivesItem.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            headerLinear.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);


        }

        //Change Language Button
        ChangeLang();

        RevDB = new DatabaseHandler(this);

        broadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };
        // A stored phone value of "00" starts getPhoneNumber, whose response is saved in its
        // place. Any other stored value skips the request.
        if (Constans.GetPhoneNum(this).equals("00")) {
            getPhoneNumber(new SQLiteHandler(this).getUserDetails().get("branchid"));
        }

        runTaskEveryHour();
        // Without the first-time flag the header texts and logo are filled again from the stored
        // user row.
        if (!Constans.isSetFirstTime()) {
            tvEnterpriseName.setText(Constans.getNameFormatted(db.getUserDetails().get("companyname")));
            tv_company_name.setText(Constans.getNameFormatted(db.getUserDetails().get("companyname")));
            tvBranchName.setText(Constans.getNameFormatted(db.getUserDetails().get("brnachname")));
            tvMobileNum.setText(db.getUserDetails().get("phone"));
            Log.e("URL-->Image", db.getUserDetails().get("companylogo"));
            Picasso.get().load(db.getUserDetails().get("companylogo")).into(ivLogo);

        }

    }


    /**
     * Fetches branch settings for this device and language. Flag "105" only shows the
     * wrong-password toast. Any other response replaces the stored user row, saves the raw JSON,
     * copies three visibility flags into Constans, then refreshes the header, the slot settings
     * and the logo.
     */
    private void GetData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("DeviceID", Constans.GetDeviceId(MainActivity.this));
        params.put("lang", Constans.getChangeLang(MainActivity.this));

        Log.e("PARAMS DATA ", params.toString());
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                Constans.BASE_URL + "GETDATA", new JSONObject(params),
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("Firest Login-->", response.toString());
                        try {
                            if (response.getString("flag").equals("105")) {
                                Toast.makeText(MainActivity.this, getResources().getString(R.string.pass_wrong), Toast.LENGTH_LONG).show();
                            } else {
                                LoginResponseModel mloginResponseModel = new Gson().fromJson(response.toString(), LoginResponseModel.class);
                                db.deleteUsers();
                                db.addUser(mloginResponseModel.getBranchID().toString(), mloginResponseModel.getCompanyID().toString(), mloginResponseModel.getBranchName(), mloginResponseModel.getCompanyName(), mloginResponseModel.getCompanyLogoPath(),
                                        mloginResponseModel.getPhoneNumber(), mloginResponseModel.getNewsText(), "0");
                                // initData parses this saved string, so saving has to happen
                                // before the initData call a few lines below or the screen would
                                // show the previous settings.
                                Constans.saveUserData(response.toString(), MainActivity.this);
                                Constans.setSetInfo(mloginResponseModel.getVisibleInfo());
                                Constans.setSetShifts(mloginResponseModel.getVisibleShifts());
                                Constans.setSetAdmins(mloginResponseModel.getVisibleAdmins());

                                tvEnterpriseName.setText(Constans.getNameFormatted(db.getUserDetails().get("companyname")));
                                tv_company_name.setText(Constans.getNameFormatted(db.getUserDetails().get("companyname")));
                                tvBranchName.setText(Constans.getNameFormatted(db.getUserDetails().get("brnachname")));
                                tvMobileNum.setText(db.getUserDetails().get("phone"));
                                initData();
                                mloginResponseModel.getViewsNews().booleanValue();
                                Picasso.get().load(db.getUserDetails().get("companylogo")).into(ivLogo);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("ASI", "Error: " + error.getMessage());
            }
        }) {

        };
        //Adding request to request queue
        AppControlor.getInstance().addToRequestQueue(jsonObjReq, "TAG");
    }


    /**
     * Attaches the language popup to the language button. Either choice saves the code through
     * Constans.ChangeLang and starts SplachScreen with NEW_TASK and CLEAR_TASK, which removes
     * every activity of the current task; finish() then closes this one at once.
     */
    public void ChangeLang() {

        tv_change_lang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                PopupMenu popup = new PopupMenu(MainActivity.this, v);
                popup.getMenuInflater()
                        .inflate(R.menu.langmenu, popup.getMenu());

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {

                        if (item.getItemId() == R.id.ar) {
                            Constans.ChangeLang("ar", MainActivity.this);

                            Intent intent = new Intent(MainActivity.this, SplachScreen.class);

                            intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK | intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);


                            finish();

                        } else if (item.getItemId() == R.id.en) {

                            Constans.ChangeLang("en", MainActivity.this);
                            Intent intent = new Intent(MainActivity.this, SplachScreen.class);

                            intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK | intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);


                            finish();
                        }
                        return true;
                    }
                });

                popup.show();
            }
        });
    }

    /**
     * Binds the views, applies the saved branch settings, wires the eight slots to selcetion and
     * sets up the horizontal review list.
     */
    public void iniScreen() {

        btn_questionaire = (FancyButton) findViewById(R.id.btn_questionaire);
        btn_complaint = (Button) findViewById(R.id.btn_complaint);

        line1 = (LinearLayout) findViewById(R.id.linearQuesionaire);
        tv_company_name = (TextView) findViewById(R.id.tv_company_name);

        tv_change_lang = (TextView) findViewById(R.id.tv_change_lng);


        tvEnterpriseName = findViewById(R.id.tvEnterpriseName);
        tvBranchName = findViewById(R.id.tvBranchName);
        tvMobileNum = findViewById(R.id.tvMobileNum);
        ivLogo = findViewById(R.id.ivCompanyLogo);

        linItem1 = (LinearLayout) findViewById(R.id.linItem1);
        linItem2 = (LinearLayout) findViewById(R.id.linItem2);
        linItem3 = (LinearLayout) findViewById(R.id.linItem3);
        linItem4 = (LinearLayout) findViewById(R.id.linItem4);
        linItem5 = (LinearLayout) findViewById(R.id.linItem5);
        linItem6 = (LinearLayout) findViewById(R.id.linItem6);
        linItem7 = (LinearLayout) findViewById(R.id.linItem7);
        linItem8 = (LinearLayout) findViewById(R.id.linItem8);

        tvReviewTitle = (TextView) findViewById(R.id.tvReviewTitle);
        tvItem1 = (TextView) findViewById(R.id.tvItem1);
        ivItem1 = (ImageView) findViewById(R.id.ivItem1);

        tvItem2 = (TextView) findViewById(R.id.tvItem2);
        ivItem2 = (ImageView) findViewById(R.id.ivItem2);

        tvItem3 = (TextView) findViewById(R.id.tvItem3);
        ivItem3 = (ImageView) findViewById(R.id.ivItem3);

        tvItem4 = (TextView) findViewById(R.id.tvItem4);
        ivItem4 = (ImageView) findViewById(R.id.ivItem4);

        tvItem5 = (TextView) findViewById(R.id.tvItem5);
        ivItem5 = (ImageView) findViewById(R.id.ivItem5);

        tvItem6 = (TextView) findViewById(R.id.tvItem6);
        ivItem6 = (ImageView) findViewById(R.id.ivItem6);

        tvItem7 = (TextView) findViewById(R.id.tvItem7);
        ivItem7 = (ImageView) findViewById(R.id.ivItem7);

        tvItem8 = (TextView) findViewById(R.id.tvItem8);
        ivItem8 = (ImageView) findViewById(R.id.ivItem8);

        //String buffer append
        stringBufferIds = new StringBuffer();
        header_all = (LinearLayout) findViewById(R.id.header_all);
        header_back = (LinearLayout) findViewById(R.id.header_back);
        tvNews = (TextView) findViewById(R.id.tvNews);


        // initData writes to btn_complaint, tvNews, the eight name views and header_all, so it can
        // only run after all of them are bound above.
        initData();

        // Each slot's click cancels any pending auto-send, records the item at its position
        // through selcetion, then posts a fresh 20-second auto-send. Slot 1 passes position 0, and
        // the other seven listeners pass 1 to 7 in the same way.
        ivItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                handler.removeCallbacks(myRunnable);
                selcetion(0);
                delay();
            }
        });
        ivItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(myRunnable);
                selcetion(1);
                delay();
            }
        });
        ivItem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(myRunnable);
                selcetion(2);
                delay();
            }
        });

        ivItem4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(myRunnable);
                selcetion(3);
                delay();
            }
        });
        ivItem5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(myRunnable);
                selcetion(4);
                delay();
            }
        });
        ivItem6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(myRunnable);
                selcetion(5);
                delay();
            }
        });
        ivItem7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(myRunnable);
                selcetion(6);
                delay();
            }
        });
        ivItem8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(myRunnable);
                selcetion(7);
                delay();
            }
        });

        // Horizontal list of groups through ReviewAdapter, built with the models list that the
        // parse methods fill later.
        rvReviews = findViewById(R.id.rvReviews);
        rvReviews.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        reviewAdapter = new ReviewAdapter(this, models);
        rvReviews.setAdapter(reviewAdapter);


    }

    /**
     * Applies the saved branch settings: visibility of the complaint button and the news line,
     * either one text size for all eight item names or hiding all of them, and an optional base64
     * header image. When the saved string is empty, none of this runs and the layout keeps its own
     * defaults.
     */
    private void initData() {
        mloginResponseModel = new Gson().fromJson(Constans.getUserData(this), LoginResponseModel.class);
        if (!Constans.getUserData(this).equals("")) {
            if (mloginResponseModel.getVisibleComplaintsButton()) {
                btn_complaint.setVisibility(View.VISIBLE);
            } else {
                btn_complaint.setVisibility(View.GONE);
            }

            if (mloginResponseModel.getViewsNews()) {
                tvNews.setVisibility(View.VISIBLE);
            } else {
                tvNews.setVisibility(View.GONE);
            }

            if (mloginResponseModel.getVisibleFaceName()) {
                // All eight names get the same size from the settings; TextView.setTextSize(float)
                // reads the value in scaled pixels.
                tvItem1.setTextSize(Float.valueOf(mloginResponseModel.getFontSizeForFaceName()));
                tvItem2.setTextSize(Float.valueOf(mloginResponseModel.getFontSizeForFaceName()));
                tvItem3.setTextSize(Float.valueOf(mloginResponseModel.getFontSizeForFaceName()));
                tvItem4.setTextSize(Float.valueOf(mloginResponseModel.getFontSizeForFaceName()));
                tvItem5.setTextSize(Float.valueOf(mloginResponseModel.getFontSizeForFaceName()));
                tvItem6.setTextSize(Float.valueOf(mloginResponseModel.getFontSizeForFaceName()));
                tvItem7.setTextSize(Float.valueOf(mloginResponseModel.getFontSizeForFaceName()));
                tvItem8.setTextSize(Float.valueOf(mloginResponseModel.getFontSizeForFaceName()));
            } else {
                tvItem1.setVisibility(View.GONE);
                tvItem2.setVisibility(View.GONE);
                tvItem4.setVisibility(View.GONE);
                tvItem5.setVisibility(View.GONE);
                tvItem3.setVisibility(View.GONE);
                tvItem6.setVisibility(View.GONE);
                tvItem7.setVisibility(View.GONE);
                tvItem8.setVisibility(View.GONE);
            }
            if (mloginResponseModel.getFoundRatingScreenImage()) {

                // The decoded screen image becomes header_all's background and header_back's
                // background is removed.
                header_all.setBackground(new BitmapDrawable(Constans.convertBaseToIMage(mloginResponseModel.getRatingScreenImage())));
                header_back.setBackground(null);

            }
        }

    }

    /**
     * Cancels both timers so that neither the auto-send nor the slider fires while the activity is
     * hidden, then stops BackgroundService.
     */
    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacks(myRunnable);
        inActivehandler.removeCallbacks(inActiverunnable);
        //STOP THE SERVICE
        stopService(new Intent(this, BackgroundService.class));

    }


    /**
     * Posts the auto-send 20000 ms, which is 20 seconds, from now. Handler.postDelayed does not
     * replace earlier posts, so callers remove the pending one first; otherwise two sends would be
     * queued.
     */
    public void delay() {
        handler.postDelayed(myRunnable, 20000L);
    }

    //ON ACTITVITY RESULT FUNCTIONALITY
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Records the SelectSubQueries answer at the group position saved in Constans before the
        // launch, using the item found through the saved group and item indices. Codes A and D
        // only record. B and C also finish the pass when the group's notes code is "0", sending
        // online or saving locally. A result other than RESULT_OK records nothing. Any exception,
        // such as one from a null data intent or an out-of-range index, is caught and shown as a
        // toast.
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_CODE_A && resultCode == RESULT_OK) {

                // Example: main index 2, sub index 1, item id 37 and extras "5" and "Slow" give
                // the entry "37&5&Slow", inserted at position 2.
                ListOfIds.add(Constans.getMainIndex(), models.get(Constans.getMainIndex()).getLstRatings().get(Constans.getSubIndex()).getItemID().toString() + "&" + data.getStringExtra("SUB_QUERY_ID") + "&" + data.getStringExtra("SUB_QUERY_TEXT"));


            } else if (requestCode == REQUEST_CODE_B && resultCode == RESULT_OK) {

                // B is the only group's answer, so once it is recorded the pass is complete.
                if (Constans.haveNetworkConnection(MainActivity.this)) {

                    ListOfIds.add(Constans.getMainIndex(), models.get(Constans.getMainIndex()).getLstRatings().get(Constans.getSubIndex()).getItemID().toString() + "&" + data.getStringExtra("SUB_QUERY_ID") + "&" + data.getStringExtra("SUB_QUERY_TEXT"));

                    // With notes "1" or "2" nothing is sent here; the prompt's OK sends once the
                    // number has been typed.
                    if (models.get(Constans.getMainIndex()).getNotes().equals("0")) {
                        sendReviews(convertIdsToString(ListOfIds, stringBufferIds));


                    }
                    handler.removeCallbacks(null);
                } else {

                    ListOfIds.add(Constans.getMainIndex(), models.get(Constans.getMainIndex()).getLstRatings().get(Constans.getSubIndex()).getItemID().toString() + "&" + data.getStringExtra("SUB_QUERY_ID") + "&" + data.getStringExtra("SUB_QUERY_TEXT"));
                    //Saving to sqlite database, here unless the prompt's OK saves it with the number
                    if (models.get(index).getNotes().equals("0")) {
                        // The offline row stores the same joined strings that an online send would
                        // post, with the four launch IDs as text.
                        RevDB.addReview(new ReviewModel(db.getUserDetails().get("branchid"), convertIdsToString(ListOfIds, stringBufferIds), "0",
                                convertIdsToString(phoneNumbersOrBillsList, new StringBuffer()), String.valueOf(AdminsID),
                                String.valueOf(ShiftID), String.valueOf(EmpID), String.valueOf(InfoID)));
                        // Offline paths pass type "0" with a blank result, while sendReviews
                        // passes type "1" with the server's reply.
                        Intent iRatePage = new Intent(this, ThanksForRatingActivity.class);
                        iRatePage.putExtra("type", "0");
                        iRatePage.putExtra("res", " ");
                        startActivity(iRatePage);

                    }

                }
            } else if (requestCode == REQUEST_CODE_C && resultCode == RESULT_OK) {

                if (Constans.haveNetworkConnection(MainActivity.this)) {

                    // C is the last group's answer; it follows the same online and offline split
                    // as B.
                    ListOfIds.add(Constans.getMainIndex(), models.get(Constans.getMainIndex()).getLstRatings().get(Constans.getSubIndex()).getItemID().toString() + "&" + data.getStringExtra("SUB_QUERY_ID") + "&" + data.getStringExtra("SUB_QUERY_TEXT"));

                    if (models.get(Constans.getMainIndex()).getNotes().equals("0")) {
                        sendReviews(convertIdsToString(ListOfIds, stringBufferIds));


                    }
                    handler.removeCallbacks(null);
                } else {

                    ListOfIds.add(Constans.getMainIndex(), models.get(Constans.getMainIndex()).getLstRatings().get(Constans.getSubIndex()).getItemID().toString() + "&" + data.getStringExtra("SUB_QUERY_ID") + "&" + data.getStringExtra("SUB_QUERY_TEXT"));
                    //Saving to sqlite database, here unless the prompt's OK saves it with the number
                    if (models.get(Constans.getMainIndex()).getNotes().equals("0")) {
                        RevDB.addReview(new ReviewModel(db.getUserDetails().get("branchid"), convertIdsToString(ListOfIds, stringBufferIds), "0",
                                convertIdsToString(phoneNumbersOrBillsList, new StringBuffer()), String.valueOf(AdminsID),
                                String.valueOf(ShiftID), String.valueOf(EmpID), String.valueOf(InfoID)));
                        Intent iRatePage = new Intent(this, ThanksForRatingActivity.class);
                        iRatePage.putExtra("type", "0");
                        iRatePage.putExtra("res", " ");
                        startActivity(iRatePage);
                    }

                }
            } else if (requestCode == REQUEST_CODE_D && resultCode == RESULT_OK) {
                // A middle group's answer is only recorded; the next tap carries the pass on.
                ListOfIds.add(Constans.getMainIndex(), models.get(Constans.getMainIndex()).getLstRatings().get(Constans.getSubIndex()).getItemID().toString() + "&" + data.getStringExtra("SUB_QUERY_ID") + "&" + data.getStringExtra("SUB_QUERY_TEXT"));

            }
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        }

    }

    // handles a click on the item at the given position of the current group
    public void selcetion(final int position) {

        // An empty ListOfIds marks the first tap of a pass. The tapped group is index, and
        // publicNum becomes index + 1. Example with three groups: tap 1 rates group 0 and shows
        // group 1 (index 1); tap 2 takes the else branch, sets index 2 and rates group 1; tap 3
        // sets index 3, which exceeds 2, so group 2 is the last and the pass ends.
        if (ListOfIds.isEmpty()) {

            // ask for a phone or bill number when the group requires one
            strNoteType = models.get(index).getNotes();
            publicNum = index + 1;
            // The prompt opens before the tap is recorded, but the code after it finishes before
            // any OK click can run, so the OK handler sees this group's entry.
            if (strNoteType.equals("1") || strNoteType.equals("2")) {

                showAlertDialoge();

            }
            // With two or more groups the first group is never the last. Items with a sub-query or
            // notes go to SelectSubQueries under code A, and other items are recorded directly;
            // either way the next group is drawn.
            if (models.size() != 1) {

                if (models.get(index).getLstRatings().get(position).isHasSubQuery()) {
                    Log.e("Test", "Test");
                    // The sub-query list and both indices go through static Constans setters, and
                    // onActivityResult reads the indices back from there to place the answer.
                    Constans.setLstSubQueryRatings((models.get(index).getLstRatings().get(position).getmLstSubQueryRating()));
                    Constans.setMainIndex(index);
                    Constans.setSubIndex(position);
                    startActivityForResult(new Intent(MainActivity.this, SelectSubQueries.class), REQUEST_CODE_A);
                } else if (models.get(index).getLstRatings().get(position).isHasNotes()) {
                    Constans.setLstSubQueryRatings((models.get(index).getLstRatings().get(position).getmLstSubQueryRating()));
                    Constans.setMainIndex(index);
                    Constans.setSubIndex(position);
                    startActivityForResult(new Intent(MainActivity.this, SelectSubQueries.class), REQUEST_CODE_A);
                } else {

                    // Normally index is 0 on the first tap, so this insert makes the first entry.
                    ListOfIds.add(index, models.get(index).getLstRatings().get(position).getItemID().toString());

                }
                // The pre-increment moves index to the next group before replaceItem draws it,
                // which is why later taps find the rated group at index - 1.
                replaceItem(++index);

            } else {

                // With exactly one group this tap ends the pass. Items with a sub-query or notes
                // go to SelectSubQueries under code B. Other items are sent online, or saved
                // locally and followed by the thanks screen, provided the notes code is "0". index
                // stays 0, and no other group is drawn.
                if (models.get(index).getLstRatings().get(position).isHasSubQuery()) {
                    Log.e("Test", "Test");
                    Constans.setLstSubQueryRatings((models.get(index).getLstRatings().get(position).getmLstSubQueryRating()));
                    Constans.setMainIndex(index);
                    Constans.setSubIndex(position);
                    startActivityForResult(new Intent(MainActivity.this, SelectSubQueries.class), REQUEST_CODE_B);
                } else if (models.get(index).getLstRatings().get(position).isHasNotes()) {
                    Constans.setLstSubQueryRatings((models.get(index).getLstRatings().get(position).getmLstSubQueryRating()));
                    Constans.setMainIndex(index);
                    Constans.setSubIndex(position);
                    startActivityForResult(new Intent(MainActivity.this, SelectSubQueries.class), REQUEST_CODE_B);
                } else if (Constans.haveNetworkConnection(MainActivity.this)) {

                    // For notes "1" or "2" the send is left to the prompt's OK instead.
                    ListOfIds.add(index, models.get(index).getLstRatings().get(position).getItemID().toString());

                    if (models.get(index).getNotes().equals("0")) {
                        sendReviews(convertIdsToString(ListOfIds, stringBufferIds));


                    }
                    handler.removeCallbacks(null);
                } else {
                    ListOfIds.add(index, models.get(index).getLstRatings().get(position).getItemID().toString());
                    //Saving to sqlite database, here unless the prompt's OK saves it with the number
                    if (models.get(index).getNotes().equals("0")) {
                        RevDB.addReview(new ReviewModel(db.getUserDetails().get("branchid"), convertIdsToString(ListOfIds, stringBufferIds), "0",
                                convertIdsToString(phoneNumbersOrBillsList, new StringBuffer()), String.valueOf(AdminsID),
                                String.valueOf(ShiftID), String.valueOf(EmpID), String.valueOf(InfoID)));
                        Intent iRatePage = new Intent(this, ThanksForRatingActivity.class);
                        iRatePage.putExtra("type", "0");
                        iRatePage.putExtra("res", " ");
                        startActivity(iRatePage);
                    }
                }


            }

        } else {

            // On later taps index advances first, and the group on screen is index - 1. publicNum
            // takes the new index, so the prompt treats the group as the last one exactly when
            // publicNum > models.size() - 1.
            index = index + 1;
            publicNum = index;
            Log.e("Current Num Is ->", String.valueOf(index));
            // True when index - 1 is the last group, for example index 3 with three groups. The
            // pass then ends here, under code C or by a direct send or local save. replaceItem is
            // skipped because no further group exists.
            if (index > models.size() - 1) {

                // the last group was rated
                if (models.get(index - 1).getLstRatings().get(position).isHasSubQuery()) {
                    Log.e("Test", "Test");
                    Constans.setLstSubQueryRatings((models.get(index - 1).getLstRatings().get(position).getmLstSubQueryRating()));
                    Constans.setMainIndex(index - 1);
                    Constans.setSubIndex(position);
                    startActivityForResult(new Intent(MainActivity.this, SelectSubQueries.class), REQUEST_CODE_C);
                } else if (models.get(index - 1).getLstRatings().get(position).isHasNotes()) {
                    Constans.setLstSubQueryRatings((models.get(index - 1).getLstRatings().get(position).getmLstSubQueryRating()));
                    Constans.setMainIndex(index - 1);
                    Constans.setSubIndex(position);
                    startActivityForResult(new Intent(MainActivity.this, SelectSubQueries.class), REQUEST_CODE_C);
                } else if (Constans.haveNetworkConnection(MainActivity.this)) {
                    // The insert at index - 1 appends, because positions 0 to index - 2 already
                    // hold the earlier groups.
                    ListOfIds.add(index - 1, models.get(index - 1).getLstRatings().get(position).getItemID().toString());

                    if (models.get(index - 1).getNotes().equals("0")) {
                        sendReviews(convertIdsToString(ListOfIds, stringBufferIds));


                    }
                    handler.removeCallbacks(null);
                } else {
                    // Offline, the finished pass is written to RevDB before the thanks screen
                    // opens.
                    ListOfIds.add(index - 1, models.get(index - 1).getLstRatings().get(position).getItemID().toString());
                    //saving on sqlite database, here unless the prompt's OK saves it with the number
                    if (models.get(index - 1).getNotes().equals("0")) {
                        RevDB.addReview(new ReviewModel(db.getUserDetails().get("branchid"), convertIdsToString(ListOfIds, stringBufferIds), "0",
                                convertIdsToString(phoneNumbersOrBillsList, new StringBuffer()), String.valueOf(AdminsID),
                                String.valueOf(ShiftID), String.valueOf(EmpID), String.valueOf(InfoID)));
                        Intent iRatePage = new Intent(this, ThanksForRatingActivity.class);
                        iRatePage.putExtra("type", "0");
                        iRatePage.putExtra("res", " ");
                        startActivity(iRatePage);

                    }

                }


            } else {
                //index is the group property
                //position is the item inside group property
                if (models.get(index - 1).getLstRatings().get(position).isHasSubQuery()) {
                    // A middle group's item with a sub-query or notes goes to SelectSubQueries
                    // under code D, whose result only records the entry.
                    Log.e("Test", "Test");
                    Constans.setLstSubQueryRatings((models.get(index - 1).getLstRatings().get(position).getmLstSubQueryRating()));
                    Constans.setMainIndex(index - 1);
                    Constans.setSubIndex(position);
                    startActivityForResult(new Intent(MainActivity.this, SelectSubQueries.class), REQUEST_CODE_D);
                } else if (models.get(index - 1).getLstRatings().get(position).isHasNotes()) {

                    Constans.setLstSubQueryRatings((models.get(index - 1).getLstRatings().get(position).getmLstSubQueryRating()));
                    Constans.setMainIndex(index - 1);
                    Constans.setSubIndex(position);
                    startActivityForResult(new Intent(MainActivity.this, SelectSubQueries.class), REQUEST_CODE_D);
                } else {
                    Log.e("STRING DATA IS ->", convertIdsToString(ListOfIds, stringBufferIds));
                    // Inserting at index - 1 appends this group's item id after the entries of the
                    // groups before it.
                    ListOfIds.add(index - 1, models.get(index - 1).getLstRatings().get(position).getItemID().toString());
                    Log.e("STRING DATA IS ->", convertIdsToString(ListOfIds, stringBufferIds));
                }

                // index already points at the next group here, so it is drawn without a further
                // increment.
                replaceItem(index);


            }


            // The prompt is chosen from the group just rated, after its entry was stored. For the
            // last group, the prompt's OK does the send or save that a notes code of "1" or "2"
            // held back above.
            strNoteType = models.get(index - 1).getNotes();
            if (strNoteType.equals("1") || strNoteType.equals("2")) {

                showAlertDialoge();

            }


        }


    }


    /**
     * A marquee needs single-line text with horizontal scrolling, and it scrolls only while the
     * view is focused or selected, hence the focus calls. The repeat limit of 10000 keeps it
     * moving across many passes.
     */
    public void setUpTextForNews(String news) {
        tvNews.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tvNews.setSingleLine();
        tvNews.setMarqueeRepeatLimit(10000);
        tvNews.setFocusable(true);
        tvNews.setHorizontallyScrolling(true);
        tvNews.setFocusableInTouchMode(true);
        tvNews.requestFocus();
        tvNews.setTypeface(Typeface.SERIF, Typeface.BOLD);
        tvNews.setText(news);
    }

    /**
     * Opens SendComplaintActivity. Its single View parameter matches the signature Android needs
     * for a method named in a layout's onClick attribute.
     */
    public void GoToComplaint(View view) {
        startActivity(new Intent(MainActivity.this, SendComplaintActivity.class));
    }

    /**
     * Downloads the rating groups behind a non-cancelable progress dialog. If the first array
     * element has both ViewLogo and ViewNews, the title and branch name are hidden and the logo
     * and news visibility follow those flags. The raw response is then cached, the first-time flag
     * is cleared and the groups are parsed. On error only the dialog closes, and models stays as
     * it was.
     */
    public void getReviews(final String branchId) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.pleasewait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constans.BASE_URL + "TestGiveMeAllRatingItems/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();

                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            // getJSONObject(0) throws on an empty array; the catch lets the
                            // caching and parsing below still run.
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            if (!jsonObject.isNull("ViewNews") && !jsonObject.isNull("ViewLogo")) {
                                tvReviewTitle.setVisibility(View.GONE);
                                tvBranchName.setVisibility(View.GONE);
                                if (jsonObject.getBoolean("ViewLogo") == false) {
                                    ivLogo.setVisibility(View.GONE);
                                }
                                if (jsonObject.getBoolean("ViewLogo") == true) {
                                    ivLogo.setVisibility(View.VISIBLE);
                                }
                                if (jsonObject.getBoolean("ViewNews") == true) {
                                    tvNews.setVisibility(View.VISIBLE);
                                }
                                if (jsonObject.getBoolean("ViewNews") == false) {
                                    tvNews.setVisibility(View.GONE);
                                }


                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        progressDialog.dismiss();
                        // Caching comes before parsing, so offline launches in onCreate read this
                        // same text through getReviewsResponse.
                        Constans.saveReviewsResponse(response, MainActivity.this);
                        Constans.setSetFirstTime(false);
                        parseReviewResponse(response);
                        Log.e("DATA OF RESPO -->", response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                    }

                }) {
            // StringRequest sends these pairs as a form-encoded POST body.
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("DID", Constans.GetDeviceId(MainActivity.this));
                params.put("lang", Constans.getChangeLang(MainActivity.this));

                return params;
            }
        };


        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                50000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppControlor.getInstance().addToRequestQueue(stringRequest, "tag");
    }


    /**
     * Rebuilds models from a JSON array of groups, one Gson-mapped RatingModel per element, then
     * draws the group at the current index. Text that is not a JSON array throws before models is
     * cleared, so the old groups stay. replaceItem needs index to be below the new size.
     */
    public void parseReviewResponse(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);

            models.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject taskObject = jsonArray.getJSONObject(i);
                ratingModel = new Gson().fromJson(taskObject.toString(), RatingModel.class);

                models.add(ratingModel);

            }
            replaceItem(index);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Parses the same way as parseReviewResponse, but always draws group 0 and leaves the
     * ratingModel field untouched. index itself is not reset here.
     */
    public void parseReviewResponseDelay(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);
            models.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject taskObject = jsonArray.getJSONObject(i);

                RatingModel model = new Gson().fromJson(taskObject.toString(), RatingModel.class);
                models.add(model);


            }
            replaceItem(0);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the review to AddRatings. ItemID carries the joined ListOfIds string and Notes carries
     * the joined prompt entries, together with branch, language, device and the four launch IDs.
     * Success opens the thanks screen with type "1" and the raw reply. Failure only closes the
     * dialog and stores nothing locally.
     */
    public void sendReviews(final String ItemID) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.pleasewait));
        progressDialog.setCancelable(false);
        // The dialog is shown only while the activity is not finishing, because showing a window
        // for a finishing activity can fail.
        if (!isFinishing() && progressDialog != null) {
            progressDialog.show();
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constans.BASE_URL + "AddRatings/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("DATA ", response);
                        progressDialog.dismiss();

                        // The server's reply is passed on unchanged as the "res" extra.
                        Intent iRatePage = new Intent(MainActivity.this, ThanksForRatingActivity.class);
                        iRatePage.putExtra("type", "1");
                        iRatePage.putExtra("res", response);
                        startActivity(iRatePage);
                        // cancel the pending automatic send
                        handler.removeCallbacks(myRunnable);


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                    }

                }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("ShiftID", String.valueOf(ShiftID));
                params.put("EmpID", String.valueOf(EmpID));
                params.put("AdminsID", String.valueOf(AdminsID));
                params.put("InfoID", String.valueOf(InfoID));


                params.put("BranchID", db.getUserDetails().get("branchid"));
                params.put("lang", Constans.getChangeLang(MainActivity.this));
                // Three groups answered with 12, "7&3&Slow" and 4 give "12-7&3&Slow-4".
                params.put("ItemID", ItemID);
                params.put("DeviceID", Constans.GetDeviceId(MainActivity.this));
                // With no prompt entries, Notes comes out as "1" through removeLastChar.
                params.put("Notes", convertIdsToString(phoneNumbersOrBillsList, new StringBuffer()));
                Log.e("Add Review Sent Data->", params.toString());
                return params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                50000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppControlor.getInstance().addToRequestQueue(stringRequest, "tag");
    }

    // shows the items of group i and hides the unused slots
    public void replaceItem(int i) {

        // i must be a valid group position, since models.get(i) throws otherwise. This method
        // never touches linItem1 and linItem2; linItem3 to linItem8 are shown up to the item count
        // and hidden beyond it.
        tvReviewTitle.setText(models.get(i).getGroupName());

        // Example: a group of 5 items fills slots 1 to 5, shows linItem3 to linItem5 and hides
        // linItem6 to linItem8. A count of 0, 1 or more than 8 falls to default, which only
        // changes the title and leaves the slots as the previous group set them.
        switch (models.get(i).getLstRatings().size()) {

            case 8:


                // Item images arrive as base64 text in ItemLogoPath and are decoded again on every
                // draw.
                ivItem1.setImageBitmap(convertBaseToIMage(models.get(i).getLstRatings().get(0).getItemLogoPath()));
                tvItem1.setText(models.get(i).getLstRatings().get(0).getItemName());

                ivItem2.setImageBitmap(convertBaseToIMage(models.get(i).getLstRatings().get(1).getItemLogoPath()));
                tvItem2.setText(models.get(i).getLstRatings().get(1).getItemName());

                ivItem3.setImageBitmap(convertBaseToIMage(models.get(i).getLstRatings().get(2).getItemLogoPath()));
                tvItem3.setText(models.get(i).getLstRatings().get(2).getItemName());
                ivItem4.setImageBitmap(convertBaseToIMage(models.get(i).getLstRatings().get(3).getItemLogoPath()));
                tvItem4.setText(models.get(i).getLstRatings().get(3).getItemName());

                ivItem5.setImageBitmap(convertBaseToIMage(models.get(i).getLstRatings().get(4).getItemLogoPath()));
                tvItem5.setText(models.get(i).getLstRatings().get(4).getItemName());

                ivItem6.setImageBitmap(convertBaseToIMage(models.get(i).getLstRatings().get(5).getItemLogoPath()));
                tvItem6.setText(models.get(i).getLstRatings().get(5).getItemName());

                ivItem7.setImageBitmap(convertBaseToIMage(models.get(i).getLstRatings().get(6).getItemLogoPath()));
                tvItem7.setText(models.get(i).getLstRatings().get(6).getItemName());

                ivItem8.setImageBitmap(convertBaseToIMage(models.get(i).getLstRatings().get(7).getItemLogoPath()));
                tvItem8.setText(models.get(i).getLstRatings().get(7).getItemName());

                linItem3.setVisibility(View.VISIBLE);
                linItem4.setVisibility(View.VISIBLE);
                linItem5.setVisibility(View.VISIBLE);
                linItem6.setVisibility(View.VISIBLE);
                linItem7.setVisibility(View.VISIBLE);
                linItem8.setVisibility(View.VISIBLE);


                break;
            case 7:

                ivItem1.setImageBitmap(convertBaseToIMage(models.get(i).getLstRatings().get(0).getItemLogoPath()));
                tvItem1.setText(models.get(i).getLstRatings().get(0).getItemName());

                ivItem2.setImageBitmap(convertBaseToIMage(models.get(i).getLstRatings().get(1).getItemLogoPath()));
                tvItem2.setText(models.get(i).getLstRatings().get(1).getItemName());

                ivItem3.setImageBitmap(convertBaseToIMage(models.get(i).getLstRatings().get(2).getItemLogoPath()));
                tvItem3.setText(models.get(i).getLstRatings().get(2).getItemName());
                ivItem4.setImageBitmap(convertBaseToIMage(models.get(i).getLstRatings().get(3).getItemLogoPath()));
                tvItem4.setText(models.get(i).getLstRatings().get(3).getItemName());

                ivItem5.setImageBitmap(convertBaseToIMage(models.get(i).getLstRatings().get(4).getItemLogoPath()));
                tvItem5.setText(models.get(i).getLstRatings().get(4).getItemName());

                ivItem6.setImageBitmap(convertBaseToIMage(models.get(i).getLstRatings().get(5).getItemLogoPath()));
                tvItem6.setText(models.get(i).getLstRatings().get(5).getItemName());

                ivItem7.setImageBitmap(convertBaseToIMage(models.get(i).getLstRatings().get(6).getItemLogoPath()));
                tvItem7.setText(models.get(i).getLstRatings().get(6).getItemName());

                linItem3.setVisibility(View.VISIBLE);
                linItem4.setVisibility(View.VISIBLE);
                linItem5.setVisibility(View.VISIBLE);
                linItem6.setVisibility(View.VISIBLE);
                linItem7.setVisibility(View.VISIBLE);
                linItem8.setVisibility(View.GONE);


                break;
            case 6:

                ivItem1.setImageBitmap(convertBaseToIMage(models.get(i).getLstRatings().get(0).getItemLogoPath()));
                tvItem1.setText(models.get(i).getLstRatings().get(0).getItemName());

                ivItem2.setImageBitmap(convertBaseToIMage(models.get(i).getLstRatings().get(1).getItemLogoPath()));
                tvItem2.setText(models.get(i).getLstRatings().get(1).getItemName());

                ivItem3.setImageBitmap(convertBaseToIMage(models.get(i).getLstRatings().get(2).getItemLogoPath()));
                tvItem3.setText(models.get(i).getLstRatings().get(2).getItemName());
                ivItem4.setImageBitmap(convertBaseToIMage(models.get(i).getLstRatings().get(3).getItemLogoPath()));
                tvItem4.setText(models.get(i).getLstRatings().get(3).getItemName());

                ivItem5.setImageBitmap(convertBaseToIMage(models.get(i).getLstRatings().get(4).getItemLogoPath()));
                tvItem5.setText(models.get(i).getLstRatings().get(4).getItemName());

                ivItem6.setImageBitmap(convertBaseToIMage(models.get(i).getLstRatings().get(5).getItemLogoPath()));
                tvItem6.setText(models.get(i).getLstRatings().get(5).getItemName());

                linItem3.setVisibility(View.VISIBLE);
                linItem4.setVisibility(View.VISIBLE);
                linItem5.setVisibility(View.VISIBLE);
                linItem6.setVisibility(View.VISIBLE);
                linItem7.setVisibility(View.GONE);
                linItem8.setVisibility(View.GONE);


                break;
            case 3:

                ivItem1.setImageBitmap(convertBaseToIMage(models.get(i).getLstRatings().get(0).getItemLogoPath()));
                tvItem1.setText(models.get(i).getLstRatings().get(0).getItemName());
                ivItem2.setImageBitmap(convertBaseToIMage(models.get(i).getLstRatings().get(1).getItemLogoPath()));
                tvItem2.setText(models.get(i).getLstRatings().get(1).getItemName());
                ivItem3.setImageBitmap(convertBaseToIMage(models.get(i).getLstRatings().get(2).getItemLogoPath()));
                tvItem3.setText(models.get(i).getLstRatings().get(2).getItemName());


                linItem3.setVisibility(View.VISIBLE);
                linItem4.setVisibility(View.GONE);
                linItem5.setVisibility(View.GONE);
                linItem6.setVisibility(View.GONE);
                linItem7.setVisibility(View.GONE);
                linItem8.setVisibility(View.GONE);


                break;

            case 2:

                ivItem1.setImageBitmap(convertBaseToIMage(models.get(i).getLstRatings().get(0).getItemLogoPath()));
                tvItem1.setText(models.get(i).getLstRatings().get(0).getItemName());
                ivItem2.setImageBitmap(convertBaseToIMage(models.get(i).getLstRatings().get(1).getItemLogoPath()));
                tvItem2.setText(models.get(i).getLstRatings().get(1).getItemName());

                linItem3.setVisibility(View.GONE);
                linItem4.setVisibility(View.GONE);
                linItem5.setVisibility(View.GONE);
                linItem6.setVisibility(View.GONE);
                linItem7.setVisibility(View.GONE);
                linItem8.setVisibility(View.GONE);


                break;


            case 4:

                ivItem1.setImageBitmap(convertBaseToIMage(models.get(i).getLstRatings().get(0).getItemLogoPath()));
                tvItem1.setText(models.get(i).getLstRatings().get(0).getItemName());
                ivItem2.setImageBitmap(convertBaseToIMage(models.get(i).getLstRatings().get(1).getItemLogoPath()));
                tvItem2.setText(models.get(i).getLstRatings().get(1).getItemName());


                ivItem3.setImageBitmap(convertBaseToIMage(models.get(i).getLstRatings().get(2).getItemLogoPath()));
                tvItem3.setText(models.get(i).getLstRatings().get(2).getItemName());

                ivItem4.setImageBitmap(convertBaseToIMage(models.get(i).getLstRatings().get(3).getItemLogoPath()));
                tvItem4.setText(models.get(i).getLstRatings().get(3).getItemName());

                linItem3.setVisibility(View.VISIBLE);
                linItem4.setVisibility(View.VISIBLE);
                linItem5.setVisibility(View.GONE);
                linItem6.setVisibility(View.GONE);
                linItem7.setVisibility(View.GONE);
                linItem8.setVisibility(View.GONE);


                break;


            case 5:
                ivItem1.setImageBitmap(convertBaseToIMage(models.get(i).getLstRatings().get(0).getItemLogoPath()));
                tvItem1.setText(models.get(i).getLstRatings().get(0).getItemName());
                ivItem2.setImageBitmap(convertBaseToIMage(models.get(i).getLstRatings().get(1).getItemLogoPath()));
                tvItem2.setText(models.get(i).getLstRatings().get(1).getItemName());


                ivItem3.setImageBitmap(convertBaseToIMage(models.get(i).getLstRatings().get(2).getItemLogoPath()));
                tvItem3.setText(models.get(i).getLstRatings().get(2).getItemName());
                ivItem4.setImageBitmap(convertBaseToIMage(models.get(i).getLstRatings().get(3).getItemLogoPath()));
                tvItem4.setText(models.get(i).getLstRatings().get(3).getItemName());

                ivItem5.setImageBitmap(convertBaseToIMage(models.get(i).getLstRatings().get(4).getItemLogoPath()));
                tvItem5.setText(models.get(i).getLstRatings().get(4).getItemName());

                linItem3.setVisibility(View.VISIBLE);
                linItem4.setVisibility(View.VISIBLE);
                linItem5.setVisibility(View.VISIBLE);
                linItem6.setVisibility(View.GONE);
                linItem7.setVisibility(View.GONE);
                linItem8.setVisibility(View.GONE);


                break;


            default:

                tvReviewTitle.setText("No More ");

                break;
        }

    }


    //CONVERT ID'S TO STRING
    // joins the ids with "-"; sbIds is not used
    public String convertIdsToString(ArrayList<String> data, StringBuffer sbIds) {

        // Appends each entry followed by "-", and removeLastChar drops the trailing dash: ["12",
        // "4"] becomes "12-4-" and then "12-4". An empty list yields an empty string, which
        // removeLastChar turns into "1".
        StringBuffer strIds = new StringBuffer();
        for (int i = 0; i < data.size(); i++) {
            strIds.append(data.get(i));
            strIds.append("-");
        }
        return removeLastChar(strIds.toString());
    }

    //Remove last char from stringbuffer, "1" for an empty string
    private static String removeLastChar(String s) {
        if (!s.isEmpty()) {
            s = s.substring(0, s.length() - 1);
            return s;
        } else {

            return "1";
        }

    }


    /********Here we will register our broadcast in our
     * onStart Mehtod
     */
    @Override
    protected void onStart() {
        // Registration happens each time the activity becomes visible; onPause undoes it.
        super.onStart();
        registerReceiver(broadcastReceiver, new IntentFilter("com.asi.updateReview"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume posts a new idle runnable, so this one must not stay posted.
        inActivehandler.removeCallbacks(inActiverunnable);

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, for example on a second pause with no onStart in between; the empty catch
        // absorbs that.
        try {
            if (broadcastReceiver != null) {
                unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onResume() {
        // Each resume refreshes the questionnaire flag and slider links, restarts the 3-minute
        // idle timer, and either fetches branch data or, offline, fills the header from the stored
        // user row.
        super.onResume();
        getAllQuestionaire();
        getSliderData();
        // The runnable and handler are rebuilt on every resume. The idle timer starts here and
        // onPause cancels it.
        inActiverunnable = new Runnable() {
            @Override
            public void run() {
                // The slider opens only when at least one image link has been stored. Otherwise
                // the timer simply ends and is not posted again until the next touch or resume.
                if (CenterRepository.getCenterRepository().getSliderData().size() != 0) {
                    Intent i = new Intent(MainActivity.this, SliderActivity.class);
                    startActivity(i);
                }

            }
        };
        inActivehandler = new Handler();
        inActivehandler.postDelayed(inActiverunnable, 180000L);

        if (Constans.haveNetworkConnection(MainActivity.this)) {
            GetData();
        } else {
            tvEnterpriseName.setText(Constans.getNameFormatted(db.getUserDetails().get("companyname")));
            tv_company_name.setText(Constans.getNameFormatted(db.getUserDetails().get("companyname")));
            tvBranchName.setText(Constans.getNameFormatted(db.getUserDetails().get("brnachname")));
            tvMobileNum.setText(db.getUserDetails().get("phone"));
            Log.e("URL-->Image", db.getUserDetails().get("companylogo"));
            Picasso.get().load(db.getUserDetails().get("companylogo")).into(ivLogo);

        }

    }

    /**
     * Asks for this device's questionnaire items. A first element whose flag is "100" shows the
     * questionnaire row. Any other flag leaves the row as it was, and an empty array or text that
     * is not JSON only reaches the log.
     */
    public void getAllQuestionaire() {
        final ProgressDialog progressDialog = new ProgressDialog(MainActivity.this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constans.BASE_URL + "GiveMeAllQuestionnaireItems/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            if (jsonObject.getString("flag").equals("100")) {
                                line1.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Log.e("DATA OF RESPO -->", response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("DID", Constans.GetDeviceId(MainActivity.this));
                params.put("lang", Constans.getChangeLang(MainActivity.this));
                return params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                50000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppControlor.getInstance().addToRequestQueue(stringRequest, "tag");
    }

    /**
     * Requests the branch phone number and saves the raw response text through
     * Constans.SavePhoneNum. On error nothing is saved and the stored value stays as it was.
     */
    public void getPhoneNumber(final String BranchId) {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constans.BASE_URL + "SendPhoneNumber/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("Phone NUm --<", response);
                        Constans.SavePhoneNum(response, MainActivity.this);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }

                }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("BranchID", BranchId);
                Log.e("SENDED DATA ->", params.toString());
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                50000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppControlor.getInstance().addToRequestQueue(stringRequest, "tag");
    }

    public void runTaskEveryHour() {

        Intent intent = new Intent(this, AlarmReceiver.class);
        // Request code 0 with no flags returns the existing PendingIntent for an equal intent, and
        // setRepeating cancels an earlier alarm for the same PendingIntent, so each onCreate
        // reschedules rather than adding an alarm. RTC_WAKEUP can wake the device, and from API 19
        // the repeats are inexact.
        PendingIntent pending = PendingIntent.getBroadcast(this, 0, intent, 0);

        AlarmManager alarm = (AlarmManager) getSystemService(ALARM_SERVICE);
        // first run after 60 seconds, then every minute
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        cal.add(Calendar.SECOND, 60);
        alarm.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(),
                60000L, pending);
    }


    //convert base64 data to image
    public Bitmap convertBaseToIMage(String data) {

        // Base64.decode throws IllegalArgumentException on malformed text. decodeByteArray returns
        // null for bytes that are not an image, and setImageBitmap(null) then leaves the slot
        // blank.
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return decodedByte;

    }


    /**
     * Shows a modal prompt for a phone number (notes "1") or a bill number (notes "2").
     * setCancelable(false) stops the back key and outside taps from closing it, so only an OK with
     * text does.
     */
    public void showAlertDialoge() {
        LayoutInflater li = LayoutInflater.from(MainActivity.this);
        // Inflated with a null parent because the AlertDialog supplies its own container for the
        // view.
        View promptsView = li.inflate(R.layout.popupdialoge, null);

        //Creating an alertdialog builder
        AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.this);
        //Adding our layout to the dialog. Other properties can be directly specified like title, icon, message, etc.
        alert.setCancelable(false);
        alert.setView(promptsView);
        tvDialogeTitle = promptsView.findViewById(R.id.tvDialogeTitle);
        Log.e("TYPE NOTE--->", strNoteType);
        if (strNoteType.equals("1")) {
            tvDialogeTitle.setText(getResources().getString(R.string.enter_your_phone));
        } else if (strNoteType.equals("2")) {
            tvDialogeTitle.setText(getResources().getString(R.string.enter_bill_number));
        }

        //We need to use this instance to get the edittext
        final EditText userInput = (EditText) promptsView.findViewById(R.id.editTextDialogUserInput);

        Button Ok = (Button) promptsView.findViewById(R.id.btn_ok);
        Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (userInput.getText().length() == 0) {
                    Toast.makeText(MainActivity.this, "please enter needed information", Toast.LENGTH_LONG).show();
                } else {
                    // add user input to array list
                    phoneNumbersOrBillsList.add(userInput.getText().toString());
                    Log.e("public number is ", String.valueOf(publicNum));
                    if (Constans.haveNetworkConnection(MainActivity.this)) {

                        if (publicNum > models.size() - 1) {
                            sendReviews(convertIdsToString(ListOfIds, stringBufferIds));


                        }


                    } else {
                        if (publicNum > models.size() - 1) {
                            Intent iRatePage = new Intent(MainActivity.this, ThanksForRatingActivity.class);
                            iRatePage.putExtra("type", "0");
                            iRatePage.putExtra("res", " ");
                            startActivity(iRatePage);

                            handler.removeCallbacks(myRunnable);


                        }


                    }

                }

            }
        });

        alert.setCancelable(false);
        //Creating the alert dialog
        final AlertDialog alertDialogAndroid = alert.create();
        promptDialog = alertDialogAndroid;
        // Empty input keeps the dialog open and shows a toast. Otherwise the text is appended to
        // phoneNumbersOrBillsList. When publicNum > models.size() - 1, the prompt belongs to the
        // last group and the pass ends here. Example with three groups: the prompt for group 2 has
        // publicNum 3, and 3 > 2, so OK finishes; the prompt for group 0 has publicNum 1, so its
        // entry waits for the final send.
        Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (userInput.getText().length() == 0) {
                    Toast.makeText(MainActivity.this, "please enter needed information", Toast.LENGTH_LONG).show();
                } else {
                    // add user input to array list
                    phoneNumbersOrBillsList.add(userInput.getText().toString());
                    Log.e("public number is ", String.valueOf(publicNum));
                    if (Constans.haveNetworkConnection(MainActivity.this)) {

                        if (publicNum > models.size() - 1) {
                            // The new entry was appended before this call, and sendReviews reads
                            // phoneNumbersOrBillsList when it builds its params, so Notes includes
                            // it.
                            sendReviews(convertIdsToString(ListOfIds, stringBufferIds));


                        }


                    } else {


                        if (publicNum > models.size() - 1) {
                            // Offline, the last group's prompt saves the whole pass with its typed
                            // entries and then opens the thanks screen with type "0".
                            RevDB.addReview(new ReviewModel(db.getUserDetails().get("branchid"), convertIdsToString(ListOfIds, stringBufferIds), "0",
                                    convertIdsToString(phoneNumbersOrBillsList, new StringBuffer()), String.valueOf(AdminsID),
                                    String.valueOf(ShiftID), String.valueOf(EmpID), String.valueOf(InfoID)));
                            Intent iRatePage = new Intent(MainActivity.this, ThanksForRatingActivity.class);
                            iRatePage.putExtra("type", "0");
                            iRatePage.putExtra("res", " ");
                            startActivity(iRatePage);

                        }


                    }
                    // Closing the dialog makes promptDialog.isShowing() false, so a waiting
                    // auto-send goes ahead on its next check.
                    alertDialogAndroid.cancel();
                }

            }
        });

        // show it
        alertDialogAndroid.show();

    }


    /**
     * Opens QuestionaireActivity, with the same single-View click signature as GoToComplaint.
     */
    public void GoToQuestionaires(View view) {

        Intent i = new Intent(MainActivity.this, QuestionaireActivity.class);
        startActivity(i);

    }
}
