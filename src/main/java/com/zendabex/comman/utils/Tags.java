/*
 * Holds the app's shared global state and its string constants in one class made only of static
 * fields, with no methods. The non-final public statics act as process-wide state: feature flags
 * that start false, device and store details that start null until something assigns them, and
 * defaults that can be reassigned, such as the theme, the language code and the web service names.
 * The rest are key strings: fragment tags, short web service action names, shared preference keys,
 * intent and bundle extra keys, and JSON response field names. All values are set once when the
 * class initialises, in declaration order. Fields derived from PACKAGENAME, MAX_WIDTH and
 * MAX_HEIGHT therefore keep their first results even if those sources are reassigned later.
 */
package com.zendabex.comman.utils;

/**
 * Every member is static and is read as Tags.NAME. Nothing here synchronises the non-final fields,
 * so a write made on one thread is not guaranteed to be visible on another unless the caller
 * arranges that visibility.
 */
public class Tags {



    /**
     * Like every boolean in this class, it starts false. A static boolean would also default to
     * false without the initializer, so the explicit value only documents the starting state.
     */
    public static boolean LogoutFeatureDoNot = false;

    /**
     * An int starting at zero. No unit is given here, so check the code that reads it before
     * choosing a new value.
     */
    public static int LOGOUT_TIMING = 0;

    /**
     * These feature switches are plain mutable statics, so setting one takes effect for every
     * later reader in the process. Nothing here saves them, and a process restart returns each to
     * false.
     */
    public static boolean bln_RemoveChatHomeOrSide = false;
    public static boolean bln_GetCategoryAllTime = false;


    public static boolean bln_TotalSaving = false;
    public static boolean bln_HidePaymentCommentBox = false;



    /**
     * A separate, reassignable package-style name. Changing it has no effect on PACKAGENAME or on
     * anything derived from it.
     */
    public static  String PackageNameS3TestForMultiStore="com.qes.s3testing";

    /**
     * Has no initializer, so it stays null until something assigns it. Readers must handle null
     * when they run before that assignment.
     */
    public static String PRICE_MRP;
    public static String PRICE_WSP;
    public static boolean bln_DecimalPointShow = false;

    public static boolean MinSTOCKOrder = false;
    public static boolean bln_TwoStoreNeeded = false;
    public static boolean bln_WatsappChat = false;
    /**
     * These string settings have no initializer and are null until set. Calling a method on one
     * before assignment throws NullPointerException.
     */
    public static String str_WatsappChatNo;
    public static String str_Wallet_Min_Amount;
    public static String str_Wallet_Date;
    public static String str_CountryCodeWithIPBased;
    public static String str_RegisterExtraField;

    public static boolean ShowWSPMSPPrice = false;
    public static boolean ShowRedDiscountPrice = false;
    /**
     * Both start null and are only filled by an assignment outside this class. Check them before
     * building anything that needs a supplier or key value.
     */
    public static String   SUPPLIER_ID;
    public static String   AUTHKEY;
    public static boolean CategoryNeeded_OnProductListingPage = false;
    public static boolean SUB_Category_Needed_OnProductListingPage = false;
    public static boolean bln_ExtraField = false;

    public static boolean bln_RemoveBarcodeImage = false;

    public static boolean bln_RequiredFieldSignup = false;

    public static boolean bln_AdapterCall = false;

    /**
     * The device fields start null, and DeviceOSVersion starts at 0, until something fills them. A
     * reader that runs early sees these defaults, not real device data.
     */
    public static String IPAddress;
    public static String AppVersion;
    public static int	DeviceOSVersion   =  0;
    public static String DeviceName;
    public static String DeviceType;

    /**
     * Must stay declared above FOLDERPATH and the TAG_FRAGMENT_* fields. Their initializers read
     * it by simple name, and Java rejects a forward reference to a static field from an earlier
     * static initializer, so moving this line lower would stop the class compiling.
     */
    public static String PACKAGENAME = "com.zendabex";
    /**
     * Built once at class initialisation from the PACKAGENAME value at that moment, giving
     * "/Android/data/com.zendabex/". PACKAGENAME is not final, so reassigning it later
     * leaves this path, and the TAG_FRAGMENT_* values below, on the old name.
     */
    public static String FOLDERPATH = "/Android/data/" + PACKAGENAME + "/";
    /**
     * These flags hold the text "0", not booleans or ints. Tests on them must compare strings with
     * equals, because == compares references.
     */
    public static String FLAG = "0";
    public static String FBEVENTFLAG = "0";
    public static String SHOW_SPECIFICATION = "0";
    public static String SENDER_ID = "YOUR_SENDER_ID";
    public static boolean FirstTimeWebPopup = false;

    /**
     * Starts as the empty string rather than null, so calling methods on it is valid before any
     * assignment.
     */
    public static String APPOPEN = "";

    /**
     * Final and initialised with a literal, so this is a compile-time constant. The compiler
     * copies its value into every class that uses it, which means a change only reaches those
     * classes once they are recompiled.
     */
    public static final String NOTIFICATION_KEY = "notificationkey";

    /**
     * A file name with its extension. Choosing a different value names a different file.
     */
    public static final String DB_NAME = "Qesdemo_v1.sqlite";


    /**
     * The values "Category" and "Brand" are case-sensitive literals. Lookups must use exactly
     * these values, for example by referencing the fields.
     */
    public static final String CategoryData = "Category";
    public static boolean CategoryWithImages = false;

