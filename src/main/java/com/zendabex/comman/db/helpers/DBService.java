package com.zendabex.comman.db.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zendabex.comman.utils.Tags;
import com.zendabex.vos.ProductDetailVO;
import com.zendabex.vos.ProductVO;
import com.zendabex.vos.ResponseVO;

/**
 * The app's local SQLite store (database Tags.DB_NAME): the user's cart items, the wishlist
 * (order list) items, product list responses kept by their response id, and the supplier ids
 * that searches were made for. Each call opens the database and closes it again.
 */
public class DBService {

    private static final int DB_VERSION = 1;

    private static final String TABLE_CART = "cart_items";
    private static final String TABLE_ORDER_LIST = "order_list_items";
    private static final String TABLE_LIST_RESPONSE = "list_responses";
    private static final String TABLE_SEARCH_PARAMS = "search_params";

    private static final String COL_PRODUCT_ID = "product_id";
    private static final String COL_USER_ID = "user_id";
    private static final String COL_SUPPLIER_ID = "supplier_id";
    private static final String COL_RESPONSE_ID = "response_id";
    private static final String COL_RESPONSE = "response";
    private static final String COL_SEARCH_SUPPLIER_ID = "search_supplier_id";

    public DBService() {
    }

    private static class DBOpenHelper extends SQLiteOpenHelper {

        DBOpenHelper(Context context) {
            super(context, Tags.DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_CART + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + COL_PRODUCT_ID + " TEXT, " + COL_USER_ID + " TEXT, " + COL_SUPPLIER_ID + " TEXT, "
                    + "UNIQUE (" + COL_PRODUCT_ID + ", " + COL_USER_ID + "))");
            db.execSQL("CREATE TABLE " + TABLE_ORDER_LIST + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + COL_PRODUCT_ID + " TEXT, " + COL_USER_ID + " TEXT, "
                    + "UNIQUE (" + COL_PRODUCT_ID + ", " + COL_USER_ID + "))");
            db.execSQL("CREATE TABLE " + TABLE_LIST_RESPONSE + " (" + COL_RESPONSE_ID + " TEXT PRIMARY KEY, "
                    + COL_RESPONSE + " TEXT)");
            db.execSQL("CREATE TABLE " + TABLE_SEARCH_PARAMS + " (" + COL_SEARCH_SUPPLIER_ID + " TEXT, "
                    + COL_SUPPLIER_ID + " TEXT, UNIQUE (" + COL_SEARCH_SUPPLIER_ID + ", " + COL_SUPPLIER_ID + "))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_CART);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_ORDER_LIST);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_LIST_RESPONSE);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_SEARCH_PARAMS);
            onCreate(db);
        }
    }

    /**
     * Adds a product to the user's local wishlist; a product already there for the user is
     * replaced.
     */
    public void insertSingleOrderItem(Context context, ProductVO product, String userId) {
        DBOpenHelper helper = new DBOpenHelper(context);
        try {
            ContentValues values = new ContentValues();
            values.put(COL_PRODUCT_ID, product.getProduct_id());
            values.put(COL_USER_ID, userId);
            helper.getWritableDatabase().insertWithOnConflict(TABLE_ORDER_LIST, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } finally {
            helper.close();
        }
    }

    /**
     * Removes the product from the local wishlist (the caller gives no user, so every user's row
     * for the product goes).
     */
    public void deleteSingleOrderItem(Context context, ProductVO product) {
        DBOpenHelper helper = new DBOpenHelper(context);
        try {
            helper.getWritableDatabase().delete(TABLE_ORDER_LIST, COL_PRODUCT_ID + " = ?",
                    new String[]{product.getProduct_id()});
        } finally {
            helper.close();
        }
    }

    /**
     * Number of products in the local wishlist.
     */
    public int getOrderListCount(Context context) {
        DBOpenHelper helper = new DBOpenHelper(context);
        try {
            return (int) DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), TABLE_ORDER_LIST);
        } finally {
            helper.close();
        }
    }

