/*
 * Fetches a page of catalog products from a server endpoint and turns the JSON reply into value
 * objects. Callers use getCategoryProduct, which can reuse a reply stored earlier through
 * DBService, or getCategoryProductBarcode, which always goes to the network. Both build the
 * request with generateRequestJson, post it through sendRequest and pass the reply to
 * parseCategoryProductListNew. The parser fills a ServerResponseVO whose data is a SearchVO: price
 * range, counts, sort choices, filter attributes and one ProductDetailVO per item, each with its
 * tags, categories, attribute options and packages. The PARAM_ constants are the JSON keys being
 * read, and the static GET_KEY is rewritten during parsing and shared by every instance.
 */
package com.zendabex.comman.services.webservice;

import android.content.Context;
import android.util.Log;

import com.zendabex.comman.db.helpers.DBService;
import com.zendabex.comman.services.webservice.requestutils.RequestFactory;
import com.zendabex.comman.services.webservice.requestutils.requestobjects.GetCategoryProductInfoNew;
import com.zendabex.comman.utils.Tags;
import com.zendabex.comman.utils.Utility;
import com.zendabex.comman.utils.network.HttpConnector;
import com.zendabex.vos.AttributeVO;
import com.zendabex.vos.FilterSubTypeVO;
import com.zendabex.vos.FilterTypeVO;
import com.zendabex.vos.PackageVO;
import com.zendabex.vos.ProductCategoryVO;
import com.zendabex.vos.ProductDetailVO;
import com.zendabex.vos.ProductTagVO;
import com.zendabex.vos.ResponseVO;
import com.zendabex.vos.SearchVO;
import com.zendabex.vos.ServerResponseVO;
import com.zendabex.vos.SortTypeVO;
import com.zendabex.vos.SubAttributeVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no instance fields, so a fresh instance per call behaves like a shared one; the only state
 * that outlives a call is the static GET_KEY.
 */
public class ProductDetailServiceNew {

    ///////////////Keys Used for Getting Product list from Server//////////////////////
    public static final String PARAM_ITEM_LIST = "item_list";
    /**
     * Key of the object inside data that carries the paging counts, price range, sort types,
     * filter attributes and item_list; once status is non-zero the parser requires it, and without
     * it no SearchVO is attached to the result.
     */
    public static final String PARAM_DETAILS = "details";
    /**
     * Top-level key of every reply; parsing starts here, and if it is missing the returned
     * ServerResponseVO has neither status nor message set.
     */
    public static final String PARAM_DATA = "data";
    /**
     * Read as a String for a product but as an int for each of its packages, so a non-numeric
     * value sets the product field yet leaves the package field unset.
     */
    public static final String PARAM_STOCK_STATUS = "stock_status";
    public static final String PARAM_IS_IN_WISHLIST = "is_in_wishlist";
    public static final String PARAM_AVG_RATING = "average_rating";
    public static final String PARAM_TOTAL_RATING = "total_rating";
    public static final String PARAM_TOTAL_COUNT = "total_count";
    public static final String PARAM_PAGE_COUNT = "page_count";
    public static final String PARAM_SORT_TYPE = "sort_type";
    public static final String PARAM_SORT_TYPE_ID = "type_id";
    public static final String PARAM_SORT_TYPE_NAME = "type_name";
    public static final String PARAM_ATTRIBUTES = "attributes";
    /**
     * A product without this key gets the increment "1"; a package reads it as an int and leaves
     * the increment unset when it is missing or non-numeric.
     */
    public static final String PARAM_QTY_INCREMENT = "qty_increment";
    public static final String PARAM_MINIMUM_QTY = "minimum_quantity";
    public static final String PARAM_MAXIMUM_QTY = "maximum_quantity";
    public static final String PARAM_PICKUP_COD = "pickup_cod";
    public static final String PARAM_PRODUCT_PICKUPONLY = "product_pickuponly";
    public static final String PARAM_PRODUCT_TAG = "product_tags";
    public static final String PARAM_COLOR_CODE = "color_code";
    public static final String PARAM_TITLE = "title";
    /**
     * Shares the value "image" with PARAM_IMAGE; the parser reads it into both the small image and
     * the main image of each product.
     */
    public static final String PARAM_PRODUCT_SMALL_IMAGE = "image";
    public static final String PARAM_EXPIRY_DATE = "expiration_date";
    public static final String PARAM_RESTOCK_DATE = "restock_date";
    public static final String PARAM_PRODUCT_IMAGES = "product_image";
    public static final String PARAM_OPTION_ID = "option_id";
    public static final String PARAM_OPTION_NAME = "option_name";
    public static final String PARAM_PRODUCT_COUNT = "product_count";
    public static final String PARAM_DISCOUNT = "discount";
    public static final String PARAM_CATEGORY_NAME = "category_name";
    public static final String PARAM_PRODUCT_NAME = "product_name";
    public static final String PARAM_ID = "id";
    public static final String PARAM_NAME = "name";
    /**
     * The same value is read into two ProductDetailVO fields, the product id and the Magento id.
     */
    public static final String PARAM_PRODUCT_ID = "productid";
    public static final String PARAM_TYPE_ID = "typeid";
    public static final String PARAM_SKU = "sku";
    public static final String PARAM_UPC = "upc";
    public static final String PARAM_PRICE = "price";
    /**
     * An empty string under this key means no special price and is stored as 0, for products and
     * packages alike; a missing key leaves the price unset.
     */
    public static final String PARAM_SPECIAL_PRICE = "specialprice";
    public static final String PARAM_CATEGORY = "category";
    public static final String PARAM_PRODUCT_DETAILS = "product_details";
    public static final String PARAM_STATUS = "status";
    public static final String PARAM_MSG = "msg";
    public static final String PARAM_MAX_PRICE = "max_price";
    public static final String PARAM_MIN_PRICE = "min_price";
    public static final String PARAM_PRODUCT_IMAGES_URL = "imageurl";
    public static final String PARAM_PACKAGE_DETAILS = "package_details";
    public static final String PARAM_PRODUCT_DETAIL_TYPE = "product_detail_type";
    public static final String PARAM_PACKAGE_DIMENSION = "dimensions";
    public static final String PARAM_PACKAGE_WEIGHT = "weight";
    public static final String PARAM_PACKAGE_CUBE = "cube";
    public static final String PARAM_PACKAGE_UNIQUEID = "uniqueid";
    public static final String PARAM_PACKAGE_CHILDID = "child_id";
    /**
     * Starts with a capital letter, and JSON key lookups are case-sensitive, so a reply that sends
     * "color" is not matched here.
     */
    public static final String PARAM_PACKAGE_COLORID = "Color";
    public static final String PARAM_PACKAGE_CONFIGATT1 = "config_attribute1";
    /**
     * Read twice per package, once into the config field and once into the attribute string, so
     * both always hold the same text when the key exists.
     */
    public static final String PARAM_PACKAGE_CONFIGCOMBI = "config_combination";
    public static final String PARAM_PACK_ID = "purchasetypeid";
    public static final String PARAM_PACK_TYPE = "type";
    public static final String PARAM_PACK_PRICE = "pack_price";
    public static final String PARAM_PACK_QTY = "pack_qty";
    public static final String PARAM_CURRENCY = "currency";
    public static final String PARAM_SRP = "srp";
    public static final String PARAM_OFFER = "offer";
    public static final String PARAM_INDEX = "index";
    public static final String PARAM_HOME_TYPE = "product_home_type";
    public static final String PARAM_IMAGE = "image";
    public static final String PARAM_PACK_ATTRIBUTE_ID = "attribute_id";
    public static final String PARAM_PRODUCT_DESCRIPTION = "shortdescription";
    public static final String PARAM_LABLE = "label";
    public static final String PARAM_CATEGORY_ID = "category_id";
    public static final String PARAM_CODE = "code";
    public static final String PARAM_CUSTOM_OPTIONS = "custom_option";
    public static final String PARAM_IS_REQUIRED = "is_required";
    public static final String PARAM_OPTION = "option";
    public static final String PARAM_OTHER_ITEMS = "other_items";
    public static final String PARAM_VALUE = "value";
    public static final String PARAM_VALUES = "values";
	
