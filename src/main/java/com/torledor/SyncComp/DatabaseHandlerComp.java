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
    private static final String TABLE_COMPLAINTS = "ComplaintTable";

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
        // getAllComplaints reads SELECT * by position 0–7, so reordering or inserting columns shifts
        // those reads.
        String CREATE_COMPLAINTS_TABLE = "CREATE TABLE " + TABLE_COMPLAINTS + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_BRANCH_ID + " TEXT,"
                + KEY_COMPLAINT + " TEXT," + KEY_TYPE + " TEXT," + KEY_USER_PHONE + " TEXT," + KEY_UPDATE_STATUS + " TEXT," + KEY_CODE + " TEXT," + KEY_STATUS + " TEXT" + ")";

        db.execSQL(CREATE_COMPLAINTS_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_COMPLAINTS);

        // Create tables again
        onCreate(db);
    }


    /**
     * All CRUD Operations
     */
    // Adding new complaint
    public void addComplaint(CompModel compModel) {
        // The id column is INTEGER PRIMARY KEY, so SQLite assigns it. The row id returned by
        // insert is not used.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_BRANCH_ID, compModel.getBranchId()); // Complaint branch
        values.put(KEY_COMPLAINT, compModel.getComplaint()); // Complaint text
        values.put(KEY_STATUS, compModel.getComplaintStatus()); // Complaint status
        values.put(KEY_USER_PHONE, compModel.getUserPhone()); // User phone number
        values.put(KEY_TYPE, compModel.getType()); // Complaint type
        values.put(KEY_CODE, compModel.getCode()); // Complaint code
        values.put(KEY_UPDATE_STATUS, compModel.getStatus()); // Sync status


        // Inserting Row
        db.insert(TABLE_COMPLAINTS, null, values);
        db.close(); // Closing database connection
    }

    // Getting single complaint
    public CompModel getSingleComplaint(int id) {
        SQLiteDatabase db = this.getReadableDatabase();

        // The columns in table order, as getAllComplaints reads them.
        Cursor cursor = db.query(TABLE_COMPLAINTS, new String[]{KEY_ID,
                        KEY_BRANCH_ID, KEY_COMPLAINT, KEY_TYPE, KEY_USER_PHONE, KEY_UPDATE_STATUS, KEY_CODE, KEY_STATUS}, KEY_ID + "=?",
                new String[]{String.valueOf(id)}, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        CompModel complaint = new CompModel(cursor.getString(1),
                cursor.getString(2),cursor.getString(3),cursor.getString(7),cursor.getString(4),cursor.getString(5),cursor.getString(6), Integer.parseInt(cursor.getString(0)));
        cursor.close();
        // return complaint
        return complaint;
    }

    // Getting all complaints
    public List<CompModel> getAllComplaints() {
        List<CompModel> complaintList = new ArrayList<CompModel>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_COMPLAINTS;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            // Entered only when moveToFirst finds a row, so an empty table gives an empty list.
            do {
                CompModel complaint = new CompModel();
                // The integer id is read as text and parsed back to an int.
                complaint.set_id(Integer.parseInt(cursor.getString(0)));
                complaint.setBranchId(cursor.getString(1));
                complaint.setComplaint(cursor.getString(2));
                complaint.setType(cursor.getString(3));
                complaint.setUserPhone(cursor.getString(4));
                complaint.setStatus(cursor.getString(5));
                complaint.setCode(cursor.getString(6));
                complaint.setComplaintStatus(cursor.getString(7));
                // Adding complaint to list
                complaintList.add(complaint);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return complaint list
        return complaintList;
    }


    // Updating single complaint
    public int updateComplaint(CompModel compModel) {
        // Every column is overwritten from the model, so a null field stores NULL. Rows are
        // matched by get_id(), and the return is the number of rows changed, 0 when none matched.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_COMPLAINT, compModel.getComplaint()); // Complaint text
        values.put(KEY_BRANCH_ID, compModel.getBranchId());
        values.put(KEY_UPDATE_STATUS, compModel.getStatus());
        values.put(KEY_USER_PHONE, compModel.getUserPhone());
        values.put(KEY_TYPE, compModel.getType());
        values.put(KEY_CODE, compModel.getCode());
        values.put(KEY_STATUS, compModel.getComplaintStatus());

        // updating row
        return db.update(TABLE_COMPLAINTS, values, KEY_ID + " = ?",
                new String[]{String.valueOf(compModel.get_id())});
    }


}
