/*
 * Renders each ProductDetailVO of a catalogue list as a grid or list row, and turns taps on a row
 * into detail navigation, wishlist changes and add-to-cart requests. getView reuses rows through
 * ViewHolder and rereads display settings from SharedPreferences. It then fills the name, dates,
 * tag badges, SKU, rating, prices and image, and attaches the click and spinner listeners. A
 * favourite or cart tap changes the product in the list at once, fills wishlistItems or cartItems
 * and restarts loader 0 with one of the inner executors. Each executor stores its server reply in
 * a response field, which the matching onLoadFinished reads after destroying loader 0.
 */
package com.zendabex.comman.utils.ui;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zendabex.R;
import com.zendabex.adapter.spinner_adapter;
import com.zendabex.comman.db.helpers.DBService;
import com.zendabex.comman.loaders.LoaderTaskAndroid;
import com.zendabex.comman.loaders.LoaderTaskAndroidWithoutProgressDialog;
import com.zendabex.comman.loaders.TaskExecutor;
import com.zendabex.comman.services.gsonvo.GetLanguageData;
import com.zendabex.comman.services.gsonvo.GetLoginData;
import com.zendabex.comman.services.webservice.AddCartService;
import com.zendabex.comman.services.webservice.AddWishlistService;
import com.zendabex.comman.services.webservice.DeleteWishlistService;
import com.zendabex.comman.services.webservice.FetchHomeScreenDataIntentService;
import com.zendabex.comman.services.webservice.PostParseGet;
import com.zendabex.comman.utils.AllURL;
import com.zendabex.comman.utils.ClickGuard;
import com.zendabex.comman.utils.CommonHelper;
import com.zendabex.comman.utils.Snackbar;
import com.zendabex.comman.utils.Tags;
import com.zendabex.comman.utils.Utility;
import com.zendabex.controllers.MainActivity;
import com.zendabex.views.FragmentCart;
import com.zendabex.views.FragmentProductDetails;
import com.zendabex.vos.PackageVO;
import com.zendabex.vos.ProductDetailVO;
import com.zendabex.vos.ProductTagVO;
import com.zendabex.vos.ProductVO;
import com.zendabex.vos.ServerResponseVO;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Wraps the caller's list: the same ArrayList goes to ArrayAdapter and to products. So getView
 * reads, and the click handlers change, the very objects the caller holds, and a change to that
 * list shows after notifyDataSetChanged.
 */
public class SingleCatlogProductAdapter extends ArrayAdapter<ProductDetailVO> {
    final Activity activity;
    ArrayList<ProductDetailVO> products;
    /**
     * Holds the one item sent by the latest add-to-cart tap. The cart click clears it before
     * adding, and AddCartData sends whatever it holds when the loader's background work runs.
     */
    ArrayList<ProductDetailVO> cartItems;
    private GetLanguageData.GetLanguage mGetLanguage;
    MainActivity mainActivity;
    PostParseGet postParseGet;
    /**
     * Each is written only by its background executor (AddCartData, AddWishlistData,
     * DeleteWishlistExecutor) and read by the matching onLoadFinished. A value from an earlier
     * request stays in place until the next run of that executor overwrites it.
     */
    ServerResponseVO addCartResponse, addWishlistResponse, deleteWishlistResponse;
    CommonHelper commonHelper;
    int rowLayoutId;
    /**
     * Shared by all rows: getView overwrites it with the package list of the position it is
     * binding, and the variant cart path reloads it from its own product before indexing. Its
     * value between calls belongs to whichever row was handled last.
     */
    ArrayList<PackageVO> packageList;
    private spinner_adapter mAttributeAdapter;
    /**
     * Index into packageList. Any row's spinner selection writes it, and so does the variant cart
     * path.
     */
    private int pos;
    /**
     * Time, in SystemClock.elapsedRealtime milliseconds, of the last click recorded by
     * preventContinuousClick; 0 until the first one.
     */
    private long mLastClickTime = 0L;
    /**
     * Holds the single item sent by the latest add-to-wishlist tap. It is cleared and refilled
     * before AddWishlistData runs.
     */
    ArrayList<ProductVO> wishlistItems;
    int cartCount = 0;
    GetLoginData loginData;
    /**
     * Taken once in the constructor from the stored login. It is used as the owner when a wishlist
     * item is written to the local database.
     */
    String userId = "";
    SharedPreferences imageSizePrefs;
    String imageSize = "";
    SharedPreferences imageScalePrefs;
    String imageScale = "";
    SharedPreferences wishlistPricePrefs;
    /**
     * Mode string from the wishlist-price preference that picks which icons show and how prices
     * are laid out. Each of "0" to "4" has its own branch in getView and in the spinner listener.
     */
    String wishlistPriceMode = "";
    SharedPreferences platformPrefs;
    String platform = "";
    SharedPreferences zopimPrefs;
    /**
     * SKU prefix and on/off flag, read from their shared preference file under the keys skuname
     * and skuenabled. skuEnabled must be "1" for the SKU line to show.
     */
    String skuLabel = "";
    String skuEnabled = "";
    SharedPreferences callForPricePrefs;
    SharedPreferences currencyPrefs, addButtonPrefs ;
    String currencySymbol = "";
    SharedPreferences currencyRatePrefs;
    /**
     * Passed to Utility.getDecimalFormateForCheckout with every price. It stays 0 until a
     * non-empty rate is found, then keeps the last parsed value, since an empty preference does
     * not reset it.
     */
    double conversionRate = 0;
    /**
     * Two-decimal pattern for the discount label: 5 becomes "5.00" and 7.5 becomes "7.50".
     */
    DecimalFormat discountFormat = new DecimalFormat("0.00");

    ArrayList<ProductTagVO> productTags;

    /**
     * True for grid rows. Grid mode hides the name when imageSize is "1", hides the rating, and
     * picks the grid image sizes with a top margin and horizontal centring.
     */
    boolean gridMode;

    /**
     * Reads the user id and the language strings once here; every bind and every request reuses
     * them. The stored login must have a non-null getData().getUser(), or this constructor throws
     * NullPointerException.
     */
    public SingleCatlogProductAdapter(Activity context, ArrayList<ProductDetailVO> products, int rowLayoutId, boolean gridMode) {
        super(context, rowLayoutId, products);
        this.activity = context;
        this.rowLayoutId = rowLayoutId;
        this.gridMode = gridMode;
        this.products = products;
        cartItems = new ArrayList<>();
        // The context is cast here, so it must be a MainActivity. Its inflater, preferences,
        // fragment stack, loaders and badge counters are used throughout the adapter.
        mainActivity = (MainActivity) activity;
        commonHelper = new CommonHelper();
        postParseGet = new PostParseGet(mainActivity);
        wishlistItems = new ArrayList<>();
        productTags = new ArrayList<>();

        loginData = postParseGet.getUserDataObj(mainActivity);
        userId = loginData.getData().getUser().getQes_app_user_id();
        mGetLanguage = postParseGet.getLangDataObj(mainActivity);

    }

    /**
     * Static, so every instance shares them. inputDateFormat reads the server's year-month-day
     * date, and monthYearFormat turns it into an abbreviated month and year for the expiry or
     * restock label.
     */
    static SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyy-MM-dd");
    static SimpleDateFormat monthYearFormat = new SimpleDateFormat("MMM yyyy");
    /**
     * Scratch values from the latest parse. Each expiry or restock bind overwrites them, and they
     * are read only right after they are set.
     */
    static Date lastParsedDate;
    static String formattedExpiry = "";


    /**
     * Per-row cache of the row's views, stored as the row's tag so a recycled row skips the
     * findViewById calls. skuText is the view with the row_catlog_textview_price id and shows the
     * SKU line.
     */
    static class ViewHolder {
        TextView nameText;
        TextView skuText;
        TextView eachPriceText, mainPriceText, cancelPriceText;
        ImageView favoriteIcon, cartIcon;
        ImageView mainImage;
        TextView tag1Text, tag2Text;
        TextView expiryText;
        TextView variantText;
        TextView outOfStockText;
        View bottomLayout, rightLayout;
        RelativeLayout starLayout, starBar;
        TextView ratingText, totalRatingText;

        private Spinner spn_Attribute;
    }

