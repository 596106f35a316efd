/*
 * Screen where the user enters the total bill, the total kWh used, and the sub-meter's current and
 * previous readings, and gets back the rate per kWh and the split between sub-meter use and main
 * use. On Add, onClick checks that all four fields are filled, parses them, computes the three
 * results and shows them in TextViews. It then starts Result with the shown and entered values as
 * string extras. Back starts Main_menu. A banner ad is loaded in onCreate, and the lifecycle
 * methods pause, resume and destroy it along with the activity.
 */
package com.torletia.submeterelectricitybillcalculator;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Calculate_new_Bill extends AppCompatActivity implements View.OnClickListener {

    EditText total_bill,total_kilowatt_consumed,SB_current,SB_previous;
    TextView KPH,SB_total_KPH_consumed,Total_main;
    /**
     * Parsed inputs, and the results below, are fields that are overwritten on each Add click.
     */
    double bill_amount,total_kwh,current_reading,previous_reading;
    Button btnAdd,btnBack;
    double total_main;
    double rate;
    double total_SB;

    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calculate_bill);
        // keep the soft keyboard hidden until the user taps an input field
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        total_bill = (EditText) findViewById(R.id.total_bill_edittxt);     //total bill
        total_kilowatt_consumed = (EditText) findViewById(R.id.total_KPH_edittxt);  //total KPH Consumed
        SB_current = (EditText) findViewById(R.id.SB_current_edittxt);
        SB_previous = (EditText) findViewById(R.id.SB_previous_Edittxt);
        KPH = (TextView) findViewById(R.id.txt_KPH);                //price per KPH
        SB_total_KPH_consumed = (TextView) findViewById(R.id.txt_SB_total_kph_consumed);
        Total_main = (TextView) findViewById(R.id.txt_total_main);
        btnAdd = (Button) findViewById(R.id.btnAdd);                //button add
        btnBack = (Button) findViewById(R.id.btnBack);              //button Back

        //activate all using of button
        btnAdd.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // Start Adding AdMob code
        mAdView = (AdView) findViewById(R.id.adView);
        // The emulator is registered as a test device, so ads served there are test ads.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        mAdView.loadAd(adRequest);
    }
    @Override
    public void onPause() {
        // The ad is paused before the superclass pauses and, in onResume, resumed only after it
        // resumes, so the banner runs only while the activity is in the foreground.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v)
    {
        switch(v.getId()){
            case R.id.btnAdd:           //when click button add then operation equal all input value
                // Empty fields are checked here; text that parseDouble cannot read (such as a lone
                // "." or "-") is caught below.
                if(!total_bill.getText().toString().equals("") && !total_kilowatt_consumed.getText().toString().equals("") && !SB_current.getText().toString().equals("") && !SB_previous.getText().toString().equals(""))
                {
                    try {
                        bill_amount = Double.parseDouble(total_bill.getText().toString());
                        total_kwh = Double.parseDouble(total_kilowatt_consumed.getText().toString());
                        current_reading = Double.parseDouble(SB_current.getText().toString());
                        previous_reading = Double.parseDouble(SB_previous.getText().toString());
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(),"Please enter valid numbers.",Toast.LENGTH_LONG).show();
                        // This break leaves the switch, so nothing is computed or sent and the
                        // user stays on this screen.
                        break;
                    }

                    // Example: a bill of 1200, a total of 100 kWh, and readings of 350 and 320
                    // give a rate of 12.0, sub-meter use of 30.0 and main use of 70.0. A total of
                    // 0 makes the rate Infinity, or NaN when the bill is also 0. A current reading
                    // below the previous one gives negative sub-meter use.
                    rate = bill_amount / total_kwh;
                    total_SB = current_reading - previous_reading;
                    total_main = total_kwh - total_SB;

                    KPH.setText(Double.toString(rate));     //show in textview the rate
                    SB_total_KPH_consumed.setText(Double.toString(total_SB));
                    Total_main.setText(Double.toString(total_main));

                    // The results are read back from the TextViews, so the setText calls above
                    // must run first; the extras carry the displayed strings such as "12.0", not
                    // the doubles.
                    String Kph = KPH.getText().toString();
                    String sb = SB_total_KPH_consumed.getText().toString();
                    String main = Total_main.getText().toString();
                    // The readings and the total are sent as typed, not as parsed, so "100" stays
                    // "100" rather than becoming "100.0".
                    String sub_current_reading = SB_current.getText().toString();
                    String sub_previous_reading = SB_previous.getText().toString();
                    String total_kwh_consumed = total_kilowatt_consumed.getText().toString();

                    // Result must read these same six keys; the bill amount itself is not sent.
                    Intent intent = new Intent(this,Result.class);
                    intent.putExtra("selected-kph",Kph);
                    intent.putExtra("selected-totalkwh",total_kwh_consumed);
                    intent.putExtra("selected-current",sub_current_reading);
                    intent.putExtra("selected-previous",sub_previous_reading);
                    intent.putExtra("selected-main",main);
                    intent.putExtra("selected-sb",sb);
                    startActivity(intent);
                    break;
                }
                else
                {
                    Toast.makeText(getApplicationContext(),"Please complete all data needed.",Toast.LENGTH_LONG).show();
                    break;
                }

            case R.id.btnBack:           //when click button back then return to the main menu
                // Back opens Main_menu with a new intent that carries no extras.
                startActivity(new Intent(this, Main_menu.class));
                break;
        }
    }

}
