package com.torledor;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.torledor.LoginSession.SQLiteHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Started service that posts two requests in a fixed order: complaints first, then reports, each
 * for the branch stored in the local user table.
 */
public class BackgroundService extends Service {
    public Context context = this;
    public Handler handler = null;
    public static Runnable runnable = null;


    /**
     * Called by the system when the service is first created.  Do not call this method directly.
     */
    @Override
    public void onCreate() {
        // Work starts here and not in onStart, so it runs once each time the service is created,
        // not on every start request.
        SendComplaintsAuto();
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, never bind to it.
        return null;
    }

    @Override
    public void onStart(Intent intent, int startid) {
    }

    /**
     * Called by the system to notify a Service that it is no longer used and is being removed.  The
     * service should clean up any resources it holds (threads, registered
     * receivers, etc) at this point.  Upon return, there will be no more calls
     * in to this Service object and it is effectively dead.  Do not call this method directly.
     */
    @Override
    public void onDestroy() {
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }


    public void SendComplaintsAuto() {
        StringRequest strReq = new StringRequest(Request.Method.POST,
                Constans.BASE_URL + "SendComplaintsAuto/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("DATA OF AUTO send ", response);
                // Reports are sent only after the complaints request gets a response. If
                // complaints fails, the error listener does nothing and reports are never sent.
                SendReportsAuto();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Volley calls getParams when it builds the request body, so the branch ID and
                // language are read at send time, not when the request is queued.
                SQLiteHandler db = new SQLiteHandler(context);
                HashMap<String, String> user = db.getUserDetails();
                params.put("BranchID", user.get("branchid"));
                params.put("lang",Constans.getChangeLang(context));
                return params;
            }

        };
        int socketTimeout = 50000;
        // 50000 ms timeout, one retry, backoff multiplier 1: the first try waits 50 s and the
        // retry waits 50 + 50 = 100 s.
        strReq.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, 1, 1f));
        AppControlor.getInstance().addToRequestQueue(strReq, "tag");
    }


    public void SendReportsAuto() {

        StringRequest strReq = new StringRequest(Request.Method.POST,
                Constans.BASE_URL + "SendReportsAuto/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                SQLiteHandler db = new SQLiteHandler(context);
                HashMap<String, String> user = db.getUserDetails();
                params.put("BranchID", user.get("branchid"));
                params.put("lang",Constans.getChangeLang(context));
                return params;
            }

        };
        int socketTimeout = 50000;
        strReq.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, 1, 1f));
        AppControlor.getInstance().addToRequestQueue(strReq, "tag");

    }
}