    public static final String mBrands = "Brand";

    /**
     * These two action strings differ only by the trailing "data". Keep them distinct so a
     * receiver can tell them apart.
     */
    public static final String UPDATE_NOTIFICATION_LIST = "com.action.updatelist";
    public static final String UPDATE_NOTIFICATION_LIST_DATA = "com.action.updatelistdata";

    /**
     * Three related keys share the final_order_status prefix. The code, message and title are
     * separate entries and each is looked up by its own value.
     */
    public static final String FINAL_ORDER_STATUS_CODE = "final_order_status_code";
    public static final String FINAL_ORDER_STATUS_MSG = "final_order_status_msg";
    public static final String FINAL_ORDER_STATUS_TITLE = "final_order_status_title";

    /**
     * Read as a java.text.DecimalFormat pattern, the grouping size comes from the last group
     * ("##0"), which is three digits. There is at least one integer digit and at most two optional
     * decimals, and the default rounding mode is half-even. For example, 1234567.891 becomes
     * "1,234,567.89", 5 becomes "5", 0.5 becomes "0.5" and 0.125 becomes "0.12".
     */
    public static final String DECIMAL_FORMAT = "##,###,##0.##";

    //Tags used for fragment
    public static final String TAG_FRAGMENT_WISHLIST = PACKAGENAME + ".views.FragmentWishList";
    /**
     * These final tags are not compile-time constants, because PACKAGENAME is not final. Each is
     * concatenated once when Tags initialises, for example
     * "com.zendabex.views.FragmentHome". For the same reason they cannot serve as case
     * labels in a switch. Keep every value distinct so a lookup by tag matches a single screen.
     */
    public static final String TAG_FRAGMENT_HOME = PACKAGENAME + ".views.FragmentHome";
    /**
     * Differs from TAG_FRAGMENT_HOME only by the "NewTheme" suffix. A prefix match on the home tag
     * would also match this one, so compare whole values.
     */
    public static final String TAG_FRAGMENT_HOME_NEW_THEME = PACKAGENAME + ".views.FragmentHomeNewTheme";
    /**
     * The value ends in ".views.FragmentNotification" and has no "All" in it. The field name and
     * the value differ, so search by the value when tracing its use.
     */
    public static final String TAG_FRAGMENT_NOTIFICATIONALL = PACKAGENAME + ".views.FragmentNotification";
    public static final String TAG_FRAGMENT_MENU = PACKAGENAME + ".views.FragmentMenu";
    public static final String TAG_FRAGMENT_CART = PACKAGENAME + ".views.FragmentCart";
    public static final String TAG_FRAGMENT_PRODUCT_DETAIL = PACKAGENAME + ".views.FragmentProductDetails";
    public static final String TAG_FRAGMENT_LOGIN = PACKAGENAME + ".views.FragmentLoginScreen";
    public static final String TAG_FRAGMENT_CATEGORY_LIST = PACKAGENAME + ".views.FragmentCategoryList";
    public static final String TAG_FRAGMENT_REVIEW = PACKAGENAME + ".views.FragmentProductReview";
    public static final String TAG_FRAGMENT_PAYMENT_FINAL = PACKAGENAME + ".views.FragmentPaymentFinal";

    /**
     * The value ends in ".views.FragmentProductListing", without the "Design" wording from the
     * field name.
     */
    public static final String TAG_FRAGMENT_PRODUCTLISTING_DESIGN = PACKAGENAME + ".views.FragmentProductListing";
    public static final String TAG_FRAGMENT_ABOUTNEWPAGE = PACKAGENAME + ".views.FragmentAboutNewPage";

    /**
     * The split across two lines is still one concatenation. It yields
     * "com.zendabex.views.FragmentConfirmOrder".
     */
    public static final String TAG_FRAGMENT_CONFIRMORDER = PACKAGENAME
            + ".views.FragmentConfirmOrder";
    public static final String TAG_FRAGMENT_MYORDER = PACKAGENAME + ".views.FragmentMyOrders";
    public static final String TAG_FRAGMENT_FEEDBACK = PACKAGENAME + ".views.FragmentFeedback";
    public static final String TAG_FRAGMENT_BRAND = PACKAGENAME + ".views.FragmentBrand";
    public static final String TAG_FRAGMENT_PAYMENTWEBVIEW = PACKAGENAME + ".views.FragmentPaymentWebview";
    public static final String TAG_FRAGMENT_SEARCH_SCREEN = PACKAGENAME + ".views.FragmentSearchScreen";
    public static final String TAG_FRAGMENT_SETTINGS = PACKAGENAME + ".views.FragmentSettings";
    /**
     * The value ends in ".views.FragmentUpdateProfile", without the "New" from the field name.
     */
    public static final String TAG_FRAGMENT_UPDATE_PROFILE_NEW = PACKAGENAME + ".views.FragmentUpdateProfile";
    public static final String TAG_FRAGMENT_ADD_ADDRESS = PACKAGENAME + ".views.FragmentAddAddress";

    /**
     * Starts as the empty string. Any theme choice comes from a later assignment.
     */
    public static String  AppTheme    = "";

    //Tags used for webservice
    public static String HomeScreenWebservice = "home_screen";

