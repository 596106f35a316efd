/*
 * Robolectric tests that walk the bill flow through the real screens and database. calculate fills
 * Calculate_new_Bill's four fields and presses btnAdd, exampleResult starts Result with the intent
 * that press produced, and pressSave answers Result's confirmation dialog. started pops the next
 * started intent and checks its target, so each start can be checked only once. The tests expect
 * the first saved row to get id 1, so each one relies on starting with an empty database. saveBill
 * and the two small helpers are static so that SavedBillTest can reuse them.
 */
package com.torletia.submeterelectricitybillcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillFlowTest {

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Intent started(Activity activity, Class<?> expected) {
        // Throws NullPointerException if nothing was started, which makes a missing start fail the
        // test.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Stores the example bill (1500 over 300 kWh, sub-meter 1250 - 1200) as Result does. */
    static void saveBill(Context context) {
        // The values match what the calculation tests expect: rate 1500 / 300 = 5.0, sub usage
        // 1250 - 1200 = 50, main usage 300 - 50 = 250, main bill 250 x 5 = 1250, sub bill 50 x 5 =
        // 250.
        DB_data_Bill bill = new DB_data_Bill();
        bill.date = "12/16/2026";
        bill.kph_per_hour = 5.0;
        bill.main_kph_consumed = 250.0;
        bill.sub_kph_consumed = 50.0;
        bill.sub_current_reading = 1250.0;
        bill.sub_previous_reading = 1200.0;
        bill.total_kwh_consumed = 300.0;
        bill.main_meter_bill = 1250.0;
        bill.sub_meter_bill = 250.0;
        bill.total_bill = 1500.0;
        new DB_Repo_Bill(context).addbill(bill);
    }

    /** Types the four inputs into a new bill screen and presses btnAdd. */
    private Calculate_new_Bill calculate(String total, String kwh, String current, String previous) {
        // setupActivity runs create, start and resume, so the fields and listeners exist before
        // anything is typed.
        Calculate_new_Bill calc = Robolectric.setupActivity(Calculate_new_Bill.class);
        ((TextView) calc.findViewById(R.id.total_bill_edittxt)).setText(total);
        ((TextView) calc.findViewById(R.id.total_KPH_edittxt)).setText(kwh);
        ((TextView) calc.findViewById(R.id.SB_current_edittxt)).setText(current);
        ((TextView) calc.findViewById(R.id.SB_previous_Edittxt)).setText(previous);
        // performClick runs the listener at once, so any toast or started intent is already there
        // when this returns.
        calc.findViewById(R.id.btnAdd).performClick();
        return calc;
    }

    private Result exampleResult() {
        Intent intent = started(calculate("1500", "300", "1250", "1200"), Result.class);
        // Result is built from the intent Calculate_new_Bill produced, so it reads the same extras
        // the app would pass.
        return Robolectric.buildActivity(Result.class, intent).setup().get();
    }

    private void pressSave(Result result, int button) {
        result.findViewById(R.id.btnSave).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(button).performClick();
        // AlertDialog delivers a button's listener through a Handler message, so the main looper
        // is idled to let the save or cancel actually run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherStartsMainMenuWhoseNewBillStartsCalculation() {
        Application app = RuntimeEnvironment.getApplication();
        // Reads the launcher activity from the manifest, proving that Main_menu is the screen the
        // app opens with.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Main_menu.class.getName(), launch.getComponent().getClassName());
        Main_menu menu = Robolectric.buildActivity(Main_menu.class, launch).setup().get();
        menu.findViewById(R.id.btnNew).performClick();
        started(menu, Calculate_new_Bill.class);
    }

    @Test
    public void calculateShowsRateAndUsageAndHandsThemToResult() {
        Calculate_new_Bill calc = calculate("1500", "300", "1250", "1200");
        assertEquals("5.0", text(calc, R.id.txt_KPH));
        assertEquals("50.0", text(calc, R.id.txt_SB_total_kph_consumed));
        assertEquals("250.0", text(calc, R.id.txt_total_main));
        Intent intent = started(calc, Result.class);
        assertEquals("5.0", intent.getStringExtra("selected-kph"));
        assertEquals("250.0", intent.getStringExtra("selected-main"));
        assertEquals("50.0", intent.getStringExtra("selected-sb"));
        // The readings pass through as typed, "1250" not "1250.0", while the computed values are
        // formatted doubles.
        assertEquals("1250", intent.getStringExtra("selected-current"));
        assertEquals("1200", intent.getStringExtra("selected-previous"));
        assertEquals("300", intent.getStringExtra("selected-totalkwh"));
    }

    @Test
    public void calculateWithAnEmptyOrUnreadableFieldOnlyToasts() {
        // An empty field and a lone "." each show a different toast and start nothing.
        Calculate_new_Bill calc = calculate("1500", "300", "1250", "");
        assertEquals("Please complete all data needed.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(calc).getNextStartedActivity());
        calc = calculate("1500", ".", "1250", "1200");
        assertEquals("Please enter valid numbers.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(calc).getNextStartedActivity());
    }

    @Test
    public void backStartsMainMenu() {
        Calculate_new_Bill calc = Robolectric.setupActivity(Calculate_new_Bill.class);
        calc.findViewById(R.id.btnBack).performClick();
        started(calc, Main_menu.class);
    }

    @Test
    public void resultShowsTheSplitAndToday() {
        Result result = exampleResult();
        assertEquals("1250.0", text(result, R.id.total_Main_Edittxt));
        assertEquals("250.0", text(result, R.id.total_SB_Bill_Edittxt));
        assertEquals("1500.0", text(result, R.id.total_Edittxt));
        // Result stamps today's date as MM/dd/yyyy, so the expected text is built the same way at
        // run time.
        assertEquals(new SimpleDateFormat("MM/dd/yyyy").format(new Date()), text(result, R.id.date));
    }

    @Test
    public void saveYesStoresTheBillAndStartsANewOne() {
        Result result = exampleResult();
        pressSave(result, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Bill record has been successfully Saved!", ShadowToast.getTextOfLatestToast());
        started(result, Calculate_new_Bill.class);
        DB_Helper_Bill helper = new DB_Helper_Bill(result);
        assertEquals(1, helper.getbillCount());
        // The first row saved in an empty database has id 1.
        DB_data_Bill bill = helper.getid("1");
        assertEquals(text(result, R.id.date), bill.date);
        assertEquals(1250.0, bill.sub_current_reading, 0);
        assertEquals(1200.0, bill.sub_previous_reading, 0);
        assertEquals(300.0, bill.total_kwh_consumed, 0);
        assertEquals(1500.0, bill.total_bill, 0);
    }

    @Test
    public void saveNoStoresNothing() {
        Result result = exampleResult();
        pressSave(result, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, new DB_Helper_Bill(result).getbillCount());
        // Answering No neither saves nor leaves Result.
        assertNull(shadowOf(result).getNextStartedActivity());
    }

    @Test
    public void mainMenuCountsAndListsSavedBills() {
        // With no rows the menu shows "0" and an empty list, which covers the null cursor from
        // getBillList.
        Main_menu empty = Robolectric.setupActivity(Main_menu.class);
        assertEquals("0", text(empty, R.id.bill_count));
        assertEquals(0, ((ListView) empty.findViewById(R.id.bill_list)).getCount());

        saveBill(empty);
        saveBill(empty);
        // A new menu is set up so that its onResume reads both rows; the first instance is never
        // resumed again.
        Main_menu menu = Robolectric.setupActivity(Main_menu.class);
        assertEquals("2", text(menu, R.id.bill_count));
        ListView list = (ListView) menu.findViewById(R.id.bill_list);
        // Lays out the rows so that getChildAt has views to return.
        shadowOf(list).populateItems();
        assertEquals(2, list.getChildCount());
        assertEquals("2", ((TextView) list.getChildAt(1).findViewById(R.id.id)).getText().toString());
        // The list row shows the total as "1500", unlike the "1500.0" that View_Bill shows for the
        // same value.
        assertEquals("1500", ((TextView) list.getChildAt(1).findViewById(R.id.total_bill)).getText().toString());
    }
}
