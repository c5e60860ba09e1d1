package com.torledor.LoginSession;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps only the login flag, in a private shared preferences file named "ReviewApp". This file is
 * separate from the SQLite database of the same name.
 */
public class SessionManager {
	// LogCat tag
	private static String TAG = SessionManager.class.getSimpleName();


	// Shared Preferences
	SharedPreferences pref;

	// Editor for Shared preferences
	SharedPreferences.Editor editor;

	// Context
	Context _context;

	// Shared pref mode
	int PRIVATE_MODE = 0;

	// Shared preferences file name
	private static final String PREF_NAME = "ReviewApp";

	private static final String KEY_IS_LOGGED_IN = "isLoggedIn";


	public SessionManager(Context context) {
		this._context = context;
		pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
		editor = pref.edit();

	}

	public void setLogin(boolean isLoggedIn) {

		// commit() writes synchronously, so the flag is persisted by the time setLogin returns.
		editor.putBoolean(KEY_IS_LOGGED_IN, isLoggedIn);

		// commit changes
		editor.commit();
	}


	public boolean isLoggedIn(){
		// Reports false until setLogin has been called at least once.
		return pref.getBoolean(KEY_IS_LOGGED_IN, false);
	}

}
