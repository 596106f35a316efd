/*
 * Owns the SQLite file bill.db: it creates the bills table and reads, counts and deletes its rows.
 * Column names come from DB_data_Bill's constants through the static import, so those constants
 * and the SQL here must agree. getid copies one row into a fresh DB_data_Bill, getbillCount counts
 * all rows, and delete removes one row by _id. getid and getbillCount close the database when
 * done, and the next call reopens it through getReadableDatabase or getWritableDatabase.
 */
package com.torletia.submeterelectricitybillcalculator;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import static com.torletia.submeterelectricitybillcalculator.DB_data_Bill.*;

public class DB_Helper_Bill extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "bill.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, which discards every saved bill.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * Filled only when onCreate runs, that is when the database file is first created; it stays
     * null on later opens.
     */
    String CREATE_TABLE_BILL;

    public DB_Helper_Bill(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //constant strings
        CREATE_TABLE_BILL = "CREATE TABLE " + TABLE + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ," + KEY_date + " TEXT, "
                + KEY_kph_per_hour + " DOUBLE, " + KEY_main_kph_consumed + " DOUBLE," + KEY_sub_kph_consumed + " DOUBLE, " + KEY_main_meter_bill + " DOUBLE, "  + KEY_sub_current_reading+ " DOUBLE, " + KEY_sub_previous_reading + " DOUBLE, "+ KEY_total_kwh_consumed + " DOUBLE, " + KEY_sub_meter_bill + " DOUBLE,"
                + KEY_total_bill + " DOUBLE " + ")";

        db.execSQL(CREATE_TABLE_BILL);
    }

    /**
     * When upgrading the database, it will drop the current table and recreate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    // get a single bill
    //variable Id = selected-id in intent
    public DB_data_Bill getid(String Id) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT "+" " +KEY_ID+","+KEY_date+","+KEY_kph_per_hour+","+KEY_main_kph_consumed+","+KEY_sub_current_reading+","+KEY_sub_previous_reading+","+KEY_total_kwh_consumed+","+KEY_sub_kph_consumed+","+ KEY_main_meter_bill+","
                +KEY_sub_meter_bill+","+ KEY_total_bill+" FROM "+TABLE+" WHERE "+DB_data_Bill.KEY_ID+"=?";

        DB_data_Bill bill = new DB_data_Bill(); // bill which data will be obtained in the query
        // Id is passed as a bound parameter rather than spliced into the SQL text.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(Id)}); // get data from database

        // copy the matching row into the bill
        if (cursor.moveToFirst()) {
            // _id is the primary key, so at most one row matches and the loop runs once. With no
            // match the bill keeps its defaults: id 0, date null and every double 0.0.
            do {
                bill.id = cursor.getInt(cursor.getColumnIndex(KEY_ID));
                bill.date = cursor.getString(cursor.getColumnIndex(KEY_date));
                bill.kph_per_hour = cursor.getDouble(cursor.getColumnIndex(KEY_kph_per_hour));
                bill.main_kph_consumed = cursor.getDouble(cursor.getColumnIndex(KEY_main_kph_consumed));
                bill.sub_current_reading = cursor.getDouble(cursor.getColumnIndex(KEY_sub_current_reading));
                bill.sub_previous_reading = cursor.getDouble(cursor.getColumnIndex(KEY_sub_previous_reading));
                bill.total_kwh_consumed = cursor.getDouble(cursor.getColumnIndex(KEY_total_kwh_consumed));
                bill.sub_kph_consumed = cursor.getDouble(cursor.getColumnIndex(KEY_sub_kph_consumed));
                bill.main_meter_bill = cursor.getDouble(cursor.getColumnIndex(KEY_main_meter_bill));
                bill.sub_meter_bill = cursor.getDouble(cursor.getColumnIndex(KEY_sub_meter_bill));
                bill.total_bill = cursor.getDouble(cursor.getColumnIndex(KEY_total_bill));

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return bill;
    }

    //count stored bills
    public int getbillCount() {
        SQLiteDatabase database = this.getReadableDatabase();
        // Counts by fetching every row; the table name is written out here instead of using TABLE.
        String countQuery =  "SELECT * FROM bills";
        int count = 0;

        try
        {
            Cursor cursor = database.rawQuery(countQuery, null);
            count = cursor.getCount();
            cursor.close();
            database.close();
        }
        catch (Exception e)
        {
            // On any exception the error is logged and 0 is returned.
            Log.e("error", ""+e);
        }

        return count;
    }
    public Integer delete(String Id){
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns the number of rows removed, which is 0 when no row has that _id.
        return db.delete(TABLE, DB_data_Bill.KEY_ID + "=?", new String[]{Id});
    }
}
