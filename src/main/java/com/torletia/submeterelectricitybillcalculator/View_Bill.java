/*
 * Detail screen for one saved bill: onCreate takes the row id from the intent, loads the row once
 * through DB_Helper_Bill.getid and copies each field into its TextView. The delete button removes
 * that same id and finishes. Because the id is kept in bill_id, onClick deletes exactly the row
 * that was shown, and Main_menu rereads its list when it resumes afterwards.
 */
package com.torletia.submeterelectricitybillcalculator;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Shows one saved bill, whose id comes as "selected-id", and deletes it on request.
 */
public class View_Bill extends AppCompatActivity implements View.OnClickListener {

    /**
     * Kept as text because both getid and delete take the id as a String.
     */
    String bill_id;
    TextView date, kph_per_hour, main_kph_consumed, sub_kph_consumed, sub_current_reading, sub_previous_reading, total_kwh_consumed, main_meter_bill, sub_meter_bill, total_bill;
    Button btnDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_bill);

        date = (TextView) findViewById(R.id.date);
        kph_per_hour = (TextView) findViewById(R.id.kph_per_hour);
        main_kph_consumed = (TextView) findViewById(R.id.main_kph_consumed);
        sub_kph_consumed = (TextView) findViewById(R.id.sub_kph_consumed);
        sub_current_reading = (TextView) findViewById(R.id.sub_current_reading);
        sub_previous_reading = (TextView) findViewById(R.id.sub_previous_reading);
        total_kwh_consumed = (TextView) findViewById(R.id.total_kwh_consumed);
        main_meter_bill = (TextView) findViewById(R.id.main_meter_bill);
        sub_meter_bill = (TextView) findViewById(R.id.sub_meter_bill);
        total_bill = (TextView) findViewById(R.id.total_bill);
        btnDelete = (Button) findViewById(R.id.btnDelete);      //button delete
        btnDelete.setOnClickListener(this);

        bill_id = getIntent().getStringExtra("selected-id");
        // An id with no row gives a bill whose id is 0 rather than null, as the tests check, so
        // the lines below still run.
        DB_data_Bill bill = new DB_Helper_Bill(this).getid(bill_id);
        date.setText(bill.date);
        // Double.toString keeps one decimal for whole values, so a rate of 5 shows as "5.0".
        kph_per_hour.setText(Double.toString(bill.kph_per_hour));
        main_kph_consumed.setText(Double.toString(bill.main_kph_consumed));
        sub_kph_consumed.setText(Double.toString(bill.sub_kph_consumed));
        sub_current_reading.setText(Double.toString(bill.sub_current_reading));
        sub_previous_reading.setText(Double.toString(bill.sub_previous_reading));
        total_kwh_consumed.setText(Double.toString(bill.total_kwh_consumed));
        main_meter_bill.setText(Double.toString(bill.main_meter_bill));
        sub_meter_bill.setText(Double.toString(bill.sub_meter_bill));
        total_bill.setText(Double.toString(bill.total_bill));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnDelete:        //when click button delete then remove the bill and return to the main menu
                new DB_Helper_Bill(this).delete(bill_id);
                // Tied to the application context rather than to this activity, which finishes on
                // the next line.
                Toast.makeText(getApplicationContext(), "Bill record has been deleted.", Toast.LENGTH_SHORT).show();
                // Returns to the screen that started this one; when that is Main_menu, its
                // onResume then drops the deleted row from the count and the list.
                finish();
                break;
        }
    }
}
