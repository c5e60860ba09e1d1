/*
 * Holds the process-wide Application instance and a Volley queue that is built on first use. Every
 * screen posts through getInstance().addToRequestQueue. Listening for connectivity changes starts
 * as soon as the process is created.
 */
package com.torledor;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.torledor.SyncReviews.NetworkMoitor;

/**
 * The application: one Volley queue for every request of the app. NetworkMoitor is registered here,
 * since from API 24 on a receiver declared in the manifest no longer gets CONNECTIVITY_ACTION.
 */
public class AppControlor extends Application {
    private static AppControlor mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run, so Constans helpers that reach the
        // application must not be called before the application is created.
        mInstance = this;
        registerReceiver(new NetworkMoitor(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static synchronized AppControlor getInstance() {
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        // Built on first use from the application context, so the queue outlives any single
        // activity.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        req.setTag(tag);
        getRequestQueue().add(req);
    }
}
