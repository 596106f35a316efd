/*
 * Shows an in-memory list of bills objects in the same previous_bill row layout, for a list backed
 * by an ArrayList instead of a cursor. getCount and getItem read the list directly, and the item
 * id is simply the position. getView reuses a recycled row when one is given and takes its
 * ViewHolder from the tag; otherwise it inflates a new row and tags it. It then converts each
 * field of the bill at that position to text and writes it into the row. The list is held by
 * reference, so changes to it appear only after the adapter is told its data changed.
 */
package com.torletia.submeterelectricitybillcalculator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class BillcustomAdapter extends BaseAdapter {
    /**
     * Supplies every row; positions passed to getView and getItem must lie in 0..size-1.
     */
    ArrayList<bills> listData;
    Context context;

    class ViewHolder{
        private TextView id;
        private TextView date;
        private TextView kph_per_hour;
        private TextView main_kph_consumed;
        private TextView sub_kph_consumed;
        private TextView main_meter_bill;
        private TextView sub_meter_bill;
        private TextView total_bill;
    }

    public BillcustomAdapter(Context context, ArrayList<bills> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int i) {
        return listData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes when items before it are
        // inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View v, ViewGroup vg) {
        ViewHolder viewholder = null;

        // A null v means no recycled row is available, so one is inflated and its views are looked
        // up; otherwise the holder saved on the recycled row is reused.
        if(v == null)
        {
            LayoutInflater layoutinflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent gives a row without the list's layout params.
            v = layoutinflater.inflate(R.layout.previous_bill, null);

            viewholder = new ViewHolder();
            viewholder.id = (TextView) v.findViewById(R.id.id);
            viewholder.date = (TextView) v.findViewById(R.id.date);
            viewholder.kph_per_hour =(TextView) v.findViewById(R.id.kph_per_hour);
            viewholder.main_kph_consumed = (TextView) v.findViewById(R.id.main_kph_consumed);
            viewholder.sub_kph_consumed = (TextView) v.findViewById(R.id.sub_kph_consumed);
            viewholder.main_meter_bill = (TextView) v.findViewById(R.id.main_meter_bill);
            viewholder.sub_meter_bill = (TextView) v.findViewById(R.id.sub_meter_bill);
            viewholder.total_bill = (TextView) v.findViewById(R.id.total_bill);

            v.setTag(viewholder);
        }
        else
        {
            viewholder = (ViewHolder) v.getTag();
        }

        final bills b = listData.get(i);

        int id;
        String date;
        double kph_per_hour,main_kph_consumed,sub_kph_consumed,main_meter_bill,sub_meter_bill,total_bill;
        String sid,sdate,skph_per_hour,smain_kph_consumed,ssub_kph_consumed,smain_meter_bill,ssub_meter_bill,stotal_bill;

        id = b.getId();
        date = b.getdate();
        kph_per_hour = b.getkph_per_hour();
        main_kph_consumed = b.getmain_kph_consumed();
        sub_kph_consumed = b.getsub_kph_consumed();
        main_meter_bill = b.getmain_meter_bill();
        sub_meter_bill = b.getsub_meter_bill();
        total_bill = b.gettotal_bill();

        viewholder.id = (TextView) v.findViewById(R.id.id);
        viewholder.date = (TextView) v.findViewById(R.id.date);
        viewholder.kph_per_hour =(TextView) v.findViewById(R.id.kph_per_hour);
        viewholder.main_kph_consumed = (TextView) v.findViewById(R.id.main_kph_consumed);
        viewholder.sub_kph_consumed = (TextView) v.findViewById(R.id.sub_kph_consumed);
        viewholder.main_meter_bill = (TextView) v.findViewById(R.id.main_meter_bill);
        viewholder.sub_meter_bill = (TextView) v.findViewById(R.id.sub_meter_bill);
        viewholder.total_bill = (TextView) v.findViewById(R.id.total_bill);

        // String.valueOf on a double always shows a decimal part, so a rate of 12 appears as
        // "12.0", and a null date becomes the text "null".
        sid = String.valueOf(id);
        sdate = String.valueOf(date);
        skph_per_hour = String.valueOf(kph_per_hour);
        smain_kph_consumed = String.valueOf(main_kph_consumed);
        ssub_kph_consumed = String.valueOf(sub_kph_consumed);
        smain_meter_bill = String.valueOf(main_meter_bill);
        ssub_meter_bill = String.valueOf(sub_meter_bill);
        stotal_bill = String.valueOf(total_bill);

        viewholder.id.setText(sid);
        viewholder.date.setText(sdate);
        viewholder.kph_per_hour.setText(skph_per_hour);
        viewholder.main_kph_consumed.setText(smain_kph_consumed);
        viewholder.sub_kph_consumed.setText(ssub_kph_consumed);
        viewholder.main_meter_bill.setText(smain_meter_bill);
        viewholder.sub_meter_bill.setText(ssub_meter_bill);
        viewholder.total_bill.setText(stotal_bill);

        return v;
    }
}
