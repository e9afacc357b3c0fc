/*
 * Starts the app: it copies the seller id and auth key from resources into Tags, wires the
 * toolbar, option icons and drawer, then runs start on a new thread. start asks the store for its
 * config, fetches a guest user when none is stored, and fetches the language strings every time,
 * keeping each in its own preferences file. Back on the UI thread it fills the wishlist and cart
 * counts and shows the product list. Drawer rows, the search icon and the cart icon all go through
 * openDrawerEntry, and every screen change goes through addFragment into one container.
 */
package com.zendabex.controllers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zendabex.R;
import com.zendabex.comman.db.helpers.DBService;
import com.zendabex.comman.services.gsonvo.GetLoginData;
import com.zendabex.comman.services.webservice.FetchVersionInfoService;
import com.zendabex.comman.services.webservice.PostParseGet;
import com.zendabex.comman.services.webservice.requestutils.RequestFactory;
import com.zendabex.comman.utils.AllURL;
import com.zendabex.comman.utils.Snackbar;
import com.zendabex.comman.utils.Tags;
import com.zendabex.comman.utils.allcommon.CommonClass;
import com.zendabex.comman.utils.network.HttpConnector;
import com.zendabex.views.CartFragments;
import com.zendabex.views.FragmentBankDeatils;
import com.zendabex.views.FragmentBarcodeScan;
import com.zendabex.views.FragmentCart;
import com.zendabex.views.FragmentConfirmOrder;
import com.zendabex.views.FragmentFeedback;
import com.zendabex.views.FragmentFormWebview;
import com.zendabex.views.FragmentPaymentWebview;
import com.zendabex.views.FragmentProductListing;
import com.zendabex.views.NonCartFragment;
import com.zendabex.vos.AppVersionVO;
import com.zendabex.vos.ServerResponseVO;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * The launcher: fetches the store's config, the language strings and a user, then shows the
 * product list. Holds the toolbar, the options bar with the wishlist and cart counts, the
 * fragment container and the drawer.
 */
public class MainActivity extends AppCompatActivity {

    /** Config endpoint of the store; the reply is parsed by FetchVersionInfoService. */
    public static final String AppVersionWebservice = "get_app_version";

    public Toolbar toolbar;
    public RelativeLayout mRelativeLayoutOptions;
    public ImageView mImageViewSearch;
    TextView mTextViewWishlistCount, mTextViewCartCount;
    DrawerLayout mDrawerLayout;
    /**
     * Set from the store config in start. It stays empty when the config reply carries no
     * AppVersionVO, and openDrawerEntry passes it to the chat either way.
     */
    String chatKey = "";
    /** The home data refreshed after a wishlist change brings the wishlist count up to date. */
    final SharedPreferences.OnSharedPreferenceChangeListener homeDataListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            // Any change to any key of the home data file triggers a recount from the local
            // database; the key itself is not checked.
            updateWishListCount();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // These are set before any request is built, because RequestFactory adds Tags.SUPPLIER_ID
        // and Tags.AUTHKEY to every body and start sends them as well.
        Tags.SUPPLIER_ID = getString(R.string.seller_id);
        Tags.AUTHKEY = getString(R.string.auth_key);