	/**
	 * Static and so shared across all instances and threads; each attribute label parsed
	 * overwrites it, so after a parse it holds the key of the last label of the last product that
	 * had labels, and parses running at the same time overwrite each other's value.
	 */
	public static String GET_KEY = "";
	public static final String PARAM_SWATCH = "swatch";
	
	/**
	 * Hands a result over as a plain Object, so an implementer must cast it to the type it
	 * expects.
	 */
	public interface UpdateUI{
		public void setData(Object object);
    }
	
	/**
	 * Passes all fourteen arguments positionally to GetCategoryProductInfoNew and lets
	 * RequestFactory produce the final body; since almost all of them are Strings, swapping two
	 * arguments still compiles, so keep the order identical to the constructor's.
	 */
	public JSONObject generateRequestJson(String cat_id, String supplierid, String sort_type, String price, JSONObject json,
										  String color, String size, String brand, String material, String style, String entity_id,
										  String pageNumber, String pageSize, String keyword){
        return new RequestFactory().getFinalRequestObject(
                new GetCategoryProductInfoNew( cat_id, supplierid, sort_type, price, json,
                     color, size, brand, material, style,
                        entity_id, pageNumber, pageSize, keyword));
    }

	/**
	 * Returns the parsed product page, either fresh from fromWhere or rebuilt from a stored reply;
	 * with fromServer true the network is always used and the stored copy is refreshed, otherwise
	 * a stored reply with the id of responseVO wins and the network is only a fallback. Every
	 * exception after the request is built is turned into an empty ServerResponseVO.
	 */
	public ServerResponseVO getCategoryProduct(ResponseVO responseVO, Context mContext, String fromWhere,String cat_id, String supplierid, String sort_type, String price, JSONObject json, String color, String size, String brand,String material,String style,String entity_id,String pageNumber, String pageSize,String keyword,boolean isSavable,boolean fromServer){
        ServerResponseVO serverResponseVO = null;
		// A new DBService serves this call only; it both records the supplier id and reads or
		// writes the stored reply.
		DBService dbService=new DBService();
		
		// The supplier id is remembered only when it is non-null and non-empty and the caller asks
		// for it through isSavable; an id like "" is skipped.
		if(supplierid != null && !supplierid.equalsIgnoreCase("") && isSavable){
			dbService.insertSimpleSearchParams(mContext, supplierid, Tags.SUPPLIER_ID);
		}
        // Built before the try block, so unlike the network, parsing and storage steps, an
        // exception thrown here reaches the caller instead of becoming an empty result.
        JSONObject requestJson = generateRequestJson(cat_id, supplierid, sort_type, price, json, color, size, brand, material, style, entity_id, pageNumber, pageSize, keyword);
        try {
            JSONObject responseJson = null;

            // Forced refresh: fetch, parse, then overwrite the stored reply so later cached reads
            // see this version.
            if (fromServer) {
                Utility.debugger("jvs getCategoryProduct url...."+fromWhere);
                responseJson = sendRequest(fromWhere, requestJson, mContext);
                serverResponseVO= parseCategoryProductListNew(mContext, responseJson);
                // The raw reply text goes into responseVO so that a later call with fromServer
                // false and the same response id can parse it again without a network round trip.
                responseVO.setResponse(responseJson.toString());

                // Storage happens after parsing, so a parse failure inside the parser still lets
                // the reply be stored, because the parser catches its own errors.
                dbService.setListResponseInDB(mContext, responseVO);
				Utility.debugger("jvs getCategoryProduct response....."+responseJson.toString());
            }else{
                ResponseVO cachedResponseVO = null;
                // The cache lookup is keyed by the response id of responseVO and is skipped when
                // responseVO is null, which leads straight to the network branch.
                if(responseVO != null){
                    cachedResponseVO =dbService.getResponseListFromDB(mContext, responseVO.getResponseId());
                }
                if (cachedResponseVO != null) {
                    // A stored string that is not valid JSON makes the JSONObject constructor
                    // throw, which ends in the catch below with an empty result.
                    serverResponseVO = parseCategoryProductListNew(mContext, new JSONObject(cachedResponseVO.getResponse()));
                } else {
                    // Cache miss: same sequence as the forced refresh, fetch, parse, then store
                    // the reply under responseVO.
                    responseJson = sendRequest(fromWhere, requestJson, mContext);
                    serverResponseVO = parseCategoryProductListNew(mContext, responseJson);

                    responseVO.setResponse(responseJson.toString());
                    dbService.setListResponseInDB(mContext, responseVO);
					Utility.debugger("jvs getCategoryProduct responseelse....."+responseJson.toString());
                }
            }
        }catch (Exception e) {
            // Network errors rethrown by sendRequest, JSON errors and storage errors all end here.
            e.printStackTrace();
            // The replacement object has none of its fields set by this class, so callers see no
            // status, message or data.
            serverResponseVO=new ServerResponseVO();
        }finally{
        	// Returning from finally discards any exception still in flight, so this method never
        	// throws from inside the try.
        	return serverResponseVO;
        }
    }

