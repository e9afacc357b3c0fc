/*
 * Runs a payment web page inside a WebView and turns what that page shows into either a follow-up
 * page load or a result screen. onCreate copies the fragment arguments into fields. onCreateView
 * sets up the WebView and loads `url`, or `finalOrderId` when `url` is empty. After every page
 * finishes, webViewClient runs a script that passes the page body to WebAppInterface.processHTML.
 * processHTML either rebuilds a query string from a token object and loads `amazonAfterLoginUrl`
 * with it, or reads a JSON result and opens FragmentConfirmOrder. processHTML and cancelOrder
 * share the fields that onCreate fills: orderNumber, totalProducts, totalPrice and
 * serverOrderNumber.
 */
package com.zendabex.views;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zendabex.R;
import com.zendabex.comman.db.helpers.DBService;
import com.zendabex.comman.services.gsonvo.GetLanguageData;
import com.zendabex.comman.services.webservice.PostParseGet;
import com.zendabex.comman.utils.Snackbar;
import com.zendabex.comman.utils.SweetAlertDialog;
import com.zendabex.comman.utils.Tags;
import com.zendabex.comman.utils.Utility;
import com.zendabex.comman.utils.ui.FloatingViewService;
import com.zendabex.controllers.MainActivity;
import com.zendabex.vos.ServerResponseVO;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a payment details web based webview.
 *
 */

@SuppressLint("DefaultLocale")
public class FragmentPaymentWebview extends CartFragments {

    /**
     * The Constant FRAGMENT_ID.
     */
    public static final String FRAGMENT_ID = "28";
    WebView webView;
    ProgressBar progressBar;
    /**
     * Holds the msg, status and order number that processHTML reads from a JSON result body. The
     * success Handler reads it back later, on the main thread.
     */
    ServerResponseVO serverResponse;
    Bundle arguments;
    double totalPrice;
    /* Fragment Views variables */
    private View fragmentView = null;
    /* Class data type variables */
    private MainActivity mainActivity;
    /**
     * Created in onCreate. onCreateView uses it to load the language data, and the success path
     * uses it to look up the current user id.
     */
    private PostParseGet mPostParseGet;
    /**
     * onCreate sets an empty instance here. onCreateView replaces it with the loaded language
     * data, so the dialog and result texts come from that loaded data.
     */
    private GetLanguageData.GetLanguage mGetLanguage;
    /**
     * Also used as the address to load when no `url` argument was given.
     */
    String finalOrderId = "";
    /**
     * Whether this is empty decides the `backeventwithapi` flag that cancelOrder passes to
     * FragmentConfirmOrder.
     */
    String orderNumber = "";
    /**
     * Filled from `data.order_number` in a JSON result. It stays "" until such a result arrives,
     * and is set back to "" when a result has no order number.
     */
    String serverOrderNumber = "";
    /**
     * A non-empty value switches processHTML into token mode: it looks for `access_token` instead
     * of the result marker strings.
     */
    String amazonAfterLoginUrl = "";
    /**
     * Holds the most recent "&key=value" piece built in the token loop.
     */
    String paramPair = "";
    String totalProducts = "";
    /**
     * Built again from scratch for each page that contains a token.
     */
    StringBuilder queryParams;
    /**
     * Loaded first when non-empty. onCreate turns a missing argument into "".
     */
    String url = "";

    /**
     * Instantiates a new payment webview fragment.
     *
     * @return the Fragment Payment Webview
     */
    public static FragmentPaymentWebview newInstance() {
        // The new instance has no arguments. If none are set before onCreate, `url` and
        // `finalOrderId` keep their "" defaults.
        return new FragmentPaymentWebview();
    }