    /**
     * The three listing types are lowercase plural words and must match exactly when compared.
     */
    public static String listingTypeCategory = "categories";
    public static String listingTypeManufactures = "manufacturers";
    public static String listingTypeBrands = "brands";
    /**
     * UpdateUserProfileWebservice ("updateuser_profile") and UpdateUserProfileWebserviceNew
     * ("update_profile") are two different actions. Picking the wrong field names a different one.
     */
    public static String VerifyEmailWebservice = "verify_email";
    public static String UpdateUserProfileWebservice = "updateuser_profile";
    public static String ProductInfoWebservice = "productinfo";
    public static String SupplierListWebservice = "list_suppliers";
    public static String ProductListWebservice = "productlist";
    public static String SupplierRequestAccessWebservice = "store_request";
    public static String VerifySkuSupplierWebservice = "verify_supplier_skus";
    public static String GetAboutUsWebservice = "get_aboutus";
    public static String GetBrandsWebservice = "get_brands";
    /**
     * "get_customer_orders" is a separate action from GetAllOrdersWebservice ("get_all_orders")
     * and GetOrdersDetailWebservice ("get_order_detail").
     */
    public static String MyOrdersWebserviceNew = "get_customer_orders";
    /**
     * The value is "resent_code". It is distinct from LoginResendOtp ("resend_otp_code") and from
     * SendCodePasswordWebservice ("send_code").
     */
    public static String RecentVerificationWebservice = "resent_code";
    public static String ForgotPasswordWebservice = "forgot_password";
    public static String UpdateOrdersWebservice = "update_order";
    public static String GetShipmentOptionsWebservice = "get_shipping_options";
    public static String HomeSearchWebservice = "home_search";
    /**
     * Unlike most neighbours, this value is camelCase ("getPopupPage"). Values keep their case
     * exactly, so do not normalise them.
     */
    public static String GetWebpopup="getPopupPage";

    public static String SignupWebservice = "signup";
    public static String SigninWebservice = "login";

    /**
     * These three values form the one-time-code login sequence: send, verify, resend. Each is a
     * separate action.
     */
    public static String LoginWithOtp = "send_otp_code";
    public static String LoginVerifyOtp = "verify_otp_code";
    public static String LoginResendOtp = "resend_otp_code";


    public static String CheckEmailPasswordWebservice = "check_email_password";
    public static String VerifyUserWebservice = "verify_user";
    public static String SendCodePasswordWebservice = "send_code";
    public static String ResetPasswordWebservice = "reset_password";
    public static String UpdateUserProfileWebserviceNew = "update_profile";
    public static String ViewUserProfileWebservice = "view_profile";
    public static String VerifyCodeWebservice = "verify_code";
    public static String SignOutWebservice = "logout";
    /**
     * "theme2_home_screen" is separate from HomeScreenWebservice ("home_screen"). The two fields
     * name different home screen actions.
     */
    public static String NewHomeScreenWebservice = "theme2_home_screen";
    public static String ProductDetailsWebservice = "productdetails";
    public static String NotificationListWebservice = "list_notification";
    public static String UpdateNotificationWebservice = "read_notification";
    public static String DeleteNotificationWebservice = "delete_notification";
    public static String GetCategoryWebservice = "get_categories";
    public static String RelatedItemsWebservice = "related_items";
    public static String ChangePasswordWebservice = "change_password";
    public static String GetAllCountriesWebservice = "get_countries";
    public static String GetAllCurrenicesWebservice = "get_currencies";
    /**
     * The field says states, but the value is "get_region".
     */
    public static String GetStatesWebservice = "get_region";
    public static String GuestUserWebservice = "guest_user";
    /**
     * The value is the bare word "address", with no verb, unlike the "get_address" used for
     * fetching.
     */
    public static String AddAddressWebservice = "address";
    public static String GetAllAddressWebservice = "get_address";
    public static String GetAllCartWebservice = "getcart";
    public static String UpdateCartWebservice = "updatecart";
    public static String DeleteCartWebservice = "deletecart";
    public static String AddCartWebservice = "addcart";
    public static String AddWishlistWebservice = "add_to_wishlist";
    public static String DeleteWishlistWebservice = "delete_wishlist";
    public static String GetWishlistWebservice = "get_wishlist";
    public static String AddReviewWebservice = "addreview";
    public static String GetReviewWebservice = "getreviews";
    /**
     * Three search actions with different values: "home_search", "get_category_products_search"
     * and "intelligent_search". Each must be referenced by its own field.
     */
    public static String GetCategoryProductSearchWebservice = "get_category_products_search";
    public static String IntelligentSearchWebservice = "intelligent_search";
    public static String ContactUsWebservice = "inquiry";
    public static String SubmitFormInquiryWebservice = "send_inquiry";
    public static String PincodeCheckerWebservice = "pinCodeChecker";

