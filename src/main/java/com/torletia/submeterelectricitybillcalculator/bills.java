/*
 * Holds one bill record as public fields with getter and setter pairs. The seven-value constructor
 * builds a record without an id, leaving id at 0. The eight-value constructor sets the id as well,
 * for a record that already has one.
 */
package com.torletia.submeterelectricitybillcalculator;

/**
 * Fields are public, so callers may bypass the accessors; both ways read and write the same
 * storage.
 */
public class bills {
    public double main_meter_bill;
    public double sub_meter_bill;
    public double total_bill;
    public double main_kph_consumed;
    public double sub_kph_consumed;
    public int id;
    public String date;
    public double kph_per_hour;

    /**
     * Leaves every number at 0.0, the id at 0 and date null, so callers fill it in through the
     * setters.
     */
    public bills() {

    }

    /**
     * The mm, sm and total parameters map to main_meter_bill, sub_meter_bill and total_bill; the
     * total is stored as given, never recomputed from the other two.
     */
    public bills(String date, double kph_per_hour, double main_kph_consumed, double sub_kph_consumed, double mm_residentialBill, double sm_residentialBill, double total_residentialBill) {
        this.date = date;
        this.kph_per_hour = kph_per_hour;
        this.main_kph_consumed = main_kph_consumed;
        this.sub_kph_consumed = sub_kph_consumed;
        this.main_meter_bill = mm_residentialBill;
        this.sub_meter_bill = sm_residentialBill;
        this.total_bill = total_residentialBill;


    }

    /**
     * Same mapping as the seven-value constructor plus the id.
     */
    public bills(int id, String date, double kph_per_hour, double main_kph_consumed, double sub_kph_consumed, double mm_residentialBill, double sm_residentialBill, double total_residentialBill) {
        this.date = date;
        this.id = id;
        this.kph_per_hour = kph_per_hour;
        this.main_kph_consumed = main_kph_consumed;
        this.sub_kph_consumed = sub_kph_consumed;
        this.main_meter_bill = mm_residentialBill;
        this.sub_meter_bill = sm_residentialBill;
        this.total_bill = total_residentialBill;


    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Accessor names keep the field names with a lowercase get or set prefix, for example
     * getkph_per_hour.
     */
    public String getdate() {
        return date;
    }

    public void setdate(String date) {
        this.date = date;
    }

    public double getkph_per_hour() {
        return kph_per_hour;
    }

    public void setkph_per_hour(double kph_per_hour) {
        this.kph_per_hour = kph_per_hour;
    }

    public double getmain_kph_consumed() {
        return this.main_kph_consumed;
    }

    public void setmain_kph_consumed(double main_kph_consumed) {
        this.main_kph_consumed = main_kph_consumed;
    }

    public double getsub_kph_consumed() {
        return this.sub_kph_consumed;
    }

    public void setsub_kph_consumed(double sub_kph_consumed) {
        this.sub_kph_consumed = sub_kph_consumed;
    }

    public double getmain_meter_bill() {
        return this.main_meter_bill;
    }

    public void setmain_meter_bill(double mm_residentialBill) {
        this.main_meter_bill = mm_residentialBill;
    }

    public double getsub_meter_bill() {
        return this.sub_meter_bill;
    }

    public void setsub_meter_bill(double sm_residentialBill) {
        this.sub_meter_bill = sm_residentialBill;
    }

    public double gettotal_bill() {
        return this.total_bill;
    }

    /**
     * Setting the total does not touch main_meter_bill or sub_meter_bill, so keeping the three
     * consistent is up to the caller.
     */
    public void settotal_bill(double total_residentialBill) {
        this.total_bill = total_residentialBill;
    }
}
