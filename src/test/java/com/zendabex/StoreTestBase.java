package com.zendabex;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zendabex.comman.services.webservice.PostParseGet;
import com.zendabex.comman.utils.AllURL;
import com.zendabex.comman.utils.network.HttpConnector;
import com.zendabex.controllers.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import store.StoreServer;

/** Starts the store stand-in on a free port for each test and launches the app against it. */
@RunWith(RobolectricTestRunner.class)
public abstract class StoreTestBase {

    protected StoreServer store;
    protected MainActivity activity;

    @Before
    public void startStore() {
        store = StoreServer.start(0);
        AllURL.NEW_CRM1_URL = store.baseUrl();
    }

    @After
    public void stopStore() {
        store.stop();
    }

    /** Launches MainActivity and waits for the product list it shows at start. */
    protected ListView startApp() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "test-device");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForProductList();
        return productList();
    }

    /** Taps an entry of the drawer, as a person would. */
    protected void openDrawerEntry(int position) {
        ListView drawer = activity.findViewById(R.id.main_drawer_list);
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
    }

    /** Waits until a product list with its adapter is shown. */
    protected void waitForProductList() {
        waitFor(() -> productList() != null && productList().getAdapter() != null);
    }

    /** A store call made the way the app makes it; returns the reply's data. */
    protected JSONObject call(String endpoint, Object... keysAndValues) throws Exception {
        JSONObject request = new JSONObject().put("seller_id", "s").put("authkey", "k");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            request.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return HttpConnector.getJSONObject(store.baseUrl() + endpoint, request).getJSONObject("data");
    }

    protected String userId() {
        return new PostParseGet(activity).getUserDataObj(activity).getData().getUser().getQes_app_user_id();
    }

    protected String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected ListView productList() {
        return (ListView) activity.findViewById(R.id.fragment_product_listing_listview);
    }

    protected Fragment front() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** Runs the main looper until the condition holds, as the app's background work finishes. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }
}