	/**
	 * Same request and parse as getCategoryProduct but never reads or writes the stored reply, so
	 * every call goes to the network; any failure, including one while building the request,
	 * yields an empty ServerResponseVO.
	 */
	public ServerResponseVO getCategoryProductBarcode(Context mContext, String fromWhere,String cat_id, String supplierid, String sort_type, String price, JSONObject json, String color, String size, String brand,String material,String style,String entity_id,String pageNumber, String pageSize,String keyword,boolean isSavable){
        ServerResponseVO serverResponseVO = null;
		
		if(supplierid != null && !supplierid.equalsIgnoreCase("") && isSavable ){
			// Same rule as the cached variant: the supplier id is recorded only when non-empty and
			// isSavable is true.
			new DBService().insertSimpleSearchParams(mContext, supplierid, Tags.SUPPLIER_ID);
		}
        try {
        	// Built inside the try here, so an error while building the request is also caught
        	// below.
        	JSONObject requestJson = generateRequestJson(cat_id, supplierid, sort_type, price, json, color, size, brand, material, style, entity_id, pageNumber, pageSize, keyword);
            Utility.debugger("jvs getCategoryProduct filter...."+fromWhere);
            JSONObject responseJson  = sendRequest(fromWhere, requestJson, mContext);
            serverResponseVO= parseCategoryProductListNew(mContext, responseJson);
            Utility.debugger("jvs getCategoryProduct response....."+responseJson.toString());
        }catch (Exception e) {
            e.printStackTrace();
            serverResponseVO=new ServerResponseVO();
        }finally{
        	return serverResponseVO;
        }
    }