    /**
     * Shows the title of the array's first JSON object in the given TextView. An empty array never
     * enters the loop and sets an empty string. A JSONException is printed and the value kept as
     * before, which is the empty string when the first read fails.
     */
    private void SetAttributeVarientText(TextView attribute_varientText, JSONArray array) {
        String value = "";
        for (int i = 0; i < array.length(); i++) {
            try {


                value = array.getJSONObject(0).getString("title");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        attribute_varientText.setText(value);
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View rowView = convertView;
        final ViewHolder holder;
        // A null convertView means the ListView has no row to recycle, so one is inflated with
        // attachToRoot false. The ListView adds the row to parent itself, and an AdapterView
        // throws if a child is attached to it here.
        if (rowView == null) {
            LayoutInflater inflater = mainActivity.getLayoutInflater();
            rowView = inflater.inflate(rowLayoutId, parent, false);
            holder = new ViewHolder();
            holder.nameText = rowView.findViewById(R.id.row_catlog_textview_name);
            holder.skuText = rowView.findViewById(R.id.row_catlog_textview_price);
            holder.eachPriceText = rowView.findViewById(R.id.row_catlog_textview_item_each);
            holder.mainPriceText = rowView.findViewById(R.id.row_catlog_textview_item_price_main);
            holder.cancelPriceText = rowView.findViewById(R.id.row_catlog_textview_item_each_cancel);
            holder.mainImage = rowView.findViewById(R.id.row_catlog_imageview_main);
            holder.favoriteIcon = rowView.findViewById(R.id.row_catlog_imageview_favorite);
            holder.cartIcon = rowView.findViewById(R.id.row_catlog_imageview_cart);
            holder.bottomLayout = rowView.findViewById(R.id.row_product_grid_relative_bottom);
            holder.rightLayout = rowView.findViewById(R.id.row_product_grid_relative_right);
            holder.starLayout = rowView.findViewById(R.id.row_catlog_relative_star);
            holder.starBar = rowView.findViewById(R.id.row_catlog_star);
            holder.ratingText = rowView.findViewById(R.id.row_catlog_textview_start);
            holder.totalRatingText = rowView.findViewById(R.id.row_catlog_textview_total_rating);
            holder.tag1Text = rowView.findViewById(R.id.row_product_grid_textview_tag);
            holder.tag2Text = rowView.findViewById(R.id.row_product_grid_textview_tag2);
            holder.expiryText = rowView.findViewById(R.id.row_product_grid_textview_expiry_date);
            holder.variantText = rowView.findViewById(R.id.row_catlog_textview_item_varient_name);
            holder.outOfStockText = rowView.findViewById(R.id.row_product_grid_textview_outofstock);
            holder.spn_Attribute = rowView.findViewById(R.id.spn_attribute);

            rowView.setTag(holder);
        } else {
            // A recycled row already carries its ViewHolder from the first inflate. The same view
            // references are reused, so each field below must be set again for the new product.
            holder = (ViewHolder) convertView.getTag();
        }

        // Preferences are read again on every bind, so a changed setting takes effect at the next
        // scroll or notifyDataSetChanged without recreating the adapter.
        currencyRatePrefs = mainActivity.getSharedPreferences(Tags.SHARED_PREFRENCE_CURRENCY_RATE, Context.MODE_PRIVATE);
        imageSizePrefs = mainActivity.getSharedPreferences(Tags.SHARED_PREFRENCE_IMAGE_SIZE, Context.MODE_PRIVATE);
        imageSize = imageSizePrefs.getString(Tags.TAG_SHARED_IMAGE_SIZE, "");
        zopimPrefs = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, Context.MODE_PRIVATE);
        skuLabel = zopimPrefs.getString("skuname", "");
        skuEnabled = zopimPrefs.getString("skuenabled", "");
        imageScalePrefs = mainActivity.getSharedPreferences(Tags.SHARED_PREFRENCE_IMAGE_SCALE, Context.MODE_PRIVATE);
        imageScale = imageScalePrefs.getString(Tags.TAG_SHARED_IMAGE_SCALE, "");
        platformPrefs = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_PLATFORM, Context.MODE_PRIVATE);
        platform = platformPrefs.getString(Tags.PLATFORMKEY, "");


        addButtonPrefs=mainActivity.getSharedPreferences(Tags.SHARED_PREFRENCE_ADD_BUTTON, Context.MODE_PRIVATE);
        addButtonPrefs.getString(Tags.TAG_SHARED_ADD_BUTTON,"");
        wishlistPricePrefs = mainActivity.getSharedPreferences(Tags.SHARED_PREFRENCE_WISHLIST_PRICE, Context.MODE_PRIVATE);
        // The default here is a single space, not an empty string. A missing preference therefore
        // matches none of the mode branches below: the icons keep their current visibility, and
        // the price texts stay at the empty text set before the price block.
        wishlistPriceMode = wishlistPricePrefs.getString(Tags.TAG_WISHLIST_PRICE, " ");
        callForPricePrefs = mainActivity.getSharedPreferences(Tags.SHARED_PREFRENCE_CALL_FOR_PRICE, Context.MODE_PRIVATE);
        callForPricePrefs.getString(Tags.TAG_CALL_FOR_PRICE, "");
        currencyPrefs = mainActivity.getSharedPreferences(Tags.SHARED_PREFRENCE_CURRENCY, Context.MODE_PRIVATE);
        currencySymbol = currencyPrefs.getString("", "");

        // The name is hidden only for a grid row when imageSize is "1". A null or empty imageSize,
        // any other size, or list mode all show it.
        if (!(imageSize != null && !imageSize.equalsIgnoreCase(""))) {
            holder.nameText.setVisibility(View.VISIBLE);
        } else {
            if (imageSize.equalsIgnoreCase("1")) {
                if (gridMode) {
                    holder.nameText.setVisibility(View.GONE);
                } else {
                    holder.nameText.setVisibility(View.VISIBLE);
                }
            } else {
                holder.nameText.setVisibility(View.VISIBLE);
            }
        }

        // The rate is read from the currency-rate file under an empty key and parsed as a double;
        // a stored "1.25" sets conversionRate to 1.25. A stored value that is not a number makes
        // Double.parseDouble throw NumberFormatException out of getView.
        if (!currencyRatePrefs.getString("", "").equalsIgnoreCase("")) {
            conversionRate = Double.parseDouble(currencyRatePrefs.getString("", ""));
        }

        if (products.size() >= 3) {
            holder.bottomLayout.setVisibility(View.VISIBLE);
            holder.rightLayout.setVisibility(View.VISIBLE);
        } else {
            holder.bottomLayout.setVisibility(View.VISIBLE);
            holder.rightLayout.setVisibility(View.VISIBLE);
        }
        // Both icons carry the list item object itself as their tag. Their click handlers read and
        // change the product bound to this row through view.getTag().
        holder.favoriteIcon.setTag(products.get(position));
        holder.cartIcon.setTag(products.get(position));
        holder.nameText.setText(products.get(position).getProduct_name());


        if (products != null) {

            // Stock status "1" shows the expiry date in red as "Exp :-" plus month and year. Any
            // other status shows the restock date as "Res :-" in the color_cart colour. An empty
            // or all-zero date string is skipped, and a ParseException is printed with the label
            // left as it was.
            if ((products.get(position).getStockStatus().equalsIgnoreCase("1")) && !(products.get(position).getStockStatus().equalsIgnoreCase("")) && products.get(position).getStockStatus() != null) {
                if (!(products.get(position).getExpiration_date().equalsIgnoreCase("0000-00-00")) && !(products.get(position).getExpiration_date().length() == 0)) {
                    if (gridMode) {
                        try {
                            lastParsedDate = inputDateFormat.parse(products.get(position).getExpiration_date());
                            formattedExpiry = monthYearFormat.format(lastParsedDate);
                            holder.expiryText.setText("Exp :-" + formattedExpiry);
                            holder.expiryText.setTextColor(Color.RED);
                        } catch (ParseException e1) {
                            e1.printStackTrace();
                        }

                    } else {
                        try {
                            lastParsedDate = inputDateFormat.parse(products.get(position).getExpiration_date());
                            formattedExpiry = monthYearFormat.format(lastParsedDate);
                            holder.expiryText.setText("Exp :-" + formattedExpiry);
                            holder.expiryText.setTextColor(Color.RED);
                        } catch (ParseException e1) {
                            e1.printStackTrace();
                        }

                    }

                }

            } else {
                if (!(products.get(position).getRestock_date().equalsIgnoreCase("0000-00-00")) && !(products.get(position).getRestock_date().length() == 0)) {
                    if (gridMode) {
                        try {
                            lastParsedDate = inputDateFormat.parse(products.get(position).getRestock_date());
                            formattedExpiry = monthYearFormat.format(lastParsedDate);
                            holder.expiryText.setText("Res :-" + formattedExpiry);
                            holder.expiryText.setTextColor(getContext().getResources().getColor(R.color.color_cart));
                        } catch (ParseException e1) {
                            e1.printStackTrace();
                        }
                    } else {
                        try {
                            lastParsedDate = inputDateFormat.parse(products.get(position).getRestock_date());
                            formattedExpiry = monthYearFormat.format(lastParsedDate);
                            holder.expiryText.setText("Res :-" + formattedExpiry);
                            holder.expiryText.setTextColor(getContext().getResources().getColor(R.color.color_cart));
                        } catch (ParseException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }
        }

        // Only the first two tags are shown, in tag1Text and tag2Text; any tag after the second is
        // ignored. The corner radii are x,y pairs for top-left, top-right, bottom-right and
        // bottom-left. This gives a badge with square left corners and 20 px rounded right
        // corners. The slots are emptied first, so a recycled row shows none of its last product's
        // tags or badge.
        holder.tag1Text.setText("");
        holder.tag2Text.setText("");
        holder.outOfStockText.setText("");
        productTags = products.get(position).getProductTagVOS();
        if (productTags != null) {
            for (int i = 0; i < productTags.size(); i++) {
                if (i == 0) {
                    holder.tag1Text.setText(productTags.get(i).getTitle());

                    // A non-empty colour code goes through Color.parseColor, which takes forms
                    // such as #RRGGBB or #AARRGGBB and throws IllegalArgumentException for text it
                    // cannot read. A null or empty code falls back to a gray badge of the same
                    // shape.
                    if (productTags.get(i).getColor_code() != null && !(productTags.get(i).getColor_code().equalsIgnoreCase(""))) {
                        GradientDrawable shape = new GradientDrawable();
                        shape.setColor(Color.parseColor(productTags.get(i).getColor_code()));
                        shape.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                        holder.tag1Text.setBackground(shape);
                    } else {

                        GradientDrawable shape = new GradientDrawable();
                        shape.setShape(GradientDrawable.RECTANGLE);
                        shape.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                        shape.setColor(Color.GRAY);

                        holder.tag1Text.setBackground(shape);
                    }
                }
                if (i == 1) {
                    holder.tag2Text.setText(productTags.get(i).getTitle());
                    if (productTags.get(i).getColor_code() != null && !(productTags.get(i).getColor_code().equalsIgnoreCase(""))) {
                        GradientDrawable shape = new GradientDrawable();
                        shape.setColor(Color.parseColor(productTags.get(i).getColor_code()));
                        shape.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                        holder.tag2Text.setBackground(shape);
                    } else {
                        GradientDrawable shape = new GradientDrawable();
                        shape.setColor(Color.GRAY);
                        shape.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                        holder.tag2Text.setBackground(shape);
                    }
                }
            }

        }
        // An out-of-stock product gets a red badge in the first free slot after its tags. No tags,
        // or a null tag list, uses tag1Text; one tag uses tag2Text; two or more use
        // outOfStockText. For example, tags [Sale] with status "0" show Sale, then the
        // out-of-stock label beside it.
        if (products.get(position).getStockStatus().equalsIgnoreCase("0")) {


            if (productTags != null) {
                if (productTags.size() == 0) {
                    holder.tag1Text.setText(mGetLanguage.getOutofstock());
                    GradientDrawable shape = new GradientDrawable();
                    shape.setShape(GradientDrawable.RECTANGLE);
                    shape.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                    shape.setColor(Color.RED);
                    holder.tag1Text.setBackground(shape);
                } else if (productTags.size() == 1) {
                    holder.tag2Text.setText(mGetLanguage.getOutofstock());
                    GradientDrawable shape = new GradientDrawable();
                    shape.setShape(GradientDrawable.RECTANGLE);
                    shape.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                    shape.setColor(Color.RED);
                    holder.tag2Text.setBackground(shape);

                } else {
                    holder.outOfStockText.setText(mGetLanguage.getOutofstock());
                    GradientDrawable shape = new GradientDrawable();
                    shape.setShape(GradientDrawable.RECTANGLE);
                    shape.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                    shape.setColor(Color.RED);
                    holder.outOfStockText.setBackground(shape);
                }
            } else {
                holder.tag1Text.setText(mGetLanguage.getOutofstock());
                GradientDrawable shape = new GradientDrawable();
                shape.setShape(GradientDrawable.RECTANGLE);
                shape.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                shape.setColor(Color.RED);
                holder.tag1Text.setBackground(shape);
            }

        }

        // The SKU line shows only when skuEnabled is "1" and the SKU is not null, empty or the
        // text "null"; label "SKU: " with sku "A12" shows "SKU: A12". Any other non-empty flag, or
        // a null flag, hides it. An empty flag leaves the visibility the view already had.
        holder.skuText.setText(skuLabel + products.get(position).getSku());
        if (skuEnabled != null) {
            if (!(skuEnabled.equalsIgnoreCase(""))) {
                if (skuEnabled.equalsIgnoreCase("1")) {
                    if (products.get(position).getSku() != null) {
                        if (!(products.get(position).getSku().equalsIgnoreCase("")) && !(products.get(position).getSku().equalsIgnoreCase("null"))) {
                            holder.skuText.setVisibility(View.VISIBLE);
                            holder.skuText.setText(skuLabel + products.get(position).getSku());
                        } else {
                            holder.skuText.setVisibility(View.GONE);
                        }
                    } else {
                        holder.skuText.setVisibility(View.GONE);
                    }
                } else {
                    holder.skuText.setVisibility(View.GONE);
                }
            }
        } else {
            holder.skuText.setVisibility(View.GONE);
        }

        // Ratings show only for the free platform in list rows; grid rows and other platforms hide
        // starLayout. An average that is null, empty or exactly "0.00" also hides it. A
        // non-numeric average makes Double.valueOf throw NumberFormatException.
        if (platform.equalsIgnoreCase(Tags.PARAM_APP_PLATFORM_FREE)) {
            if (gridMode) {
                holder.starLayout.setVisibility(View.GONE);
            } else {
                if (products.get(position).getAvg_rating() != null && !products.get(position).getAvg_rating().equalsIgnoreCase("")) {
                    if (!(products.get(position).getAvg_rating().equalsIgnoreCase("0.00"))) {
                        holder.starLayout.setVisibility(View.VISIBLE);

                        Double ratingVal = Double.valueOf(products.get(position).getAvg_rating());

                        // Bar colour by average: exactly 1.0 is red_color, above 1.0 and below 3.0
                        // is color_cart, and 3.0 or more is dark_green. Values below 1.0, such as
                        // 0.5, keep the colour from the layout or an earlier bind.
                        if (ratingVal == 1.0) {
                            holder.starBar.setBackgroundColor(mainActivity.getResources().getColor(R.color.red_color));
                        } else if (ratingVal > 1.0 && ratingVal < 3.0) {
                            holder.starBar.setBackgroundColor(mainActivity.getResources().getColor(R.color.color_cart));
                        } else if (ratingVal >= 3.0) {
                            holder.starBar.setBackgroundColor(mainActivity.getResources().getColor(R.color.dark_green));
                        }

                        // ratingVal can still be zero here for text such as "0" or "0.0", which
                        // differs from "0.00". In that case the number and bar are hidden while
                        // starLayout stays visible.
                        if(ratingVal != 0.0) {
                            holder.ratingText.setVisibility(View.VISIBLE);
                            holder.starBar.setVisibility(View.VISIBLE);
                            // The pattern "##.#" keeps at most one decimal and drops a trailing
                            // zero, so 3.67 shows as "3.7" and 4.0 as "4".
                            DecimalFormat df = new DecimalFormat("##.#");
                            String rating = df.format(ratingVal);
                            holder.ratingText.setText(rating);
                        }else{
                            holder.ratingText.setVisibility(View.GONE);
                            holder.starBar.setVisibility(View.GONE);
                        }

                        // The total is shown in brackets, so "12" becomes "(12)". An empty total
                        // hides that text.
                        if (!products.get(position).getTotal_rating().equalsIgnoreCase("")) {
                            holder.totalRatingText.setVisibility(View.VISIBLE);
                            holder.totalRatingText.setText("("+products.get(position).getTotal_rating()+")");
                        } else {
                            holder.totalRatingText.setVisibility(View.GONE);
                        }
                    } else {
                        holder.starLayout.setVisibility(View.GONE);
                    }
                } else {
                    holder.starLayout.setVisibility(View.GONE);
                }
            }
        } else {
            holder.starLayout.setVisibility(View.GONE);
        }

        // Icon visibility by mode: "0" hides both, "1" shows both, "2" shows only the wishlist
        // icon, and "3" and "4" show both only when the user's is_active is "1". INVISIBLE keeps
        // the icons' space in the row.
        if (wishlistPriceMode.equalsIgnoreCase("0")) {
            holder.favoriteIcon.setVisibility(View.INVISIBLE);
            holder.cartIcon.setVisibility(View.INVISIBLE);
        } else if (wishlistPriceMode.equalsIgnoreCase("1")) {
            holder.favoriteIcon.setVisibility(View.VISIBLE);
            holder.cartIcon.setVisibility(View.VISIBLE);
        } else if (wishlistPriceMode.equalsIgnoreCase("2")) {
            holder.favoriteIcon.setVisibility(View.VISIBLE);
            holder.cartIcon.setVisibility(View.INVISIBLE);
        } else if (wishlistPriceMode.equalsIgnoreCase("3")) {
            if (loginData.getData().getUser().getIs_active().equalsIgnoreCase("1")) {
                holder.favoriteIcon.setVisibility(View.VISIBLE);
                holder.cartIcon.setVisibility(View.VISIBLE);
            } else {
                holder.favoriteIcon.setVisibility(View.INVISIBLE);
                holder.cartIcon.setVisibility(View.INVISIBLE);
            }
        } else if (wishlistPriceMode.equalsIgnoreCase("4")) {
            if (loginData.getData().getUser().getIs_active().equalsIgnoreCase("1")) {
                holder.favoriteIcon.setVisibility(View.VISIBLE);
                holder.cartIcon.setVisibility(View.VISIBLE);
            } else {
                holder.favoriteIcon.setVisibility(View.INVISIBLE);
                holder.cartIcon.setVisibility(View.INVISIBLE);
            }
        }
        // Price block per mode. With no discount, or no special price in mode 1, only
        // eachPriceText shows the each price. With a discount, a special price and
        // ShowWSPMSPPrice off, eachPriceText shows the special price and
        // mainPriceText the each price, struck through. The discount text uses two decimals, so
        // 12.5 shows as "12.50" followed by the stroff label. The texts and the strike-through
        // are cleared first, so a recycled row keeps nothing of its last product's prices.
        holder.eachPriceText.setText("");
        holder.mainPriceText.setText("");
        holder.cancelPriceText.setText("");
        holder.mainPriceText.setPaintFlags(holder.mainPriceText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        if (wishlistPriceMode.equalsIgnoreCase("1")) {
            if (products.get(position).getDiscount() == 0.0) {
                // When Tags.ShowWSPMSPPrice is set, each branch shows Tags.PRICE_MRP plus the each
                // price in eachPriceText, and never the special price.
                if (Tags.ShowWSPMSPPrice) {
                    holder.eachPriceText.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, products.get(position).getEachPrice(), conversionRate, Tags.DECIMAL_FORMAT));
                } else {
                    holder.eachPriceText.setText(Utility.getDecimalFormateForCheckout(mainActivity, products.get(position).getEachPrice(), conversionRate, Tags.DECIMAL_FORMAT));
                }
                holder.cancelPriceText.setVisibility(View.GONE);
                holder.eachPriceText.setVisibility(View.VISIBLE);
                holder.mainPriceText.setVisibility(View.GONE);
            } else {
                if (products.get(position).getSpecialPrice() == 0.0 || (String.valueOf(products.get(position).getSpecialPrice()).equalsIgnoreCase(""))) {
                    holder.eachPriceText.setVisibility(View.VISIBLE);
                    holder.cancelPriceText.setVisibility(View.GONE);
                    holder.mainPriceText.setVisibility(View.GONE);
                    if (Tags.ShowWSPMSPPrice) {
                        holder.eachPriceText.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, products.get(position).getEachPrice(), conversionRate, Tags.DECIMAL_FORMAT));
                    } else {
                        holder.eachPriceText.setText(Utility.getDecimalFormateForCheckout(mainActivity, products.get(position).getEachPrice(), conversionRate, Tags.DECIMAL_FORMAT));
                    }
                } else {
                    holder.eachPriceText.setVisibility(View.VISIBLE);
                    if (Tags.ShowRedDiscountPrice) {
                        holder.cancelPriceText.setVisibility(View.VISIBLE);
                    } else {
                        holder.cancelPriceText.setVisibility(View.GONE);
                    }
                    holder.mainPriceText.setVisibility(View.VISIBLE);
                    holder.cancelPriceText.setText(discountFormat.format(products.get(position).getDiscount()) + mGetLanguage.getStroff());
                    if (Tags.ShowWSPMSPPrice) {
                        holder.eachPriceText.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, products.get(position).getEachPrice(), conversionRate, Tags.DECIMAL_FORMAT));
                    } else {
                        holder.mainPriceText.setText(Utility.getDecimalFormateForCheckout(mainActivity, products.get(position).getEachPrice(), conversionRate, Tags.DECIMAL_FORMAT));
                        holder.mainPriceText.setPaintFlags(holder.mainPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        holder.eachPriceText.setText(Utility.getDecimalFormateForCheckout(mainActivity, products.get(position).getSpecialPrice(), conversionRate, Tags.DECIMAL_FORMAT));

                    }

                }
            }
        } else if (wishlistPriceMode.equalsIgnoreCase("3")) {
            // Mode 3 hides all three price texts when is_active is "2" and shows them for any
            // other value. The icons use a different test, so is_active "0" shows prices but no
            // icons, "1" shows both and "2" shows neither.
            if (loginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                holder.eachPriceText.setVisibility(View.GONE);
                holder.cancelPriceText.setVisibility(View.GONE);
                holder.mainPriceText.setVisibility(View.GONE);
            } else {
                holder.eachPriceText.setVisibility(View.VISIBLE);
                if (Tags.ShowRedDiscountPrice) {
                    holder.cancelPriceText.setVisibility(View.VISIBLE);
                } else {
                    holder.cancelPriceText.setVisibility(View.GONE);
                }
                holder.mainPriceText.setVisibility(View.VISIBLE);
                if (products.get(position).getDiscount() == 0.0) {
                    if (Tags.ShowWSPMSPPrice) {
                        holder.eachPriceText.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, products.get(position).getEachPrice(), conversionRate, Tags.DECIMAL_FORMAT));
                        holder.cancelPriceText.setVisibility(View.GONE);
                    } else {
                        holder.eachPriceText.setText(Utility.getDecimalFormateForCheckout(mainActivity, products.get(position).getEachPrice(), conversionRate, Tags.DECIMAL_FORMAT));
                        holder.cancelPriceText.setVisibility(View.GONE);
                    }
                } else {
                    // With a discount, a non-zero special price gives the same
                    // special-over-struck-each layout as mode 1 and fills the discount text. A
                    // zero special price shows only the each price, and the discount text stays
                    // empty.
                    if (products.get(position).getSpecialPrice() != 0.0) {
                        if (Tags.ShowWSPMSPPrice) {
                            holder.eachPriceText.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, products.get(position).getEachPrice(), conversionRate, Tags.DECIMAL_FORMAT));
                        } else {
                            holder.eachPriceText.setText(Utility.getDecimalFormateForCheckout(mainActivity, products.get(position).getSpecialPrice(), conversionRate, Tags.DECIMAL_FORMAT));
                            holder.mainPriceText.setText(Utility.getDecimalFormateForCheckout(mainActivity, products.get(position).getEachPrice(), conversionRate, Tags.DECIMAL_FORMAT));
                            holder.mainPriceText.setPaintFlags(holder.mainPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        }
                        holder.cancelPriceText.setText(discountFormat.format(products.get(position).getDiscount()) + mGetLanguage.getStroff());
                        if (Tags.ShowRedDiscountPrice) {
                            holder.cancelPriceText.setVisibility(View.VISIBLE);
                        } else {
                            holder.cancelPriceText.setVisibility(View.GONE);
                        }
                    } else {
                        if (Tags.ShowWSPMSPPrice) {
                            holder.eachPriceText.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, products.get(position).getEachPrice(), conversionRate, Tags.DECIMAL_FORMAT));
                        } else {
                            holder.eachPriceText.setText(Utility.getDecimalFormateForCheckout(mainActivity, products.get(position).getEachPrice(), conversionRate, Tags.DECIMAL_FORMAT));
                        }
                    }
                }
            }
        } else if (wishlistPriceMode.equalsIgnoreCase("4")) {
            // Mode 4 writes the each price into mainPriceText, with the PRICE_MRP prefix when
            // ShowWSPMSPPrice is set; there is no strike-through, since the flag was cleared
            // above. The discount text is filled only for a non-zero discount, so 0.0 leaves it
            // empty and its visibility unchanged.
            if (products.get(position).getDiscount() != 0.0) {
                if (Tags.ShowRedDiscountPrice) {
                    holder.cancelPriceText.setVisibility(View.VISIBLE);
                } else {
                    holder.cancelPriceText.setVisibility(View.GONE);
                }


                holder.cancelPriceText.setText(discountFormat.format(products.get(position).getDiscount()) + mGetLanguage.getStroff());
            }
            holder.eachPriceText.setVisibility(View.VISIBLE);
            holder.mainPriceText.setVisibility(View.VISIBLE);
            if (Tags.ShowWSPMSPPrice) {
                holder.mainPriceText.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, products.get(position).getEachPrice(), conversionRate, Tags.DECIMAL_FORMAT));
            } else {
                holder.mainPriceText.setText(Utility.getDecimalFormateForCheckout(mainActivity, products.get(position).getEachPrice(), conversionRate, Tags.DECIMAL_FORMAT));
            }
        } else if(wishlistPriceMode.equalsIgnoreCase("0")) {
            // Mode 0 removes both price lines but keeps cancelPriceText INVISIBLE, so its space
            // stays in the row.
            holder.eachPriceText.setVisibility(View.GONE);
            holder.cancelPriceText.setVisibility(View.INVISIBLE);
            holder.mainPriceText.setVisibility(View.GONE);

        }

        // A null or empty image URL loads the placeholder drawable itself. Otherwise the URL
        // loads, with the placeholder shown in the meantime. Picasso ties each request to its
        // ImageView, so a recycled row's earlier load gives way to this one.
        if (!(products.get(position).getImageMain() != null && !products.get(position).getImageMain().equalsIgnoreCase(""))) {
            Picasso.with(mainActivity).load(R.drawable.bg_placeholder).placeholder(R.drawable.bg_placeholder).into(holder.mainImage);
        } else {
            Picasso.with(mainActivity).load(products.get(position).getImageMain()).placeholder(R.drawable.bg_placeholder).into(holder.mainImage);
        }
        // Only imageScale "0" fits the whole image; any other value, empty included, crops to
        // fill.
        if (imageScale.equalsIgnoreCase("0")) {
            holder.mainImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            holder.mainImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Image size comes in pixels from dimension resources. Grid rows use padding_250 by
        // padding_400 when Tags.Gridview_ImageSize_Increase is set; otherwise padding_200 by
        // padding_220 for size "1" and padding_175 by padding_230 for other sizes. List rows use
        // padding_110 by padding_130 for size "1" and padding_105 by padding_140 otherwise,
        // centred vertically.
        if (imageSize.equalsIgnoreCase("1")) {
            if (gridMode) {
                RelativeLayout.LayoutParams params1;
                if (Tags.Gridview_ImageSize_Increase) {
                    params1 = new RelativeLayout.LayoutParams((int) mainActivity.getResources().getDimension(R.dimen.padding_250), (int) mainActivity.getResources().getDimension(R.dimen.padding_400));
                } else {
                    params1 = new RelativeLayout.LayoutParams((int) mainActivity.getResources().getDimension(R.dimen.padding_200), (int) mainActivity.getResources().getDimension(R.dimen.padding_220));
                }
                // setMargins takes pixels, so the top gap is 10 px at every screen density.
                params1.setMargins(0, 10, 0, 0);
                holder.mainImage.setLayoutParams(params1);
                params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            } else {
                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams
                        ((int) mainActivity.getResources().getDimension(R.dimen.padding_110), (int) mainActivity.getResources().getDimension(R.dimen.padding_130));
                holder.mainImage.setLayoutParams(params1);
                params1.addRule(RelativeLayout.CENTER_VERTICAL);
            }
        } else {
            if (gridMode) {
                RelativeLayout.LayoutParams params1;
                if (Tags.Gridview_ImageSize_Increase) {
                    params1 = new RelativeLayout.LayoutParams((int) mainActivity.getResources().getDimension(R.dimen.padding_250), (int) mainActivity.getResources().getDimension(R.dimen.padding_400));
                } else {
                    params1 = new RelativeLayout.LayoutParams((int) mainActivity.getResources().getDimension(R.dimen.padding_175), (int) mainActivity.getResources().getDimension(R.dimen.padding_230));
                }
                params1.setMargins(0, 10, 0, 0);
                holder.mainImage.setLayoutParams(params1);
                params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            } else {
                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams
                        ((int) mainActivity.getResources().getDimension(R.dimen.padding_105), (int) mainActivity.getResources().getDimension(R.dimen.padding_140));
                holder.mainImage.setLayoutParams(params1);
                params1.addRule(RelativeLayout.CENTER_VERTICAL);
            }
        }
        // The wishlist icon follows isInOrderList: red when set, grey otherwise. The favourite
        // click flips the flag.
        if (!products.get(position).isInOrderList()) {
            holder.favoriteIcon.setImageResource(R.drawable.ic_wish_list_grey);
        } else {
            holder.favoriteIcon.setImageResource(R.drawable.ic_wish_list_red);
        }
        // The tap acts at once: the flag, icon and snackbar change, then loader 0 sends the delete
        // or add request. On a reply with status "1", the local wishlist table, counters and home
        // data are refreshed. Any other reply, or none, leaves the local flag as the tap set it.
        holder.favoriteIcon.setOnClickListener(new OnClickListener() {
            public void onClick(final View view) {
                if (!commonHelper.check_Internet(mainActivity)) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else {
                    preventContinuousClick();
                    // The branch follows the tapped item's own flag: set means remove, unset means
                    // add.
                    if (((ProductDetailVO) view.getTag()).isInOrderList()) {
                        Bundle wishListBundle = new Bundle();
                        wishListBundle.putString(activity.getString(R.string.app_name), products.get(position).getProductId());
                        ((ProductDetailVO) view.getTag()).setIsInOrderList(false);
                        holder.favoriteIcon.setImageResource(R.drawable.ic_wish_list_grey);

                        Snackbar.with(mainActivity).text("Product removed from Wishlist").show(mainActivity);

                        // Every request in this adapter runs under loader id 0. restartLoader here
                        // replaces whatever request is still running under that id, and only the
                        // newest callbacks are kept.
                        mainActivity.getLoaderManager().restartLoader(0, wishListBundle, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

                            @Override
                            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {

                                // The executor reads the product id from args, which is the
                                // wishListBundle given to restartLoader.
                                DeleteWishlistExecutor executor = new DeleteWishlistExecutor(mainActivity, args);
                                return new LoaderTaskAndroidWithoutProgressDialog<>(mainActivity, executor);
                            }

                            @Override
                            public void onLoadFinished(Loader<TaskExecutor> loader,
                                                       TaskExecutor data) {
                                try {
                                    // The loader is destroyed first, so LoaderManager drops the
                                    // finished loader instead of keeping it and handing its result
                                    // to onLoadFinished again.
                                    mainActivity.getLoaderManager().destroyLoader(0);
                                    // deleteWishlistResponse is null when the executor caught an
                                    // exception. In that case, and for any status other than "1",
                                    // nothing below runs.
                                    if (deleteWishlistResponse != null) {
                                        if (deleteWishlistResponse.getStatus() != null && deleteWishlistResponse.getStatus().equalsIgnoreCase("1")) {
                                            ((ProductDetailVO) view.getTag()).setIsInOrderList(false);
                                            products.get(position).setIs_in_wishlist("0");
                                            // The local wishlist row is deleted by product id and
                                            // productdetailtype. The wishlist badge, the list and
                                            // the home screen data are then refreshed, in that
                                            // order. onLoadFinished runs on the main thread, so
                                            // this database work runs there too.
                                            DBService dbService = new DBService();
                                            ProductVO productVO = new ProductVO();
                                            productVO.setProduct_id(((ProductDetailVO) view.getTag()).getProductId());
                                            productVO.setProductdetailtype(((ProductDetailVO) view.getTag()).getProductdetailtype());
                                            dbService.deleteSingleOrderItem(mainActivity,productVO);
                                            mainActivity.updateWishListCount();
                                            notifyDataSetChanged();
                                            Intent intent = new Intent(mainActivity, FetchHomeScreenDataIntentService.class);
                                            mainActivity.startService(intent);

                                        }
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }

                            @Override
                            public void onLoaderReset(Loader<TaskExecutor> loader) {

                            }
                        });
                    } else {
                        ((ProductDetailVO) view.getTag()).setIsInOrderList(true);
                        // The wishlist item is built from the tapped product. wishlistItems is
                        // cleared first, so AddWishlistData sends only this one product.
                        final ProductVO wishlistItem = new ProductVO();
                        wishlistItem.setIsAvailable(true);
                        wishlistItem.setProduct_id(((ProductDetailVO) view.getTag()).getProductId());
                        wishlistItem.setSupplier_id(((ProductDetailVO) view.getTag()).getSupplierId());
                        wishlistItem.setProductdetailtype(((ProductDetailVO) view.getTag()).getProductdetailtype());
                        wishlistItem.setImage(((ProductDetailVO) view.getTag()).getImage());
                        wishlistItem.setSku(((ProductDetailVO) view.getTag()).getSku());
                        wishlistItem.setName(((ProductDetailVO) view.getTag()).getProduct_name());
                        wishlistItem.setUpc(((ProductDetailVO) view.getTag()).getUpcNumber());


                        wishlistItems.clear();
                        wishlistItems.add(wishlistItem);

                        holder.favoriteIcon.setImageResource(R.drawable.ic_wish_list_red);
                        Snackbar.with(mainActivity).text("Product added to Wishlist").show(mainActivity);
                        // No bundle is passed, because AddWishlistData reads wishlistItems from
                        // the adapter and not from its arguments.
                        mainActivity.getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

                            @Override
                            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {

                                AddWishlistData data = new AddWishlistData(mainActivity, null);
                                return new LoaderTaskAndroidWithoutProgressDialog<>(mainActivity, data);
                            }

                            @Override
                            public void onLoadFinished(Loader<TaskExecutor> loader,
                                                       TaskExecutor data) {
                                try {
                                    mainActivity.getLoaderManager().destroyLoader(0);
                                    if (addWishlistResponse != null) {
                                        if (addWishlistResponse.getStatus() != null && addWishlistResponse.getStatus().equalsIgnoreCase("1")) {
                                            // On status "1", an added-to-wishlist event is logged
                                            // with the product's SKU and each price. The item is
                                            // then saved locally under userId before the home data
                                            // service starts.
                                            commonHelper.logAddedToWishlistEvent(mainActivity, products.get(position).getSku(), "Product", currencySymbol, products.get(position).getEachPrice());
                                            DBService service = new DBService();
                                            service.insertSingleOrderItem(mainActivity, wishlistItem, userId);
                                            Intent intent = new Intent(mainActivity, FetchHomeScreenDataIntentService.class);
                                            mainActivity.startService(intent);

                                        }
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }

                            @Override
                            public void onLoaderReset(Loader<TaskExecutor> loader) {

                            }
                        });
                    }
                    // Runs right after the request starts, so the new icon state is redrawn before
                    // the server replies.
                    notifyDataSetChanged();
                }
            }
        });
        if (!products.get(position).isInCart()) {
            holder.cartIcon.setImageResource(R.drawable.ic_cart);
        } else {
            holder.cartIcon.setImageResource(R.drawable.ic_blue);
        }
        // Decides between opening a page and adding to the cart. Out-of-stock products only get a
        // message. Non-simple products open the details page unless per-row spinners are on and
        // the label array has fewer than two entries. A zero each price blocks the add. Otherwise
        // one item goes into cartItems and loader 0 runs AddCartData. Without per-row spinners, a
        // product already in the cart opens the cart page instead.
        holder.cartIcon.setOnClickListener(new OnClickListener() {
            public void onClick(final View view) {
                if (!commonHelper.check_Internet(mainActivity)) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);

                } else {
                    // Only stock status "0" stops the add with a message; any other value, empty
                    // included, goes on.
                    if (products.get(position).getStockStatus().equalsIgnoreCase("0")) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getSorryproductoutofstock()).show(mainActivity);
                    } else {
                        // The label array's length decides whether the row's single spinner can
                        // pick the variant: two or more entries send a non-simple product to the
                        // details page.
                        int labelArrayLength = products.get(position).getLabelArray().length();
                        boolean addSelectedVariant = false;
                        // Products whose home type is "simple" skip the variant logic and go
                        // straight to the price check, with addSelectedVariant false.
                        if (!products.get(position).getProductHomeType().equalsIgnoreCase("simple")) {

                            Log.v("log_tag", "Configurable ");

                            // Without per-row spinners, every non-simple product goes to the
                            // details page, with the row tap's arguments minus the product JSON.
                            // The handler returns before any cart change.
                            if (!Tags.Spinner_Needed_ProductListingPage_EachRow) {
                                Fragment fragment = new FragmentProductDetails();
                                Bundle bundle = new Bundle();
                                bundle.putString(Tags.Sku_id, (products.get(position).getSku()));
                                bundle.putString(Tags.Product_id, (products.get(position).getProductId()));
                                bundle.putBoolean(Tags.isFromOrder, true);
                                bundle.putBoolean(Tags.isForSearchHide, false);
                                fragment.setArguments(bundle);
                                mainActivity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_PRODUCT_DETAIL);
                                return;
                            } else {
                                if (labelArrayLength >= 2) {
                                    Fragment fragment = new FragmentProductDetails();
                                    Bundle bundle = new Bundle();
                                    bundle.putString(Tags.Sku_id, (products.get(position).getSku()));
                                    bundle.putString(Tags.Product_id, (products.get(position).getProductId()));
                                    bundle.putBoolean(Tags.isFromOrder, true);
                                    bundle.putBoolean(Tags.isForSearchHide, false);
                                    fragment.setArguments(bundle);
                                    mainActivity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_PRODUCT_DETAIL);
                                    return;
                                }else
                                {
                                    // One label, with spinners on, means the row's own spinner
                                    // picks the package, so the add goes on with the selected
                                    // variant.
                                    addSelectedVariant = true;
                                }
                            }
                        } else {
                            addSelectedVariant = false;
                        }

                        Double price = products.get(position).getEachPrice();

                        // The check uses the product's own each price from the list, before any
                        // variant values are applied, so the selected package's price plays no
                        // part here.
                        if (price == 0.0) {
                            Snackbar.with(mainActivity).text(mGetLanguage.getYoucannotpurchaseproduct()).show(mainActivity);
                        } else {
                            final ProductDetailVO tag1;
                            final ProductDetailVO tag = (ProductDetailVO) view.getTag();
                            // With per-row spinners on, both sub-paths fill cartItems and the
                            // request is sent, even for a product already marked as in the cart.
                            // Without them, the in-cart check below decides.
                            if (Tags.Spinner_Needed_ProductListingPage_EachRow) {


                                // pos is a single adapter-wide field that onItemSelected sets
                                // in whichever row's spinner changed last, so it is taken here
                                // from this row's own spinner before it indexes packageList.
                                if (addSelectedVariant)
                                {
                                    pos = holder.spn_Attribute.getSelectedItemPosition();
                                    // Values of the variant currently selected in the row's spinner
                                    packageList = products.get(position).getPackageList();
                                    ((ProductDetailVO) view.getTag()).setIsInCart(true);
                                    tag.setImageMain(((ProductDetailVO) view.getTag()).getImage());
                                    tag.setUid(loginData.getData().getUser().getQes_app_user_id());
                                    tag.setAvailableStock(packageList.get(pos).getAvailableStock());
                                    tag.setProductdetailtype(((ProductDetailVO) view.getTag()).getProductdetailtype());
                                    tag.setQtyIncrement(String.valueOf(packageList.get(pos).getIncrementQuantity()));
                                    tag.setMinimumQty(String.valueOf(packageList.get(pos).getMinimumQuantity()));
                                    tag.setCashondelivery(((ProductDetailVO) view.getTag()).getCashondelivery());
                                    tag.setSku(packageList.get(pos).getSku());
                                    tag.setProductId(((ProductDetailVO) view.getTag()).getProductId());
                                    tag.setProduct_name(((ProductDetailVO) view.getTag()).getProduct_name());
                                    tag.setMagentoId(packageList.get(pos).getUniqueID());
                                    tag.setEachPrice(packageList.get(pos).getPrice());
                                    tag.setSpecialPrice(packageList.get(pos).getSpecialPrice());
                                    tag.setTypeId(((ProductDetailVO) view.getTag()).getTypeId());
                                    tag.setProductHomeType(((ProductDetailVO) view.getTag()).getProductHomeType());
                                    tag.setAttribute_string(packageList.get(pos).getAttributeString());
                                    tag.setIsInCart(true);
                                    tag.setDiscount(packageList.get(pos).getDiscount());
                                    // getMinimumQty returns the value set from the package a few
                                    // lines up, because tag and view.getTag() are one object; a
                                    // package minimum of 3 gives a selected quantity of 3.
                                    // Integer.parseInt throws NumberFormatException if that string
                                    // is not a whole number.
                                    tag.setSelectedQuantity(Integer.parseInt(((ProductDetailVO) view.getTag()).getMinimumQty()));
                                    tag.setMaximumQty(packageList.get(pos).getMaximumQty());
                                    tag.setChildID(packageList.get(pos).getChildID());
                                    tag.setUpcNumber(((ProductDetailVO) view.getTag()).getUpcNumber());
                                    tag.setAttributeID(packageList.get(pos).getAttributeId());
                                    tag.setAttributeColorID(packageList.get(pos).getAttributeColor());

                                    // cartItems is cleared first, so AddCartData sends only this
                                    // row's item.
                                    cartItems.clear();
                                    cartItems.add(tag);


                                } else {
                                    Log.v("log_tag", "Product Atrribute false");
                                    ((ProductDetailVO) view.getTag()).setIsInCart(true);
                                    tag.setImageMain(((ProductDetailVO) view.getTag()).getImage());
                                    tag.setUid(loginData.getData().getUser().getQes_app_user_id());
                                    tag.setAvailableStock(((ProductDetailVO) view.getTag()).getAvailableStock());
                                    tag.setProductdetailtype(((ProductDetailVO) view.getTag()).getProductdetailtype());
                                    tag.setQtyIncrement(((ProductDetailVO) view.getTag()).getQtyIncrement());
                                    tag.setMinimumQty(((ProductDetailVO) view.getTag()).getMinimumQty());
                                    tag.setSku(((ProductDetailVO) view.getTag()).getSku());
                                    tag.setProductId(((ProductDetailVO) view.getTag()).getProductId());
                                    tag.setProduct_name(((ProductDetailVO) view.getTag()).getProduct_name());
                                    tag.setMagentoId(((ProductDetailVO) view.getTag()).getProductId());
                                    tag.setEachPrice(((ProductDetailVO) view.getTag()).getEachPrice());
                                    tag.setSpecialPrice(((ProductDetailVO) view.getTag()).getSpecialPrice());
                                    tag.setTypeId(((ProductDetailVO) view.getTag()).getTypeId());
                                    tag.setProductHomeType(((ProductDetailVO) view.getTag()).getProductHomeType());
                                    tag.setIsInCart(true);
                                    tag.setSelectedQuantity(Integer.parseInt(((ProductDetailVO) view.getTag()).getMinimumQty()));
                                    tag.setMaximumQty(((ProductDetailVO) view.getTag()).getMaximumQty());

                                    cartItems.clear();
                                    cartItems.add(tag);



                                }

                            }
                            else
                            if (products.get(position).isInCart()) {
                                FragmentCart cart = new FragmentCart();

                                mainActivity.addFragment(cart, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentCart.class.getName());
                                return;
                            } else {

                                // tag1 is the same object as the view's tag, which is the list
                                // item itself, so every setter below changes the product shown in
                                // this row, not a copy. The same holds for tag above, so choosing
                                // a variant replaces the row's own sku, price and stock with the
                                // package's values.
                                tag1 = (ProductDetailVO) view.getTag();
                                ((ProductDetailVO) view.getTag()).setIsInCart(true);
                                tag1.setImageMain(((ProductDetailVO) view.getTag()).getImage());
                                tag1.setUid(loginData.getData().getUser().getQes_app_user_id());
                                tag1.setAvailableStock(((ProductDetailVO) view.getTag()).getAvailableStock());
                                tag1.setProductdetailtype(((ProductDetailVO) view.getTag()).getProductdetailtype());
                                tag1.setQtyIncrement(((ProductDetailVO) view.getTag()).getQtyIncrement());
                                tag1.setMinimumQty(((ProductDetailVO) view.getTag()).getMinimumQty());
                                tag1.setSku(((ProductDetailVO) view.getTag()).getSku());
                                tag1.setProductId(((ProductDetailVO) view.getTag()).getProductId());
                                tag1.setProduct_name(((ProductDetailVO) view.getTag()).getProduct_name());
                                tag1.setMagentoId(((ProductDetailVO) view.getTag()).getProductId());
                                tag1.setEachPrice(((ProductDetailVO) view.getTag()).getEachPrice());
                                tag1.setSpecialPrice(((ProductDetailVO) view.getTag()).getSpecialPrice());
                                tag1.setTypeId(((ProductDetailVO) view.getTag()).getTypeId());
                                tag1.setProductHomeType(((ProductDetailVO) view.getTag()).getProductHomeType());
                                tag1.setIsInCart(true);
                                tag1.setSelectedQuantity(Integer.parseInt(((ProductDetailVO) view.getTag()).getMinimumQty()));
                                tag1.setMaximumQty(((ProductDetailVO) view.getTag()).getMaximumQty());
                                cartItems.clear();
                                cartItems.add(tag1);
                            }
                                // Runs for both spinner paths and for the first add of a plain
                                // row. AddCartData reads cartItems when the loader's background
                                // work runs, not at this call.
                                mainActivity.getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

                                    @Override
                                    public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {

                                        // args is null here, because restartLoader received null;
                                        // AddCartData takes its item from cartItems.
                                        AddCartData data = new AddCartData(mainActivity, args);
                                        return new LoaderTaskAndroid<>(mainActivity, data);
                                    }

                                    @Override
                                    public void onLoadFinished(Loader<TaskExecutor> loader,
                                                               TaskExecutor data) {
                                        try {
                                            mainActivity.getLoaderManager().destroyLoader(0);
                                            // The PostParseGet error flags are checked before the
                                            // reply. A network error shows the internet message,
                                            // another error shows the server message, and only
                                            // then is addCartResponse used.
                                            if (postParseGet.isNetError) {
                                                Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                                            } else if (postParseGet.isOtherError) {
                                                Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                                            } else if (addCartResponse != null) {
                                                if (addCartResponse.getStatus() != null) {
                                                    // Status "1" saves tag into the local cart for the
                                                    // current user, recounts the cart for
                                                    // Tags.SUPPLIER_ID and updates the badge, then shows
                                                    // the server's message. Any other status only shows
                                                    // the message; a null status shows nothing.
                                                    if (addCartResponse.getStatus().equalsIgnoreCase("1")) {
                                                        commonHelper.logAddedToCartEvent(mainActivity, products.get(position).getSku(), "Product", currencySymbol, products.get(position).getEachPrice());
                                                        DBService service = new DBService();
                                                        // tag is saved even when the plain path filled tag1,
                                                        // since both name the same view tag object.
                                                        service.addOrUpdateSingleItemToCartDetail(mainActivity, tag, loginData.getData().getUser().getQes_app_user_id());
                                                        // The badge shows the count read back from the local
                                                        // database, not a count kept in memory.
                                                        cartCount = service.getTotalCartCount(mainActivity, Tags.SUPPLIER_ID, loginData.getData().getUser().getQes_app_user_id());
                                                        mainActivity.updateCartCount(cartCount);
                                                        Snackbar.with(mainActivity).text(addCartResponse.getMsg()).show(mainActivity);
                                                    } else {
                                                        Snackbar.with(mainActivity).text(addCartResponse.getMsg()).show(mainActivity);
                                                    }
                                                }
                                            }


                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onLoaderReset(Loader<TaskExecutor> loader) {

                                    }
                                });

                            // Runs as soon as the request starts. isInCart was already set on the
                            // item, so the cart icon turns blue before the reply, and a failed add
                            // does not reset it.
                            notifyDataSetChanged();
                        }
                    }
                }
            }
        });


        // A row tap opens the details page only when online. detailPageClick also needs a
        // non-empty SKU.
        rowView.setOnClickListener(new OnClickListener() {
            public void onClick(final View view) {
                if (!commonHelper.check_Internet(mainActivity)) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else {
                    detailPageClick(position);
                }
            }
        });

        ClickGuard.guard(rowView);
        ClickGuard.guard(holder.cartIcon);
        holder.cartIcon.setTag(products.get(position));
        // packageList now holds this row's packages. It feeds both the variant text and the
        // spinner adapter below.
        packageList = products.get(position).getPackageList();

        int labelArrayLength = products.get(position).getLabelArray().length();
        // With Tags.ShowWarient_Options, two or more labels hide the variant text. Otherwise a
        // non-empty package list shows the first label's title, an empty one hides it, and a null
        // list leaves it as it was.
        if (Tags.ShowWarient_Options) {
            if (labelArrayLength >= 2) {

                holder.variantText.setVisibility(View.INVISIBLE);

            } else {
                if (packageList != null) {
                    if (packageList.size() > 0) {


                        holder.variantText.setVisibility(View.VISIBLE);

                        Log.v("log_tag", "Json " + products.get(position).getLabelArray());
                        SetAttributeVarientText(holder.variantText, products.get(position).getLabelArray());

                    } else {
                        holder.variantText.setVisibility(View.INVISIBLE);


                    }
                }
            }
        }
        // The spinner follows the same label and package tests as the variant text. A new
        // spinner_adapter is made on every bind, and setting it moves the selection back to the
        // first package.
        if (Tags.Spinner_Needed_ProductListingPage_EachRow) {
            if (labelArrayLength >= 2) {
                holder.spn_Attribute.setVisibility(View.INVISIBLE);


            } else {
                if (packageList != null) {
                    if (packageList.size() > 0) {

                        holder.spn_Attribute.setVisibility(View.VISIBLE);

                        // The adapter keeps the list object packageList points to now, which is
                        // this row's list. A later reassignment of the shared field does not
                        // change which packages this spinner offers.
                        mAttributeAdapter = new spinner_adapter(activity, packageList);
                        mAttributeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        holder.spn_Attribute.setAdapter(mAttributeAdapter);
                    } else {
                        holder.spn_Attribute.setVisibility(View.INVISIBLE);
                    }
                }
            }
            // Each bind replaces this listener. It redraws the price block from the chosen package
            // with the same mode rules as the bind, using the package's price and special price.
            // After a new adapter is set, Spinner reports the first selection through
            // onItemSelected after layout, so the row's prices are redrawn from its first package.
            holder.spn_Attribute.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                           @Override
                                                           public void onItemSelected(AdapterView<?> parent, View view, int position1, long id) {
                                                               // getItemAtPosition returns the spinner adapter's
                                                               // item, so spinner_adapter must hold PackageVO
                                                               // objects. pos is set here for the variant cart
                                                               // path.
                                                               PackageVO selectedPackage = (PackageVO) parent.getItemAtPosition(position1);
                                                               pos = position1;
                                                               Log.v("log_tag", "Value " + selectedPackage.getSku());
                                                               Log.v("log_tag", "price " + selectedPackage.getPrice());
                                                               Log.v("log_tag", "special price " + selectedPackage.getDiscount());
                                                               if (wishlistPriceMode.equalsIgnoreCase("1")) {
                                                                   if (selectedPackage.getDiscount() == 0.0) {
                                                                       if (Tags.ShowWSPMSPPrice) {
                                                                           holder.eachPriceText.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, selectedPackage.getPrice(), conversionRate, Tags.DECIMAL_FORMAT));
                                                                       } else {
                                                                           holder.eachPriceText.setText(Utility.getDecimalFormateForCheckout(mainActivity, selectedPackage.getPrice(), conversionRate, Tags.DECIMAL_FORMAT));
                                                                       }
                                                                       holder.cancelPriceText.setVisibility(View.GONE);
                                                                       holder.eachPriceText.setVisibility(View.VISIBLE);
                                                                       holder.mainPriceText.setVisibility(View.GONE);
                                                                   } else {
                                                                       if (selectedPackage.getSpecialPrice() == 0.0 || (String.valueOf(selectedPackage.getSpecialPrice()).equalsIgnoreCase(""))) {
                                                                           holder.eachPriceText.setVisibility(View.VISIBLE);
                                                                           holder.cancelPriceText.setVisibility(View.GONE);
                                                                           holder.mainPriceText.setVisibility(View.GONE);
                                                                           if (Tags.ShowWSPMSPPrice) {
                                                                               holder.eachPriceText.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, selectedPackage.getPrice(), conversionRate, Tags.DECIMAL_FORMAT));
                                                                           } else {
                                                                               holder.eachPriceText.setText(Utility.getDecimalFormateForCheckout(mainActivity, selectedPackage.getPrice(), conversionRate, Tags.DECIMAL_FORMAT));
                                                                           }
                                                                       } else {
                                                                           holder.eachPriceText.setVisibility(View.VISIBLE);
                                                                           if (Tags.ShowRedDiscountPrice) {
                                                                               holder.cancelPriceText.setVisibility(View.VISIBLE);
                                                                           } else {
                                                                               holder.cancelPriceText.setVisibility(View.GONE);
                                                                           }
                                                                           holder.mainPriceText.setVisibility(View.VISIBLE);
                                                                           if (Tags.ShowWSPMSPPrice) {
                                                                               holder.eachPriceText.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, selectedPackage.getPrice(), conversionRate, Tags.DECIMAL_FORMAT));
                                                                           } else {
                                                                               holder.eachPriceText.setText(Utility.getDecimalFormateForCheckout(mainActivity, selectedPackage.getSpecialPrice(), conversionRate, Tags.DECIMAL_FORMAT));
                                                                               holder.mainPriceText.setText(Utility.getDecimalFormateForCheckout(mainActivity, selectedPackage.getPrice(), conversionRate, Tags.DECIMAL_FORMAT));
                                                                               holder.mainPriceText.setPaintFlags(holder.mainPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                                                           }
                                                                           holder.cancelPriceText.setText(discountFormat.format(selectedPackage.getDiscount()) + mGetLanguage.getStroff());
                                                                       }
                                                                   }
                                                               } else if (wishlistPriceMode.equalsIgnoreCase("3")) {
                                                                   if (loginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                                                                       holder.eachPriceText.setVisibility(View.GONE);
                                                                       holder.cancelPriceText.setVisibility(View.GONE);
                                                                       holder.mainPriceText.setVisibility(View.GONE);
                                                                   } else {
                                                                       holder.eachPriceText.setVisibility(View.VISIBLE);
                                                                       if (Tags.ShowRedDiscountPrice) {
                                                                           holder.cancelPriceText.setVisibility(View.VISIBLE);
                                                                       } else {
                                                                           holder.cancelPriceText.setVisibility(View.GONE);
                                                                       }
                                                                       holder.mainPriceText.setVisibility(View.VISIBLE);
                                                                       if (selectedPackage.getDiscount() == 0.0) {
                                                                           if (Tags.ShowWSPMSPPrice) {
                                                                               holder.eachPriceText.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, selectedPackage.getPrice(), conversionRate, Tags.DECIMAL_FORMAT));
                                                                               holder.cancelPriceText.setVisibility(View.GONE);
                                                                           } else {
                                                                               holder.eachPriceText.setText(Utility.getDecimalFormateForCheckout(mainActivity, selectedPackage.getPrice(), conversionRate, Tags.DECIMAL_FORMAT));
                                                                               holder.cancelPriceText.setVisibility(View.GONE);
                                                                           }
                                                                       } else {
                                                                           if (selectedPackage.getSpecialPrice() != 0.0) {
                                                                               if (Tags.ShowWSPMSPPrice) {
                                                                                   holder.eachPriceText.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, selectedPackage.getPrice(), conversionRate, Tags.DECIMAL_FORMAT));
                                                                               } else {
                                                                                   holder.eachPriceText.setText(Utility.getDecimalFormateForCheckout(mainActivity, selectedPackage.getSpecialPrice(), conversionRate, Tags.DECIMAL_FORMAT));
                                                                                   holder.mainPriceText.setText(Utility.getDecimalFormateForCheckout(mainActivity, selectedPackage.getPrice(), conversionRate, Tags.DECIMAL_FORMAT));
                                                                                   holder.mainPriceText.setPaintFlags(holder.mainPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                                                               }
                                                                               holder.cancelPriceText.setText(discountFormat.format(selectedPackage.getDiscount()) + mGetLanguage.getStroff());
                                                                               if (Tags.ShowRedDiscountPrice) {
                                                                                   holder.cancelPriceText.setVisibility(View.VISIBLE);
                                                                               } else {
                                                                                   holder.cancelPriceText.setVisibility(View.GONE);
                                                                               }
                                                                           } else {
                                                                               if (Tags.ShowWSPMSPPrice) {
                                                                                   holder.eachPriceText.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, selectedPackage.getPrice(), conversionRate, Tags.DECIMAL_FORMAT));
                                                                               } else {
                                                                                   holder.eachPriceText.setText(Utility.getDecimalFormateForCheckout(mainActivity, selectedPackage.getPrice(), conversionRate, Tags.DECIMAL_FORMAT));
                                                                               }
                                                                           }
                                                                       }
                                                                   }
                                                               } else if (wishlistPriceMode.equalsIgnoreCase("4")) {
                                                                   if (selectedPackage.getDiscount() != 0.0) {
                                                                       if (Tags.ShowRedDiscountPrice) {
                                                                           holder.cancelPriceText.setVisibility(View.VISIBLE);
                                                                       } else {
                                                                           holder.cancelPriceText.setVisibility(View.GONE);
                                                                       }
                                                                       holder.cancelPriceText.setText(discountFormat.format(selectedPackage.getDiscount()) + mGetLanguage.getStroff());
                                                                   }
                                                                   holder.eachPriceText.setVisibility(View.VISIBLE);
                                                                   holder.mainPriceText.setVisibility(View.VISIBLE);
                                                                   holder.mainPriceText.setText(Utility.getDecimalFormateForCheckout(mainActivity, selectedPackage.getPrice(), conversionRate, Tags.DECIMAL_FORMAT));
                                                               } else if (wishlistPriceMode.equalsIgnoreCase("0")) {
                                                                   holder.eachPriceText.setVisibility(View.GONE);
                                                                   holder.cancelPriceText.setVisibility(View.INVISIBLE);
                                                                   holder.mainPriceText.setVisibility(View.GONE);
                                                               }
                                                           }

                                                           @Override
                                                           public void onNothingSelected(AdapterView<?> parent) {

                                                           }
                                                       }
            );
        }


        return rowView;
    }




    /**
     * Updates mLastClickTime only when at least 1000 ms have passed since the last recorded click;
     * a call inside that window returns without changing it. For example, calls at 5000, 5600 and
     * 6100 ms record 5000, then 6100, because 6100 − 5000 = 1100.
     */
    public void preventContinuousClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
    }

    /**
     * Opens the product details page for a position whose SKU is non-null and non-empty, passing
     * the SKU, the product id and an empty product JSON; otherwise it does nothing. The fragment
     * is added with the class name as its tag, while the cart click's details page uses
     * Tags.TAG_FRAGMENT_PRODUCT_DETAIL.
     */
    public void detailPageClick(int position) {
        if (products != null && products.get(position).getSku() != null && !products.get(position).getSku().equalsIgnoreCase("")) {
            Fragment fragment = new FragmentProductDetails();
            Bundle bundle = new Bundle();
            bundle.putString(Tags.Sku_id, (products.get(position).getSku()));
            bundle.putString(Tags.Product_id, (products.get(position).getProductId()));
            bundle.putBoolean(Tags.isFromOrder, true);
            bundle.putString(Tags.Product_json, "");
            bundle.putBoolean(Tags.isForSearchHide, false);
            fragment.setArguments(bundle);
            mainActivity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentProductDetails.class.getName());
        }
    }
    /**
     * Background step of the add-cart loader. It sends the current cartItems with the user's email
     * and id for Tags.SUPPLIER_ID and stores the reply in addCartResponse. It returns null, so
     * onLoadFinished reads the field and not its data argument.
     */
    public class AddCartData extends TaskExecutor {
        protected AddCartData(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object doInBackground() {
            AddCartService addCartWebService = new AddCartService();
            addCartResponse = addCartWebService.addCart(mainActivity, cartItems, loginData.getData().getUser().getApp_user_email(), loginData.getData().getUser().getQes_app_user_id(), Tags.SUPPLIER_ID);
            return null;
        }
    }

    /**
     * Same pattern as AddCartData, for the wishlist: it sends wishlistItems with the user's email
     * and id for Tags.SUPPLIER_ID and leaves the reply in addWishlistResponse.
     */
    public class AddWishlistData extends TaskExecutor {
        protected AddWishlistData(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object doInBackground() {
            AddWishlistService addWishlistwebService = new AddWishlistService();
            addWishlistResponse = addWishlistwebService.addWishlist(mainActivity, wishlistItems, loginData.getData().getUser().getApp_user_email(), loginData.getData().getUser().getQes_app_user_id(), Tags.SUPPLIER_ID);
            return null;
        }

    }

    /**
     * Reads the product id that the favourite click put in the bundle under the app_name string.
     * The bundle must not be null, and both sides must keep using the same key. If the request
     * throws, the exception is logged and deleteWishlistResponse is left null.
     */
    public class DeleteWishlistExecutor extends TaskExecutor {
        String sku;

        protected DeleteWishlistExecutor(Context context, Bundle bundle) {
            super(context, bundle);
            // The product id is read from the bundle when the loader creates this executor, before
            // doInBackground runs.
            sku = bundle.getString(context.getString(R.string.app_name));
        }

        @Override
        protected Object doInBackground() {
            try {
                DeleteWishlistService deleteWishlistWebservice = new DeleteWishlistService();
                // The delete goes to AllURL.NEW_CRM1_URL joined with
                // Tags.DeleteWishlistWebservice, carrying the user's email and id and the product
                // id from the bundle.
                deleteWishlistResponse = deleteWishlistWebservice.deleteWishlist(mainActivity, AllURL.NEW_CRM1_URL + Tags.DeleteWishlistWebservice, loginData.getData().getUser().getApp_user_email(), loginData.getData().getUser().getQes_app_user_id(), sku);
            } catch (Exception e) {
                e.printStackTrace();
                deleteWishlistResponse = null;
            }
            return null;
        }
    }

}