    public static String SocialLoginWebservice = "sociallogin";
    public static String CancelOrderWebservice = "cancelorder_check";
    public static String ReOrderWebservice = "reOrderProducts";
    public static String CheckCustomerStatusWebservice = "getcustomerstatus";
    public static String GetAllOrdersWebservice = "get_all_orders";
    public static String GetOrdersDetailWebservice = "get_order_detail";
    public static String SocialURLWebservice = "social_url";
    public static String GetAdditionalStoresWebservice = "get_additional_stores";
    public static String GetHomeCountWebservice = "get_home_count";
    public static String GetPagesWebservice = "getPages";
    public static String OrderReasonWebservice = "order_reason";
    public static String ReasonListWebservice = "return_list";
    public static String CancelReturnWebservice = "cancel_return";
    public static String ReturnDetailWebservice = "return_detail";
    public static String AddReturnWebservice = "add_return_message";
    public static String AddOrderReturnWebservice = "add_order_return";
    public static String BarcodeSearchWebservice = "barcode_search";
    /**
     * The payment one-time-code pair uses camelCase values, "sendOtpToVerifyPaymentMethod" and
     * "verifyPaymentOtp". These differ from the login code actions.
     */
    public static String VerifyUserOTPWebservice = "sendOtpToVerifyPaymentMethod";
    public static String VerifyOTPWebservice = "verifyPaymentOtp";
    public static String GetHelpUSSalesRepsWebservice = "getHelpUsAndSalesReps";
    public static String GetlanguageWebservice = "checkLanguage";
    public static String subscribeForNewsWebservice = "signupForNewsLetter";


    public static String createCustomerAlertWebservice = "createCustomerAlearts";
    public static String WalletTransction = "get_wallet_transactions";

    public static String AddBankDeatils = "add_bank_info";
    public static String DeleteBankDeatils = "delete_bank_info";
    public static String SendBankRequest = "add_withdraw_request";
    public static String GetWalletAmount = "getWalletAmount";

    public static String getAddressFromZip = "getAddressFromZip";

    public static String FetchVerifyPayment = "VerifyPaymentStatus";
    public static String GetFeedbackForm = "get_feedback_fields";
    //Tags used for Pref
    public static final String PREFS_NAME = "MyPrefsFile";
    /**
     * Most of the key values below repeat their field name, but several do not, for example
     * SHARED_PREFRENCE_CATEGORY_RESPONSE, whose value is "SHARED_PREFRENCE_CATEGORY". Always go
     * through the field rather than a typed literal.
     */
    public static final String TAG_SHARED_PREFERNCE_APP_VERSION_ID = "VERSION_ID";
    public static final String SHARED_PREFRENCE_CART_URL="PREFRENCE_CART_URL";
    public static final String SHARED_PREFRENCE_LANGUAGE_CODE="";
    public static final String SHARED_PREFRENCE_LANGUAGE_ID="";
    public static final String SHARED_PREFRENCE_LANGUAGENAME="";
    public static final String SHARED_PREFRENCE_LANGUAGENAME_SELECTED="";
    public static final String SHARED_PREFRENCE_URLS="PREFRENCE_URLS";
    public static final String SHARED_PREFRENCE_CATEGORY_RESPONSE="SHARED_PREFRENCE_CATEGORY";
    public static final String SHARED_PREFRENCE_CURRENCY="SHARED_PREFRENCE_CURRENCY";
    public static final String SHARED_PREFRENCE_CURRENCY_SYMBOL="SHARED_PREFRENCE_CURRENCY_SYMBOL";
    public static final String SHARED_PREFRENCE_CURRENCY_SYMBOL_VALUE="";
    public static final String SHARED_PREFRENCE_CURRENCY_NAME="SHARED_PREFRENCE_CURRENCY_NAME";
    public static final String SHARED_PREFRENCE_CURRENCY_NAME_VALUE="";
    public static final String SHARED_PREFRENCE_CURRENCY_RATE="SHARED_PREFRENCE_CURRENCY_RATE";
    public static final String SHARED_PREFRENCE_CURRENCY_RATE_VALUE="";
    public static final String SHARED_PREFRENCE_CURRENCY_VALUE="";
    public static final String SHARED_PREFRENCE_CURRENCY_BASE="SHARED_PREFRENCE_CURRENCY_BASE";
    public static final String SHARED_PREFRENCE_CURRENCY_BASE_VALUE="";
    public static final String SHARED_PREFRENCE_ADD_BUTTON="SHARED_PREFRENCE_ADD_BUTTON";
    public static final String SHARED_PREFRENCE_WISHLIST_PRICE="SHARED_PREFRENCE_WISHLIST_PRICE";
    public static final String SHARED_PREFRENCE_GUESST_LOGIN="SHARED_PREFRENCE_GUESST_LOGIN";
    public static final String SHARED_PREFRENCE_CALL_FOR_PRICE="SHARED_PREFRENCE_CALL_FOR_PRICE";
    public static final String SHARED_PREFRENCE_DELIVERY_TYPE="SHARED_PREFRENCE_DELIVERY_TYPE";
    public static final String SHARED_PREFRENCE_INQUIRY_FORM="SHARED_PREFRENCE_INQUIRY_FORM";
    public static final String SHARED_PREFRENCE_ZOPIM_STOP="SHARED_PREFRENCE_ZOPIM_STOP";
    public static final String SHARED_PREFRENCE_SOCIAL_URL_DATA="SHARED_PREFRENCE_SOCIAL_URL_DATA";
    public static final String SHARED_PREFRENCE_COMMON_PAYMENT="SHARED_PREFRENCE_COMMON_PAYMENT";
    public static final String SHARED_PREFRENCE_CCAVENUE_DATA="SHARED_PREFRENCE_CCAVENUE_DATA";
    /**
     * Its value "SHARED_PREFRENCE_LANGUAGE" is not the same key as SHARED_PREFERENCE_LANGUAGE
     * ("SHARED_PREFERENCE_LANGUAGE"). The spellings differ, so data written under one cannot be
     * read with the other.
     */
    public static final String SHARED_PREFRENCE_LANGUAGE="SHARED_PREFRENCE_LANGUAGE";
    public static final String SHARED_PREFRENCE_RETURN_SYSTEM="SHARED_PREFRENCE_RETURN_SYSTEM";

