/*
 * Broadcast receiver that, whenever it fires while a network connection is present, resends each
 * stored review and complaint not yet marked as synced. onReceive opens both SQLite handlers,
 * keeps them in fields and walks each table, calling sendReviews or sendComplain for each unsynced
 * row. Those build Volley POST requests whose success callbacks rewrite the row with status "1"
 * through the same fields. A failed request changes nothing, so the row stays unsynced and is sent
 * again on a later broadcast. Requests go through AppControlor's shared request queue.
 */
package com.torledor.SyncReviews;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.torledor.AppControlor;
import com.torledor.Constans;
import com.torledor.SyncComp.CompModel;
import com.torledor.SyncComp.DatabaseHandlerComp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetworkMoitor extends BroadcastReceiver {

    /**
     * Set by onReceive and read later in the response callbacks, so the send methods need
     * onReceive to have run first on this instance.
     */
    DatabaseHandler db;
    DatabaseHandlerComp dbComp;

    @Override
    public void onReceive(final Context context, Intent intent) {
        db = new DatabaseHandler(context);
        dbComp = new DatabaseHandlerComp(context);
        // Without a connection nothing is read or sent.
        if (Constans.haveNetworkConnection(context)) {
            // Resend stored reviews that are not yet synced
            Log.d("Reading: ", "Reading all ReviewModels..");
            List<ReviewModel> ReviewModels = db.getAllReviews();

            for (ReviewModel cn : ReviewModels) {
                // Any status other than "1" means not yet sent; status must be non-null here,
                // since equals is called on it.
                if (!cn.getStatus().equals("1")) {
                    // The local row id travels as text and is parsed back in the success callback
                    // to find the row to update.
                    sendReviews(context, cn.getItemIds(), cn.getBranchId(), String.valueOf(cn.get_id()), cn.getPhonebills(), cn.getAdminsID(), cn.getShiftID(), cn.getEmpID(), cn.getInfoID());
                } else {
                    Log.e("INFO", "This item is Sync");
                }
            }


            // Resend stored complaints that are not yet synced
            Log.d("Reading: ", "Reading all ReviewModels..");
            List<CompModel> compModels = dbComp.getAllComplaints();

            for (CompModel cn : compModels) {
                // For complaints the sync flag is getStatus, the updateStatus column, not
                // getComplaintStatus, which goes to the server as data.
                if (!cn.getStatus().equals("1")) {
                    sendComplain(context, cn.getComplaint(), cn.getType(), cn.getComplaintStatus(), cn.getUserPhone(), cn.getBranchId(), cn.getCode(), cn.get_id());
                } else {
                    Log.e("INFO", "This item is Sync");
                }
            }

        }
    }


    // Sending Review
    public void sendReviews(final Context context, final String ItemID, final String branchId, final String columId, final String phonebills, final String AdminsID, final String ShiftID, final String EmpID, final String InfoID) {
        StringRequest strReq = new StringRequest(Request.Method.POST, Constans.BASE_URL + "AddRatings/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                Log.e("DATA ", response);

                // Rewrites the row with status "1" so later broadcasts skip it.
                db.updateReview(new ReviewModel(branchId, ItemID, "1", phonebills, Integer.parseInt(columId)));


            }

        }, new Response.ErrorListener() {
            // Left empty: the row keeps its old status and is retried on the next broadcast.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {

                // Volley calls this when it builds the POST body, so the language and device id
                // are read at send time, not when the request is queued.
                @Override
                protected Map<String, String> getParams() {
                    // Posting parameters
                    Map<String, String> params = new HashMap<String, String>();
                    // String.valueOf on a null ID gives the text "null", and that text is what
                    // gets posted.
                    params.put("ShiftID", String.valueOf(ShiftID));
                    params.put("EmpID", String.valueOf(EmpID));
                    params.put("AdminsID", String.valueOf(AdminsID));
                    params.put("InfoID", String.valueOf(InfoID));
                    params.put("BranchID", branchId);
                    params.put("lang", Constans.getChangeLang(context));
                    params.put("ItemID", ItemID);
                    params.put("DeviceID", Constans.GetDeviceId(context));
                    // The review's phonebills value is posted under the key Notes.
                    params.put("Notes", phonebills);
                    Log.e("Add Review Sent Data->", params.toString());
                    return params;
                }

            };
            // The timeout is 50000 ms. With a backoff multiplier of 1, Volley doubles it for a
            // retry, to 100000 ms, up to DEFAULT_MAX_RETRIES retries.
            int MY_SOCKET_TIMEOUT_MS = 50000;
            strReq.setRetryPolicy(new DefaultRetryPolicy(
                    MY_SOCKET_TIMEOUT_MS,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    1));

            // Adding request to request queue
            AppControlor.getInstance().addToRequestQueue(strReq, "tag");
        }


    // Send Complaint
    public void sendComplain(final Context context, final String Complain, final String type, final String ComplaintStatue, final String UserPhone, final String BranchId, final String code, final int columId) {
        // Tag used to cancel the request
        String tag_string_req = "tag";
        StringRequest strReq = new StringRequest(Request.Method.POST, Constans.BASE_URL + "SendComplaints/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // Update Data after Success
                dbComp.updateComplaint(new CompModel(BranchId, Complain, type, ComplaintStatue, UserPhone, "1", code, columId));
                Log.e("FROM SEND COM", response);

            }
        }, new Response.ErrorListener() {
            // Empty as for reviews: the complaint row stays unsynced and is sent again later.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Posting parameters
                Map<String, String> params = new HashMap<>();

                // Unlike sendReviews, no DeviceID is posted, and the local row id stays on the
                // device, used only to update the row on success.
                params.put("ComplaintText", Complain);
                params.put("TypeNo", type);
                params.put("BranchID", BranchId);
                params.put("ComplaintStatue", ComplaintStatue);
                params.put("UserPhone", UserPhone);
                params.put("lang", Constans.getChangeLang(context));
                params.put("Code", code);

                Log.e("SENDED DATA ->", params.toString());
                return params;
            }

        };
        // Same timeout and backoff as sendReviews.
        int MY_SOCKET_TIMEOUT_MS = 50000;
        strReq.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                1));

        // Adding request to request queue
        AppControlor.getInstance().addToRequestQueue(strReq, tag_string_req);
    }


}
