/*
 * Plain record of one stored bill, together with the table and column names used to build and
 * query the bills table; its public fields are filled by DB_Helper_Bill.getid and read by
 * DB_Repo_Bill.addbill.
 */
package com.torletia.submeterelectricitybillcalculator;

public class DB_data_Bill {

    //table name
    public static final String TABLE = "bills";

    /**
     * Mirrors the _id key and is set when a row is read; addbill leaves it out, so the database
     * assigns it on insert.
     */
    public int id;
    public int bill_ID;
    public String date;
    public double kph_per_hour;
    public double main_kph_consumed;
    public double sub_kph_consumed;
    public double main_meter_bill;
    public double sub_meter_bill;
    public double sub_current_reading;
    public double sub_previous_reading;
    public double total_kwh_consumed;
    public double total_bill;

    // column names
    public static final String KEY_ROWID = "_id1";
    /**
     * These strings must match the literal column names used in BillAdapter and in the list query,
     * which selects _id, date and the bill amounts by name.
     */
    public static final String KEY_ID = "_id";
    public static final String KEY_date = "date";
    public static final String KEY_kph_per_hour = "kph_per_hour";
    public static final String KEY_main_kph_consumed = "main_kph_consumed";
    public static final String KEY_sub_kph_consumed = "sub_kph_consumed";
    public static final String KEY_main_meter_bill = "main_meter_bill";
    public static final String KEY_sub_meter_bill = "sub_meter_bill";
    public static final String KEY_sub_current_reading = "sub_current_reading";
    public static final String KEY_sub_previous_reading = "sub_previous_reading";
    public static final String KEY_total_kwh_consumed = "total_kwh_consumed";
    public static final String KEY_total_bill = "total_bill";

}
