/*
 * Binds rows of a database cursor to the previous_bill list row layout, one list row per stored
 * bill. newView inflates a row and caches its eight TextViews in a ViewHolder set as the view's
 * tag. bindView runs for new and recycled rows alike; it reads that tag and fills the views from
 * the cursor's current row. The cursor must carry every column named in bindView, including _id,
 * which CursorAdapter itself requires.
 */
package com.torletia.submeterelectricitybillcalculator;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

public class BillAdapter extends CursorAdapter {
    /**
     * Looked up once in the constructor and reused for every inflated row.
     */
    private LayoutInflater mInflater;

    /**
     * Holds the looked-up TextViews so that bindView does not call findViewById for each column on
     * every bind.
     */
    static class ViewHolder {
        TextView id;
        TextView date;
        TextView kph_per_hour;
        TextView main_kph_consumed;
        TextView sub_kph_consumed;
        TextView main_meter_bill;
        TextView sub_meter_bill;
        TextView total_bill;
    }

    public BillAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it; the list adds the returned view itself.
        View v = mInflater.inflate(R.layout.previous_bill, parent, false);
        ViewHolder vh = new ViewHolder();
        vh.id = (TextView)v.findViewById(R.id.id);
        vh.date =(TextView)v.findViewById(R.id.date);
        vh.kph_per_hour = (TextView)v.findViewById(R.id.kph_per_hour);
        vh.main_kph_consumed =(TextView)v.findViewById(R.id.main_kph_consumed);
        vh.sub_kph_consumed =(TextView)v.findViewById(R.id.sub_kph_consumed);
        vh.main_meter_bill =(TextView)v.findViewById(R.id.main_meter_bill);
        vh.sub_meter_bill =(TextView)v.findViewById(R.id.sub_meter_bill);
        vh.total_bill =(TextView)v.findViewById(R.id.total_bill);

        v.setTag(vh);
        return v;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ViewHolder vh = (ViewHolder) view.getTag();

        // Columns are looked up by name on every bind, and getString returns each stored value as
        // text, so numeric columns show as SQLite converts them to text.
        vh.id.setText(cursor.getString(cursor.getColumnIndex("_id")));
        vh.date.setText(cursor.getString(cursor.getColumnIndex("date")));
        vh.kph_per_hour.setText(cursor.getString(cursor.getColumnIndex("kph_per_hour")));
        vh.main_kph_consumed.setText(cursor.getString(cursor.getColumnIndex("main_kph_consumed")));
        vh.sub_kph_consumed.setText(cursor.getString(cursor.getColumnIndex("sub_kph_consumed")));
        vh.main_meter_bill.setText(cursor.getString(cursor.getColumnIndex("main_meter_bill")));
        vh.sub_meter_bill.setText(cursor.getString(cursor.getColumnIndex("sub_meter_bill")));
        vh.total_bill.setText(cursor.getString(cursor.getColumnIndex("total_bill")));
    }
}