    /**
     * Removes the user's cart row for the product. The local cart keeps one row per product and
     * user, so the product id finds it; itemId, the store's id of its cart row, is not kept here.
     */
    public void deleteSingleCartItem(Context context, String userId, String supplierId, String productId, String itemId) {
        DBOpenHelper helper = new DBOpenHelper(context);
        try {
            helper.getWritableDatabase().delete(TABLE_CART,
                    COL_USER_ID + " = ? AND " + COL_SUPPLIER_ID + " = ? AND " + COL_PRODUCT_ID + " = ?",
                    new String[]{userId, supplierId, productId});
        } finally {
            helper.close();
        }
    }

    /**
     * Removes all of the user's rows from the local cart.
     */
    public void deleteAllCartItems(Context context, String userId) {
        DBOpenHelper helper = new DBOpenHelper(context);
        try {
            helper.getWritableDatabase().delete(TABLE_CART, COL_USER_ID + " = ?", new String[]{userId});
        } finally {
            helper.close();
        }
    }

    /**
     * Stores the product in the user's local cart for the app's supplier (Tags.SUPPLIER_ID),
     * replacing the row when the user already has that product.
     */
    public void addOrUpdateSingleItemToCartDetail(Context context, ProductDetailVO product, String userId) {
        DBOpenHelper helper = new DBOpenHelper(context);
        try {
            ContentValues values = new ContentValues();
            values.put(COL_PRODUCT_ID, product.getProductId());
            values.put(COL_USER_ID, userId);
            values.put(COL_SUPPLIER_ID, Tags.SUPPLIER_ID);
            helper.getWritableDatabase().insertWithOnConflict(TABLE_CART, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } finally {
            helper.close();
        }
    }

    /**
     * Number of rows (products) in the user's local cart for the supplier.
     */
    public int getTotalCartCount(Context context, String supplierId, String userId) {
        DBOpenHelper helper = new DBOpenHelper(context);
        try {
            return (int) DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), TABLE_CART,
                    COL_SUPPLIER_ID + " = ? AND " + COL_USER_ID + " = ?", new String[]{supplierId, userId});
        } finally {
            helper.close();
        }
    }

    /**
     * Records that a search was made for searchSupplierId while the app's supplier is supplierId.
     */
    public void insertSimpleSearchParams(Context context, String searchSupplierId, String supplierId) {
        DBOpenHelper helper = new DBOpenHelper(context);
        try {
            ContentValues values = new ContentValues();
            values.put(COL_SEARCH_SUPPLIER_ID, searchSupplierId);
            values.put(COL_SUPPLIER_ID, supplierId);
            helper.getWritableDatabase().insertWithOnConflict(TABLE_SEARCH_PARAMS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } finally {
            helper.close();
        }
    }

    /**
     * Stores the response text under its response id, replacing an earlier one.
     */
    public void setListResponseInDB(Context context, ResponseVO responseVO) {
        DBOpenHelper helper = new DBOpenHelper(context);
        try {
            ContentValues values = new ContentValues();
            values.put(COL_RESPONSE_ID, responseVO.getResponseId());
            values.put(COL_RESPONSE, responseVO.getResponse());
            helper.getWritableDatabase().insertWithOnConflict(TABLE_LIST_RESPONSE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } finally {
            helper.close();
        }
    }

    /**
     * The response stored under the id, or null when there is none.
     */
    public ResponseVO getResponseListFromDB(Context context, String responseId) {
        DBOpenHelper helper = new DBOpenHelper(context);
        try {
            Cursor cursor = helper.getReadableDatabase().query(TABLE_LIST_RESPONSE, new String[]{COL_RESPONSE},
                    COL_RESPONSE_ID + " = ?", new String[]{responseId}, null, null, null);
            try {
                if (!cursor.moveToFirst()) {
                    return null;
                }
                ResponseVO responseVO = new ResponseVO();
                responseVO.setResponseId(responseId);
                responseVO.setResponse(cursor.getString(0));
                return responseVO;
            } finally {
                cursor.close();
            }
        } finally {
            helper.close();
        }
    }
}