    /**
     * These two keys are separate from TAG_SHARED_IMAGE_SIZE ("imagesize") and
     * TAG_SHARED_IMAGE_SCALE ("imagescale"). The writer and the reader must use the same pair.
     */
    public static final String SHARED_PREFRENCE_IMAGE_SIZE="SHARED_PREFRENCE_IMAGE_SIZE";
    public static final String SHARED_PREFRENCE_IMAGE_SCALE="SHARED_PREFRENCE_IMAGE_SCALE";

    public static final String SHARED_PREFRENCE_IOS_APP="SHARED_PREFRENCE_IOS_APP";
    public static final String SHARED_PREFRENCE_ANDROID_APP="SHARED_PREFRENCE_ANDROID_APP";

    /**
     * Its value "SHARED_PREFRENCE_LANGUAGES_CODE" has a plural that the other language keys lack,
     * so it is a separate key.
     */
    public static final String SHARED_PREFRENCE_LANGUAGES_CODE = "SHARED_PREFRENCE_LANGUAGES_CODE";
    public static final String SHARED_PREFRENCE_SELECTED_LANGUAGENAME = "SHARED_PREFRENCE_SELECTED_LANGUAGENAME";
    public static final String SHARED_PREFRENCE_CURRENCY_SLECTED = "SHARED_PREFRENCE_CURRENCY_SLECTED";
    public static final String SHARED_PREFRENCE_PHONE_CODE_SLECTED = "SHARED_PREFRENCE_PHONE_CODE_SLECTED";

    public static final String SHARED_PREFRENCE_PHONE_SELECTED_POSITION = "";
    public static final String SHARED_PREFRENCE_CURRENCY_SELECTED_POSITION = "";
    //Tags used for Bundles
    public static final String INTENT_PARAM_BARCODE = "PRODUCT_LIST";

    /** Parameters for the JSON response from the API **/

    // Top level parameters
    public static final String PARAM_STATUS = "status";
    public static final String PARAM_MSG = "msg";
    public static final String PARAM_DATA = "data";
    public static final String PARAM_DETAILS = "details";

    /**
     * These two values mark where a screen was opened from. Each equals its own field name.
     */
    public static final String FROM_SEARCH = "FROM_SEARCH";
    public static final String FROM_SPLASH = "FROM_SPLASH";

    // Parameters for AppType B2B F2B F2C B2C
    public static final String PARAM_APP_TYPE_LBL = "app_type";
    public static final String PARAM_APP_TYPE_B2C = "B2C";
    /**
     * "List" and "ListNew" are separate view_type values. An exact comparison tells them apart,
     * but a startsWith("List") check matches both.
     */
    public static final String PARAM_APP_VIEW_TYPE_VALUE = "List";
    public static final String PARAM_APP_VIEW_TYPE_LIST_VALUE = "ListNew";
    public static final String PARAM_APP_VIEW_TYPE = "view_type";
    public static final String PARAM_APP_PLATFORM_LBL = "platform";
    public static final String PARAM_APP_PLATFORM_FREE = "Free";
    //Currency Parameters
    public static final String DECIMAL_FORMAT_NEW = "0.##";

    //Password Available
    public static final String PARAM_PASSWORD_AVAILABLE= "password_available";

    //Global Variables
    public static final int WHAT = 1;

    /**
     * These device labels are mutable and can be overwritten at runtime. Any reassignment affects
     * every later reader.
     */
    public static String AppDeviceType = "android_phone";
    public static String ANDROID_ID = "ANDROID_ID";

    public static String ANDROID_DEVICE_NAME = "";
    public static String INTENT_PARAM_SKU = "INTENT_PARAM_SKU";
    public static String INTENT_PARAM_PRODUCT_ID = "INTENT_PARAM_PRODUCT_ID";
    public static String TOTAL_REVIEW_CUSTOMERS = "TOTAL_REVIEW_CUSTOMERS";
    public static String AVERAGE_RATINGS = "AVERAGE_RATINGS";
    /**
     * The value is spelled "PRODUCY_TOTAL_PRICE", and PRODUCT_SPECIAL_PRICE and PRODUCT_DISCOUNT
     * follow the same spelling. A literal "PRODUCT_..." string would not match these keys.
     */
    public static String PRODUCT_TOTAL_PRICE = "PRODUCY_TOTAL_PRICE";
    public static String PRODUCTDETAIL_NAME = "PRODUCTDETAIL_NAME";
    public static String PRODUCT_SPECIAL_PRICE = "PRODUCY_SPECIAL_PRICE";
    public static String PRODUCT_DISCOUNT = "PRODUCY_DISCOUNT";
    /**
     * The fixed guest identifiers are "guest007" and "Guest". Both are reassignable, so a change
     * affects every later comparison against them.
     */
    public static String GUEST_USER_ID = "guest007";
    public static String GUEST_USER_NAME = "Guest";
    public static String GUEST_ACTIVE = "GUEST_ACTIVE";
    public static String GUEST_INTENT = "GUEST_INTENT";
    public static String IS_FROM_MIDDLE = "IS_FROM_MIDDLE";
    public static String IS_FROM_TWO_STORE = "TWO_STORE_BOOLEAN";

