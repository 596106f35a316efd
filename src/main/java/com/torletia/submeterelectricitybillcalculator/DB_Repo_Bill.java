package com.torletia.submeterelectricitybillcalculator;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Writes and lists bills through DB_Helper_Bill.
 */
public class DB_Repo_Bill{
    private DB_Helper_Bill dbHelper;

    public DB_Repo_Bill(Context context) {
        dbHelper = new DB_Helper_Bill(context);
    }
    /**
     * _id is not put, so SQLite assigns a new id and bill.id is ignored.
     */
    public void addbill(DB_data_Bill bill){
        ContentValues values = new ContentValues();
        values.put(DB_data_Bill.KEY_date, bill.date);
        values.put(DB_data_Bill.KEY_kph_per_hour, bill.kph_per_hour);
        values.put(DB_data_Bill.KEY_main_kph_consumed, bill.main_kph_consumed);
        values.put(DB_data_Bill.KEY_sub_kph_consumed, bill.sub_kph_consumed);
        values.put(DB_data_Bill.KEY_sub_current_reading, bill.sub_current_reading);
        values.put(DB_data_Bill.KEY_sub_previous_reading, bill.sub_previous_reading);
        values.put(DB_data_Bill.KEY_total_kwh_consumed, bill.total_kwh_consumed);
        values.put(DB_data_Bill.KEY_main_meter_bill, bill.main_meter_bill);
        values.put(DB_data_Bill.KEY_sub_meter_bill, bill.sub_meter_bill);
        values.put(DB_data_Bill.KEY_total_bill, bill.total_bill);

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        //insert table
        db.insert(DB_data_Bill.TABLE, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Returns null when the table is empty, otherwise an open cursor already on its first row. The
     * caller owns the cursor and must close it.
     */
    public Cursor getBillList() {
        //Open connection to read only
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        //rowid(rowid as _id1) is an implicit column it works like an autoincremented column.This has been helpful in fetching distinctly each contact from the DB when with the help of the CursorAdapater the conentprovider is being referenced.
        String selectQuery = "SELECT rowid as   _id1,_id,date,kph_per_hour,main_kph_consumed,sub_kph_consumed,main_meter_bill,sub_meter_bill,total_bill" +
                " FROM bills";
        Cursor cursor = db.rawQuery(selectQuery,null);
        if (cursor == null)
        {
            return null;
        }
        else if (!cursor.moveToFirst())
        {
            cursor.close();
            return null;
        }
        return cursor;
    }
}