	/**
	 * Turns one reply into a ServerResponseVO: status and msg are always read first, and only a
	 * non-zero status leads to a SearchVO being attached as data. Almost every field is read in
	 * its own try, so a missing or mistyped key leaves just that field unset while parsing goes
	 * on; only a missing data, status, msg, details or item_list, or a non-object element in
	 * item_list, ends parsing early.
	 */
	public ServerResponseVO parseCategoryProductListNew(Context mContext, JSONObject response) {
        ServerResponseVO serverResponseVO=new ServerResponseVO();
        // Replaced by a new object for each item, so the value made here never reaches the result
        // list.
        ProductDetailVO productDetailVO=new ProductDetailVO();
        ArrayList<ProductDetailVO> productDetailVOList=new ArrayList<ProductDetailVO>();

        // These three collections are made again for each product with attribute labels, so each
        // such product holds its own attributes only.
        HashMap<String, HashMap<String, SubAttributeVO>> productsubattributeHashmap = new HashMap<String, HashMap<String, SubAttributeVO>>(0);
        ArrayList<AttributeVO> attributeVOList = new ArrayList<AttributeVO>(0);
        HashMap<String, ArrayList<SubAttributeVO>> catgoryonlySubAttributeHashMap =new HashMap<String, ArrayList<SubAttributeVO>>(0);

        // These locals are reused across loop passes; each pass assigns a fresh object before
        // filling it, so no item shares an object with the previous one.
        SearchVO searchVO=null;
        SortTypeVO sortTypeVO=null;
        FilterTypeVO filterTypeVO=null;
        FilterSubTypeVO filterSubTypeVO=null;
        ProductTagVO productTagVo=null;
        ProductCategoryVO vo=null;
        PackageVO packageVO=null;


        try {
        	// data, status and msg are mandatory and read in this order; if msg is missing, status
        	// is already set on the result but msg and data are not.
        	JSONObject productListObj = response.getJSONObject(PARAM_DATA);
            int status = productListObj.getInt(PARAM_STATUS);
            serverResponseVO.setStatus(String.valueOf(status));
            serverResponseVO.setMsg(productListObj.getString(PARAM_MSG));

            // A status of 0 ends parsing with only status "0" and the message on the result; no
            // data is attached.
            if(status == 0){
                ProductDetailVO productDetailVo=new ProductDetailVO();
                productDetailVo.setStatus(false);
                productDetailVo.setMsg( productListObj.getString( PARAM_MSG) );
            } else{
                searchVO=new SearchVO(); productDetailVO=new ProductDetailVO(); productDetailVO.setStatus(true);

                JSONObject details = productListObj.getJSONObject(PARAM_DETAILS);

                // Each summary value falls back on its own when missing or unreadable: max and min
                // price to 0, page count to "", total count to 0, so {"max_price":"abc"} still
                // yields a SearchVO with maxPrice 0.
                try {
                    searchVO.setMaxPrice(details.getDouble(PARAM_MAX_PRICE)); }
                catch (Exception e){ searchVO.setMaxPrice(0);  e.printStackTrace();}
                try { searchVO.setPageCount(details.getString(PARAM_PAGE_COUNT)); }
                catch (Exception e){ searchVO.setPageCount("");  e.printStackTrace();}
                try { searchVO.setMinPrice(details.getDouble(PARAM_MIN_PRICE)); }
                catch (Exception e){ searchVO.setMinPrice(0);  e.printStackTrace();}
                try { searchVO.setTotalCount(details.getInt(PARAM_TOTAL_COUNT)); }
                catch (Exception e){  searchVO.setTotalCount(0); e.printStackTrace();}

                // Sort types become one SortTypeVO each; if sort_type is absent or not an array,
                // setSortTypeVOS is never called and the SearchVO keeps whatever it had by
                // default.
                try {
                    JSONArray sortTypeJsonArray=null;
                    ArrayList<SortTypeVO> sortTypeVOList=new ArrayList<SortTypeVO>(0);
                    sortTypeJsonArray = details.getJSONArray(PARAM_SORT_TYPE);
                    for ( int i = 0; i < sortTypeJsonArray.length(); i++) {
                        JSONObject jsonObject = sortTypeJsonArray.getJSONObject(i);
                        Utility.debugger("jvs attribute  object "+jsonObject.toString());
                        sortTypeVO=new SortTypeVO();
                        try {  sortTypeVO.setType_id(jsonObject.getString(PARAM_SORT_TYPE_ID));}
                        catch (Exception e) {e.printStackTrace();}
                        try { sortTypeVO.setType_name(jsonObject.getString(PARAM_SORT_TYPE_NAME));}
                        catch (Exception e) {e.printStackTrace();}
                        sortTypeVOList.add(sortTypeVO);
                    }
                    searchVO.setSortTypeVOS(sortTypeVOList);
                } catch (Exception e) { e.printStackTrace();}

                // Each filter attribute becomes a FilterTypeVO with one FilterSubTypeVO per entry
                // of values; a missing values array skips setFilterSubTypeVOs for that attribute
                // only, while the attribute itself is still added.
                try {
                    JSONArray attributesArray=null;
                    ArrayList<FilterTypeVO> filterTypeVOList=new ArrayList<FilterTypeVO>(0);
                    attributesArray=details.getJSONArray(PARAM_ATTRIBUTES);
                    for ( int i = 0; i < attributesArray.length(); i++) {
                        JSONObject jsonObject = attributesArray.getJSONObject(i);
                        Utility.debugger("jvs attribute  object "+jsonObject.toString());
                        filterTypeVO=new FilterTypeVO();
                        ArrayList<FilterSubTypeVO>subfilterTypeVOList=new ArrayList<FilterSubTypeVO>(0);
                        try{  filterTypeVO.setTitle(jsonObject.getString(PARAM_LABLE)); }
                        catch (Exception e) {e.printStackTrace();}
                        try{  filterTypeVO.setCode(jsonObject.getString(PARAM_CODE)); }
                        catch (Exception e) {e.printStackTrace();}
                        try {
                            // Swatch, product count and color code are optional, so they are only
                            // read when present, avoiding a stack trace for replies that leave
                            // them out.
                            if (jsonObject.has(PARAM_SWATCH))
                                filterTypeVO.setSwatches(jsonObject.getString(PARAM_SWATCH));
                        } catch (Exception e) { e.printStackTrace();}

                        try {
                            JSONArray valuesArray=jsonObject.getJSONArray(PARAM_VALUES);
                            for (int j = 0; j < valuesArray.length(); j++) {
                                JSONObject valueobj = valuesArray.getJSONObject(j);
                                filterSubTypeVO = new FilterSubTypeVO();
                                try{  filterSubTypeVO.setOptionID(valueobj.getString(PARAM_OPTION_ID)); }
                                catch (Exception e) {e.printStackTrace();}
                                try{ filterSubTypeVO.setOptionName(valueobj.getString(PARAM_OPTION_NAME)); }
                                catch (Exception e) {e.printStackTrace();}
                                try {
                                    if (valueobj.has(PARAM_PRODUCT_COUNT))
                                        filterSubTypeVO.setProductCount(valueobj.getInt(PARAM_PRODUCT_COUNT));
                                } catch (Exception e) {e.printStackTrace();}
                                try {
                                    if (valueobj.has(PARAM_COLOR_CODE))
                                        filterSubTypeVO.setColorcode(valueobj.getString(PARAM_COLOR_CODE));
                                } catch (Exception e) {e.printStackTrace();}
                                subfilterTypeVOList.add(filterSubTypeVO);
                            }
                            filterTypeVO.setFilterSubTypeVOs(subfilterTypeVOList);
                        } catch (Exception e) {e.printStackTrace(); }
                        filterTypeVOList.add(filterTypeVO);
                    }
                    searchVO.setFilterTypeVOs(filterTypeVOList);
                } catch (Exception e) { e.printStackTrace();}

                {
                    // Collects categories across the whole page, not per product; it is handed to
                    // every product and finally to the SearchVO.
                    HashSet<ProductCategoryVO> productCategoryVOs = new HashSet<ProductCategoryVO>(0);
                    // Outside any inner try: without item_list the outer catch is reached, and the
                    // result keeps status and msg but gets no data even though sort types and
                    // filters were parsed.
                    JSONArray prodArray = details.getJSONArray(PARAM_ITEM_LIST);
                    for (int i = 0; i < prodArray.length(); i++) {
                    	productDetailVO = new ProductDetailVO();
                        JSONObject jsonObject = prodArray.getJSONObject(i);

                        // From here on each field has its own try, so a missing key leaves that
                        // field unset and parsing continues with the next one.
                        try {  productDetailVO.setProduct_name(jsonObject.getString(PARAM_NAME));}
                        catch (Exception e) { e.printStackTrace();}

                        try {
                        	// An absent qty_increment means steps of "1"; a present value is
                        	// copied as text without checking that it is numeric.
                        	if(jsonObject.has(PARAM_QTY_INCREMENT)){
                        		productDetailVO.setQtyIncrement(jsonObject.getString(PARAM_QTY_INCREMENT));
                        	}else{
                        		productDetailVO.setQtyIncrement("1");
                        	}
                        } catch (Exception e) { e.printStackTrace();}

                        try { productDetailVO.setAvg_rating(jsonObject.getString(PARAM_AVG_RATING)); }
                        catch (Exception e) { e.printStackTrace();}
                        try { productDetailVO.setTotal_rating(jsonObject.getString(PARAM_TOTAL_RATING)); }
                        catch (Exception e) { e.printStackTrace();}
                        try { productDetailVO.setIs_in_wishlist(jsonObject.getString(PARAM_IS_IN_WISHLIST)); }
                        catch (Exception e) { e.printStackTrace();}
                        try { productDetailVO.setSmallImageUrl(jsonObject.getString(PARAM_PRODUCT_SMALL_IMAGE)); }
                        catch (Exception e) {  e.printStackTrace();}
                        // The same "image" value feeds both the small image and the main image.
                        try { productDetailVO.setImageMain( jsonObject.getString(PARAM_PRODUCT_SMALL_IMAGE));}
                        catch (Exception e) {  e.printStackTrace();}

                        try {  productDetailVO.setMinimumQty(jsonObject.getString(PARAM_MINIMUM_QTY)); }
                        catch (Exception e) {   e.printStackTrace();}
                        try {  productDetailVO.setMaximumQty(jsonObject.getString(PARAM_MAXIMUM_QTY)); }
                        catch (Exception e) {   e.printStackTrace();}
						try {  productDetailVO.setProductdetailtype( jsonObject.getString(PARAM_PRODUCT_DETAIL_TYPE));}
						catch (Exception e) {  e.printStackTrace();}

                        try {  productDetailVO.setProductHomeType( jsonObject.getString( PARAM_HOME_TYPE)); }
                        catch (Exception e) {  e.printStackTrace();}

                        try { productDetailVO.setProductPickuponly( jsonObject.getString( PARAM_PRODUCT_PICKUPONLY));}
                        catch (Exception e) { e.printStackTrace();}

                        try { productDetailVO.setPickupCod( jsonObject.getString( PARAM_PICKUP_COD)); }
                        catch (Exception e) { e.printStackTrace();}

                        try { productDetailVO.setSku(jsonObject.getString(PARAM_SKU)); }
                        catch (Exception e) { e.printStackTrace();}
                        try { productDetailVO.setTypeId( jsonObject.getString(PARAM_TYPE_ID)); }
                        catch (Exception e) { e.printStackTrace(); }
                        try {  productDetailVO.setProductId(jsonObject.getString(PARAM_PRODUCT_ID));}
                        catch (Exception e) {  e.printStackTrace(); }
                        // Same value as the product id above; this catch alone prints nothing, so
                        // a missing productid is reported once, not twice.
                        try { productDetailVO.setMagentoId(jsonObject.getString(PARAM_PRODUCT_ID));
                        } catch (Exception e) {  }
                        try {  if(jsonObject.has( PARAM_PRODUCT_DESCRIPTION ))
							productDetailVO.setDescription( jsonObject.getString( PARAM_PRODUCT_DESCRIPTION )); }
                        catch (Exception e) { e.printStackTrace();}

                        try {  productDetailVO.setStockStatus(jsonObject.getString(PARAM_STOCK_STATUS)); }
                        catch (Exception e) {  e.printStackTrace();}
                        // getDouble also accepts a numeric string such as "9.99"; a non-numeric
                        // value throws and leaves the price unset.
                        try {  productDetailVO.setEachPrice(jsonObject.getDouble(PARAM_PRICE));}
                        catch (Exception e) { e.printStackTrace(); }
                        try {  productDetailVO.setDiscount(jsonObject.getDouble(PARAM_DISCOUNT)); }
                        catch (Exception e) { e.printStackTrace();}
                        // A missing expiration date becomes "" so later readers find a value
                        // rather than nothing; the restock date below follows the same rule.
                        try {   if(jsonObject.has(PARAM_EXPIRY_DATE)){
							productDetailVO.setExpiration_date(jsonObject.getString(PARAM_EXPIRY_DATE) );
						}else{
							productDetailVO.setExpiration_date("");
						}}
                        catch (Exception e) { e.printStackTrace();}

                        try {  if(jsonObject.has(PARAM_RESTOCK_DATE)){
							productDetailVO.setRestock_date(jsonObject.getString(PARAM_RESTOCK_DATE) );
						}else{
							productDetailVO.setRestock_date("");
						}}
                        catch (Exception e) {  e.printStackTrace();}

                        try {
                            // Example: "" stores 0, "12.50" stores 12.5, a missing key throws in
                            // getString and leaves the special price unset.
                            if (!jsonObject.getString(PARAM_SPECIAL_PRICE).equalsIgnoreCase(""))
                                productDetailVO.setSpecialPrice( jsonObject.getDouble( PARAM_SPECIAL_PRICE));
                            else
                                productDetailVO.setSpecialPrice( 0);
                        } catch (Exception e) {  e.printStackTrace();}

                        try {
                            if (jsonObject.has(PARAM_PRODUCT_DETAILS)) {
                                // Kept as raw JSON text, so the nested product details are not
                                // parsed here.
                                productDetailVO.setProductDetailsJson(jsonObject.getJSONObject(PARAM_PRODUCT_DETAILS).toString());
                            }
                        } catch (Exception e) {  e.printStackTrace();}

                        try {
                            JSONArray tagsArray = jsonObject.getJSONArray(PARAM_PRODUCT_TAG);
                            ArrayList<ProductTagVO> productTagVOs = new ArrayList<ProductTagVO>(0);
                            // Tags are set only when the array has entries; every tag needs both
                            // title and color_code, and one tag missing either ends the loop, so
                            // no tags at all are set for that product.
                            if (tagsArray.length() != 0) {
                                for (int k = 0; k < tagsArray.length(); k++) {
                                    JSONObject tagobj = tagsArray.getJSONObject(k);
                                    productTagVo=new ProductTagVO();
                                    productTagVo.setTitle(tagobj.getString(PARAM_TITLE));
                                    productTagVo.setColor_code(tagobj.getString(PARAM_COLOR_CODE));
                                    productTagVOs.add(productTagVo);
                                }
                                productDetailVO.setProductTagVOS(productTagVOs);
                            }
                        } catch (Exception e) { e.printStackTrace();}

                        try {
                            // Categories with an empty id are dropped:
                            // [{"id":"5","name":"A"},{"id":"","name":"B"}] gives one category.
                            // Kept ones go both to this product's own list and to the page-wide
                            // set.
                            if (jsonObject.has(PARAM_CATEGORY)) {
                                JSONArray catArray = jsonObject.getJSONArray(PARAM_CATEGORY);
                                ArrayList<ProductCategoryVO> productCategoryVOList = new ArrayList<ProductCategoryVO>(0);
                                for (int k = 0; k < catArray.length(); k++) {
                                    JSONObject categeroyobj = catArray.getJSONObject(k);
                                    vo = new ProductCategoryVO();
                                    if (categeroyobj.getString(PARAM_ID) != null && !categeroyobj.getString(PARAM_ID).equalsIgnoreCase("")) {
                                        vo.setCategotyId(categeroyobj.getString(PARAM_ID));
                                        vo.setCategoryName(categeroyobj.getString(PARAM_NAME));
                                        productCategoryVOList.add(vo);
                                        productCategoryVOs.add(vo);
                                    }
                                }
                                productDetailVO.setCategoryVOs(productCategoryVOList);
                            }
                        } catch (Exception e) {  e.printStackTrace();}

                        // start get attribute json and lable array
                        try {
                            // The whole item is kept as text so that later code can read keys this
                            // parser does not extract.
                            productDetailVO.setItemJson(jsonObject.toString());
                            // This is the page-wide set, not this product's own categories, which
                            // were set through setCategoryVOs above.
                            productDetailVO.setProductCategoryVOs(productCategoryVOs);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // A missing attribute_label skips all attribute data for this product.
                            // With labels present, attribute_options must hold an array under
                            // every label key. A missing one stops the loop partway, after earlier
                            // keys were already put into this product's maps, and the three setters
                            // below are not reached.
                            JSONArray labelarray = jsonObject.getJSONArray("attribute_label");
                            // Stored before the length check, so an empty label array is still
                            // recorded while no attribute maps are set.
                            productDetailVO.setLabelArray(labelarray);
                            if (labelarray != null && labelarray.length() > 0) {

                                JSONObject attributeoptionobject = jsonObject.getJSONObject("attribute_options");
                                productsubattributeHashmap = new HashMap<String, HashMap<String, SubAttributeVO>>(0);
                                attributeVOList = new ArrayList<AttributeVO>(0);
                                catgoryonlySubAttributeHashMap = new HashMap<String, ArrayList<SubAttributeVO>>(0);
                                productDetailVO.setAttributeLableJSON(labelarray.toString());
                                productDetailVO.setAttributeOptionJSON(attributeoptionobject.toString());
                                // Example: labels [{"id":"1","title":"Size","key":"size"}] with
                                // options
                                // {"size":[{"id":"10","title":"S"},{"id":"11","title":"M"}]} give
                                // one AttributeVO, a sub-attribute map {size:{10:S,11:M}} and a
                                // list map {size:[S,M]}.
                                for (int j = 0; j < labelarray.length(); j++) {
                                    AttributeVO attributeVO = new AttributeVO();
                                    attributeVO.setId(labelarray.getJSONObject(j)
                                            .getString(PARAM_ID));
                                    attributeVO.setTitle(labelarray.getJSONObject(j)
                                            .getString(PARAM_TITLE));
                                    attributeVO.setKey(labelarray.getJSONObject(j)
                                            .getString("key"));
                                    // Overwritten on every label, so only the last key survives
                                    // the loop.
                                    GET_KEY = labelarray.getJSONObject(j).getString("key");

                                    ArrayList<SubAttributeVO> subattributeVOList = new ArrayList<SubAttributeVO>(0);
                                    // The key of the label links it to its option array; the title
                                    // and id of the label are not used for this lookup.
                                    JSONArray jsonRecords = attributeoptionobject
                                            .getJSONArray(attributeVO.getKey());
                                    HashMap<String, SubAttributeVO> subattributeHashmap = new HashMap<String, SubAttributeVO>(0);
                                    for (int k = 0; k < jsonRecords.length(); k++) {
                                        SubAttributeVO subattributeVO = new SubAttributeVO();
                                        subattributeVO.setId(jsonRecords.getJSONObject(k)
                                                .getString(PARAM_ID));
                                        subattributeVO.setTitle(jsonRecords.getJSONObject(k)
                                                .getString(PARAM_TITLE));
                                        // Each option records the key of its label, so it can be
                                        // traced back once it is taken out of the maps.
                                        subattributeVO.setParent_key(attributeVO.getKey());
                                        subattributeVOList.add(subattributeVO);
                                        // Options with the same id replace each other in this map
                                        // while all of them stay in the list, so the list can be
                                        // longer than the map.
                                        subattributeHashmap.put(subattributeVO.getId(), subattributeVO);
                                    }
                                    // Two labels with the same key make the later one replace the
                                    // earlier in both maps, while both still appear in the
                                    // attribute list.
                                    productsubattributeHashmap.put(attributeVO.getKey(), subattributeHashmap);

                                    catgoryonlySubAttributeHashMap.put(attributeVO.getKey(), subattributeVOList);
                                    attributeVOList.add(attributeVO);
                                }
                                productDetailVO.setSubAttributesMap(productsubattributeHashmap);
                                productDetailVO.setAttributeList(attributeVOList);
                                productDetailVO.setSubAttributeVOHashMap(catgoryonlySubAttributeHashMap);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //end get json for attribute and lable array

                        try { //start Package details
                            // A product without package_details gets no package list; a package
                            // failing partway is still added with whatever fields were read.
                            ArrayList<PackageVO> packageVOs = new ArrayList<PackageVO>(0);
                            JSONArray packageArray = jsonObject.getJSONArray(PARAM_PACKAGE_DETAILS);
                            for (int packagei = 0; packagei < packageArray.length(); packagei++) {

                                packageVO = new PackageVO();
                                // The whole package object is kept as text before any field is
                                // picked out, so it is stored even when every later read fails.
                                try {   packageVO.setPackageDetialJSON(packageArray.getJSONObject(packagei).toString()); } catch (Exception e) { e.printStackTrace(); }
                                try {  packageVO.setConfig(packageArray.getJSONObject( packagei ).getString( PARAM_PACKAGE_CONFIGCOMBI)); } catch (Exception e) { e.printStackTrace(); }
                                try { packageVO.setPurchaseTypeId(packageArray.getJSONObject(packagei).getString(PARAM_PACK_ID)); } catch (Exception e) { e.printStackTrace(); }
                                try { packageVO.setSku(packageArray.getJSONObject(packagei).getString(PARAM_SKU)); Log.v("log_tag", "Value of SKU " + packageArray.getJSONObject(packagei).getString(PARAM_SKU)); } catch (Exception e) { e.printStackTrace(); }
                                try { packageVO.setPrice(packageArray.getJSONObject(packagei).getDouble(PARAM_PRICE)); } catch (Exception e) {  e.printStackTrace(); }
                                // This first read is replaced by the empty-string check below,
                                // which stores 0 for "" where this line would fail and leave the
                                // price as it was.
                                try { packageVO.setSpecialPrice(packageArray.getJSONObject(packagei).getDouble(PARAM_SPECIAL_PRICE)); } catch (Exception e) {   e.printStackTrace(); }
                               try { packageVO.setUniqueID(packageArray.getJSONObject( packagei ).getString( PARAM_PACKAGE_UNIQUEID)); } catch (Exception e) {  e.printStackTrace(); }
                                try { packageVO.setChildID(packageArray.getJSONObject( packagei ).getString( PARAM_PACKAGE_CHILDID)); } catch (Exception e) {   e.printStackTrace(); }
                                try { packageVO.setAttributeId(packageArray.getJSONObject( packagei ).getString( PARAM_PACKAGE_CONFIGATT1)); } catch (Exception e) {   e.printStackTrace(); }
                                try { packageVO.setAttributeColor(packageArray.getJSONObject( packagei ).getString( PARAM_PACKAGE_COLORID)); } catch (Exception e) {   e.printStackTrace(); }
                                try { packageVO.setAttributeString(packageArray.getJSONObject( packagei ).getString( PARAM_PACKAGE_CONFIGCOMBI)); } catch (Exception e) {   e.printStackTrace(); }
                                try {

                                    if(!packageArray.getJSONObject(packagei).getString(PARAM_SPECIAL_PRICE).equalsIgnoreCase(""))
                                        packageVO.setSpecialPrice(packageArray.getJSONObject(packagei).getDouble(PARAM_SPECIAL_PRICE));
                                    else
                                        packageVO.setSpecialPrice(0);
                                } catch (Exception e) {   e.printStackTrace(); }

                                // Weight, dimensions and cube are optional and only read when the
                                // key is present.
                                if (packageArray.getJSONObject(packagei)
                                        .has(PARAM_PACKAGE_WEIGHT))
                                    try {   packageVO.setWeight(packageArray.getJSONObject( packagei ).getString( PARAM_PACKAGE_WEIGHT)); } catch (Exception e) { e.printStackTrace(); }
                                try {
                                    // Same rule as the special price: "" stores 0, a number or
                                    // numeric string stores its value, a missing key leaves the
                                    // discount unset.
                                    if(!packageArray.getJSONObject(packagei).getString(PARAM_DISCOUNT).equalsIgnoreCase("")) {
                                        Log.v("log_tag", "Value of discount " + packageArray.getJSONObject(packagei).getDouble(PARAM_DISCOUNT));
                                        packageVO.setDiscount(packageArray.getJSONObject(packagei).getDouble(PARAM_DISCOUNT));
                                    } else
                                          packageVO.setDiscount(0);
                                } catch (Exception e) { e.printStackTrace(); }
                                // Minimum, increment and maximum are read as ints, so a value like
                                // "2.5" throws and leaves that quantity unset.
                                try {    packageVO.setMinimumQuantity(packageArray.getJSONObject( packagei ).getInt( PARAM_MINIMUM_QTY)); } catch (Exception e) {
                                    e.printStackTrace(); }
                                try {  packageVO.setIncrementQuantity(packageArray.getJSONObject( packagei ).getInt( PARAM_QTY_INCREMENT )); } catch (Exception e) {  e.printStackTrace(); }
                                try {packageVO.setMaximumQuantity(packageArray.getJSONObject( packagei ).getInt( PARAM_MAXIMUM_QTY) ); } catch (Exception e) {  e.printStackTrace(); }
                                // The maximum is kept twice, as an int above and as text here; the
                                // text copy survives a non-numeric value that the int read
                                // rejects.
                                try { packageVO.setMaximumQty(packageArray.getJSONObject( packagei ).getString( PARAM_MAXIMUM_QTY) ); } catch (Exception e) {  e.printStackTrace(); }

                                if (packageArray.getJSONObject(packagei)
                                        .has(PARAM_PACKAGE_DIMENSION))
                                    try {   packageVO.setDimensions(packageArray.getJSONObject( packagei ).getString( PARAM_PACKAGE_DIMENSION)); } catch (Exception e) {   e.printStackTrace(); }

                                if (packageArray.getJSONObject(packagei)
                                        .has(PARAM_PACKAGE_CUBE))
                                    try { packageVO.setCube(packageArray.getJSONObject(packagei).getString(PARAM_PACKAGE_CUBE)); } catch (Exception e) {   e.printStackTrace(); }

                                try {

                                    // Image URLs are copied in order; a missing or non-array
                                    // imageurl leaves the package without an image list.
                                    JSONArray imageUrls = packageArray.getJSONObject( packagei ).getJSONArray( PARAM_PRODUCT_IMAGES_URL );
                                    ArrayList<String> urlImages = new ArrayList<String>( 0 );
                                    for (int k = 0; k < imageUrls.length(); k++) {
                                        urlImages.add( imageUrls.getString( k ) );
                                    }
                                    packageVO.setImageUrls( urlImages );
                                } catch (Exception e) {    e.printStackTrace();}
                                // Stock status and available stock are ints at package level,
                                // unlike the product-level stock status read as text.
                                try {packageVO.setStockStatus( packageArray.getJSONObject( packagei ).getInt( PARAM_STOCK_STATUS)); } catch (Exception e) {    e.printStackTrace(); }
                                try {packageVO.setAvailableStock(packageArray.getJSONObject(packagei).getInt("available_stock")); } catch (Exception e) {   e.printStackTrace(); }
                                try {
                                    // Group price follows the special-price rule: "" stores 0, a
                                    // missing key leaves it unset.
                                    if(!packageArray.getJSONObject(packagei).getString("group_price").equalsIgnoreCase(""))
                                        packageVO.setGroupPrice(packageArray.getJSONObject(packagei).getDouble("group_price"));
                                    else
                                        packageVO.setGroupPrice(0);
                                } catch (Exception e) {   e.printStackTrace(); }
                               // Relies on the product id having been read above; if it was
                               // missing, the package receives whatever getProductId returns at
                               // that point.
                               try { packageVO.setProductId(productDetailVO.getProductId()); }
                                   catch (Exception e) {  e.printStackTrace(); }
                                packageVOs.add( packageVO );
                            }
                            productDetailVO.setPackageList( packageVOs );

                        } catch (Exception e) { e.printStackTrace();}//end Package details
                        // Added even when many fields failed, so every object element of item_list
                        // yields one ProductDetailVO in reply order.
                        productDetailVOList.add(productDetailVO);
                    }
                    // Data is attached only after the whole item list has been walked; an early
                    // exit through the outer catch leaves the result without data.
                    searchVO.setProductDetailVOs(productDetailVOList);
                    searchVO.setProductCategoryVOs(productCategoryVOs);
                    serverResponseVO.setData(searchVO);
                }
            }
        }catch (Exception e) {
            // Reached for a null reply or a missing data, status, msg, details or item_list; the
            // result keeps any status and message set before the failure.
            e.printStackTrace();
            ProductDetailVO productDetailVo=new ProductDetailVO();
            productDetailVo.setStatus(false);
            productDetailVo.setMsg( "exception" );
        }finally {
            // Returning from finally means the caller always gets the same ServerResponseVO
            // object, filled as far as parsing got.
            return serverResponseVO;
        }
    }
	
	/**
	 * Sends params to url and returns the JSON reply; every failure is logged with its type name
	 * and rethrown unchanged, so callers can still tell a timeout from a malformed URL or bad
	 * JSON.
	 */
	public  JSONObject sendRequest(String url,
			JSONObject params, Context mContext)
			throws IOException, JSONException {
		JSONObject responseJson = null;
		try{
			Utility.debugger("jvs URL req product listing..."+params.toString());
			// The whole exchange is delegated to HttpConnector.getJSONObject; the URL is only
			// logged once it has returned.
			responseJson = HttpConnector.getJSONObject(url, params);
			Utility.debugger("jvs Url product listing ---" + url);
		}catch (MalformedURLException e) {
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
			throw e;
		}

		// Returns whatever HttpConnector produced; this method adds no check of its own on the
		// value.
		return responseJson;
	}
}