    public static String SOCIAL_FACEBOOK = "facebook_id";
    public static String SOCIAL_GOOGLE = "google_id";
    public static String SELECTEDLANG = "selectedlanguage";
    /**
     * The default language code is "en". It is not final and can be replaced at runtime.
     */
    public static String LANGUAGE_CODE = "en";
    public static String APP_NAME = "QeS Restaurant";

    public static String APPKEY = "APPKEY";
    public static String VIEWTYPE = "VIEWTYPE";
    public static String PLATFORMKEY = "PLATFORMKEY";

    /**
     * The value "user_id" is equal to TAG_USER_ID's. Because the two fields hold the same string,
     * either one addresses the same map or bundle entry.
     */
    public static String User_Id = "user_id";
    public static String Sku_id = "sku_id";
    public static String Email_Id = "email";
    public static String User_name = "name";

    public static String BACK_FLAG_NEW = "back";

    public static String PUSH_NOTIFICATION_KEY = "push_notification_key";
    /**
     * KEY and APP_VERSION_KEY both hold "key", so writing through one overwrites what was written
     * through the other in the same container.
     */
    public static String KEY = "key";

    public static String APP_DIALOG = "APP_DIALOG";

    public static String APP_VERSION_KEY = "key";

    public static String THEME = "apptheme";

    //Zopim Keys
    public static String GROUP_ID = "";
    public static String ZOPIMKEY = "";
    public static String ZOPIMGUEST = "";
    /**
     * This key's value is the lowercase word "crmurl".
     */
    public static String CRMURL = "crmurl";



    //Productlist tags
    public static String PRODUCT_KEY = "product_key";
    public static String PRODUCT_NAME = "product_name";

    //Brand
    public static String BRAND_TYPE = "BRAND_TYPE";


    // ProductListing with Categories

    public static String CATEGORY_KEY = "category_key";
    public static String CATEGORY_SEARCH_WORD = "CATEGORY_SEARCH_WORD";

    //ProductDetails

    public static String STORE_URL = "store_url";

    /**
     * These keys are a pair, the image data and the selected position, so a receiver reading one
     * expects the other.
     */
    public static String IMAGES_INTENT = "IMAGES_INTENT";
    public static String IMAGES_POSITION = "IMAGES_POSITION";

    //MyOrders
    public static String MYORDER_INTENT = "myorder_intent";
    public static String USER_FIRST_NAME = "USER_FIRST_NAME";
    public static String CART_TOTAL = "CART_TOTAL";

    /**
     * Three different delivery type keys exist: "DELIVERY_TYPE" here, TAG_SHARED_DELIVERY_TYPE
     * ("delivery_type") and SHARED_PREFRENCE_DELIVERY_TYPE. They are not interchangeable.
     */
    public static String DELIVERY_TYPE = "DELIVERY_TYPE";

    /**
     * The value names are lowercase, "latitude" and "longitude", unlike most neighbouring keys.
     */
    public static String latitude = "latitude";
    public static String longitude = "longitude";

    public static String MERCHANT_ID = "MERCHANT_ID";
    public static String ACCESS_CODE = "ACCESS_CODE";
    public static String PHONE_CODE = "";
    public static String WORKING_KEY = "WORKING_KEY";

    public static String PAYNETZ_INFO="paynetz_info";

    /**
     * Each social URL key equals its own field name. These keys are separate from
     * SHARED_PREFRENCE_SOCIAL_URL_DATA.
     */
    public static String FACEBOOK_URL = "FACEBOOK_URL";
    public static String GOOGLE_URL = "GOOGLE_URL";
    public static String TWITTER_URL = "TWITTER_URL";
    public static String YOUTUBE_URL = "YOUTUBE_URL";
    public static String LINKEDIN_URL = "LINKEDIN_URL";
    public static String INSTAGRAM_URL = "INSTAGRAM_URL";
    public static String PINTEREST_URL = "PINTEREST_URL";

    public static String REVIEW_TOTAL = "REVIEW_TOTAL";

    /**
     * These order-flow keys are plain names passed along with the data. FINAL_TOAL_PRODUCT keeps
     * the spelling "FINAL_TOAL_PRODUCT" in both its name and its value.
     */
    public static String FINAL_REQUEST_STRING = "FINAL_REQUEST_STRING";
    public static String FINAL_TOAL_PRODUCT = "FINAL_TOAL_PRODUCT";
    public static String isFromEdit = "isFromEdit";
    public static String FINAL_ORDER_ID = "FINAL_ORDER_ID";
    public static String FINAL_ORDER_NUMBER = "FINAL_ORDER_NUMBER";
    public static String PAYMENT_METHOD = "PAYMENT_METHOD";
    public static String PAYMENT_METHOD_VALUE = "PAYMENT_METHOD_VALUE";
    public static String KEY_ADDRESS_DATA = "KEY_ADDRESS_DATA";


    public static String TAG_RETURN_SYSTEM="TAG_RETURN_SYSTEM";
    public static String TAG_ANDROID_APP="";
    public static String TAG_IOS_APP="";
    // Tags in Prefs
    public static String TAG_SHARED_PREFERENCE_APP_FIRSTTIME_VERSION="TAG_SHARED_PREFERENCE_APP_FIRSTTIME_VERSION";

