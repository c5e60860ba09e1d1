/*
 * Keeps one branch's details in a local SQLite table. addUser writes a row, getUserDetails reads
 * the first row back into a map keyed by the same column-name constants, updateUserType rewrites
 * the type column, and deleteUsers empties the table. Each public method opens the database
 * through the helper and closes it before it returns.
 */
package com.torledor.LoginSession;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;

public class SQLiteHandler extends SQLiteOpenHelper {

	// LogCat tag
	private static final String TAG = SQLiteHandler.class.getSimpleName();

	// Database Version
	private static final int DATABASE_VERSION = 2;

	// Database Name
	private static final String DATABASE_NAME = "ReviewApp";

	// Login table name
	private static final String TABLE_USER = "user";

	// Login Table Columns names
	private static final String KEY_ID = "id";
    private static final String KEY_COMPANYID = "companyid";
    private static final String KEY_BRANCHID = "branchid";
    /**
     * getUserDetails returns the branch name under this key, so readers of the map must use this
     * exact string.
     */
    private static final String KEY_BRANCH_NAME = "brnachname";
    private static final String KEY_COMPANY_NAME = "companyname";
    private static final String KEY_COMPANY_LOGO = "companylogo";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_NEWS = "news";
    private static final String KEY_TYPE = "type";
	 



	public SQLiteHandler(Context context) {
		// Raising DATABASE_VERSION above the version stored on the device makes the helper call
		// onUpgrade, which drops the table and every saved row.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	// Creating Tables
	@Override
	public void onCreate(SQLiteDatabase db) {
		// The column order here fixes the indices getUserDetails reads by position, id at 0
		// through type at 8. id is INTEGER PRIMARY KEY, so SQLite fills it when addUser leaves it
		// out, and branchid is UNIQUE.
		String CREATE_LOGIN_TABLE = "CREATE TABLE " + TABLE_USER + "("
				+ KEY_ID + " INTEGER PRIMARY KEY," +KEY_COMPANYID + " TEXT,"+KEY_BRANCHID + " TEXT UNIQUE,"+KEY_BRANCH_NAME + " TEXT,"+KEY_COMPANY_NAME + " TEXT,"+KEY_COMPANY_LOGO + " TEXT,"+KEY_PHONE + " TEXT,"+KEY_NEWS + " TEXT,"+KEY_TYPE + " TEXT"
                + ")";
		db.execSQL(CREATE_LOGIN_TABLE);

	}

	// Upgrading database
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_USER);

		// Create tables again
		onCreate(db);
	}

	/**
	 * Storing user details in database
	 * */
	public void addUser(String branchid,String companyid,String brnachname,String companyname,String companylogo,String phone,String news,String type) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_COMPANYID, companyid);
		// branchid is UNIQUE in the table, so if a row with this value already exists the insert
		// below adds nothing and returns -1.
		values.put(KEY_BRANCHID, branchid);
		values.put(KEY_BRANCH_NAME, brnachname);
		values.put(KEY_COMPANY_NAME, companyname);
		values.put(KEY_COMPANY_LOGO, companylogo);
		values.put(KEY_PHONE, phone);
		values.put(KEY_NEWS, news);
		values.put(KEY_TYPE, type);

		// Inserting Row
		db.insert(TABLE_USER, null, values);
		db.close(); // Closing database connection
	}

	/**
	 * Getting user data from database
	 * */
	public HashMap<String, String> getUserDetails() {
		HashMap<String, String> user = new HashMap<String, String>();
		String selectQuery = "SELECT  * FROM " + TABLE_USER;

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// Move to first row
		cursor.moveToFirst();
		// Only the first row is read. On an empty table the map comes back empty, not null, so
		// callers should check for missing keys.
		if (cursor.getCount() > 0) {
		    // Column order: id, companyid, branchid, brnachname, companyname, companylogo, phone, news, type
            user.put(KEY_BRANCHID, cursor.getString(2));
            user.put(KEY_COMPANYID, cursor.getString(1));
            user.put(KEY_BRANCH_NAME, cursor.getString(3));
            user.put(KEY_COMPANY_NAME, cursor.getString(4));
            user.put(KEY_COMPANY_LOGO, cursor.getString(5));
            user.put(KEY_PHONE, cursor.getString(6));
            user.put(KEY_NEWS, cursor.getString(7));
            user.put(KEY_TYPE, cursor.getString(8));

		}
		cursor.close();
		db.close();
		// return user
		return user;
	}

	public void updateUserType(String type) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("type",type);
		// The where clause is null, so the new type is written to every row in the table.
		db.update(TABLE_USER,values,null,null);
		HashMap<String, String> user = getUserDetails();
		if(user.containsValue(type)){
		}
		db.close(); // Closing database connection

	}

	/**
	 * Deletes all rows from the user table
	 * */
	public void deleteUsers() {
		// The null where clause below deletes every row, leaving the table empty for a fresh
		// addUser.
		SQLiteDatabase db = this.getWritableDatabase();
		// Delete All Rows
		db.delete(TABLE_USER, null, null);
		db.close();
	}

}
