/*
 * Shows a submeter electricity bill from readings passed in by the launching screen and lets the
 * user save it. onCreate copies the intent extras into text views, reads the rate and both usages
 * back from them, computes the three bill amounts and stamps the current date. The save button
 * opens a confirmation dialog; its "Yes" handler rebuilds a DB_data_Bill record by parsing those
 * same views, passes it to DB_Repo_Bill.addbill and starts Calculate_new_Bill. The ad view is
 * paused, resumed and destroyed in step with the activity lifecycle.
 */
package com.torletia.submeterelectricitybillcalculator;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The activity is its own click listener, so onClick must tell buttons apart by view id.
 */
public class Result extends AppCompatActivity implements View.OnClickListener {
    public int bill_ID =0;
    /**
     * Cached results of the last calculation in onCreate; the save path re-reads the views instead
     * of these fields.
     */
    double main_meter_bill;
    double sub_meter_bill;
    double total_bill;
    double rate, main_usage, sub_usage;
    /**
     * These views act as the shared state between onCreate and the save dialog, which parses their
     * text back into numbers.
     */
    TextView Price_edittxt, main_edittxt, SB_edittxt, total_Main_Edittxt, total_SB_Bill_Edittxt, total_Edittxt, date, totalkwh, current, previous;
    Button btnSave, btnBack;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call, or the lookups return null.
        setContentView(R.layout.result);

        btnSave = (Button) findViewById(R.id.btnSave);

        btnSave.setOnClickListener(this);

        // Every extra is read as a String, so the caller must put strings under exactly these
        // keys.
        Intent intent = getIntent();
        String price_per_kph = intent.getStringExtra("selected-kph");
        String Main_kph_consumed = intent.getStringExtra("selected-main");
        String Sub_kph_consumed = intent.getStringExtra("selected-sb");
        String sub_current_reading = intent.getStringExtra("selected-current");
        String sub_previous_reading = intent.getStringExtra("selected-previous");
        String total_kwh_consumed = intent.getStringExtra("selected-totalkwh");

        totalkwh = (TextView) findViewById(R.id.total_KPH_edittxt);
        current = (TextView) findViewById(R.id.SB_current_edittxt);
        previous = (TextView) findViewById(R.id.SB_previous_Edittxt);
        date = (TextView) findViewById(R.id.date);
        Price_edittxt = (TextView) findViewById(R.id.Price_edittxt);
        main_edittxt = (TextView) findViewById(R.id.main_edittxt);
        SB_edittxt = (TextView) findViewById(R.id.SB_edittxt);
        total_Main_Edittxt = (TextView) findViewById(R.id.total_Main_Edittxt);
        total_SB_Bill_Edittxt = (TextView) findViewById(R.id.total_SB_Bill_Edittxt);
        total_Edittxt = (TextView) findViewById(R.id.total_Edittxt);
        // A missing extra sets empty text, which makes the parsing below throw
        // NumberFormatException.
        Price_edittxt.setText(price_per_kph);
        main_edittxt.setText(Main_kph_consumed);
        SB_edittxt.setText(Sub_kph_consumed);
        totalkwh.setText(total_kwh_consumed);
        current.setText(sub_current_reading);
        previous.setText(sub_previous_reading);

        // Values are parsed from the views rather than the extras, so what the user sees is
        // exactly what the bill is computed from.
        rate = Double.parseDouble(Price_edittxt.getText().toString());
        main_usage = Double.parseDouble(main_edittxt.getText().toString());
        sub_usage = Double.parseDouble(SB_edittxt.getText().toString());

        // The same rate applies to both meters; for example, rate 10, main 50 and sub 20 give
        // 500.0, 200.0 and a total of 700.0.
        main_meter_bill = rate * main_usage;
        sub_meter_bill = rate * sub_usage;
        total_bill = main_meter_bill + sub_meter_bill;
        // Double.toString writes "500.0" rather than "500", and parseDouble reads it back to the
        // same value when saving.
        total_Main_Edittxt.setText(Double.toString(main_meter_bill));
        total_SB_Bill_Edittxt.setText(Double.toString(sub_meter_bill));
        total_Edittxt.setText(Double.toString(total_bill));

        // Dates are shown as two-digit month, two-digit day and four-digit year, taken from the
        // device clock at the moment the screen opens.
        Date ct_date = Calendar.getInstance().getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
        String date_time = formatter.format(ct_date);
        date.setText(date_time);
        // The ads SDK is initialised before the ad view is looked up and its first request is
        // loaded.
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        mAdView = (AdView) findViewById(R.id.adView);
        // Create an ad request; the emulator receives test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)

                .build();


        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);

    }

    /**
     * The ad view is paused before the superclass call so it stops work while the activity is
     * still in a known state.
     */
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The superclass resume runs first, then the ad view resumes, mirroring the order used in
        // onPause.
        super.onResume();

        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that happens before onCreate has assigned the ad view.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        // Only btnSave is handled; clicks on any other registered view fall through to the default
        // and do nothing.
        switch (v.getId()) {

            case R.id.btnSave:


                // Nothing is written until the user confirms; the "No" button has a null listener,
                // so it only dismisses the dialog.
                new AlertDialog.Builder(this)
                        .setTitle("Save Bill ")
                        .setMessage("Are you sure?")
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                                // The repository gets the application context rather than the
                                // activity, so it does not hold a reference to this screen.
                                DB_Repo_Bill repo = new DB_Repo_Bill(getApplicationContext());
                                DB_data_Bill data = new DB_data_Bill();


                                // Every numeric field is parsed again from its view, so
                                // unparseable text in any of them throws before addbill runs and
                                // nothing is saved.
                                data.date = date.getText().toString();
                                data.kph_per_hour = Double.parseDouble(Price_edittxt.getText().toString());
                                data.main_kph_consumed = Double.parseDouble(main_edittxt.getText().toString());
                                data.sub_current_reading = Double.parseDouble(current.getText().toString());
                                data.sub_previous_reading = Double.parseDouble(previous.getText().toString());
                                data.total_kwh_consumed = Double.parseDouble(totalkwh.getText().toString());
                                data.sub_kph_consumed = Double.parseDouble(SB_edittxt.getText().toString());
                                data.main_meter_bill = Double.parseDouble(total_Main_Edittxt.getText().toString());
                                data.sub_meter_bill = Double.parseDouble(total_SB_Bill_Edittxt.getText().toString());
                                data.total_bill = Double.parseDouble(total_Edittxt.getText().toString());

                                // The success toast is shown unconditionally after addbill
                                // returns, without checking any result from it.
                                repo.addbill(data);


                                Toast.makeText(getApplicationContext(),
                                        "Bill record has been successfully Saved!", Toast.LENGTH_SHORT).show();

                                // A new calculation screen is started on top of the stack; this
                                // activity is not finished here.
                                Intent intent = new Intent(Result.this, Calculate_new_Bill.class);
                                startActivity(intent);


                            }
                        })
                        .setNegativeButton("No", null)
                        .show();

                break;

            default:
                break;

        }

    }


}