    /**
     * The piece and set counts use mixed-case values, "Number_Piece" and "Number_Sets", one
     * singular and one plural, and they must be matched exactly.
     */
    public static String TAGS_NUMBER_PIECES = "Number_Piece";

    public static String TAGS_NUMBER_SETS = "Number_Sets";
    /**
     * These listing and detail switches start false, like the other flags.
     */
    public static boolean Spinner_Needed_ProductListingPage_EachRow = false;
    public static boolean ShowWarient_Options = false;
    public static boolean Gridview_ImageSize_Increase = false;

    public static boolean Listing_Varient_Product_DetailsPage = false;
    public static boolean ShowAnoraFashionMultiple = false;
    public static boolean bln_InStockQtyDisplay = false;

    /**
     * The value "product_id" is lowercase, while INTENT_PARAM_PRODUCT_ID is
     * "INTENT_PARAM_PRODUCT_ID". They are two separate keys.
     */
    public static String Product_id = "product_id";
    public static String isFromOrder = "isFromOrder";
    public static String isForSearchHide = "isForSearchHide";
    public static String Product_json = "product_json";

    public static String mStringGCMID = "12345";

    public static String REG_ID = "";

    /**
     * TAG_SUP_ID ("SUPPLIER_ID"), TAG_SHARED_PREFERENCE_SUPPLIER_ID ("SUP_ID") and TAG_SUPPLIERID
     * ("SupplierID") are three different keys. Data stored under one cannot be found with another.
     */
    public static String TAG_USER_ID="user_id";
    public static String TAG_EMAIL_ID = "email_id";
    public static String TAG_PASSWORD = "password";
    public static String TAG_DEVICE_ID_PREF="device_id";
    public static String TAG_SUP_ID="SUPPLIER_ID";
    /**
     * The date stamp keys are separate from the TAG_SHARED_PREFERENCE_TIME_STAMP pair further
     * down.
     */
    public static String TAG_DATE_STAMP="TAG_DATE_STAMP";
    public static String TAG_DATE_STAMP_BANNER="TAG_DATE_STAMP_BANNER";
    public static String TAG_SUP_NAME="SUPPLIER_NAME";


    //Tags used for shared preference
    public static String SHARED_PREFERENCE_LANGUAGE="SHARED_PREFERENCE_LANGUAGE";
    /**
     * The field says MYID, but the value is "SHARED_PREFERENCE_USERDATA".
     */
    public static String TAG_SHARED_PREFERENCE_MYID="SHARED_PREFERENCE_USERDATA";
    public static String TAG_SHARED_PREFERENCE_NOTIFICATION="SHARED_PREFERENCE_NOTIFICATION";
    public static String TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION="SHARED_PREFERENCE_PUSH_NOTIFICATION";
    public static String TAG_SHARED_PREFERENCE_App_VERSION="TAG_SHARED_PREFERENCE_App_VERSION";
    public static String TAG_SHARED_PREFERENCE_DIALOG="TAG_SHARED_PREFERENCE_DIALOG";
    public static String TAG_SHARED_PREFERENCE_GROUP_ID="TAG_SHARED_PREFERENCE_GROUP_ID";
    public static String TAG_SHARED_PREFERENCE_ZOPIM_KEY="TAG_SHARED_PREFERENCE_ZOPIM_KEY";
    public static String TAG_SHARED_PREFERENCE_ZOPIM_GUEST="TAG_SHARED_PREFERENCE_ZOPIM_GUEST";
    public static String TAG_SHARED_PREFERENCE_EMAIL="EMAIL_PREFERENCE";
    public static String TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION_DATA="TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION_DATA";
    /**
     * "loginPrefs" is a different key from TAG_SHARED_PREFERENCE_LOGIN
     * ("SHARED_PREFERENCE_LOGIN").
     */
    public static String TAG_SHARED_LOGIN_PREF="loginPrefs";
    public static String TAG_SHARED_IMAGE_SIZE="imagesize";
    public static String TAG_SHARED_IMAGE_SCALE="imagescale";
    public static String TAG_SHARED_ADD_BUTTON="addbutton";
    public static String TAG_WISHLIST_PRICE ="tag_wishlist_price";
    public static String TAG_GUEST_LOGIN ="tag_guest_login";
    public static String TAG_CALL_FOR_PRICE ="call_for_price";
    public static String TAG_INQUIRY_FORM ="TAG_INQUIRY_FORM";
    public static String TAG_SHARED_DELIVERY_TYPE="delivery_type";
    public static String TAG_ZIPCODE_CHECK = "";
    public static String TAG_SHARED_PREFERENCE_SUPPLIER_ID="SUP_ID";
    public static String TAG_SHARED_PREFERENCE_TIME_STAMP="TAG_SHARED_PREFERENCE_TIME_STAMP";
    public static String TAG_SHARED_PREFERENCE_TIME_STAMP_BANNER="TAG_SHARED_PREFERENCE_TIME_STAMP_BANNER";
    public static String TAG_SHARED_PREFERENCE_SELECTED_ADDRESS="SELECTED_ADDRESS";
    public static String TAG_SHARED_PREFERENCE_LOGIN="SHARED_PREFERENCE_LOGIN";
    public static String TAG_SHARED_PREFERENCE_APP_THEME="TAG_SHARED_PREFERENCE_APP_THEME";
    public static String TAG_SHARED_PREFERENCE_DEEPLINK="TAG_SHARED_PREFERENCE_DEEPLINK";
    public static String TAG_SHARED_PREFERENCE_INTRO="SHARED_PREFERENCE_INTRO";
    public static String TAG_SHARED_PREFERENCE_APP_TYPE="TAG_SHARED_PREFERENCE_APP_TYPE";
    public static String TAG_SHARED_PREFERENCE_APP_VIEW="TAG_SHARED_PREFERENCE_APP_VIEW";
    public static String TAG_SHARED_PREFERENCE_APP_PLATFORM="TAG_SHARED_PREFERENCE_APP_PLATFORM";
    /**
     * The field says MYID, but the value is "INTENT_TAG_USERDATA_OBJECT", which is distinct from
     * the shared preference key above.
     */
    public static String INTENT_TAG_MYID_OBJECT="INTENT_TAG_USERDATA_OBJECT";
    public static String INTENT_TAG_LANG_OBJECT="INTENT_TAG_LANG_OBJECT";

