/*
 * Launcher screen that ties the bill screens together: onCreate binds the list to a BillAdapter
 * with no cursor yet. onResume runs after onCreate and again on every return from another screen,
 * and it fills in the bill count and a fresh cursor. The new-bill button opens Calculate_new_Bill,
 * and tapping a row opens View_Bill with that row's id, so a delete made there shows up here on
 * return.
 */
package com.torletia.submeterelectricitybillcalculator;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The launcher screen: starts a new bill, and shows the count and the list of saved bills, read
 * again each time the screen comes back.
 */
public class Main_menu extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    Button btnNew;
    TextView bill_count;
    ListView bill_list;
    BillAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_menu);

        btnNew = (Button) findViewById(R.id.btnNew);            //button new bill
        bill_count = (TextView) findViewById(R.id.bill_count);  //number of saved bills
        bill_list = (ListView) findViewById(R.id.bill_list);    //saved bills

        // No cursor yet; onResume always runs after onCreate and supplies the first one.
        adapter = new BillAdapter(this, null, 0);
        bill_list.setAdapter(adapter);
        btnNew.setOnClickListener(this);
        bill_list.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The count and the rows come from two separate reads on each resume; with two saved bills
        // this shows "2".
        bill_count.setText(String.valueOf(new DB_Helper_Bill(this).getbillCount()));
        // getBillList gives null when there are no bills; changeCursor closes the previous cursor.
        adapter.changeCursor(new DB_Repo_Bill(this).getBillList());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnNew:           //when click button new bill then calculate a new bill
                startActivity(new Intent(this, Calculate_new_Bill.class));
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's item id is the row's _id, which View_Bill reads as "selected-id".
        Intent intent = new Intent(this, View_Bill.class);
        // Sent as a String because View_Bill reads it with getStringExtra, which would give null
        // for a long extra.
        intent.putExtra("selected-id", String.valueOf(id));
        startActivity(intent);
    }
}
