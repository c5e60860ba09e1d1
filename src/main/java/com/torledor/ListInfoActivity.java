/*
 * Builds a customer info form at run time from the fields that GetListOfInfo returns and posts the
 * entered values to InsertInfo. listInfos and inputs are filled together, one entry per field, so
 * index i in both refers to the same field, and send relies on that pairing to check each input.
 * Every exit goes through goToMain, which forwards the ids received from the previous screen plus
 * the info id and then finishes this screen. When the info setting is off or the server lists no
 * fields, the form is skipped with InfoID -1.
 */
package com.torledor;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.torledor.Models.FInsertInfoResponse;
import com.torledor.Models.ListInfo.GetListOfInfoTest;
import com.torledor.Models.ListInfo.ListInfo;
import com.torledor.Models.LoginResponseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The customer's info form: one input per field the server lists, each checked against its Length
 * and StartWith. The server's id of the sent info goes on to the rating screen as InfoID, with the
 * AdminsID, EmpID and ShiftID this screen was given.
 */
public class ListInfoActivity extends AppCompatActivity {
    /**
     * Field definitions in display order, kept parallel to inputs.
     */
    List<ListInfo> listInfos = new ArrayList<>();
    List<EditText> inputs = new ArrayList<>();
    LinearLayout linearInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Constans.applyLang(this);
        setContentView(R.layout.activity_list_info);

        // Gson gives null for the empty login data stored before GETDATA answered.
        LoginResponseModel model = new Gson().fromJson(Constans.getUserData(this), LoginResponseModel.class);
        if (model != null && Boolean.TRUE.equals(model.getFoundInfoScreenImgae())) {
            findViewById(R.id.backgroun_all).setBackground(new BitmapDrawable(getResources(), Constans.convertBaseToIMage(model.getInfoScreenImgae())));
        }

        linearInfo = (LinearLayout) findViewById(R.id.linearInfo);
        findViewById(R.id.btnSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });

        if (Constans.isSetInfo()) {
            getListOfInfo();
        } else {
            goToMain(-1);
        }
    }

    private void goToMain(int infoId) {
        Intent intent = new Intent(this, MainActivity.class);
        // Each id falls back to -1 when the previous screen did not set it. For example, the
        // administrations screen passes only AdminsID when shifts are hidden, so EmpID and ShiftID
        // arrive as -1.
        intent.putExtra("AdminsID", getIntent().getIntExtra("AdminsID", -1));
        intent.putExtra("EmpID", getIntent().getIntExtra("EmpID", -1));
        intent.putExtra("ShiftID", getIntent().getIntExtra("ShiftID", -1));
        intent.putExtra("InfoID", infoId);
        startActivity(intent);
        // finish removes the form from the back stack, so going back from the rating screen does
        // not return here.
        finish();
    }

    /**
     * Returns a fresh map on each call, so the Info entry added by send never carries into a later
     * request.
     */
    private Map<String, String> params() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("DeviceID", Constans.GetDeviceId(this));
        params.put("lang", Constans.getChangeLang(this));
        return params;
    }

    /**
     * Shared POST helper whose errors are only logged, so a failed request leaves the screen as it
     * is and shows no message.
     */
    private void post(String endpoint, Map<String, String> params, Response.Listener<JSONObject> listener) {
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                Constans.BASE_URL + endpoint, new JSONObject(params), listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("ASI", "Error: " + error.getMessage());
            }
        });
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1f));
        AppControlor.getInstance().addToRequestQueue(jsonObjReq, "TAG");
    }

    private void getListOfInfo() {
        post("GetListOfInfo", params(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                GetListOfInfoTest list = new Gson().fromJson(response.toString(), GetListOfInfoTest.class);
                // A null count is treated like zero, so a reply without Count also skips the form.
                if (list.getCount() == null || list.getCount() == 0) {
                    goToMain(-1);
                    return;
                }
                for (ListInfo info : list.getListInfo()) {
                    EditText input = new EditText(ListInfoActivity.this);
                    input.setHint(info.getText());
                    // Only a Type of "number", in any letter case, gets a numeric keyboard; every
                    // other type, including null, gets plain text.
                    input.setInputType("number".equalsIgnoreCase(info.getType()) ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
                    linearInfo.addView(input);
                    inputs.add(input);
                    listInfos.add(info);
                }
            }
        });
    }

    /**
     * Sends the values joined with "-" in field order, once every field has its Length and starts
     * with its StartWith where those are given.
     */
    private void send() {
        boolean valid = true;
        List<String> values = new ArrayList<>();
        for (int i = 0; i < inputs.size(); i++) {
            String value = inputs.get(i).getText().toString();
            String length = listInfos.get(i).getLength();
            String startWith = listInfos.get(i).getStartWith();
            // Length must parse as a decimal integer. For example, Length "10" rejects "05123"
            // because it has 5 characters.
            if (!TextUtils.isEmpty(length) && value.length() != Integer.parseInt(length)) {
                inputs.get(i).setError(getString(R.string.wrong_length, Integer.parseInt(length)));
                valid = false;
            } else if (!TextUtils.isEmpty(startWith) && !value.startsWith(startWith)) {
                inputs.get(i).setError(getString(R.string.wrong_start, startWith));
                valid = false;
            }
            // Values are collected even for fields that failed, but the list is used only when
            // every field passed.
            values.add(value);
        }
        if (!valid) {
            return;
        }
        Map<String, String> params = params();
        // Values are joined in field order; for example, "Ali" and "0512345678" become
        // "Ali-0512345678".
        params.put("Info", TextUtils.join("-", values));
        post("InsertInfo", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                FInsertInfoResponse res = new Gson().fromJson(response.toString(), FInsertInfoResponse.class);
                // Only flag "100" counts as success; any other flag shows the server's message and
                // keeps the form open for correction.
                if ("100".equals(res.getFlag())) {
                    goToMain(res.getID());
                } else {
                    Toast.makeText(ListInfoActivity.this, res.getMessageText(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