    public static String TAG_SHARED_PREFERENCE_APP_AUTOLOGOUT="TAG_SHARED_PREFERENCE_APP_AUTOLOGOUT";
    public static String TAG_SHARED_PREFERENCE_APP_REMOVE_RED_OFFER="TAG_SHARED_PREFERENCE_APP_REMOVE_RED_OFFER";
    public static String TAG_SHARED_PREFERENCE_APP_HIDE_PRICE="TAG_SHARED_PREFERENCE_APP_HIDE_PRICE";
    /**
     * The values are shortened to "..._APP_PIECE" and "..._APP_SET" and drop the "CALCULATION"
     * from the field names.
     */
    public static String TAG_SHARED_PREFERENCE_APP_PIECE_CALCULATION="TAG_SHARED_PREFERENCE_APP_PIECE";
    public static String TAG_SHARED_PREFERENCE_APP_SET_CALCULATION="TAG_SHARED_PREFERENCE_APP_SET";
    public static String TAG_SHARED_PREFERENCE_APP_DEVICETOKEN="TAG_SHARED_PREFERENCE_APP_DEVICETOKEN";

    /**
     * The capitalised keys "TwoStore", "SupplierID", "AuthKey", "Country" and "DefaultStore" share
     * one naming style. They must be matched exactly.
     */
    public static String TAG_TWO_STORE = "TwoStore";
    public static String TAG_SUPPLIERID = "SupplierID";
    public static String TAG_AUTHKEY = "AuthKey";

    public static String TAG_COUNTRY = "Country";
    public static String TAG_DEFAULT_STORE = "DefaultStore";

    public static String TAG_SHARED_PREFERENCE_APP_STORE_SELECTION="TAG_SHARED_PREFERENCE_APP_STORE_SELECTION";

    /**
     * The field says STOREALL, but the value ends in "_APP_STORE_DATA".
     */
    public static String TAG_SHARED_PREFERENCE_APP_STOREALL_DATA="TAG_SHARED_PREFERENCE_APP_STORE_DATA";

    public static String TAG_SHARED_PREFERENCE_APP_FIRSTTIME_DATA_SAVE="TAG_SHARED_PREFERENCE_APP_FIRSTTIME";

    public static String TAG_SHARED_PREFERENCE_APP_HIDE_PAYMENT_COMMENT="TAG_SHARED_PREFERENCE_APP_HIDE_PAYMENT_COMMENT";
    /**
     * The value ends in "HIDE_CHAT_IN_HOMEPAGE", which is longer than the field name.
     */
    public static String TAG_SHARED_PREFERENCE_APP_HIDE_CHATBOX="TAG_SHARED_PREFERENCE_APP_HIDE_CHAT_IN_HOMEPAGE";

    public static String TAG_SHARED_PREFERENCE_APP_SHOW_CATEGORY_IMAGE="TAG_SHARED_PREFERENCE_APP_SHOW_CATEGORY_IMAGE";
 public static String CART_LOGIN_URL = "cart_login_url";

    public static String URL_GENERAL = "URL_GENERAL";

    /**
     * These limits are mutable, but size below is computed from them only once, when the class
     * initialises.
     */
    public static int MAX_WIDTH = 1024;
    public static int MAX_HEIGHT = 768;


    /**
     * Computed once at class initialisation: 1024 * 768 = 786432, whose square root is about
     * 886.8, and Math.ceil then gives 887. The product is computed in int before it is widened to
     * double, so a width and height whose product exceeds 2147483647 would wrap before the square
     * root is taken.
     */
    public static int size = (int) Math.ceil(Math.sqrt(MAX_WIDTH
            * MAX_HEIGHT));

    //Currency checing
    public static String LABEL_DOLLAR_SIGN ="";
    public static String LABEL_DOLLAR_SIGN_NAME ="";
    //Filter price
    public static String FILTER_MIN_PRICE = "";
    public static String FILTER_MAX_PRICE = "";
    public static String TITLE_INTENT = "TITLE_INTENT";


    // Custom option view types
    public static String CUSTOM_SINGLESELECTION_VIEW = "singleselection";
    public static String CUSTOM_MULTIPLESELECTION_VIEW = "multipleselection";
    public static String CUSTOM_TEXT_AREA = "textarea";
    public static String CUSTOM_TEXT_FIELD = "textfield";
    public static String SIMPLE_CUSTOM_TYPE = "simple_custom";
}
