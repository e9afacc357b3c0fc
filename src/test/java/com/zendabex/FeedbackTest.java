/*
 * Drives the feedback screen against the test store that StoreTestBase provides. The form is
 * reached through drawer entry 3 and counts as ready once the store's second rating row exists.
 * The helpers read the screen through view ids: rating rows under lnr_Rating, the store-defined
 * text fields under edt_Dynamic, and an option's highlight as its background resource. submit taps
 * the send button and checks the latest toast, waiting for it when the answer comes from the store
 * rather than from the screen's own checks. The tests cover the prefilled user, option sizes and
 * highlighting, sending with and without a user, and each refusal in the order the screen checks
 * them.
 */
package com.zendabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.zendabex.comman.utils.allcommon.CommonClass;
import com.zendabex.controllers.MainActivity;
import com.zendabex.views.FragmentFeedback;
import com.zendabex.views.FragmentProductListing;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FeedbackTest extends StoreTestBase {

    /** Starts the app and opens the feedback screen through drawer entry 3; waits for the store's fields. */
    private void openFeedback() {
        startApp();
        openDrawerEntry(3);
        // Waiting on rating(1) and not on the fragment alone makes sure the store's form
        // definition has been bound.
        waitFor(() -> front() instanceof FragmentFeedback && rating(1) != null);
    }

    private LinearLayout rating(int row) {
        LinearLayout rows = activity.findViewById(R.id.lnr_Rating);
        // Returns null while the row has not been added yet, so callers can poll without an index
        // error.
        return row < rows.getChildCount() ? rows.getChildAt(row).findViewById(R.id.lnr_ImageDisplay) : null;
    }

    private TextInputLayout textField(int index) {
        return (TextInputLayout) ((LinearLayout) activity.findViewById(R.id.edt_Dynamic)).getChildAt(index);
    }

    private boolean highlighted(View option) {
        return shadowOf(option.getBackground()).getCreatedFromResId() == R.drawable.img_feedback_border;
    }

    private void set(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps submit; with wait, waits until the toast shows the given text. */
    private void submit(String toast, boolean wait) {
        activity.findViewById(R.id.fragment_contact_us_textview_submit).performClick();
        if (wait) {
            waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        }
        // Without wait, the toast has to be present as soon as performClick returns, as it is for
        // the screen's local checks.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void formShowsTheUserAndTheStoresFields() {
        openFeedback();
        // The guest signed in at the app's start fills in the name and email.
        assertEquals("Guest 2", text(R.id.fragment_contact_us_edittext_user_name));
        assertEquals("guest2@guest.store.local", text(R.id.fragment_contact_us_edittext_user_email));
        assertEquals("Subject", textField(0).getHint().toString());
        assertEquals("Order number (optional)", textField(1).getHint().toString());
        LinearLayout rows = activity.findViewById(R.id.lnr_Rating);
        assertEquals(2, rows.getChildCount());
        assertEquals("How was our service?", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_Title)).getText().toString());
        // The first row offers five options and the second offers three.
        int[] options = {5, 3};
        for (int row = 0; row < 2; row++) {
            assertEquals(options[row], rating(row).getChildCount());
            // Each option is a square of width / count − 20 pixels. At a width of 1080 that gives
            // 1080 / 5 − 20 = 196 for five options and 1080 / 3 − 20 = 340 for three.
            int side = new CommonClass().DeviceWidth(activity) / options[row] - 20;
            for (int i = 0; i < options[row]; i++) {
                assertEquals(side, rating(row).getChildAt(i).getLayoutParams().width);
                assertEquals(side, rating(row).getChildAt(i).getLayoutParams().height);
            }
        }
    }

    @Test
    public void tappingAnOptionHighlightsItInItsRowOnly() {
        openFeedback();
        // the second row has three options, the first five
        rating(0).getChildAt(4).performClick();
        rating(1).getChildAt(1).performClick();
        rating(1).getChildAt(2).performClick();
        for (int i = 0; i < 5; i++) {
            assertEquals(i == 4, highlighted(rating(0).getChildAt(i)));
            // The second row has only three options, so the i < 3 guard keeps getChildAt from
            // being asked for index 3 or 4 there. In that row the tap on option 2 takes the
            // highlight away from option 1.
            assertEquals(i == 2, i < 3 && highlighted(rating(1).getChildAt(i)));
        }
    }

    @Test
    public void submitSendsTheFormAndGoesBack() {
        openFeedback();
        // Only the subject and the first rating are filled in. The order number and the second
        // rating stay empty, and the store still accepts the form.
        textField(0).getEditText().setText("Late delivery");
        rating(0).getChildAt(1).performClick();
        set(R.id.fragment_contact_us_edittext_suggestion, "The parcel came a day late.");
        // The thanks names the prefilled user.
        submit("Thank you for your feedback, Guest 2!", true);
        // After a successful send, the screen closes back to the product list.
        waitFor(() -> front() instanceof FragmentProductListing);
    }

    @Test
    public void visitorWithNoUserSendsTheForm() {
        // The store signs in no guest for a device without an id, so the start stores no user and
        // shows no list; the visitor opens the form from the drawer.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "");
        // The activity is built directly instead of through startApp, so the emptied device id is
        // in place before the start runs.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The failed start shows this toast; waiting for it ensures the start is over before the
        // drawer is used.
        waitFor(() -> "Not able to communicate with the server".equals(ShadowToast.getTextOfLatestToast()));
        // With no stored user, name and email start empty, so the visitor types them below.
        openDrawerEntry(3);
        waitFor(() -> front() instanceof FragmentFeedback && rating(1) != null);
        set(R.id.fragment_contact_us_edittext_user_name, "Ann");
        set(R.id.fragment_contact_us_edittext_user_email, "ann@example.com");
        textField(0).getEditText().setText("Question");
        rating(0).getChildAt(2).performClick();
        set(R.id.fragment_contact_us_edittext_suggestion, "Hello");
        // The thanks uses the typed name.
        submit("Thank you for your feedback, Ann!", true);
    }

    @Test
    public void submitChecksInOrderThenShowsTheStoresRefusal() {
        openFeedback();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the connection can be restored after a lost network is simulated.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        set(R.id.fragment_contact_us_edittext_user_name, "");
        set(R.id.fragment_contact_us_edittext_user_email, "");
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Connectivity is checked first: even with name and email empty, the offline toast is the
        // one shown.
        submit("Please check your internet connection", false);
        shadowOf(connectivity).setActiveNetworkInfo(online);
        submit("Please enter your name", false);
        set(R.id.fragment_contact_us_edittext_user_name, "Ann");
        submit("Please enter your email", false);
        set(R.id.fragment_contact_us_edittext_user_email, "ann@example");
        // A malformed address gets the same toast as a missing one, plus an error on the email
        // layout.
        submit("Please enter your email", false);
        TextInputLayout emailLayout = activity.findViewById(R.id.fragment_contact_us_input_layout_email);
        assertEquals("Please enter a valid email", emailLayout.getError().toString());
        set(R.id.fragment_contact_us_edittext_user_email, "ann@example.com");
        // The message is the last local check, and the now valid email also clears the layout's
        // error.
        submit("Please enter a message", false);
        assertFalse(emailLayout.isErrorEnabled());
        // the store refuses a required field left empty or a required rating left untapped; the screen stays
        set(R.id.fragment_contact_us_edittext_suggestion, "Hello");
        // From here on the request reaches the store, so the toast is waited for. The store names
        // the first missing required field, then the untapped required rating.
        submit("Please answer: Subject", true);
        textField(0).getEditText().setText("Question");
        submit("Please answer: How was our service?", true);
        // A refusal from the store leaves the form open.
        assertTrue(front() instanceof FragmentFeedback);
        // the connection drops while the request is on its way: the spinner closes
        activity.findViewById(R.id.fragment_contact_us_textview_submit).performClick();
        // Dropping the connection right after the tap lets the request start and then fail.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        waitFor(() -> "Please check your internet connection".equals(ShadowToast.getTextOfLatestToast()));
        // The progress dialog opened for the request is dismissed when the request fails.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(front() instanceof FragmentFeedback);
        // the user leaves before the reply: the spinner closes all the same
        shadowOf(connectivity).setActiveNetworkInfo(online);
        activity.findViewById(R.id.fragment_contact_us_textview_submit).performClick();
        // The spinner is showing while the request is pending.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        activity.onBackPressed();
        // Leaving the screen with a back press dismisses the spinner even though no reply came.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
