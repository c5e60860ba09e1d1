/*
 * Takes a password and signs in through one of two endpoints chosen by the "type" intent extra,
 * then records the returned company and branch in local SQLite and the session before moving on.
 * Type "0" calls FirstLogin with the device ID and leads to SetLanguageActivity. Types "1" and "2"
 * call UserLogin with TypeNo "1" and "0" and lead to BranchMangerActivity or MangerActivity.
 * onCreate reads ANDROID_ID and saves it through Constans; the verify dialog sends that ID to
 * SendDeviceID. The verify button is made visible only while getHasOpened returns "0", and a
 * successful send stores "1".
 */
package com.torledor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnBackPressListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.torledor.LoginSession.SQLiteHandler;
import com.torledor.LoginSession.SessionManager;
import com.torledor.Models.LoginResponseModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {
    /**
     * etPass comes from the layout; the other three are bound each time ShowMyDialog opens and are
     * read by sendMailWithDeviceId.
     */
    EditText etPass, branchName, companyName, DeviceName;
    private SQLiteHandler db;
    private SessionManager session;
    /**
     * Kept as a field so the back handler and the SendDeviceID success callback can dismiss it.
     */
    DialogPlus dialog;
    boolean isPermissionGranted = false;
    /**
     * Set from ANDROID_ID in onCreate; Login and sendMailWithDeviceId send this field, while
     * ManSuperLogin reads the saved copy through Constans.GetDeviceId.
     */
    private String deviceId;
     Button btn_ver_device;

    /**
     * The full immersive flag set is applied again on every focus change, so the bars stay hidden
     * after a dialog or another window takes focus and gives it back.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE |  View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        View decorView = getWindow().getDecorView();
        // setSystemUiVisibility replaces the whole flag set, so on KitKat and later this is
        // overwritten by the full set below.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        etPass = (EditText) findViewById(R.id.etPass);
        db = new SQLiteHandler(this);
        session = new SessionManager(getApplicationContext());
        btn_ver_device = (Button) findViewById(R.id.btn_ver_device);

        // Only a stored "0" shows the button; any other value leaves the visibility the layout
        // declares.
        if (Constans.getHasOpened(this).equals("0"))
            btn_ver_device.setVisibility(View.VISIBLE);

        btn_ver_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowMyDialog();
            }
        });

            // Read and saved on every start, so the stored device ID is in place before either
            // login call or the verify dialog needs it.
            deviceId = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            Constans.SaveDeviceId(deviceId, this);
            Log.e("ID",deviceId);
    }


    /**
     * An empty password shows an error and sends nothing. Otherwise the "type" extra picks the
     * call, always with lang "ar": "0" goes to Login, "1" sends TypeNo "1", "2" sends TypeNo "0",
     * and any other value does nothing.
     */
    public void goToMain(View v) {

        if (etPass.getText().toString().isEmpty()) {
            etPass.setError(getResources().getString(R.string.pleaseInterpass));
        } else {
            if (getIntent().getStringExtra("type").equals("0")) {
                Login(etPass.getText().toString(), deviceId, "ar");
            } else if (getIntent().getStringExtra("type").equals("1")) {
                ManSuperLogin(etPass.getText().toString(), "1", "ar");

            } else if (getIntent().getStringExtra("type").equals("2")) {
                ManSuperLogin(etPass.getText().toString(), "0", "ar");
            }
        }
    }

    /**
     * The progress dialog is dismissed in both the success and the error callback, so it never
     * outlives the request.
     */
    private void Login(String password, String deviceId, String lang) {
        final ProgressDialog progressDoalog = new ProgressDialog(this);
        progressDoalog.setMessage(getResources().getString(R.string.pleasewait));
        progressDoalog.show();

        Map<String, String> LoginInfo = new HashMap<String, String>();
        LoginInfo.put("Password", password);
        LoginInfo.put("DeviceID", deviceId);
        LoginInfo.put("lang", lang);

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                Constans.BASE_URL + "FirstLogin", new JSONObject(LoginInfo),
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            progressDoalog.dismiss();
                            Log.e("Firest Login-->", response.toString());

                            // Check for error node in json
                            if (response.getString("flag").equals("105")) {
                                // A "105" flag means the password was rejected; nothing is stored
                                // and the screen stays open for another try.
                                Toast.makeText(LoginActivity.this, getResources().getString(R.string.pass_wrong), Toast.LENGTH_LONG).show();

                            } else {
                                // Only an accepted password is kept for the later re-logins.
                                Constans.SavePassForOrdinary(password, LoginActivity.this);
                                LoginResponseModel loginResponseModel = new Gson().fromJson(response.toString(),
                                        LoginResponseModel.class);
                                // The last argument records the login kind: "0" here, and "1" or
                                // "2" in ManSuperLogin, matching the "type" extra that chose the
                                // path.
                                db.addUser(loginResponseModel.getBranchID().toString(), loginResponseModel.getCompanyID().toString(), loginResponseModel.getBranchName(), loginResponseModel.getCompanyName()
                                        , loginResponseModel.getCompanyLogoPath(), loginResponseModel.getPhoneNumber(), loginResponseModel.getNewsText(), "0");
                                session.setLogin(true);

                                // The three visibility flags from the response are copied into
                                // Constans; GetShiftsActivity checks isSetShifts before caching a
                                // shift response.
                                Constans.setSetInfo(loginResponseModel.getVisibleInfo());
                                Constans.setSetShifts(loginResponseModel.getVisibleShifts());
                                Constans.setSetAdmins(loginResponseModel.getVisibleAdmins());

                                Intent intent = new Intent(LoginActivity.this, SetLanguageActivity.class);
                                startActivity(intent);
                                // finish removes the login screen from the back stack, so Back
                                // from the next screen does not return here.
                                finish();
                            }

                        } catch (JSONException e) {
                            // Only the "flag" lookup can throw here; a response without it is just
                            // printed, and the dialog was already dismissed above.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("ASI", "Error: " + error.getMessage());
                progressDoalog.dismiss();
            }
        }) {

        };


        AppControlor.getInstance().addToRequestQueue(jsonObjReq, "TAG");
    }

    /**
     * Unlike Login, this sends TypeNo and the stored device ID under the key "DID".
     */
    private void ManSuperLogin(String password, final String typeNo, String lang) {
        final ProgressDialog progressDoalog = new ProgressDialog(this);
        progressDoalog.setMessage("Please wait ...");
        progressDoalog.show();
        Map<String, String> LoginInfo = new HashMap<String, String>();
        LoginInfo.put("Password", password);
        LoginInfo.put("TypeNo", typeNo);
        LoginInfo.put("lang", lang);
        LoginInfo.put("DID", Constans.GetDeviceId(this));


        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                Constans.BASE_URL + "UserLogin", new JSONObject(LoginInfo),
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        // Dismissed before parsing, so the dialog closes even if the flag lookup
                        // throws.
                        progressDoalog.dismiss();
                        Log.e("DATA OF MANGER LOGIN", response.toString());
                        try {
                            // Check for error node in json
                            if (response.getString("flag").equals("105")) {
                                Toast.makeText(LoginActivity.this, getResources().getString(R.string.pass_wrong), Toast.LENGTH_LONG).show();

                            } else {

                                // Branches on the intent's "type" extra again rather than on
                                // typeNo, so type "1" opens BranchMangerActivity and "2" opens
                                // MangerActivity.
                                if (getIntent().getStringExtra("type").equals("1")) {
                                    // Existing users are deleted and the session logged out before
                                    // the new user is added and the session logged back in, so the
                                    // store holds only the new account.
                                    new SQLiteHandler(LoginActivity.this).deleteUsers();

                                    new SessionManager(LoginActivity.this).setLogin(false);
                                    db.deleteUsers();
                                    LoginResponseModel loginResponseModel = new Gson().fromJson(response.toString(),
                                            LoginResponseModel.class);
                                    db.addUser(loginResponseModel.getBranchID().toString(), loginResponseModel.getCompanyID().toString(), loginResponseModel.getBranchName(), loginResponseModel.getCompanyName()
                                            , loginResponseModel.getCompanyLogoPath(), loginResponseModel.getPhoneNumber(), loginResponseModel.getNewsText(), "1");
                                    session.setLogin(true);


                                    Intent intent = new Intent(LoginActivity.this, BranchMangerActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else if (getIntent().getStringExtra("type").equals("2")) {
                                    // Only the type "2" path stores the entered password, taken
                                    // from the field as it is when the response arrives.
                                    Constans.saveMangerPass(etPass.getText().toString(), LoginActivity.this);

                                    new SQLiteHandler(LoginActivity.this).deleteUsers();

                                    new SessionManager(LoginActivity.this).setLogin(false);
                                    db.deleteUsers();
                                    LoginResponseModel loginResponseModel = new Gson().fromJson(response.toString(),
                                            LoginResponseModel.class);
                                    db.addUser(loginResponseModel.getBranchID().toString(), loginResponseModel.getCompanyID().toString(), loginResponseModel.getBranchName(), loginResponseModel.getCompanyName()
                                            , loginResponseModel.getCompanyLogoPath(), loginResponseModel.getPhoneNumber(), loginResponseModel.getNewsText(), "2");
                                    session.setLogin(true);


                                    Intent intent = new Intent(LoginActivity.this, MangerActivity.class);
                                    startActivity(intent);
                                    finish();
                                }

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Logged after the try block, so it runs for wrong-password, success and
                        // parse-failure responses alike.
                        Log.e("Reaponse--->", response.toString());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("ASI", "Error: " + error.getMessage());
                progressDoalog.dismiss();
            }
        }) {

        };

        AppControlor.getInstance().addToRequestQueue(jsonObjReq, "TAG");
    }

    /**
     * Builds a DialogPlus pinned to the top of the screen with a Back handler that closes it. The
     * text fields are looked up only after show, and are re-bound on each opening.
     */
    public void ShowMyDialog() {
        dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.write_text_dialog))
                .setGravity(Gravity.TOP)
                .setOnBackPressListener(new OnBackPressListener() {
                    @Override
                    public void onBackPressed(DialogPlus dialogPlus) {

                        dialog.dismiss();
                        dialogPlus.dismiss();
                    }
                })

                .create();
        dialog.show();


        companyName = (EditText) dialog.findViewById(R.id.companyName);
        branchName = (EditText) dialog.findViewById(R.id.branchName);
        DeviceName = (EditText) dialog.findViewById(R.id.DevieName);
        Button btnSend = (Button) dialog.findViewById(R.id.btnSend);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in order and only the first empty one gets an error. The
                // request is sent only when all three are filled.
                if (companyName.getText().toString().equals(""))
                    companyName.setError("ادخل اسم الشركة");
                else if (branchName.getText().toString().equals(""))
                    branchName.setError("ادخل اسم الفرع");

                else if (DeviceName.getText().toString().equals(""))
                    DeviceName.setError("ادخل اسم الجهاز");
                else
                    sendMailWithDeviceId(deviceId);
            }
        });

    }





    /**
     * Posts the device ID with the three entered names. On success it stores "1" through HasOpen,
     * so the verify button stays hidden on later starts, and closes the dialog.
     */
    private void sendMailWithDeviceId(String deviceId) {
        final ProgressDialog progressDoalog = new ProgressDialog(this);
        progressDoalog.setMessage(getResources().getString(R.string.pleasewait));
        progressDoalog.show();
        Map<String, String> postParam = new HashMap<String, String>();
        postParam.put("DeviceID", deviceId);
        postParam.put("BName", branchName.getText().toString());
        postParam.put("CName", companyName.getText().toString());
        postParam.put("DName", DeviceName.getText().toString());


        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                Constans.BASE_URL + "SendDeviceID", new JSONObject(postParam),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Constans.HasOpen("1", LoginActivity.this);
                        Log.e("SENDING MAIL RESPONSE->", response.toString() + String.valueOf(postParam));
                        progressDoalog.dismiss();
                        dialog.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("ASI", "Error: " + error.getMessage());
                // On failure only the progress dialog closes; the entry dialog stays open with its
                // text, so the user can press send again.
                progressDoalog.dismiss();
            }
        }) {

        };

        AppControlor.getInstance().addToRequestQueue(jsonObjReq, "TAG");
    }

}
