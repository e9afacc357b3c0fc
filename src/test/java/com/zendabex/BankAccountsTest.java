/*
 * Drives the bank accounts screen end to end. openBanks starts the app, opens the drawer entry and
 * waits for the list. Each test then lists, adds, edits, deletes or tries invalid input through
 * the add/edit dialog. The list is read through adapter-built rows rather than on-screen children.
 * A completed save or delete is detected by the list receiving a new adapter instance, so every
 * check after a change reads the reloaded data.
 */
package com.zendabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.android.material.textfield.TextInputLayout;
import com.zendabex.views.FragmentBankDeatils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The bank accounts screen, opened from the drawer, against the store stand-in. */
public class BankAccountsTest extends StoreTestBase {

    /** Starts the app, taps the drawer's "Bank accounts" entry and waits for the store's list. */
    private ListView openBanks() {
        startApp();
        openDrawerEntry(2);
        // The test waits for both the fragment and a non-null adapter, so it returns only after
        // the store's list has been applied.
        waitFor(() -> front() instanceof FragmentBankDeatils && banks().getAdapter() != null);
        return banks();
    }

    private ListView banks() {
        // The list is looked up again on each call, since a reload may replace the fragment's
        // state.
        return front().getView().findViewById(R.id.fragment_bank_details_listview);
    }

    private String rowText(int position, int id) {
        return text(row(position), id);
    }

    private View row(int position) {
        // Building a fresh row from the adapter works even when the ListView has not laid out its
        // children.
        return banks().getAdapter().getView(position, null, banks());
    }

    /** Fills the shown bank dialog, taps save and waits for the list to be reloaded. */
    private void saveAndWaitForReload(Dialog dialog, String name, String accountNo, String ifsc) {
        fill(dialog, name, accountNo, ifsc);
        // The reload is detected by reference: the wait ends only when a different adapter object
        // is set. A reload that reused the same adapter would make this wait time out.
        ListAdapter before = banks().getAdapter();
        dialog.findViewById(R.id.popup_add_bank_textview_save_Details).performClick();
        waitFor(() -> banks().getAdapter() != before);
        assertFalse(dialog.isShowing());
    }

    private static void fill(Dialog dialog, String name, String accountNo, String ifsc) {
        ((EditText) dialog.findViewById(R.id.popup_add_bank_edittext_Bank_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.popup_add_bank_edittext_account_no)).setText(accountNo);
        ((EditText) dialog.findViewById(R.id.popup_add_bank_edittext_ifsc_code)).setText(ifsc);
    }

    @Test
    public void listShowsTheUsersAccountsMasked() {
        ListView list = openBanks();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Union Bank", rowText(0, R.id.row_bank_textview_bankname_value));
        // Only the last four digits stay visible: 555566667777 has 12 digits, so it shows 8 stars
        // followed by 7777.
        assertEquals("********7777", rowText(0, R.id.row_bank_textview_AccountNo_value));
        assertEquals("UBIN0557788", rowText(0, R.id.row_bank_textview_ifsc_value));
    }

    @Test
    public void addSavesTheAccountAndReloads() {
        openBanks();
        front().getView().findViewById(R.id.fragment_bank_details_add_bank).performClick();
        saveAndWaitForReload(ShadowDialog.getLatestDialog(), "Axis Bank", "1234567890123456", "UTIB0000123");
        assertEquals(2, banks().getAdapter().getCount());
        assertEquals("Axis Bank", rowText(1, R.id.row_bank_textview_bankname_value));
        // The new account lands at position 1, after the existing one. Its 16 digits mask to 12
        // stars followed by 3456.
        assertEquals("************3456", rowText(1, R.id.row_bank_textview_AccountNo_value));
        assertEquals("UTIB0000123", rowText(1, R.id.row_bank_textview_ifsc_value));
    }

    @Test
    public void editUpdatesTheAccountAndReloads() {
        openBanks();
        row(0).findViewById(R.id.row_bank_details_imageview_edit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The edit dialog opens with the full, unmasked stored number.
        assertEquals("555566667777", ((EditText) dialog.findViewById(R.id.popup_add_bank_edittext_account_no)).getText().toString());
        // The store refuses an empty name: its message shows and the dialog stays open.
        fill(dialog, "", "555566668888", "UBIN0557799");
        dialog.findViewById(R.id.popup_add_bank_textview_save_Details).performClick();
        // This message is the store's own reply, so the app shows the server's text rather than a
        // local check.
        waitFor(() -> "User id, bank name, account number and IFSC code are required".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        saveAndWaitForReload(dialog, "Union Bank Ltd", "555566668888", "UBIN0557799");
        assertEquals(1, banks().getAdapter().getCount());
        assertEquals("Union Bank Ltd", rowText(0, R.id.row_bank_textview_bankname_value));
        // The edited 12-digit number 555566668888 masks to 8 stars followed by 8888.
        assertEquals("********8888", rowText(0, R.id.row_bank_textview_AccountNo_value));
        assertEquals("UBIN0557799", rowText(0, R.id.row_bank_textview_ifsc_value));
    }

    @Test
    public void deleteRemovesTheAccountAndReloads() {
        ListAdapter before = openBanks().getAdapter();
        row(0).findViewById(R.id.row_bank_details_imageview_delete).performClick();
        waitFor(() -> banks().getAdapter() != before);
        // The only account is gone, so the reloaded list is empty.
        assertEquals(0, banks().getAdapter().getCount());
    }

    @Test
    public void addDialogChecksEachFieldAndTheLengths() {
        ListAdapter before = openBanks().getAdapter();
        front().getView().findViewById(R.id.fragment_bank_details_add_bank).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // name, account no, IFSC, message; the empty-field checks also mark their field
        String[][] cases = {
                {" ", "123", "IFSC1", "Please Enter Bank Name"},
                {"Axis", "", "IFSC1", "Please Enter Account No"},
                {"Axis", "12345678901234567", "IFSC1", "Please Enter Valid Account No"},
                {"Axis", "123", "", "Please Enter IFSC Code"},
                {"Axis", "123", "UTIB00001234", "Please Enter Valid IFSC Code"},
        };
        // marked[i] is the input layout expected to show cases[i]'s message; a 0 means that case
        // only toasts. A single space counts as an empty name, 17 digits is one too many for an
        // account number, and the 12-character IFSC is one longer than the valid 11-character
        // UTIB0000123.
        int[] marked = {R.id.popup_add_bank_details_input_layout_Bank_name,
                R.id.popup_add_bank_details_input_layout_account_no, 0,
                R.id.popup_add_bank_details_input_layout_ifsc_code, 0};
        for (int i = 0; i < cases.length; i++) {
            String[] c = cases[i];
            fill(dialog, c[0], c[1], c[2]);
            dialog.findViewById(R.id.popup_add_bank_textview_save_Details).performClick();
            waitFor(() -> true);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());
            // The failed save leaves the same dialog as the latest one, so no second dialog was
            // opened.
            assertSame(dialog, ShadowDialog.getLatestDialog());
            if (marked[i] != 0) {
                assertEquals(c[3], String.valueOf(((TextInputLayout) dialog.findViewById(marked[i])).getError()));
            }
        }
        // No invalid case reached the store: the list still has its original adapter and its one
        // row.
        assertSame(before, banks().getAdapter());
        assertEquals(1, before.getCount());
    }
}
