package com.torledor.SyncComp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Local SQLite store ("Complaint" database, ComplaintTable) holding complaints until NetworkMoitor
 * uploads them.
 */
public class DatabaseHandlerComp extends SQLiteOpenHelper {

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 2;

    // Database Name
    private static final String DATABASE_NAME = "Complaint";

    // Complaints table name
    private static final String TABLE_COMPLAITN = "ComplaintTable";

    // Complaints Table Columns names
    private static final String KEY_ID = "id";
    private static final String KEY_BRANCH_ID = "branchId";
    private static final String KEY_COMPLAINT = "complaint";
    private static final String KEY_USER_PHONE = "phone";
    private static final String KEY_TYPE = "type";
    /**
     * Sync flag: "1" means the complaint was sent, and NetworkMoitor skips those rows.
     * CompModel.getStatus() maps to this column.
     */
    private static final String KEY_UPDATE_STATUS = "updateStatus";
    private static final String KEY_CODE = "code";
    /**
     * Complaint status sent to the server. It comes from CompModel.getComplaintStatus(), not
     * getStatus().
     */
    private static final String KEY_STATUS = "status";


    public DatabaseHandlerComp(Context context) {

        // Raising DATABASE_VERSION makes onUpgrade drop and recreate ComplaintTable, discarding
        // every stored complaint, sent or not.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order is id, branchId, complaint, type, phone, updateStatus, code, status.
        // getAllReviews reads SELECT * by position 0–7, so reordering or inserting columns shifts
        // those reads.
        String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_COMPLAITN + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_BRANCH_ID + " TEXT,"
                + KEY_COMPLAINT + " TEXT," + KEY_TYPE + " TEXT," + KEY_USER_PHONE + " TEXT," + KEY_UPDATE_STATUS + " TEXT," + KEY_CODE + " TEXT," + KEY_STATUS + " TEXT" + ")";

        db.execSQL(CREATE_CONTACTS_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_COMPLAITN);

        // Create tables again
        onCreate(db);
    }


    /**
     * All CRUD Operations
     */
    // Adding new complaint
    public void addReview(CompModel ReviewModel) {
        // The id column is INTEGER PRIMARY KEY, so SQLite assigns it. The row id returned by
        // insert is not used.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_BRANCH_ID, ReviewModel.getBranchId()); // Complaint branch
        values.put(KEY_COMPLAINT, ReviewModel.getComplaint()); // Complaint text
        values.put(KEY_STATUS, ReviewModel.getComplaintStatus()); // Complaint status
        values.put(KEY_USER_PHONE, ReviewModel.getUserPhone()); // User phone number
        values.put(KEY_TYPE, ReviewModel.getType()); // Complaint type
        values.put(KEY_CODE, ReviewModel.getCode()); // Complaint code
        values.put(KEY_UPDATE_STATUS, ReviewModel.getStatus()); // Sync status


        // Inserting Row
        db.insert(TABLE_COMPLAITN, null, values);
        db.close(); // Closing database connection
    }

    // Getting single complaint
    public CompModel getSingleReview(int id) {
        SQLiteDatabase db = this.getReadableDatabase();

        // The columns in table order, as getAllReviews reads them.
        Cursor cursor = db.query(TABLE_COMPLAITN, new String[]{KEY_ID,
                        KEY_BRANCH_ID, KEY_COMPLAINT, KEY_TYPE, KEY_USER_PHONE, KEY_UPDATE_STATUS, KEY_CODE, KEY_STATUS}, KEY_ID + "=?",
                new String[]{String.valueOf(id)}, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        CompModel contact = new CompModel(cursor.getString(1),
                cursor.getString(2),cursor.getString(3),cursor.getString(7),cursor.getString(4),cursor.getString(5),cursor.getString(6), Integer.parseInt(cursor.getString(0)));
        cursor.close();
        // return complaint
        return contact;
    }

    // Getting all complaints
    public List<CompModel> getAllReviews() {
        List<CompModel> bookList = new ArrayList<CompModel>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_COMPLAITN;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            // Entered only when moveToFirst finds a row, so an empty table gives an empty list.
            do {
                CompModel rvw = new CompModel();
                // The integer id is read as text and parsed back to an int.
                rvw.set_id(Integer.parseInt(cursor.getString(0)));
                rvw.setBranchId(cursor.getString(1));
                rvw.setComplaint(cursor.getString(2));
                rvw.setType(cursor.getString(3));
                rvw.setUserPhone(cursor.getString(4));
                rvw.setStatus(cursor.getString(5));
                rvw.setCode(cursor.getString(6));
                rvw.setComplaintStatus(cursor.getString(7));
                // Adding complaint to list
                bookList.add(rvw);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return complaint list
        return bookList;
    }


    // Updating single complaint
    public int updateReview(CompModel ReviewModel) {
        // Every column is overwritten from the model, so a null field stores NULL. Rows are
        // matched by get_id(), and the return is the number of rows changed, 0 when none matched.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_COMPLAINT, ReviewModel.getComplaint()); // Complaint text
        values.put(KEY_BRANCH_ID, ReviewModel.getBranchId());
        values.put(KEY_UPDATE_STATUS, ReviewModel.getStatus());
        values.put(KEY_USER_PHONE, ReviewModel.getUserPhone());
        values.put(KEY_TYPE, ReviewModel.getType());
        values.put(KEY_CODE, ReviewModel.getCode());
        values.put(KEY_STATUS, ReviewModel.getComplaintStatus());

        // updating row
        return db.update(TABLE_COMPLAITN, values, KEY_ID + " = ?",
                new String[]{String.valueOf(ReviewModel.get_id())});
    }


}