    /**
     * Cancel complete process.
     */
    public void cancelOrder() {
        // Asks for confirmation before leaving the payment page. Yes opens FragmentConfirmOrder
        // with the abort title and the cancelled message, and No only closes the dialog. It relies
        // on mainActivity and mGetLanguage, so it must be called after onCreate.
        new SweetAlertDialog(getActivity()).setContentText("Are you sure you want to exit from payment page?")
                .setConfirmText(mGetLanguage.getYes())
                .setCancelText(mGetLanguage.getNo())
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(final SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        // Both branches build the same bundle and differ only in
                        // `backeventwithapi`. It is true when an order number was passed in and
                        // false when it is empty.
                        if(!orderNumber.equalsIgnoreCase("")) {
                            Fragment frag = new FragmentConfirmOrder();
                            Bundle b = new Bundle();
                            b.putString(Tags.FINAL_ORDER_STATUS_TITLE, mGetLanguage.getTransactionabort());
                            b.putString(Tags.FINAL_ORDER_ID, orderNumber);
                            b.putString(Tags.FINAL_ORDER_STATUS_MSG, mGetLanguage.getTransactioncancelled());
                            b.putBoolean(Tags.FINAL_ORDER_STATUS_CODE, true);
                            b.putString("totalproducts", totalProducts);
                            b.putDouble("totalprice", totalPrice);
                            b.putBoolean("backeventwithapi", true);
                            frag.setArguments(b);
                            mainActivity.addFragment(frag, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentConfirmOrder.class.getName());
                        }else {
                            Fragment frag = new FragmentConfirmOrder();
                            Bundle b = new Bundle();
                            b.putString(Tags.FINAL_ORDER_STATUS_TITLE, mGetLanguage.getTransactionabort());
                            b.putString(Tags.FINAL_ORDER_ID, orderNumber);
                            b.putString(Tags.FINAL_ORDER_STATUS_MSG, mGetLanguage.getTransactioncancelled());
                            b.putBoolean(Tags.FINAL_ORDER_STATUS_CODE, true);
                            b.putString("totalproducts", totalProducts);
                            b.putDouble("totalprice", totalPrice);
                            b.putBoolean("backeventwithapi", false);
                            frag.setArguments(b);
                            mainActivity.addFragment(frag, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentConfirmOrder.class.getName());
                        }
                    }
                }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {

            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        }).show();
    }

    /**
     * Pops every back-stack entry at once, then asks for each fragment still attached to the
     * activity to be removed.
     */
    public void clearStack() {
        //Here we are clearing back stack fragment entries
        int backStackEntry = getActivity().getSupportFragmentManager().getBackStackEntryCount();

        if (backStackEntry > 0) {
            Log.v("log_tag", "Entry " + backStackEntry);
            // The loop count is the entry count read before popping, and each
            // popBackStackImmediate removes one entry. For example, 3 entries give 3 pops, and the
            // next log line reports 0.
            for (int i = 0; i < backStackEntry; i++) {
                getActivity().getSupportFragmentManager().popBackStackImmediate();
            }
        }
        Log.v("log_tag", "Entry 2 " + getActivity().getSupportFragmentManager().getBackStackEntryCount());
        //Here we are removing all the fragment that are shown here
        if (getActivity().getSupportFragmentManager().getFragments() != null
                && getActivity().getSupportFragmentManager().getFragments().size() > 0) {
            // Each remove transaction is committed asynchronously, so getFragments() keeps its
            // size while this index loop runs.
            for (int i1 = 0; i1 < getActivity().getSupportFragmentManager().getFragments().size(); i1++) {
                Fragment mFragment = getActivity().getSupportFragmentManager().getFragments().get(i1);
                Log.v("log_tag", "Entry 3 " + getActivity().getSupportFragmentManager().getFragments().size());
                Log.v("log_tag", "Entry 4 " + getActivity().getSupportFragmentManager().getFragments().get(i1));
                if (mFragment != null) {
                    getActivity().getSupportFragmentManager().beginTransaction().remove(mFragment).commit();
                }
                Log.v("log_tag", "Entry 5 " + getActivity().getSupportFragmentManager().getFragments().size());
            }
        }
    }

    @Override
    public void doWork() {
        // Applies the same view changes as onResume, but without showing the toolbar again
        // afterwards.
        onResumeData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast means this fragment can only be hosted by MainActivity. The rest of the class
        // calls MainActivity members directly.
        mainActivity = (MainActivity) getActivity();
        serverResponse = new ServerResponseVO();
        mGetLanguage = new GetLanguageData.GetLanguage();
        mPostParseGet = new PostParseGet(mainActivity);
        arguments = getArguments();
        if (arguments != null) {
            finalOrderId = arguments.getString(Tags.FINAL_ORDER_ID);
            orderNumber = arguments.getString(Tags.FINAL_ORDER_NUMBER);
            // Writes into a static field on Tags, so each new payment fragment overwrites the
            // payment method for all readers.
            Tags.PAYMENT_METHOD_VALUE = arguments.getString(Tags.PAYMENT_METHOD);
            amazonAfterLoginUrl = arguments.getString("amazon_after_loggedin_url");
            totalProducts = arguments.getString("totalproducts");
            totalPrice = arguments.getDouble("totalprice");
            url = arguments.getString("url");
            Utility.debugger("jvs load amazon_after_loggedin_url ..." + amazonAfterLoginUrl);
            Utility.debugger("jvs load mStringOrderId URL..." + finalOrderId);
            Utility.debugger("jvs mStringOrderNumber...." + orderNumber);
            Utility.debugger("jvs PaymentMethod...." + Tags.PAYMENT_METHOD_VALUE);
        }
        if (url == null)
            url = "";
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout, sets up the WebView, loads the first page and exposes the script
        // bridge.
        fragmentView = inflater.inflate(R.layout.fragment_payment_webview_old, container, false);
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        progressBar = fragmentView.findViewById(R.id.fragment_payment_webview_webview_progressbar);
        webView = fragmentView.findViewById(R.id.fragment_payment_webview_webview);
        // JavaScript must be on for the `javascript:` call in onPageFinished to reach processHTML.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(webViewClient);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setAcceptThirdPartyCookies exists only from API 21, hence the version check. This
            // lets the payment pages keep cookies set by other domains.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        // Picks the starting page. For example, if `url` is "" the WebView loads whatever string
        // finalOrderId holds.
        if (url != null && !url.equalsIgnoreCase(""))
            webView.loadUrl(url);
        else
            webView.loadUrl(finalOrderId);
        // The name "HTMLOUT" must match the `window.HTMLOUT` used in the script that
        // onPageFinished injects.
        webView.addJavascriptInterface(new WebAppInterface(mainActivity), "HTMLOUT");
        return fragmentView;
    }

    /**
     * Runs the body hand-off after every finished page, so processHTML sees each page of the
     * payment flow and not just the last one.
     */
    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            // The progress bar is hidden when the first page finishes and stays hidden for all
            // later pages.
            progressBar.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            Utility.debugger("jvs url..." + url);
            // A URL carrying `paymentId=`, such as `.../return?paymentId=42`, leaves the WebView
            // GONE. Any other URL shows it.
            if (url.contains("paymentId=")) {
                Utility.debugger("jvs url in iff...");
                webView.setVisibility(View.GONE);
            } else {
                Utility.debugger("jvs url in else...");
                webView.setVisibility(View.VISIBLE);
            }
            // Hands the page body to WebAppInterface.processHTML
            webView.loadUrl("javascript:window.HTMLOUT.processHTML(document.getElementsByTagName('body')[0].innerHTML);");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Utility.debugger("jvs shouldOverrideUrlLoading....." + url);
            view.loadUrl(url);
            return false;
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passing true also deletes the disk cache, not just the in-memory cache.
        webView.clearCache(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResumeData hides the toolbar, and the next line shows it again. So after a resume the
        // toolbar is VISIBLE while the options layout stays INVISIBLE.
        onResumeData();
        if (mainActivity.toolbar != null)
            mainActivity.toolbar.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the resume data.
     */
    public void onResumeData() {
        // Hides MainActivity's options layout and toolbar, and stops FloatingViewService while the
        // payment page is open.
        mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
        mainActivity.toolbar.setVisibility(View.INVISIBLE);
        mainActivity.stopService(new Intent(mainActivity, FloatingViewService.class));
    }

    /**
     * The bridge object that page scripts call. Because it is an inner class, it reads and writes
     * the fragment's fields directly.
     */
    public class WebAppInterface {
        WebAppInterface(Context c) {

        }

        @JavascriptInterface
        public void processHTML(String html) {
            String tokenText = "";
            String finalString = "";
            Utility.debugger("jvs get amazon_after_loggedin_url..." + amazonAfterLoginUrl);
            if (amazonAfterLoginUrl != null && !amazonAfterLoginUrl.equalsIgnoreCase("")) {
                if (html.contains("access_token")) {
                    Utility.debugger("jvs yes contain...");
                    int hPos = html.indexOf("access_token");
                    // Steps back two characters, so that when `access_token` is the first key the
                    // slice starts at the opening `{"`. For example,
                    // `cb({"access_token":"abc","expires_in":3600});` becomes
                    // `{"access_token":"abc","expires_in":3600}` once cut at the `);`.
                    tokenText = html.substring(hPos - 2);
                    Utility.debugger("jvs contain tokenText...");
                    int lPos = tokenText.indexOf(");");
                    // Without the closing call the token runs to the end of the body.
                    if (lPos < 0) {
                        lPos = tokenText.length();
                    }
                    finalString = tokenText.substring(0, lPos);
                    Utility.debugger("jvs contain finalString...");
                    try {
                        JSONObject jsonObj = new JSONObject(finalString);
                        Iterator jsonKeys = jsonObj.keys();
                        queryParams = new StringBuilder();
                        // Turns each key and value into "&key=value". The example above gives
                        // `&access_token=abc&expires_in=3600`.
                        while (jsonKeys.hasNext()) {
                            String key = (String) jsonKeys.next();
                            Utility.debugger("jvs key...." + key);
                            try {
                                Object values = jsonObj.get(key);
                                Utility.debugger("jvs values....");
                                //concatenating each key_value pair
                                paramPair = "&" + key + "=" + values;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            queryParams.append(paramPair);
                            Utility.debugger("jvs make URL..." + amazonAfterLoginUrl);
                        }
                        // WebView calls must happen on the UI thread, and this method does not run
                        // there, so the load is posted to the view.
                        webView.post(new Runnable() {
                            @Override
                            public void run() {
                                // The first pair already starts with "&", so the query string is
                                // attached straight after whatever `amazonAfterLoginUrl` ends
                                // with.
                                webView.loadUrl(amazonAfterLoginUrl + queryParams.toString());
                            }
                        });
                        // Skips the JSON result parsing below. If the token text fails to parse as
                        // JSON, control falls through to that parsing instead.
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Utility.debugger("jvs no contain...");
                }
            } else {
                Utility.debugger("jvs in elseeee contain...");
                // Looks for any one of these four result markers in the body. When one is found,
                // the page is made fully transparent, but it is not removed.
                if (html.contains("Order Placed Successfully") || html.contains("Transaction has been declined")
                        || html.contains("Order Cancelled") || html.contains("order_number")) {
                    Utility.debugger("jvs in elseeee contain000...");
                    mainActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // setAlpha only exists from API 11, and the view change has to run on
                            // the UI thread.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                webView.setAlpha((float) 0.0);
                            }
                            Utility.debugger("jvs comeeee...");
                        }
                    });
                } else {
                    Utility.debugger("jvs in elseeee contain111...");
                }
            }
            try {
                if (!html.equalsIgnoreCase("")) {
                    // Only a body that is raw JSON reaches this parsing. Both the top-level `msg`
                    // and `status` must be present, or getString throws and the catch below ends
                    // the method.
                    if (html.startsWith("{")) {
                        Utility.debugger("jvs in iffff calleddd..." + html);
                        JSONObject mJsonObject = new JSONObject(html);
                        Log.v("log_tag", "Object " + mJsonObject.getString("msg"));
                        Log.v("log_tag", "Object " + mJsonObject.getString("status"));
                        // This exact top-level msg opens the cancelled screen. It uses
                        // serverOrderNumber, which at this point is still "" unless an earlier
                        // result page set it.
                        if (mJsonObject.getString("msg").equalsIgnoreCase("Auth key or seller id is missing")) {
                            Utility.debugger("jvs comeeee...");
                            Utility.debugger("jvs payment webview in else....");
                            Fragment frag = new FragmentConfirmOrder();
                            Bundle b = new Bundle();
                            b.putString(Tags.FINAL_ORDER_STATUS_TITLE,"Order Cancelled");
                            b.putString(Tags.FINAL_ORDER_ID, serverOrderNumber);
                            b.putString(Tags.FINAL_ORDER_STATUS_MSG, mGetLanguage.getTransactioncancelled());
                            b.putBoolean(Tags.FINAL_ORDER_STATUS_CODE, true);
                            b.putString("totalproducts", totalProducts);
                            b.putDouble("totalprice", totalPrice);
                            frag.setArguments(b);
                            showOnUiThread(frag, Tags.TAG_FRAGMENT_CONFIRMORDER);

                        }else {
                            // For any other msg, the real result is nested under `data`. For
                            // example,
                            // `{"msg":"..","status":"..","data":{"msg":"Placed","status":"1","order_number":"A100"}}`
                            // gives serverOrderNumber "A100" and takes the success branch.
                            serverResponse.setMsg(mJsonObject.getJSONObject("data").getString("msg"));
                            serverResponse.setStatus(mJsonObject.getJSONObject("data").getString("status"));
                            if (mJsonObject.getJSONObject("data").has("order_number"))
                                serverOrderNumber = mJsonObject.getJSONObject("data").getString("order_number");
                            else
                                serverOrderNumber = "";
                            serverResponse.setData(serverOrderNumber);
                            Utility.debugger("jvs set serverResponseVO...." + serverResponse.toString());
                            if (serverResponse != null && serverResponse.getStatus() != null) {
                                Utility.debugger("jvs serverResponseVO 00....");
                                Utility.debugger("jvs serverResponseVO msg...." + serverResponse.getMsg());
                                // Only status "1" counts as success. The Handler is bound to the
                                // main looper and sent an empty message, so the fragment change
                                // and cart clearing run on the UI thread.
                                if (serverResponse.getStatus().equalsIgnoreCase("1")) {
                                    new Handler(Looper.getMainLooper()) {

                                        @Override
                                        public void handleMessage(Message msg) {
                                            if (msg.what == Tags.WHAT) {
                                                //post done
                                                Fragment frag = new FragmentConfirmOrder();
                                                Bundle b = new Bundle();
                                                b.putString(Tags.FINAL_ORDER_ID, ((String) serverResponse.getData()));
                                                b.putString("codsuccess", mGetLanguage.getOrderconfirm());
                                                b.putString("totalproducts", totalProducts);
                                                b.putBoolean("codthankyou", true);
                                                b.putDouble("totalprice", totalPrice);
                                                b.putBoolean(Tags.FINAL_ORDER_STATUS_CODE, true);
                                                frag.setArguments(b);
                                                // The success screen receives the order number and
                                                // the order-confirmed text, plus the `codthankyou`
                                                // flag set to true.
                                                mainActivity.addFragment(frag, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_PAYMENT_FINAL);
                                                // Deletes the stored cart for the logged-in user and
                                                // then sets the cart count to 0, after the success
                                                // screen has been added.
                                                new DBService().deleteAllCartItems(mainActivity, mPostParseGet.getUserDataObj(mainActivity).getData().getUser().getQes_app_user_id());
                                                mainActivity.updateCartCount(0);
                                            }
                                        }
                                    }.sendEmptyMessage(Tags.WHAT);

                                } else {
                                    // Any status other than "1" opens the cancelled screen, titled
                                    // with the server's `data.msg`.
                                    Utility.debugger("jvs payment webview in else....");
                                    Fragment frag = new FragmentConfirmOrder();
                                    Bundle b = new Bundle();
                                    b.putString(Tags.FINAL_ORDER_STATUS_TITLE, serverResponse.getMsg());
                                    b.putString(Tags.FINAL_ORDER_ID, serverOrderNumber);
                                    b.putString(Tags.FINAL_ORDER_STATUS_MSG, mGetLanguage.getTransactioncancelled());
                                    b.putBoolean(Tags.FINAL_ORDER_STATUS_CODE, true);
                                    b.putString("totalproducts", totalProducts);
                                    b.putDouble("totalprice", totalPrice);
                                    frag.setArguments(b);
                                    showOnUiThread(frag, Tags.TAG_FRAGMENT_CONFIRMORDER);
                                }
                            } else {
                                // Reached only when the parsed status is null. In that case the
                                // failure text is shown as a snackbar instead of a result screen.
                                Utility.debugger("jvs serverResponseVO else failed....");
                                Snackbar.with(mainActivity).text(mGetLanguage.getFailedtoplaceorder()).show(mainActivity);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /** processHTML runs on the script bridge's thread; the result screen is shown on the UI thread. */
        void showOnUiThread(final Fragment frag, final String tag) {
            mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mainActivity.addFragment(frag, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, tag);
                }
            });
        }
    }

}
