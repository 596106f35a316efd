/*
 * Robolectric tests for saved bills: rows are stored with BillFlowTest.saveBill, opened by tapping
 * Main_menu's list, shown and deleted in View_Bill, and looked up by ids that do not exist. Two
 * saves give ids 1 and 2, so tapping position 1 must open id 2.
 */
package com.torletia.submeterelectricitybillcalculator;

import static com.torletia.submeterelectricitybillcalculator.BillFlowTest.saveBill;
import static com.torletia.submeterelectricitybillcalculator.BillFlowTest.started;
import static com.torletia.submeterelectricitybillcalculator.BillFlowTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SavedBillTest {

    /** Taps the second row of the menu's list and returns the View_Bill intent it starts. */
    private Intent tapSecondBill(Main_menu menu) {
        // Clicking position 1 hands the adapter's item id to onItemClick, and after two saves that
        // is row id 2.
        shadowOf((ListView) menu.findViewById(R.id.bill_list)).performItemClick(1);
        return started(menu, View_Bill.class);
    }

    @Test
    public void tappingARowStartsViewBillWithItsId() {
        // The application context serves for the database before any activity exists.
        saveBill(RuntimeEnvironment.getApplication());
        saveBill(RuntimeEnvironment.getApplication());
        Intent intent = tapSecondBill(Robolectric.setupActivity(Main_menu.class));
        assertEquals("2", intent.getStringExtra("selected-id"));
    }

    @Test
    public void viewBillShowsEveryStoredField() {
        saveBill(RuntimeEnvironment.getApplication());
        // buildActivity supplies the target class, so the intent only needs the id extra.
        Intent intent = new Intent().putExtra("selected-id", "1");
        View_Bill view = Robolectric.buildActivity(View_Bill.class, intent).setup().get();
        // The date is stored and shown exactly as the text saveBill gave it.
        assertEquals("12/16/2026", text(view, R.id.date));
        assertEquals("5.0", text(view, R.id.kph_per_hour));
        assertEquals("250.0", text(view, R.id.main_kph_consumed));
        assertEquals("50.0", text(view, R.id.sub_kph_consumed));
        assertEquals("1250.0", text(view, R.id.sub_current_reading));
        assertEquals("1200.0", text(view, R.id.sub_previous_reading));
        assertEquals("300.0", text(view, R.id.total_kwh_consumed));
        assertEquals("1250.0", text(view, R.id.main_meter_bill));
        assertEquals("250.0", text(view, R.id.sub_meter_bill));
        assertEquals("1500.0", text(view, R.id.total_bill));
    }

    @Test
    public void deleteRemovesTheBillFromTheMenu() {
        saveBill(RuntimeEnvironment.getApplication());
        saveBill(RuntimeEnvironment.getApplication());
        // The controller is kept so the same menu can be paused and resumed, as if the user left
        // and came back.
        ActivityController<Main_menu> controller = Robolectric.buildActivity(Main_menu.class).setup();
        Main_menu menu = controller.get();
        Intent intent = tapSecondBill(menu);
        controller.pause();

        View_Bill view = Robolectric.buildActivity(View_Bill.class, intent).setup().get();
        view.findViewById(R.id.btnDelete).performClick();
        // delete is followed by finish(), so the screen is already finishing right after the
        // click.
        assertTrue(view.isFinishing());
        assertEquals("Bill record has been deleted.", ShadowToast.getTextOfLatestToast());

        // Resuming reruns onResume, which rereads the count and the list from the database.
        controller.resume();
        assertEquals("1", text(menu, R.id.bill_count));
        assertEquals(1, ((ListView) menu.findViewById(R.id.bill_list)).getCount());
        // A deleted id reads back as a bill with id 0, the same as an id that never existed.
        assertEquals(0, new DB_Helper_Bill(menu).getid("2").id);
    }

    @Test
    public void missingIdsAreNotFound() {
        DB_Helper_Bill helper = new DB_Helper_Bill(RuntimeEnvironment.getApplication());
        assertEquals(0, helper.getid("7").id);
        // Deleting a missing id reports 0 rows and does not throw.
        assertEquals(0, (int) helper.delete("7"));
    }
}