        toolbar = findViewById(R.id.main_toolbar);
        toolbar.setTitle(R.string.app_name);
        mRelativeLayoutOptions = findViewById(R.id.main_relative_options);
        mImageViewSearch = findViewById(R.id.main_imageview_search);
        mTextViewWishlistCount = findViewById(R.id.main_textview_wishlist_count);
        mTextViewCartCount = findViewById(R.id.main_textview_cart_count);
        mDrawerLayout = findViewById(R.id.main_drawer_layout);
        toolbar.setNavigationIcon(R.drawable.ic_blue);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.openDrawer(GravityCompat.START);
            }
        });
        mImageViewSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 6 has no case in openDrawerEntry, so it falls to the default and opens the
                // barcode scanner.
                openDrawerEntry(6);
            }
        });
        findViewById(R.id.main_imageview_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 1 in openDrawerEntry is the cart.
                openDrawerEntry(1);
            }
        });
        ListView drawerList = findViewById(R.id.main_drawer_list);
        drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mDrawerLayout.closeDrawers();
                openDrawerEntry(position);
            }
        });
        // Each fragment that resumes is told to do its work. Non-cart screens set the drawer
        // themselves, while cart screens get the drawer locked closed here. false means fragments
        // nested inside them are not reported.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                if (f instanceof NonCartFragment) {
                    ((NonCartFragment) f).doWork();
                    ((NonCartFragment) f).setDrawerStatus();
                } else if (f instanceof CartFragments) {
                    mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    ((CartFragments) f).doWork();
                }
            }
        }, false);

        // The listener is kept in a field because SharedPreferences holds registered listeners
        // only weakly; a listener held nowhere else could be collected and stop firing.
        getSharedPreferences(Tags.HomeScreenWebservice, Context.MODE_PRIVATE).registerOnSharedPreferenceChangeListener(homeDataListener);
        new CommonClass().FirebaseToken(this);
        // start makes blocking network calls, which Android does not allow on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                start();
            }
        }).start();
    }

    /** Runs off the UI thread: config, user and language from the store, then the product list. */
    void start() {
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        ServerResponseVO config = new FetchVersionInfoService().fetchVersionInformation(this,
                AllURL.NEW_CRM1_URL + AppVersionWebservice, Tags.SUPPLIER_ID, deviceId, "android",
                Build.VERSION.RELEASE, Tags.AUTHKEY, "", Tags.mStringGCMID, "1.0");
        // instanceof also rules out null data, so a failed or unexpected config reply just skips
        // this block and the rest of start still runs.
        if (config.getData() instanceof AppVersionVO) {
            AppVersionVO appVersion = (AppVersionVO) config.getData();
            chatKey = appVersion.getZopimKey();
            getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, Context.MODE_PRIVATE).edit()
                    .putString("skuname", appVersion.getSkuname())
                    .putString("skuenabled", appVersion.getSkuenable()).commit();
        }
        HashMap<String, String> request = new HashMap<>();
        request.put("device_id", deviceId);
        GetLoginData stored = new PostParseGet(this).getUserDataObj(this);
        // A user stored by an earlier run is reused; only when there is none is a guest user
        // requested with this device id.
        if (stored.getData() == null || stored.getData().getUser() == null) {
            storeReply(Tags.GuestUserWebservice, request, Tags.TAG_SHARED_PREFERENCE_MYID);
        }
        // The language strings are fetched on every start; a failed fetch leaves the previously
        // stored copy in place.
        storeReply(Tags.GetlanguageWebservice, request, Tags.SHARED_PREFERENCE_LANGUAGE);
        // The user is read again because storeReply may just have stored a guest user. If that
        // call failed, this is still the empty GetLoginData.
        final GetLoginData user = new PostParseGet(this).getUserDataObj(this);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainActivity activity = MainActivity.this;
                if (user.getData() == null || user.getData().getUser() == null) {
                    // Without a user nothing else is set up; only a message in the stored language
                    // is shown.
                    Snackbar.with(activity).text(new PostParseGet(activity).getLangDataObj(activity).getNotabletocommunicatewithserver()).show(activity);
                    return;
                }
                updateWishListCount();
                // The cart count is kept per seller and user, which is why it needs the user read
                // above.
                updateCartCount(new DBService().getTotalCartCount(activity, Tags.SUPPLIER_ID, user.getData().getUser().getQes_app_user_id()));
                addFragment(new FragmentProductListing(), false, FragmentTransaction.TRANSIT_NONE, Tags.TAG_FRAGMENT_PRODUCTLISTING_DESIGN);
            }
        });
    }

    /** Posts to a store endpoint and keeps a successful reply in the preferences file and key prefsName. */
    void storeReply(String endpoint, HashMap<String, String> request, String prefsName) {
        try {
            JSONObject reply = HttpConnector.getJSONObject(AllURL.NEW_CRM1_URL + endpoint,
                    new RequestFactory().getFinalRequestObject(request));
            // Only a reply whose data.status is "1" is kept, so an error reply never overwrites a
            // stored user or language.
            if (reply.getJSONObject("data").getString("status").equals("1")) {
                // prefsName serves as both the file name and the key, which is where PostParseGet
                // reads the user and the language back.
                getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(prefsName, reply.toString()).commit();
            }
        } catch (Exception e) {
            // Failures are only logged so that start goes on; the user check that follows shows
            // the message when no user ends up stored.
            e.printStackTrace();
        }
    }

    void openDrawerEntry(int position) {
        Fragment fragment;
        switch (position) {
            case 0: fragment = new FragmentProductListing(); break;
            case 1: fragment = new FragmentCart(); break;
            case 2: fragment = new FragmentBankDeatils(); break;
            case 3: fragment = new FragmentFeedback(); break;
            case 4:
                fragment = new FragmentFormWebview();
                Bundle arguments = new Bundle();
                // The inquiry form URL is passed under a key equal to the app-name string.
                arguments.putString(getString(R.string.app_name), AllURL.NEW_CRM1_URL + "inquiry_form");
                fragment.setArguments(arguments);
                break;
            case 5:
                // Starts the chat with the key taken from the config in start, and leaves the
                // fragments as they are.
                new CommonClass().ZopimChatStart(this, chatKey);
                return;
            default: fragment = new FragmentBarcodeScan(); break;
        }
        // The fragment's class name serves as both its tag and its back-stack entry name.
        addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragment.getClass().getName());
    }

    public void enableDrawer() {
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    public void addFragment(Fragment fragment, boolean addToBackStack, int transit, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .setTransition(transit).replace(R.id.main_container, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        // commitAllowingStateLoss does not throw once the activity's state is saved, which matters
        // because start's UI step is posted and can run after the activity has stopped.
        transaction.commitAllowingStateLoss();
    }

    public void updateWishListCount() {
        mTextViewWishlistCount.setText(String.valueOf(new DBService().getOrderListCount(this)));
    }

    public void updateCartCount(int count) {
        mTextViewCartCount.setText(String.valueOf(count));
    }

    @Override
    public void onBackPressed() {
        Fragment front = getSupportFragmentManager().findFragmentById(R.id.main_container);
        // On the payment page, back cancels the order instead of leaving the page.
        if (front instanceof FragmentPaymentWebview) {
            ((FragmentPaymentWebview) front).cancelOrder();
        } else if (front instanceof FragmentConfirmOrder) {
            // The order result is shown outside the back stack: back ends the order flow and
            // starts again from the product list.
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            // The product list is added without a back-stack entry, so back from it leaves the
            // activity.
            addFragment(new FragmentProductListing(), false, FragmentTransaction.TRANSIT_FRAGMENT_CLOSE, Tags.TAG_FRAGMENT_PRODUCTLISTING_DESIGN);
        } else {
            super.onBackPressed();
        }
    }
}
