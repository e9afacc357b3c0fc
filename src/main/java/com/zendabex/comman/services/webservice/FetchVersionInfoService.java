/*
 * Asks a server for app version and store settings and turns the JSON reply into a
 * ServerResponseVO that carries an AppVersionVO. fetchVersionInformation drives the flow:
 * generateRequestJSON builds the request body through FetchDeviceInfo and RequestFactory,
 * sendRequest hands it to HttpConnector and returns the parsed reply, and the method then copies
 * values from the reply's data and data.details objects into the VO. Parsing runs only when the
 * status is "1", and each key is handled in one of three ways: required, so a missing key stops
 * parsing; optional with a fixed default; or optional and simply not set. Two values, guest_login
 * and wishlist_price, are also saved to their own SharedPreferences files. The class keeps no
 * instance state besides its constants.
 */
package com.zendabex.comman.services.webservice;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.zendabex.comman.services.webservice.requestutils.RequestFactory;
import com.zendabex.comman.services.webservice.requestutils.requestobjects.FetchDeviceInfo;
import com.zendabex.comman.utils.Tags;
import com.zendabex.comman.utils.Utility;
import com.zendabex.comman.utils.network.HttpConnector;
import com.zendabex.vos.AppVersionVO;
import com.zendabex.vos.MultiStore;
import com.zendabex.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields besides string constants, so one instance can be reused and calls do not affect
 * each other; every call builds its own request and response objects.
 */
public class FetchVersionInfoService {

    /**
     * Each constant is a JSON key read from the reply. Most are looked up directly on the data
     * object, a few on data.details, and the PARAM_STORE_ group on each element of the store
     * array.
     */
    public static final String PARAM_APP_AUTOLOGOUT_TAG = "app_autologout";
    public static final String PARAM_SEPESICIFATION_TAG = "show_product_specification";
    /**
     * This key, together with seller_id, device_type, device_version, baseurl, update_status,
     * update_message and created_at, is read from data.details with a plain getString, so each one
     * is required. If any of them is absent, a JSONException ends parsing and the response is
     * returned without data.
     */
    public static final String PARAM_VERSION_ID = "version_id";
    public static final String PARAM_SELLER_ID = "seller_id";
    public static final String PARAM_DEVICE_TYPE = "device_type";
    public static final String PARAM_DEVICE_VERSION = "device_version";
    public static final String PARAM_DOB = "signup_birth_date";
    public static final String PARAM_GENDER = "signup_gender";
    /**
     * Names an array of strings under data that is copied into the VO's image URL list near the
     * end of parsing.
     */
    public static final String PARAM_PRODUCT_IMAGES = "splash_images";
    public static final String PARAM_BASE_URL = "baseurl";
    public static final String PARAM_UPDATE_STATUS = "update_status";
    public static final String PARAM_UPDATE_MESSAGE = "update_message";
    public static final String PARAM_CREATED_AT = "created_at";
    public static final String PARAM_ENABLE_COMPANY_NAME = "enable_company_name";
    public static final String PARAM_ENABLE_SALES_REPRESENTATIVE = "enable_sales_representative";
    public static final String PARAM_ENABLE_HELP_US = "enable_help_us_serve";
    public static final String PARAM_ENABLE_RESALEID = "enable_resale_id";
    public static final String PARAM_ENABLE_RESALE_CERTIFICATE = "enable_resale_certificate";
    /**
     * Read without a presence check, so a data object that lacks this key stops parsing before the
     * optional flags are read.
     */
    public static final String PARAM_SOCIAL_SIGNUP = "enable_social_media";
    /**
     * Also required: a missing stable_version throws and leaves the response without an
     * AppVersionVO.
     */
    public static final String PARAM_STABLE_VERSION = "stable_version";
    public static final String PARAM_GROUP_ID = "group_id";
    public static final String PARAM_ZOPIM_KEY = "zopim_account_key";
    public static final String PARAM_ZOPIM_GUEST = "zopim_guest";
    public static final String PARAM_SHOPIFY = "shopify";
    public static final String PARAM_POWEREDBY = "powered_by_qes";
    public static final String PARAM_MULTI_LANGUAGE = "multi_language";
    public static final String PARAM_SIGNUP_FLAG = "signup_status";
    public static final String PARAM_PULL_TO_REFRESH = "pull_to_refresh";
    public static final String PARAM_NOTIFIY_PRICE = "show_nofity_price_drop";
    public static final String PARAM_LOGGIN_WITH_OTP = "login_with_otp";
    public static final String PARAM_SHOW_CODE = "show_referral_code";
    public static final String PARAM_SHOW_CATEGORY_IMAGE = "show_product_category_icon";
    public static final String PARAM_SHOW_WALLET = "wallet_feature";
    public static final String PARAM_SHOW_MULTIPLE_COUPON = "show_multiple_coupons";
    public static final String PARAM_ADDRESS1 = "signup_address1";
    public static final String PARAM_ADDRESS2 = "signup_address2";
    public static final String PARAM_LEFT_Distrci = "signup_district";
    public static final String PARAM_Busines_card = "business_card";
    public static final String PARAM_LEFT_MENU_MENUFACTIOR = "enable_leftmenu_manufacturer";
    /**
     * Read twice, once into the VO only when present, and once more when guest login is saved to
     * its own SharedPreferences file.
     */
    public static final String PARAM_GUEST_LOGIN = "guest_login";
    public static final String PARAM_LEFT_MENU_BRAND = "enable_leftmenu_brands";
    /**
     * Required in data. Its value goes into the VO through setDisable_wishlist and is also saved
     * to the wishlist-price preferences file.
     */
    public static final String PARAM_WISHLIST_PRICE = "wishlist_price";
    public static final String PARAM_SKU_ENABLED = "sku_enable";
    public static final String PARAM_SKU_NAME = "sku_name";
    public static final String PARAM_IS_PRICE = "is_price_hide";
    /**
     * Read from data.details inside its own try block, so a missing theme does not stop parsing
     * the way the other details keys do.
     */
    public static final String PARAM_APP_THEME = "app_theme";

