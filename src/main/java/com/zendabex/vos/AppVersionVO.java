/*
 * Holds the app config as a flat set of fields, each with its own setter, and getters only for
 * zopimKey, skuenable and skuname. Every value except the two lists is a String, so flags and
 * numbers arrive as text and any test on them is a string comparison made elsewhere. The setters
 * store what they are given with no check or conversion. Many signup fields come as a value plus a
 * matching _required or Require field, and the two are set independently.
 */
package com.zendabex.vos;

import java.util.ArrayList;

/**
 * The app config the store returns for this app (version info, feature flags, signup fields, chat
 * key, SKU label settings, stores and splash images), filled by FetchVersionInfoService.
 */
public class AppVersionVO {
    /**
     * Kept as text, so comparing two ids here would go by characters: "10" sorts before "9".
     */
    private String version_id;
    private String app_theme;
    private String seller_id;
    private String device_type;
    private String device_version;
    private String baseurl;
    /**
     * update_status and update_message are separate fields; setting one leaves the other as it
     * was.
     */
    private String update_status;
    private String update_message;
    private String created_at;
    private String showWSPPrice;
    private String redPriceHideOffer;
    /**
     * Another String, independent of version_id; nothing here compares the two.
     */
    private String stable_version;
    private String enable_social_media;
    private String show_nofity_price_drop;
    private String login_with_otp;
    private String show_referral_code;
    private String wallet_feature;
    private String show_multiple_coupons;
    /**
     * signup_gstname and its _required twin are two unrelated Strings; nothing in this class keeps
     * them consistent.
     */
    private String signup_gstname;
    private String signup_gstname_required;
    private String signup_birth_date;
    private String signup_gender;
    private String enable_leftmenu_brands;
    private String enable_leftmenu_manufacturer;
    private String signup_district;
    private String business_card;
    private String signup_address1;
    private String signup_address2;
    private String disable_wishlist;
    private String group_id;
    /**
     * zopimKey is one of only three fields with a getter; zopimGuest next to it has only a setter.
     */
    private String zopimKey;
    private String zopimGuest;
    private String pull_to_refresh;
    /**
     * Held as text like the other flags; no parsing to boolean happens here.
     */
    private String signupflag;
    private String poweredby;
    private String multilanguage;
    private String shopify;
    private String companyname;
    private String salesrepresentative;
    private String helpus;
    private String resaleid;
    private String resalecertificate;
    /**
     * skuenable and skuname are the other two fields with getters besides zopimKey.
     */
    private String skuenable;
    private String skuname;
    private String guest_login;
    /**
     * From here to customer_code, each signup_ field is followed by its _required twin: state,
     * city, postcode, taxid, language, billing, shipping, fax, business_type, website,
     * customer_code.
     */
    private String signup_state;
    private String signup_state_required;
    private String signup_city;
    private String signup_city_required;
    private String signup_postcode;
    private String signup_postcode_required;
    private String signup_taxid;
    private String signup_taxid_required;
    private String signup_language;
    private String signup_language_required;
    private String signup_billing;
    private String signup_billing_required;
    private String signup_shipping;
    private String signup_shipping_required;
    private String signup_fax;
    private String signup_fax_required;
    private String signup_business_type;
    private String signup_business_type_required;
    private String signup_website;
    private String signup_website_required;
    private String signup_customer_code;
    private String signup_customer_code_required;
    private String show_product_specification;
    private String appAutoLogout;
    private String webstore_popup_enabled;
    private String tax_id;
    private String hideChatBox_HomePage;
    private String showCategoryImage;
    /**
     * pancard and the agent and pancard-choose fields below pair with twins ending in Require, not
     * the _required suffix used by the signup_ fields.
     */
    private String pancard;
    private String pancardRequire;
    private String hideCommentBox;
    private String signupAgentName;
    private String signupAgentNameRequire;
    private String signupAgentMobileNo;
    private String signupAgentMobileNoRequire;
    private String signupPancardChoose;
    private String signupPancardChooseRequire;
    private String enableBarcodeSearchPage;
    /**
     * The withdraw date and the minimum amount are kept as text; no date or number parsing happens
     * here.
     */
    private String wallet_WithdrawDate;
    private String min_Wallet_Amount;
    private String watsappChat;
    private String stock_MinOrder;
    private String mainPrice_Text;
    private String WSPPrice_Text;
    private String loadCategoryEveryTime;
    /**
     * Held as text, so a leading + or leading zeros survive as given.
     */
    private String watsappChatNo;
    private String registerExtraField;
    private String showCategoryInProductListingPage;
    private String showdecimalformate;
    private String totalSavingCheckout;
    /**
     * A single String beside the per-field _required values; this class does not relate it to
     * them.
     */
    private String requiredFieldSignup;
    /**
     * The flag and country are plain Strings; nothing here ties them to the contents of
     * arl_MultiStore.
     */
    private String multoStore;
    private String multiStoreCountry;
    /**
     * Null until setArl_MultiStore is called; the class never creates an empty list on its own.
     */
    private ArrayList<MultiStore> arl_MultiStore;
    /**
     * Null until setImageUrls is called.
     */
    private ArrayList<String> imageUrls;

