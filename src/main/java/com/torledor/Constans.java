/*
 * Static holder for the server base address, for the string and boolean settings kept in one
 * private preferences file, and for in-memory values handed between screens. Getters and setters
 * that take a context read and write that file through get and put. The boolean flags go through
 * getFlag and putFlag, which use the application instance and so work only once
 * AppControlor.onCreate has run. Every write uses commit, and the index and list fields live only
 * in memory, so they are lost when the process dies.
 */
package com.torledor;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import com.torledor.Models.RatingModel.LstSubQueryRating;

import java.util.List;
import java.util.Locale;

/**
 * The server address, the settings kept in shared preferences and the values that screens pass to
 * each other through static fields. Calls without a context use the application.
 */
public class Constans {
    /**
     * The REST server. A setting: the system property "torledor.server" points it at a server,
     * and tests set it directly.
     */
    public static String BASE_URL = System.getProperty("torledor.server", "http://localhost:8080/");

    /**
     * Name of the single preferences file that every setting below shares.
     */
    private static final String PREFS = "Settings";
    /**
     * These indexes are kept only in memory for the next screen to read; both start at 0.
     */
    private static int mainIndex, subIndex;
    private static List<LstSubQueryRating> lstSubQueryRatings;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Every caller passes a non-null default, so a missing key yields that default rather than
     * null.
     */
    private static String get(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    private static void put(Context context, String key, String value) {
        // commit writes synchronously on the calling thread, so a value saved just before starting
        // another screen is already readable there.
        prefs(context).edit().putString(key, value).commit();
    }

    private static boolean getFlag(String key, boolean def) {
        // Uses the application rather than a caller's context; the file is the same, but
        // getInstance must already be set.
        return prefs(AppControlor.getInstance()).getBoolean(key, def);
    }

    private static void putFlag(String key, Boolean value) {
        // A null Boolean is stored as false, the same as Boolean.FALSE.
        prefs(AppControlor.getInstance()).edit().putBoolean(key, Boolean.TRUE.equals(value)).commit();
    }

    /** Stores the language ("ar" or "en") that every screen applies when it is created. */
    public static void ChangeLang(String lang, Context context) {
        put(context, "lang", lang);
    }

    public static String getChangeLang(Context context) {
        return get(context, "lang", "ar");
    }

    /** Applies the stored language to the resources, as each screen does before its layout. */
    public static void applyLang(Context context) {
        Resources res = context.getResources();
        Configuration conf = res.getConfiguration();
        // Sets the locale on the resources' configuration and pushes it back, so strings loaded
        // after this call come from the stored language, while views inflated earlier keep the old
        // one.
        conf.locale = new Locale(getChangeLang(context));
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }

    public static void SaveDeviceId(String id, Context context) {
        put(context, "deviceId", id);
    }

    public static String GetDeviceId(Context context) {
        return get(context, "deviceId", "");
    }

    public static void SavePassForOrdinary(String pass, Context context) {
        put(context, "ordinaryPass", pass);
    }

    public static String GetPassForOrdinaryUser(Context context) {
        return get(context, "ordinaryPass", "");
    }

    public static void saveMangerPass(String pass, Context context) {
        put(context, "mangerPass", pass);
    }

    public static String getMangerPass(Context context) {
        return get(context, "mangerPass", "");
    }

    /** "00" until the branch phone number has been fetched. */
    public static String GetPhoneNum(Context context) {
        return get(context, "phone", "00");
    }

    public static void SavePhoneNum(String phone, Context context) {
        put(context, "phone", phone);
    }

    /** "0" until the device was registered with SendDeviceID. */
    public static String getHasOpened(Context context) {
        return get(context, "hasOpened", "0");
    }

    public static void HasOpen(String opened, Context context) {
        put(context, "hasOpened", opened);
    }

    public static String getReviewsResponse(Context context) {
        return get(context, "reviews", "");
    }

    public static void saveReviewsResponse(String response, Context context) {
        put(context, "reviews", response);
    }

    public static String getShiftsResponse(Context context) {
        return get(context, "shifts", "");
    }

    public static void saveShiftsResponse(String response, Context context) {
        put(context, "shifts", response);
    }

    /** The raw login response of the device (GETDATA), or "" before it was fetched. */
    public static String getUserData(Context context) {
        return get(context, "userData", "");
    }

    public static void saveUserData(String response, Context context) {
        put(context, "userData", response);
    }

    /** True until the rating groups were fetched and cached once. */
    public static boolean isSetFirstTime() {
        return getFlag("firstTime", true);
    }

    public static void setSetFirstTime(boolean firstTime) {
        putFlag("firstTime", firstTime);
    }

    public static boolean isSetShifts() {
        return getFlag("visible_shifts", false);
    }

    public static void setSetShifts(Boolean visible) {
        putFlag("visible_shifts", visible);
    }

    public static boolean isSetAdmins() {
        return getFlag("visible_admins", false);
    }

    public static void setSetAdmins(Boolean visible) {
        putFlag("visible_admins", visible);
    }

    public static boolean isSetInfo() {
        return getFlag("visible_info", false);
    }

    public static void setSetInfo(Boolean visible) {
        putFlag("visible_info", visible);
    }

    public static boolean haveNetworkConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network yields false, as does a network that exists but is not yet connected.
        return info != null && info.isConnected();
    }

    public static Bitmap convertBaseToIMage(String data) {
        // A malformed Base64 string makes decode throw IllegalArgumentException, while bytes that
        // are not an image make decodeByteArray return null.
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * The part of a two-language name in the current language, filtered as the models filter
     * theirs: Arabic letters and spaces in Arabic, the other words otherwise.
     */
    public static String getNameFormatted(String name) {
        // The language is read on every call, so the result follows the latest ChangeLang without
        // a restart.
        if (getChangeLang(AppControlor.getInstance()).equals("ar")) {
            // Removes every run of characters outside the Arabic block and whitespace, then trims,
            // which also drops ASCII digits and punctuation. For example, "Tea شاي" becomes "شاي".
            return name.replaceAll("[^\u0600-\u06ff\\s]+", "").trim();
        }
        // Removes Arabic runs, trims, then collapses inner whitespace to one space. For example,
        // "Green أخضر Tea" becomes "Green  Tea" and then "Green Tea".
        return name.replaceAll("[\u0600-\u06ff]+", "").trim().replaceAll("\\s+", " ");
    }

    public static int getMainIndex() {
        return mainIndex;
    }

    public static void setMainIndex(int index) {
        mainIndex = index;
    }

    public static int getSubIndex() {
        return subIndex;
    }

    public static void setSubIndex(int index) {
        subIndex = index;
    }

    /**
     * Returns the same list reference that was set, or null if nothing has been set in this
     * process.
     */
    public static List<LstSubQueryRating> getLstSubQueryRatings() {
        return lstSubQueryRatings;
    }

    public static void setLstSubQueryRatings(List<LstSubQueryRating> list) {
        lstSubQueryRatings = list;
    }
}