    /**
     * When absent, the comment-box flag defaults to "1" rather than to an empty string.
     */
    public static final String PARAM_HIDEComment = "hide_comment_Box";
    public static final String PARAM_SHOW_AGENT = "signup_agent";
    public static final String PARAM_SHOW_AGENTNO = "signup_agent_number";
    public static final String PARAM_SHOW_EXTRA_FIELD = "registration_extra_fields";
    public static final String PARAM_SHOW_ENABLE_BARCODE_SEARCHPAGE = "enable_barcode_scan";
    public static final String PARAM_PAN_CARD = "signup_pancard";
    public static final String PARAM_GST_NAME = "signup_gstname";
    public static final String PARAM_SHOW_WALLET_MIN_AMOUNT = "wallet_max_withdrawal";
    public static final String PARAM_SHOW_WALLET_WITHDRAW_DATE = "wallet_withdrawal_date";
    public static final String PARAM_SHOW_WATSAPP_CHAT_DATA = "whatsapp_chat";
    public static final String PARAM_SHOW_WSP_PRICE = "show_wsp_price";
    /**
     * Key text is mixed case and JSON lookups match case exactly, so the server must send this
     * exact spelling.
     */
    public static final String PARAM_HideOffer = "Hide_Offer";
    public static final String PARAM_SHOW_STOCK_MIN_ORDER = "show_in_stock_and_minimum_order";
    public static final String PARAM_SHOW_SUBCATEGORY_PRODUCT_LISTING_PAGE = "show_subcategories";
    public static final String PARAM_SHOW_DECIMAL = "show_price_with_decimal";
    public static final String PARAM_SHOW_HIDE_TOTAL_SAVING_CHECKOUT = "show_total_saving_checkout";
    public static final String PARAM_MAIN_PRICE_TEXT = "str_main_price";
    public static final String PARAM_SPECIAL_PRICE_TEXT = "str_special_price";
    public static final String PARAM_SINGUP_COUNTRY = "signup_country";
    public static final String PARAM_SINGUP_STATE = "signup_state";
    public static final String PARAM_SINGUP_TELEPHONE = "signup_telephone";
    public static final String PARAM_SINGUP_TELEPHONE_REQUIRES = "signup_telephone_required";
    public static final String PARAM_SINGUP_TAXTID = "signup_taxid";
    public static final String PARAM_GST_NAME_REQUIREs = "signup_gstname_required";
    public static final String PARAM_SINGUP_TAXTID_REQUIRES = "signup_taxid_required";
    public static final String PARAM_SINGUP_CITY = "signup_city";
    public static final String PARAM_SHOW_REQURED_FIELD_SIGNUP = "required_field_signup";
    public static final String PARAM_SINGUP_POSTCODE = "signup_postcode";
    public static final String PARAM_SINGUP_LANGUAGE = "signup_language";
    public static final String PARAM_SINGUP_LANGUAGE_REQUIRED = "signup_language_required";
    public static final String PARAM_SINGUP_BILLING = "signup_billing";
    public static final String PARAM_SINGUP_BILLING_REQUIRED = "signup_billing_required";
    public static final String PARAM_SINGUP_SHIPPING = "signup_shipping";
    public static final String PARAM_SINGUP_SHIPPING_REQUIRED = "signup_shipping_required";
    public static final String PARAM_SINGUP_FAX = "signup_fax";
    public static final String PARAM_SINGUP_BUSINESS_TYPE = "signup_business_type";
    public static final String PARAM_SINGUP_BUSINESS_TYPE_REQUIRES = "signup_business_type_required"; //signup_business_type_required
    public static final String PARAM_SINGUP_WEBSITE = "signup_website";
    public static final String PARAM_SINGUP_WEBSITE_REQUIRES = "signup_website_required";
    public static final String PARAM_SINGUP_CUSTOMER_CODE = "signup_customer_code";
    public static final String PARAM_SINGUP_CUSTOMER_CODE_REQUIRED = "signup_customer_code_required";
    public static final String PARAM_SINGUP_COUNTRY_REQUIRED = "signup_country_required";
    public static final String PARAM_SINGUP_STATE_REQUIRED = "signup_state_required";
    public static final String PARAM_SINGUP_CITY_REQUIRED = "signup_city_required";
    public static final String PARAM_SINGUP_POSTCODE_REQUIRED = "signup_postcode_required";
    public static final String PARAM_SINGUP_FAX_REQUIRED = "signup_fax_required";
    public static final String PARAM_SHOW_WATSAPP_CHAT_NO = "whatsapp_chat_no";
    public static final String PARAM_SHOW_POPUP = "webstore_popup_enabled";//webstore_popup_enabled
    /**
     * Mixed-case key; the lookup is case-sensitive, and when the key is missing the value defaults
     * to an empty string.
     */
    public static final String PARAM_SHOW_CHAT_HOMEPAGE = "Show_chat_Home";
    public static final String PARAM_SHOW_REDPRICE_OFFER = "show_discount";  //show_discount
    public static final String PARAM_SHOW_LOAD_CATEGORY_EVERYTIME = "load_categories";
    /**
     * Besides giving the VO's multi-store flag, a value of "1" (any case) makes the code also read
     * the store array under data.
     */
    public static final String PARAM_SHOW_STORE_SELECTION = "multi_store";
    /**
     * Read from data and stored as the multi-store country, with an empty string as the default.
     */
    public static final String PARAM_SHOW_MULTISTORE_COUNTRY = "ip_country_code";