    /**
     * Stores the given value as is; passing null clears the field.
     */
    public void setVersion_id(String version_id) {
        this.version_id = version_id;
    }

    public void setApp_theme(String app_theme) {
        this.app_theme = app_theme;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setDevice_version(String device_version) {
        this.device_version = device_version;
    }

    public void setBaseurl(String baseurl) {
        this.baseurl = baseurl;
    }

    /**
     * Leaves update_message as it was.
     */
    public void setUpdate_status(String update_status) {
        this.update_status = update_status;
    }

    public void setUpdate_message(String update_message) {
        this.update_message = update_message;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setShowWSPPrice(String showWSPPrice) {
        this.showWSPPrice = showWSPPrice;
    }

    public void setRedPriceHideOffer(String redPriceHideOffer) {
        this.redPriceHideOffer = redPriceHideOffer;
    }

    /**
     * Does not touch version_id.
     */
    public void setStable_version(String stable_version) {
        this.stable_version = stable_version;
    }

    public void setEnable_social_media(String enable_social_media) {
        this.enable_social_media = enable_social_media;
    }

    public void setShow_nofity_price_drop(String show_nofity_price_drop) {
        this.show_nofity_price_drop = show_nofity_price_drop;
    }

    public void setLogin_with_otp(String login_with_otp) {
        this.login_with_otp = login_with_otp;
    }

    public void setShow_referral_code(String show_referral_code) {
        this.show_referral_code = show_referral_code;
    }

    public void setWallet_feature(String wallet_feature) {
        this.wallet_feature = wallet_feature;
    }

    public void setShow_multiple_coupons(String show_multiple_coupons) {
        this.show_multiple_coupons = show_multiple_coupons;
    }

    public void setSignup_gstname(String signup_gstname) {
        this.signup_gstname = signup_gstname;
    }

    /**
     * Changes only the required twin; signup_gstname keeps its value.
     */
    public void setSignup_gstname_required(String signup_gstname_required) {
        this.signup_gstname_required = signup_gstname_required;
    }

    public void setSignup_birth_date(String signup_birth_date) {
        this.signup_birth_date = signup_birth_date;
    }

    public void setSignup_gender(String signup_gender) {
        this.signup_gender = signup_gender;
    }

    public void setEnable_leftmenu_brands(String enable_leftmenu_brands) {
        this.enable_leftmenu_brands = enable_leftmenu_brands;
    }

    public void setEnable_leftmenu_manufacturer(String enable_leftmenu_manufacturer) {
        this.enable_leftmenu_manufacturer = enable_leftmenu_manufacturer;
    }

    public void setSignup_district(String signup_district) {
        this.signup_district = signup_district;
    }

    public void setBusiness_card(String business_card) {
        this.business_card = business_card;
    }

    public void setSignup_address1(String signup_address1) {
        this.signup_address1 = signup_address1;
    }

    public void setSignup_address2(String signup_address2) {
        this.signup_address2 = signup_address2;
    }

    public void setDisable_wishlist(String disable_wishlist) {
        this.disable_wishlist = disable_wishlist;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    /**
     * Returns whatever setZopimKey last stored, or null if it was never called.
     */
    public String getZopimKey() {
        return zopimKey;
    }

    public void setZopimKey(String zopimKey) {
        this.zopimKey = zopimKey;
    }

    /**
     * No getter in this class returns zopimGuest.
     */
    public void setZopimGuest(String zopimGuest) {
        this.zopimGuest = zopimGuest;
    }

    public void setPull_to_refresh(String pull_to_refresh) {
        this.pull_to_refresh = pull_to_refresh;
    }

    public void setSignupflag(String signupflag) {
        this.signupflag = signupflag;
    }

    public void setPoweredby(String poweredby) {
        this.poweredby = poweredby;
    }

    public void setMultilanguage(String multilanguage) {
        this.multilanguage = multilanguage;
    }

    public void setShopify(String shopify) {
        this.shopify = shopify;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public void setSalesrepresentative(String salesrepresentative) {
        this.salesrepresentative = salesrepresentative;
    }

    public void setHelpus(String helpus) {
        this.helpus = helpus;
    }

    public void setResaleid(String resaleid) {
        this.resaleid = resaleid;
    }

    public void setResalecertificate(String resalecertificate) {
        this.resalecertificate = resalecertificate;
    }

    /**
     * Returns the raw text; callers decide which value counts as enabled.
     */
    public String getSkuenable() {
        return skuenable;
    }

    public void setSkuenable(String skuenable) {
        this.skuenable = skuenable;
    }

    /**
     * Null until setSkuname is called; no default label is applied here.
     */
    public String getSkuname() {
        return skuname;
    }

    public void setSkuname(String skuname) {
        this.skuname = skuname;
    }

    public void setGuest_login(String guest_login) {
        this.guest_login = guest_login;
    }

    public void setSignup_state(String signup_state) {
        this.signup_state = signup_state;
    }

    /**
     * Sets only the required twin; signup_state keeps its value.
     */
    public void setSignup_state_required(String signup_state_required) {
        this.signup_state_required = signup_state_required;
    }

    public void setSignup_city(String signup_city) {
        this.signup_city = signup_city;
    }

    public void setSignup_city_required(String signup_city_required) {
        this.signup_city_required = signup_city_required;
    }

    public void setSignup_postcode(String signup_postcode) {
        this.signup_postcode = signup_postcode;
    }

    public void setSignup_postcode_required(String signup_postcode_required) {
        this.signup_postcode_required = signup_postcode_required;
    }

    public void setSignup_taxid(String signup_taxid) {
        this.signup_taxid = signup_taxid;
    }

    public void setSignup_taxid_required(String signup_taxid_required) {
        this.signup_taxid_required = signup_taxid_required;
    }

    public void setSignup_language(String signup_language) {
        this.signup_language = signup_language;
    }

    public void setSignup_language_required(String signup_language_required) {
        this.signup_language_required = signup_language_required;
    }

    public void setSignup_billing(String signup_billing) {
        this.signup_billing = signup_billing;
    }

    public void setSignup_billing_required(String signup_billing_required) {
        this.signup_billing_required = signup_billing_required;
    }

    public void setSignup_shipping(String signup_shipping) {
        this.signup_shipping = signup_shipping;
    }

    /**
     * Like the other _required setters, this touches nothing but its own field.
     */
    public void setSignup_shipping_required(String signup_shipping_required) {
        this.signup_shipping_required = signup_shipping_required;
    }

    public void setSignup_fax(String signup_fax) {
        this.signup_fax = signup_fax;
    }

    public void setSignup_fax_required(String signup_fax_required) {
        this.signup_fax_required = signup_fax_required;
    }

    public void setSignup_business_type(String signup_business_type) {
        this.signup_business_type = signup_business_type;
    }

    public void setSignup_business_type_required(String signup_business_type_required) {
        this.signup_business_type_required = signup_business_type_required;
    }

    public void setSignup_website(String signup_website) {
        this.signup_website = signup_website;
    }

    public void setSignup_website_required(String signup_website_required) {
        this.signup_website_required = signup_website_required;
    }

    public void setSignup_customer_code(String signup_customer_code) {
        this.signup_customer_code = signup_customer_code;
    }

    public void setSignup_customer_code_required(String signup_customer_code_required) {
        this.signup_customer_code_required = signup_customer_code_required;
    }

    public void setShow_product_specification(String show_product_specification) {
        this.show_product_specification = show_product_specification;
    }

    public void setAppAutoLogout(String appAutoLogout) {
        this.appAutoLogout = appAutoLogout;
    }

    public void setWebstore_popup_enabled(String webstore_popup_enabled) {
        this.webstore_popup_enabled = webstore_popup_enabled;
    }

    public void setTax_id(String tax_id) {
        this.tax_id = tax_id;
    }

    public void setHideChatBox_HomePage(String hideChatBox_HomePage) {
        this.hideChatBox_HomePage = hideChatBox_HomePage;
    }

    public void setShowCategoryImage(String showCategoryImage) {
        this.showCategoryImage = showCategoryImage;
    }

    public void setPancard(String pancard) {
        this.pancard = pancard;
    }

    /**
     * Uses the Require suffix, unlike the signup_ _required setters above.
     */
    public void setPancardRequire(String pancardRequire) {
        this.pancardRequire = pancardRequire;
    }

    public void setHideCommentBox(String hideCommentBox) {
        this.hideCommentBox = hideCommentBox;
    }

    public void setSignupAgentName(String signupAgentName) {
        this.signupAgentName = signupAgentName;
    }

    public void setSignupAgentNameRequire(String signupAgentNameRequire) {
        this.signupAgentNameRequire = signupAgentNameRequire;
    }

    public void setSignupAgentMobileNo(String signupAgentMobileNo) {
        this.signupAgentMobileNo = signupAgentMobileNo;
    }

    public void setSignupAgentMobileNoRequire(String signupAgentMobileNoRequire) {
        this.signupAgentMobileNoRequire = signupAgentMobileNoRequire;
    }

    public void setSignupPancardChoose(String signupPancardChoose) {
        this.signupPancardChoose = signupPancardChoose;
    }

    public void setSignupPancardChooseRequire(String signupPancardChooseRequire) {
        this.signupPancardChooseRequire = signupPancardChooseRequire;
    }

    public void setEnableBarcodeSearchPage(String enableBarcodeSearchPage) {
        this.enableBarcodeSearchPage = enableBarcodeSearchPage;
    }

    public void setWallet_WithdrawDate(String wallet_WithdrawDate) {
        this.wallet_WithdrawDate = wallet_WithdrawDate;
    }

    /**
     * Keeps the amount as text, so "50.00" and "50" stay two different strings.
     */
    public void setMin_Wallet_Amount(String min_Wallet_Amount) {
        this.min_Wallet_Amount = min_Wallet_Amount;
    }

    public void setWatsappChat(String watsappChat) {
        this.watsappChat = watsappChat;
    }

    public void setStock_MinOrder(String stock_MinOrder) {
        this.stock_MinOrder = stock_MinOrder;
    }

    public void setMainPrice_Text(String mainPrice_Text) {
        this.mainPrice_Text = mainPrice_Text;
    }

    public void setWSPPrice_Text(String WSPPrice_Text) {
        this.WSPPrice_Text = WSPPrice_Text;
    }

    public void setLoadCategoryEveryTime(String loadCategoryEveryTime) {
        this.loadCategoryEveryTime = loadCategoryEveryTime;
    }

    /**
     * The number is stored with no formatting or check.
     */
    public void setWatsappChatNo(String watsappChatNo) {
        this.watsappChatNo = watsappChatNo;
    }

    public void setRegisterExtraField(String registerExtraField) {
        this.registerExtraField = registerExtraField;
    }

    public void setShowCategoryInProductListingPage(String showCategoryInProductListingPage) {
        this.showCategoryInProductListingPage = showCategoryInProductListingPage;
    }

    public void setShowdecimalformate(String showdecimalformate) {
        this.showdecimalformate = showdecimalformate;
    }

    public void setTotalSavingCheckout(String totalSavingCheckout) {
        this.totalSavingCheckout = totalSavingCheckout;
    }

    /**
     * Independent of every per-field _required value.
     */
    public void setRequiredFieldSignup(String requiredFieldSignup) {
        this.requiredFieldSignup = requiredFieldSignup;
    }

    public void setMultoStore(String multoStore) {
        this.multoStore = multoStore;
    }

    public void setMultiStoreCountry(String multiStoreCountry) {
        this.multiStoreCountry = multiStoreCountry;
    }

    /**
     * Stores the caller's list itself, not a copy, so a store added to that list later also shows
     * here.
     */
    public void setArl_MultiStore(ArrayList<MultiStore> arl_MultiStore) {
        this.arl_MultiStore = arl_MultiStore;
    }

    /**
     * Likewise keeps the caller's list; passing null leaves imageUrls null.
     */
    public void setImageUrls(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }
}
