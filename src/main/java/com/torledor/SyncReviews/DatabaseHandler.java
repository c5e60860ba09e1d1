/*
 * SQLite store for reviews kept on the device until they reach the server, held in the database
 * "Reviews" with one table, ReviewsTable. addReview inserts rows. getAllReviews reads them back
 * with every column, by position, and getSingleReview with the first five columns. updateReview
 * rewrites a row, matching on its integer id. The status column is what the sync receiver tests
 * and sets to mark a row as sent. Raising DATABASE_VERSION makes onUpgrade drop and recreate the
 * table, so stored rows are lost on any schema change.
 */
package com.torledor.SyncReviews;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 4;

    // Database Name
    private static final String DATABASE_NAME = "Reviews";

    // Reviews table name
    private static final String TABLE_REVIEWS = "ReviewsTable";

    // Reviews Table Columns names
    private static final String KEY_ID = "id";
    private static final String KEY_BRANCH_ID = "branchId";
    private static final String KEY_ITEM_IDS = "itemIds";
    private static final String KEY_PHONE_BILLS = "phonebills";
    private static final String KEY_STATUS = "status";
    private static final String KEY_ADMIN_ID = "AdminsID";
    private static final String KEY_SHIFT_ID = "ShiftID";
    private static final String KEY_EMP_ID = "EmpID";
    private static final String KEY_INFO_ID = "InfoID";


    public DatabaseHandler(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order is id, branchId, itemIds, phonebills, status, AdminsID, ShiftID, EmpID,
        // InfoID. getAllReviews reads SELECT * by positions 0–8, so reordering or inserting
        // columns shifts those reads. id is INTEGER PRIMARY KEY, so SQLite assigns it when a row
        // is inserted without one.
        String CREATE_REVIEWS_TABLE = "CREATE TABLE " + TABLE_REVIEWS + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_BRANCH_ID + " TEXT,"
                + KEY_ITEM_IDS + " TEXT," + KEY_PHONE_BILLS + " TEXT," + KEY_STATUS + " TEXT," + KEY_ADMIN_ID + " TEXT," + KEY_SHIFT_ID + " TEXT," + KEY_EMP_ID + " TEXT," + KEY_INFO_ID + " TEXT" + ")";

        db.execSQL(CREATE_REVIEWS_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_REVIEWS);

        // Create tables again
        onCreate(db);
    }


    /**
     * All CRUD Operations
     */
    // Adding new ReviewModel
    public void addReview(ReviewModel ReviewModel) {
        // No id is put, so SQLite picks the row id; the database is closed once the insert is
        // done.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_BRANCH_ID, ReviewModel.getBranchId());
        values.put(KEY_ITEM_IDS, ReviewModel.getItemIds());
        values.put(KEY_STATUS, ReviewModel.getStatus());
        values.put(KEY_PHONE_BILLS, ReviewModel.getPhonebills());
        values.put(KEY_ADMIN_ID, ReviewModel.getAdminsID());
        values.put(KEY_SHIFT_ID, ReviewModel.getShiftID());
        values.put(KEY_EMP_ID, ReviewModel.getEmpID());
        values.put(KEY_INFO_ID, ReviewModel.getInfoID());


        // Inserting Row
        db.insert(TABLE_REVIEWS, null, values);
        db.close(); // Closing database connection
    }

    // Getting single review
    public ReviewModel getSingleReview(int id) {
        SQLiteDatabase db = this.getReadableDatabase();

        // Only id, branchId, itemIds, status and phonebills are fetched, so the admin, shift,
        // employee and info fields stay null in the returned model.
        Cursor cursor = db.query(TABLE_REVIEWS, new String[]{KEY_ID,
                        KEY_BRANCH_ID, KEY_ITEM_IDS, KEY_STATUS, KEY_PHONE_BILLS}, KEY_ID + "=?",
                new String[]{String.valueOf(id)}, null, null, null, null);
        // The id must exist: with no matching row, moveToFirst finds no row and the reads below
        // have nothing to read.
        if (cursor != null)
            cursor.moveToFirst();

        // Positions follow the projection above, not the table: 3 is status and 4 is phonebills,
        // matching the five-argument constructor's order.
        ReviewModel review = new ReviewModel(cursor.getString(1),
                cursor.getString(2),cursor.getString(3),cursor.getString(4), Integer.parseInt(cursor.getString(0)));
        cursor.close();
        // return review
        return review;
    }

    // Getting All ReviewModels
    public List<ReviewModel> getAllReviews() {
        List<ReviewModel> reviewList = new ArrayList<ReviewModel>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_REVIEWS;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            // An empty table skips the loop, so the result is an empty list, never null.
            do {
                ReviewModel rvw = new ReviewModel();
                // id is stored as INTEGER but read as text and parsed back to int.
                rvw.set_id(Integer.parseInt(cursor.getString(0)));
                rvw.setBranchId(cursor.getString(1));
                rvw.setItemIds(cursor.getString(2));
                rvw.setPhonebills(cursor.getString(3));
                // In table order position 3 is phonebills and 4 is status, the reverse of the
                // order ReviewModel's constructors take them.
                rvw.setStatus(cursor.getString(4));
                rvw.setAdminsID(cursor.getString(5));
                rvw.setShiftID(cursor.getString(6));
                rvw.setEmpID(cursor.getString(7));
                rvw.setInfoID(cursor.getString(8));
                // Adding ReviewModel to list
                reviewList.add(rvw);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return ReviewModel list
        return reviewList;
    }


    // Updating single ReviewModel
    public int updateReview(ReviewModel ReviewModel) {
        SQLiteDatabase db = this.getWritableDatabase();

        // All eight data columns are overwritten from the model, so a field left null there is
        // written as NULL. The return value is the number of rows whose id equals get_id(), 0 when
        // none does.
        ContentValues values = new ContentValues();
        values.put(KEY_ITEM_IDS, ReviewModel.getItemIds());
        values.put(KEY_STATUS, ReviewModel.getStatus());
        values.put(KEY_PHONE_BILLS, ReviewModel.getPhonebills());
        values.put(KEY_BRANCH_ID, ReviewModel.getBranchId());
        values.put(KEY_ADMIN_ID, ReviewModel.getAdminsID());
        values.put(KEY_SHIFT_ID, ReviewModel.getShiftID());
        values.put(KEY_EMP_ID, ReviewModel.getEmpID());
        values.put(KEY_INFO_ID, ReviewModel.getInfoID());


        // updating row
        return db.update(TABLE_REVIEWS, values, KEY_ID + " = ?",
                new String[]{String.valueOf(ReviewModel.get_id())});
    }


}