    /**
     * This key and the four below are looked up on each element of the store array, not on data.
     * Its text matches PARAM_SELLER_ID, but it applies to a different object.
     */
    public static final String PARAM_STORE_SELLER_ID = "seller_id";
    public static final String PARAM_STORE_SELLER_AUTHKEY = "auth_key";
    public static final String PARAM_STORE_SELLER_NAME = "store_name";
    public static final String PARAM_STORE_SELLER_COUNTRY = "country_code";
    public static final String PARAM_STORE_DEFAULT_STORE = "default_store";

    // Fetches the app version and store configuration from the server.
    public ServerResponseVO fetchVersionInformation(Context mContext, String url, String sellerId, String deviceId,
                                                    String deviceType, String deviceVersion, String authkey,
                                                    String accessKey, String deviceCode, String appVersion) {

        // Created before the try block so that the same object, filled in as far as parsing
        // reached, is what the final return hands back after any failure.
        ServerResponseVO response = new ServerResponseVO();
        try {
            // The arguments follow the parameter order of generateRequestJSON (authkey,
            // deviceCode, accessKey, appVersion), which differs from the order of this method's
            // own parameters.
            JSONObject requestJSON = generateRequestJSON(sellerId, deviceId,
                    deviceType, deviceVersion, authkey, deviceCode, accessKey, appVersion);

            Utility.debugger("jvs fetchVersion request...." + requestJSON);
            Utility.debugger("jvs fetchVersion URL...." + url);
            // Network, malformed-URL and JSON errors are rethrown by sendRequest and caught by the
            // outer catch, so they end up as a response with neither status nor data set by this
            // method.
            JSONObject json = sendRequest(url, requestJSON, mContext);
            Utility.debugger("jvs fetchVersion response...." + json);
            // A null reply yields the empty response created above, with nothing set on it by this
            // code.
            if (json == null) {
                return response;
            }
            // data.status and data.msg are both required. If msg is missing, the status has
            // already been stored, and the response then carries a status but no message or data.
            response.setStatus(json.getJSONObject("data").getString("status"));
            response.setMsg(json.getJSONObject("data").getString("msg"));
            // The comparison ignores case, so only the string "1" (compared loosely) counts as
            // success. Any other status, for example "0", returns at once with just status and msg
            // filled in.
            if (response.getStatus().equalsIgnoreCase("1")) {
                // Both details and web_config must be present even though only details feeds the
                // VO directly. A missing one throws, skipping every later step.
                JSONObject detailsObject = json.getJSONObject("data").getJSONObject("details");
                String jsonString = json.getJSONObject("data").getString("web_config");
                // web_config must be valid JSON, otherwise the response is rejected
                new JSONObject(jsonString);
                // The VO is only attached to the response at the very end. Any required key that
                // fails between here and then leaves the response with status "1" but no data, so
                // callers should check the data as well as the status.
                AppVersionVO appversionVo = new AppVersionVO();
                appversionVo.setVersion_id(detailsObject.getString(PARAM_VERSION_ID));
                try {
                    // Only this details lookup is wrapped on its own, so an absent app_theme just
                    // prints a stack trace and leaves the theme unset.
                    appversionVo.setApp_theme(detailsObject.getString(PARAM_APP_THEME));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                appversionVo.setSeller_id(detailsObject.getString(PARAM_SELLER_ID));
                appversionVo.setDevice_type(detailsObject.getString(PARAM_DEVICE_TYPE));
                appversionVo.setDevice_version(detailsObject.getString(PARAM_DEVICE_VERSION));
                appversionVo.setBaseurl(detailsObject.getString(PARAM_BASE_URL));
                appversionVo.setUpdate_status(detailsObject.getString(PARAM_UPDATE_STATUS));
                appversionVo.setUpdate_message(detailsObject.getString(PARAM_UPDATE_MESSAGE));
                appversionVo.setCreated_at(detailsObject.getString(PARAM_CREATED_AT));

                // Pattern for the optional flags below: when the key is present its value is
                // copied as a string, otherwise a fixed default is stored. Here a reply without
                // show_wsp_price gives "0".
                if (json.getJSONObject("data").has(PARAM_SHOW_WSP_PRICE)) {
                    appversionVo.setShowWSPPrice(json.getJSONObject("data").getString(PARAM_SHOW_WSP_PRICE));
                } else {
                    appversionVo.setShowWSPPrice("0");
                }
                // The default for show_discount is "1", unlike most flags here, which default to
                // "0" or to an empty string.
                if (json.getJSONObject("data").has(PARAM_SHOW_REDPRICE_OFFER)) {
                    appversionVo.setRedPriceHideOffer(json.getJSONObject("data").getString(PARAM_SHOW_REDPRICE_OFFER));
                } else {
                    appversionVo.setRedPriceHideOffer("1");
                }
                appversionVo.setStable_version(json.getJSONObject("data").getString(PARAM_STABLE_VERSION));
                appversionVo.setEnable_social_media(json.getJSONObject("data").getString(PARAM_SOCIAL_SIGNUP));
                // This block and the ones through signup_address2 store an empty string when the
                // key is missing. The VO therefore never holds an unset value for these fields
                // after a successful parse.
                if (json.getJSONObject("data").has(PARAM_NOTIFIY_PRICE)) {
                    appversionVo.setShow_nofity_price_drop(json.getJSONObject("data").getString(PARAM_NOTIFIY_PRICE));
                } else {
                    appversionVo.setShow_nofity_price_drop("");
                }

                if (json.getJSONObject("data").has(PARAM_LOGGIN_WITH_OTP)) {
                    appversionVo.setLogin_with_otp(json.getJSONObject("data").getString(PARAM_LOGGIN_WITH_OTP));
                } else {
                    appversionVo.setLogin_with_otp("");
                }

                if (json.getJSONObject("data").has(PARAM_SHOW_CODE)) {
                    appversionVo.setShow_referral_code(json.getJSONObject("data").getString(PARAM_SHOW_CODE));
                } else {
                    appversionVo.setShow_referral_code("");
                }
                if (json.getJSONObject("data").has(PARAM_SHOW_WALLET)) {
                    appversionVo.setWallet_feature(json.getJSONObject("data").getString(PARAM_SHOW_WALLET));
                } else {
                    appversionVo.setWallet_feature("");
                }

                if (json.getJSONObject("data").has(PARAM_SHOW_MULTIPLE_COUPON)) {
                    appversionVo.setShow_multiple_coupons(json.getJSONObject("data").getString(PARAM_SHOW_MULTIPLE_COUPON));
                } else {
                    appversionVo.setShow_multiple_coupons("");
                }

                if (json.getJSONObject("data").has(PARAM_GST_NAME)) {
                    appversionVo.setSignup_gstname(json.getJSONObject("data").getString(PARAM_GST_NAME));
                } else {
                    appversionVo.setSignup_gstname("");
                }

                if (json.getJSONObject("data").has(PARAM_GST_NAME_REQUIREs)) {
                    appversionVo.setSignup_gstname_required(json.getJSONObject("data").getString(PARAM_GST_NAME_REQUIREs));
                } else {
                    appversionVo.setSignup_gstname_required("");
                }

                if (json.getJSONObject("data").has(PARAM_DOB)) {
                    appversionVo.setSignup_birth_date(json.getJSONObject("data").getString(PARAM_DOB));
                } else {
                    appversionVo.setSignup_birth_date("");
                }

                if (json.getJSONObject("data").has(PARAM_GENDER)) {
                    appversionVo.setSignup_gender(json.getJSONObject("data").getString(PARAM_GENDER));
                } else {
                    appversionVo.setSignup_gender("");
                }

                if (json.getJSONObject("data").has(PARAM_LEFT_MENU_BRAND)) {
                    appversionVo.setEnable_leftmenu_brands(json.getJSONObject("data").getString(PARAM_LEFT_MENU_BRAND));
                } else {
                    appversionVo.setEnable_leftmenu_brands("");
                }

                if (json.getJSONObject("data").has(PARAM_LEFT_MENU_MENUFACTIOR)) {
                    appversionVo.setEnable_leftmenu_manufacturer(json.getJSONObject("data").getString(PARAM_LEFT_MENU_MENUFACTIOR));
                } else {
                    appversionVo.setEnable_leftmenu_manufacturer("");
                }

                if (json.getJSONObject("data").has(PARAM_LEFT_Distrci)) {
                    appversionVo.setSignup_district(json.getJSONObject("data").getString(PARAM_LEFT_Distrci));
                } else {
                    appversionVo.setSignup_district("");
                }
                if (json.getJSONObject("data").has(PARAM_Busines_card)) {
                    appversionVo.setBusiness_card(json.getJSONObject("data").getString(PARAM_Busines_card));
                } else {
                    appversionVo.setBusiness_card("");
                }


                if (json.getJSONObject("data").has(PARAM_ADDRESS1)) {
                    appversionVo.setSignup_address1(json.getJSONObject("data").getString(PARAM_ADDRESS1));
                } else {
                    appversionVo.setSignup_address1("");
                }

                if (json.getJSONObject("data").has(PARAM_ADDRESS2)) {
                    appversionVo.setSignup_address2(json.getJSONObject("data").getString(PARAM_ADDRESS2));
                } else {
                    appversionVo.setSignup_address2("");
                }



                // Required, with no presence check: a data object without wishlist_price throws
                // here and skips all later fields, the preference writes and setData.
                appversionVo.setDisable_wishlist(json.getJSONObject("data").getString(PARAM_WISHLIST_PRICE));


                // From here to the app_autologout block, a missing key calls no setter at all.
                // Those VO fields keep whatever AppVersionVO starts with, rather than taking an
                // empty string.
                if (json.getJSONObject("data").has(PARAM_GROUP_ID)) {

                    appversionVo.setGroup_id(json.getJSONObject("data").getString(PARAM_GROUP_ID));
                }

                if (json.getJSONObject("data").has(PARAM_ZOPIM_KEY)) {
                    appversionVo.setZopimKey(json.getJSONObject("data").getString(PARAM_ZOPIM_KEY));
                }
                if (json.getJSONObject("data").has(PARAM_ZOPIM_GUEST)) {
                    appversionVo.setZopimGuest(json.getJSONObject("data").getString(PARAM_ZOPIM_GUEST));
                }

                if (json.getJSONObject("data").has(PARAM_PULL_TO_REFRESH)) {
                    appversionVo.setPull_to_refresh(json.getJSONObject("data").getString(PARAM_PULL_TO_REFRESH));
                }

                if (json.getJSONObject("data").has(PARAM_SIGNUP_FLAG)) {
                    appversionVo.setSignupflag(json.getJSONObject("data").getString(PARAM_SIGNUP_FLAG));
                }

                if (json.getJSONObject("data").has(PARAM_POWEREDBY)) {
                    appversionVo.setPoweredby(json.getJSONObject("data").getString(PARAM_POWEREDBY));
                }

                if (json.getJSONObject("data").has(PARAM_MULTI_LANGUAGE)) {
                    appversionVo.setMultilanguage(json.getJSONObject("data").getString(PARAM_MULTI_LANGUAGE));
                }

                if (json.getJSONObject("data").has(PARAM_SHOPIFY)) {
                    appversionVo.setShopify(json.getJSONObject("data").getString(PARAM_SHOPIFY));
                }

                if (json.getJSONObject("data").has(PARAM_ENABLE_COMPANY_NAME)) {
                    appversionVo.setCompanyname(json.getJSONObject("data").getString(PARAM_ENABLE_COMPANY_NAME));
                }

                if (json.getJSONObject("data").has(PARAM_ENABLE_SALES_REPRESENTATIVE)) {
                    appversionVo.setSalesrepresentative(json.getJSONObject("data").getString(PARAM_ENABLE_SALES_REPRESENTATIVE));
                }

                if (json.getJSONObject("data").has(PARAM_ENABLE_HELP_US)) {
                    appversionVo.setHelpus(json.getJSONObject("data").getString(PARAM_ENABLE_HELP_US));
                }

                if (json.getJSONObject("data").has(PARAM_ENABLE_RESALEID)) {
                    appversionVo.setResaleid(json.getJSONObject("data").getString(PARAM_ENABLE_RESALEID));
                }

                if (json.getJSONObject("data").has(PARAM_ENABLE_RESALE_CERTIFICATE)) {
                    appversionVo.setResalecertificate(json.getJSONObject("data").getString(PARAM_ENABLE_RESALE_CERTIFICATE));
                }

                //SKU CODE
                if (json.getJSONObject("data").has(PARAM_SKU_ENABLED)) {
                    appversionVo.setSkuenable(json.getJSONObject("data").getString(PARAM_SKU_ENABLED));
                }
                if (json.getJSONObject("data").has(PARAM_SKU_NAME)) {
                    appversionVo.setSkuname(json.getJSONObject("data").getString(PARAM_SKU_NAME));
                }
                //END SKU CODE

                if (json.getJSONObject("data").has(PARAM_GUEST_LOGIN)) {
                    appversionVo.setGuest_login(json.getJSONObject("data").getString(PARAM_GUEST_LOGIN));
                }
                // Each signup field is paired with a *_required key that is read independently.
                // Having one of the pair does not imply having the other.
                if (json.getJSONObject("data").has(PARAM_SINGUP_STATE)) {
                    appversionVo.setSignup_state(json.getJSONObject("data").getString(PARAM_SINGUP_STATE));
                }
                if (json.getJSONObject("data").has(PARAM_SINGUP_STATE_REQUIRED)) {
                    appversionVo.setSignup_state_required(json.getJSONObject("data").getString(PARAM_SINGUP_STATE_REQUIRED));
                }

                if (json.getJSONObject("data").has(PARAM_SINGUP_CITY)) {
                    appversionVo.setSignup_city(json.getJSONObject("data").getString(PARAM_SINGUP_CITY));
                }
                if (json.getJSONObject("data").has(PARAM_SINGUP_CITY_REQUIRED)) {
                    appversionVo.setSignup_city_required(json.getJSONObject("data").getString(PARAM_SINGUP_CITY_REQUIRED));
                }
                if (json.getJSONObject("data").has(PARAM_SINGUP_POSTCODE)) {
                    appversionVo.setSignup_postcode(json.getJSONObject("data").getString(PARAM_SINGUP_POSTCODE));
                }

                if (json.getJSONObject("data").has(PARAM_SINGUP_POSTCODE_REQUIRED)) {
                    appversionVo.setSignup_postcode_required(json.getJSONObject("data").getString(PARAM_SINGUP_POSTCODE_REQUIRED));
                }


                if (json.getJSONObject("data").has(PARAM_SINGUP_TAXTID)) {
                    appversionVo.setSignup_taxid(json.getJSONObject("data").getString(PARAM_SINGUP_TAXTID));
                }
                if (json.getJSONObject("data").has(PARAM_SINGUP_TAXTID_REQUIRES)) {
                    appversionVo.setSignup_taxid_required(json.getJSONObject("data").getString(PARAM_SINGUP_TAXTID_REQUIRES));
                }

                if (json.getJSONObject("data").has(PARAM_SINGUP_LANGUAGE)) {
                    appversionVo.setSignup_language(json.getJSONObject("data").getString(PARAM_SINGUP_LANGUAGE));
                }

                if (json.getJSONObject("data").has(PARAM_SINGUP_LANGUAGE_REQUIRED)) {
                    appversionVo.setSignup_language_required(json.getJSONObject("data").getString(PARAM_SINGUP_LANGUAGE_REQUIRED));
                }


                if (json.getJSONObject("data").has(PARAM_SINGUP_BILLING)) {
                    appversionVo.setSignup_billing(json.getJSONObject("data").getString(PARAM_SINGUP_BILLING));
                }

                if (json.getJSONObject("data").has(PARAM_SINGUP_BILLING_REQUIRED)) {
                    appversionVo.setSignup_billing_required(json.getJSONObject("data").getString(PARAM_SINGUP_BILLING_REQUIRED));
                }

                if (json.getJSONObject("data").has(PARAM_SINGUP_SHIPPING)) {
                    appversionVo.setSignup_shipping(json.getJSONObject("data").getString(PARAM_SINGUP_SHIPPING));
                }

                if (json.getJSONObject("data").has(PARAM_SINGUP_SHIPPING_REQUIRED)) {
                    appversionVo.setSignup_shipping_required(json.getJSONObject("data").getString(PARAM_SINGUP_SHIPPING_REQUIRED));
                }


                if (json.getJSONObject("data").has(PARAM_SINGUP_FAX)) {
                    appversionVo.setSignup_fax(json.getJSONObject("data").getString(PARAM_SINGUP_FAX));
                }

                if (json.getJSONObject("data").has(PARAM_SINGUP_FAX_REQUIRED)) {
                    appversionVo.setSignup_fax_required(json.getJSONObject("data").getString(PARAM_SINGUP_FAX_REQUIRED));
                }

                if (json.getJSONObject("data").has(PARAM_SINGUP_BUSINESS_TYPE)) {
                    appversionVo.setSignup_business_type(json.getJSONObject("data").getString(PARAM_SINGUP_BUSINESS_TYPE));
                }

                if (json.getJSONObject("data").has(PARAM_SINGUP_BUSINESS_TYPE_REQUIRES)) {
                    appversionVo.setSignup_business_type_required(json.getJSONObject("data").getString(PARAM_SINGUP_BUSINESS_TYPE_REQUIRES));
                }


                if (json.getJSONObject("data").has(PARAM_SINGUP_WEBSITE)) {
                    appversionVo.setSignup_website(json.getJSONObject("data").getString(PARAM_SINGUP_WEBSITE));
                }

                if (json.getJSONObject("data").has(PARAM_SINGUP_WEBSITE_REQUIRES)) {
                    appversionVo.setSignup_website_required(json.getJSONObject("data").getString(PARAM_SINGUP_WEBSITE_REQUIRES));
                }


                if (json.getJSONObject("data").has(PARAM_SINGUP_CUSTOMER_CODE)) {
                    appversionVo.setSignup_customer_code(json.getJSONObject("data").getString(PARAM_SINGUP_CUSTOMER_CODE));
                }

                if (json.getJSONObject("data").has(PARAM_SINGUP_CUSTOMER_CODE_REQUIRED)) {
                    appversionVo.setSignup_customer_code_required(json.getJSONObject("data").getString(PARAM_SINGUP_CUSTOMER_CODE_REQUIRED));
                }

                if (json.getJSONObject("data").has(PARAM_SEPESICIFATION_TAG)) {
                    appversionVo.setShow_product_specification(json.getJSONObject("data").getString(PARAM_SEPESICIFATION_TAG));
                }

                if (json.getJSONObject("data").has(PARAM_APP_AUTOLOGOUT_TAG)) {
                    appversionVo.setAppAutoLogout(json.getJSONObject("data").getString(PARAM_APP_AUTOLOGOUT_TAG));
                }


                // From this block onward the optional keys again get an explicit default. For
                // webstore_popup_enabled an absent key gives an empty string.
                if (json.getJSONObject("data").has(PARAM_SHOW_POPUP)) {
                    appversionVo.setWebstore_popup_enabled(json.getJSONObject("data").getString(PARAM_SHOW_POPUP));
                }else{
                    appversionVo.setWebstore_popup_enabled("");
                }

                // This key is written inline and has no matching constant in the list above.
                if (json.getJSONObject("data").has("tax_id")) {
                    appversionVo.setTax_id(json.getJSONObject("data").getString("tax_id"));
                }else{
                    appversionVo.setTax_id("");
                }
                if (json.getJSONObject("data").has(PARAM_SHOW_CHAT_HOMEPAGE)) {
                    appversionVo.setHideChatBox_HomePage(json.getJSONObject("data").getString(PARAM_SHOW_CHAT_HOMEPAGE));
                }else{
                    appversionVo.setHideChatBox_HomePage("");
                }

                // A reply without show_product_category_icon stores "0" as the category-image
                // flag.
                if (json.getJSONObject("data").has(PARAM_SHOW_CATEGORY_IMAGE)) {
                    appversionVo.setShowCategoryImage(json.getJSONObject("data").getString(PARAM_SHOW_CATEGORY_IMAGE));
                }else{
                    appversionVo.setShowCategoryImage("0");
                }


                if (json.getJSONObject("data").has(PARAM_PAN_CARD)) {
                    appversionVo.setPancard(json.getJSONObject("data").getString(PARAM_PAN_CARD));
                }else{
                    appversionVo.setPancard("");
                }
                // Set to "0" on every successful parse, whatever the server sends; no key is read
                // for it.
                appversionVo.setPancardRequire("0");


                if (json.getJSONObject("data").has(PARAM_HIDEComment)) {
                    appversionVo.setHideCommentBox(json.getJSONObject("data").getString(PARAM_HIDEComment));
                }else{
                    // A missing hide_comment_Box key stores "1".
                    appversionVo.setHideCommentBox("1");
                }

                ////Agent name
                if (json.getJSONObject("data").has(PARAM_SHOW_AGENT)) {
                    appversionVo.setSignupAgentName(json.getJSONObject("data").getString(PARAM_SHOW_AGENT));
                }else{
                    appversionVo.setSignupAgentName("");
                }
                // Fixed to "0" without reading the reply, in the same way as the pancard-required
                // value.
                appversionVo.setSignupAgentNameRequire("0");
                //Mobile no
                if (json.getJSONObject("data").has(PARAM_SHOW_AGENTNO)) {
                    appversionVo.setSignupAgentMobileNo(json.getJSONObject("data").getString(PARAM_SHOW_AGENTNO));
                }else{
                    appversionVo.setSignupAgentMobileNo("");
                }
                // Fixed to an empty string rather than "0"; code that reads it must handle both
                // forms if it treats the agent fields alike.
                appversionVo.setSignupAgentMobileNoRequire("");

                // Both pancard-choose values are constants that are never taken from the reply.
                appversionVo.setSignupPancardChoose("0");
                appversionVo.setSignupPancardChooseRequire("0");


                ////Enable_Barcode Code
                if (json.getJSONObject("data").has(PARAM_SHOW_ENABLE_BARCODE_SEARCHPAGE)) {
                    appversionVo.setEnableBarcodeSearchPage(json.getJSONObject("data").getString(PARAM_SHOW_ENABLE_BARCODE_SEARCHPAGE));
                }else{
                    // Barcode scanning defaults to "1" when the server omits enable_barcode_scan.
                    appversionVo.setEnableBarcodeSearchPage("1");
                }



                // The two wallet values are kept as raw strings; no date or number parsing happens
                // here, so the format is whatever the server sends.
                if (json.getJSONObject("data").has(PARAM_SHOW_WALLET_WITHDRAW_DATE)) {
                    appversionVo.setWallet_WithdrawDate(json.getJSONObject("data").getString(PARAM_SHOW_WALLET_WITHDRAW_DATE));
                }else{
                    appversionVo.setWallet_WithdrawDate("");
                }

                if (json.getJSONObject("data").has(PARAM_SHOW_WALLET_MIN_AMOUNT)) {
                    // The value comes from the key wallet_max_withdrawal but is stored through
                    // setMin_Wallet_Amount; the VO field takes exactly this key's value.
                    appversionVo.setMin_Wallet_Amount(json.getJSONObject("data").getString(PARAM_SHOW_WALLET_MIN_AMOUNT));
                }else{
                    appversionVo.setMin_Wallet_Amount("");
                }

                if (json.getJSONObject("data").has(PARAM_SHOW_WATSAPP_CHAT_DATA)) {
                    appversionVo.setWatsappChat(json.getJSONObject("data").getString(PARAM_SHOW_WATSAPP_CHAT_DATA));
                }else{
                    appversionVo.setWatsappChat("");
                }

                if(json.getJSONObject("data").has(PARAM_SHOW_STOCK_MIN_ORDER)){
                    appversionVo.setStock_MinOrder(json.getJSONObject("data").getString(PARAM_SHOW_STOCK_MIN_ORDER));
                }else{
                    // show_in_stock_and_minimum_order defaults to "1" when absent.
                    appversionVo.setStock_MinOrder("1");
                }

                // The main and special price labels default to an empty string, which callers can
                // use to tell that the server sent no label.
                if (json.getJSONObject("data").has(PARAM_MAIN_PRICE_TEXT)) {
                    appversionVo.setMainPrice_Text(json.getJSONObject("data").getString(PARAM_MAIN_PRICE_TEXT));
                }else{
                    appversionVo.setMainPrice_Text("");
                }
                if (json.getJSONObject("data").has(PARAM_SPECIAL_PRICE_TEXT)) {
                    appversionVo.setWSPPrice_Text(json.getJSONObject("data").getString(PARAM_SPECIAL_PRICE_TEXT));
                }else{
                    appversionVo.setWSPPrice_Text("");
                }


                if (json.getJSONObject("data").has(PARAM_SHOW_LOAD_CATEGORY_EVERYTIME)) {
                    appversionVo.setLoadCategoryEveryTime(json.getJSONObject("data").getString(PARAM_SHOW_LOAD_CATEGORY_EVERYTIME));
                }else{
                    appversionVo.setLoadCategoryEveryTime("");
                }
                if (json.getJSONObject("data").has(PARAM_SHOW_WATSAPP_CHAT_NO)) {
                    appversionVo.setWatsappChatNo(json.getJSONObject("data").getString(PARAM_SHOW_WATSAPP_CHAT_NO));
                }else{
                    appversionVo.setWatsappChatNo("");
                }


                // Each of the four flags from here through required_field_signup defaults to "0"
                // when its key is missing.
                if(json.getJSONObject("data").has(PARAM_SHOW_EXTRA_FIELD)){
                    appversionVo.setRegisterExtraField(json.getJSONObject("data").getString(PARAM_SHOW_EXTRA_FIELD));
                }else{
                    appversionVo.setRegisterExtraField("0");
                }

                if(json.getJSONObject("data").has(PARAM_SHOW_SUBCATEGORY_PRODUCT_LISTING_PAGE)){
                    appversionVo.setShowCategoryInProductListingPage(json.getJSONObject("data").getString(PARAM_SHOW_SUBCATEGORY_PRODUCT_LISTING_PAGE));
                }else{
                    appversionVo.setShowCategoryInProductListingPage("0");
                }



                if(json.getJSONObject("data").has(PARAM_SHOW_DECIMAL)){
                    appversionVo.setShowdecimalformate(json.getJSONObject("data").getString(PARAM_SHOW_DECIMAL));
                }else{
                    appversionVo.setShowdecimalformate("0");
                }

                if(json.getJSONObject("data").has(PARAM_SHOW_HIDE_TOTAL_SAVING_CHECKOUT)){
                    appversionVo.setTotalSavingCheckout(json.getJSONObject("data").getString(PARAM_SHOW_HIDE_TOTAL_SAVING_CHECKOUT));
                }else{
                    appversionVo.setTotalSavingCheckout("0");
                }

                if(json.getJSONObject("data").has(PARAM_SHOW_REQURED_FIELD_SIGNUP)){
                    appversionVo.setRequiredFieldSignup(json.getJSONObject("data").getString(PARAM_SHOW_REQURED_FIELD_SIGNUP));
                }else{
                    appversionVo.setRequiredFieldSignup("0");
                }


                //////// Multi Store Code
                if(json.getJSONObject("data").has(PARAM_SHOW_STORE_SELECTION)){
                    appversionVo.setMultoStore(json.getJSONObject("data").getString(PARAM_SHOW_STORE_SELECTION));
                }else{
                    appversionVo.setMultoStore("");
                }


                if(json.getJSONObject("data").has(PARAM_SHOW_MULTISTORE_COUNTRY)){
                    appversionVo.setMultiStoreCountry(json.getJSONObject("data").getString(PARAM_SHOW_MULTISTORE_COUNTRY));
                }else{
                    appversionVo.setMultiStoreCountry("");
                }


                // Example: with multi_store set to "1" and a store array of two objects, two
                // MultiStore entries are built in order. With any other value, or no key at all,
                // the VO's store list is never set.
                if (json.getJSONObject("data").has(PARAM_SHOW_STORE_SELECTION)) {
                    if (json.getJSONObject("data").getString(PARAM_SHOW_STORE_SELECTION).equalsIgnoreCase("1")) {
                        // The store array is required once multi_store is "1". If it is missing,
                        // getJSONArray throws and the response gets no data.
                        JSONArray arr = json.getJSONObject("data").getJSONArray("store");
                        Log.v("log_tag", "All Data " + arr.toString());
                        if (arr != null) {
                            ArrayList<MultiStore> arlMultiStore = new ArrayList<MultiStore>();
                            // Each element is cast to JSONObject and must carry all five store
                            // keys. An element that is not an object, or that lacks a key, throws
                            // and stops parsing altogether, not just for that store.
                            for (int i = 0; i < arr.length(); i++) {
                                MultiStore objStore=new MultiStore();
                                objStore.setSellerID(((JSONObject) arr.get(i)).getString(PARAM_STORE_SELLER_ID));
                                objStore.setAuthKey(((JSONObject) arr.get(i)).getString(PARAM_STORE_SELLER_AUTHKEY));
                                objStore.setSellerName(((JSONObject) arr.get(i)).getString(PARAM_STORE_SELLER_NAME));
                                objStore.setSellerCountry(((JSONObject) arr.get(i)).getString(PARAM_STORE_SELLER_COUNTRY));
                                objStore.setDefaultStore(((JSONObject) arr.get(i)).getString(PARAM_STORE_DEFAULT_STORE));
                                arlMultiStore.add(objStore);
                            }
                            // Set only after every element has been parsed, so the VO never holds
                            // a partly built store list.
                            appversionVo.setArl_MultiStore(arlMultiStore);
                        }

                    }
                }


                //////// Multi Store Code EMD

                try{
                    // Stored separately from the VO so that the guest-login value persists between
                    // launches. If guest_login is missing, getString throws, the empty catch skips
                    // the write, and the value saved earlier stays.
                    SharedPreferences guestloginPreferences = mContext.getSharedPreferences(Tags.SHARED_PREFRENCE_GUESST_LOGIN, Context.MODE_PRIVATE);
                    SharedPreferences.Editor prefsEditor = guestloginPreferences.edit();
                    prefsEditor.putString(Tags.TAG_GUEST_LOGIN, json.getJSONObject("data").getString(PARAM_GUEST_LOGIN));
                    // commit writes synchronously and blocks until the value is saved, so this
                    // method should not run on a thread that must stay responsive.
                    prefsEditor.commit();
                }catch (Exception e){
                }



                try{
                    // wishlist_price is certain to exist at this point because the earlier
                    // required read would otherwise have thrown. This write therefore fails only
                    // if storage fails, and such a failure is swallowed.
                    SharedPreferences wishListPrice = mContext.getSharedPreferences(Tags.SHARED_PREFRENCE_WISHLIST_PRICE, Context.MODE_PRIVATE);
                    SharedPreferences.Editor prefsEditor = wishListPrice.edit();
                    prefsEditor.putString(Tags.TAG_WISHLIST_PRICE, json.getJSONObject("data").getString(PARAM_WISHLIST_PRICE));
                    prefsEditor.commit();
                }catch (Exception e){
                }


                try {
                    // Optional: a missing or malformed splash_images array prints a stack trace
                    // and leaves the image list unset, while the VO is still attached below.
                    JSONArray aJson = json.getJSONObject("data").getJSONArray(PARAM_PRODUCT_IMAGES);
                    ArrayList<String> imageUrls = new ArrayList<>(0);
                    for (int i = 0; i < aJson.length(); i++) {
                        // getString on each index copies the array entries in order. Example: an
                        // array of three URLs gives a list of three strings in the same order.
                        imageUrls.add(aJson.getString(i));
                    }
                    appversionVo.setImageUrls(imageUrls);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The single point where a parsed VO reaches the response. Every earlier failure
                // in the success branch bypasses it.
                response.setData(appversionVo);
            }
        } catch (Exception e) {
            // Any exception, checked or unchecked, ends up here and is only printed. The response
            // then keeps whatever status and msg were already stored.
            try {
                e.printStackTrace();
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }

        return response;
    }

    /**
     * Packs the eight values into a FetchDeviceInfo object and lets RequestFactory build the JSON
     * body that fetchVersionInformation sends.
     */
    public JSONObject generateRequestJSON(String sellerId, String deviceId,
                                          String deviceType, String deviceVersion,
                                          String authkey, String deviceCode, String accessKey, String appVersion) {
        // The constructor takes authkey, accessKey, deviceCode in that order, which differs from
        // this method's parameter order; keep the mapping when changing either signature.
        FetchDeviceInfo fetchDeviceInfoObject =
                new FetchDeviceInfo(sellerId, deviceId, deviceType, deviceVersion, authkey, accessKey, deviceCode, appVersion);
        RequestFactory factory = new RequestFactory();

        return factory.getFinalRequestObject(fetchDeviceInfoObject);
    }


    /**
     * Passes the request to HttpConnector.getJSONObject and returns its result unchanged, which
     * may be null if the connector returns null. The context argument is not used here.
     */
    public JSONObject sendRequest(String path, JSONObject params,
                                  Context mContext) throws IOException,
            JSONException {
        JSONObject finalJSON = null;
        try {
            // Each catch below logs a short label naming the exception type, prints the stack
            // trace and rethrows the same object, so callers can still tell a timeout from a
            // malformed URL.
            finalJSON = HttpConnector.getJSONObject(path, params);
        } catch (MalformedURLException e) {
            Utility.debugger("MalformedURLException");
            e.printStackTrace();
            throw e;
        } catch (SocketTimeoutException e) {
            Utility.debugger("SocketTimeoutException");
            e.printStackTrace();
            throw e;
        } catch (IOException e) {
            Utility.debugger("IOException");
            e.printStackTrace();
            throw e;
        } catch (JSONException e) {
            Utility.debugger("JSONException");
            e.printStackTrace();
            throw e;
        } catch (Exception e) {
            Utility.debugger("Exception");
            e.printStackTrace();
            // Rethrowing the broad Exception compiles because Java's precise rethrow limits it to
            // the declared IOException, JSONException and unchecked exceptions.
            throw e;
        }

        // Reached only when the connector call returned without throwing.
        return finalJSON;

    }
}
