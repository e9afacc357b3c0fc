/*
 * Shows the outcome handed over as arguments: a title, a message, an order number, the product
 * count and the total price. onCreate keeps the arguments bundle and onCreateView reads every
 * shown value from it.
 */
package com.zendabex.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendabex.R;
import com.zendabex.comman.utils.Tags;

/**
 * Result of the payment page: the title, message, order number and totals it receives as
 * arguments. A placed order arrives with "codsuccess" in place of the title.
 */
public class FragmentConfirmOrder extends NonCartFragment {

    public View fragmentView = null;
    Bundle arguments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once; onCreateView takes every value from this bundle.
        arguments = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_confirm_order, container, false);
        TextView titleText = fragmentView.findViewById(R.id.fragment_confirm_order_textview_title);
        TextView msgText = fragmentView.findViewById(R.id.fragment_confirm_order_textview_msg);
        TextView orderNumberText = fragmentView.findViewById(R.id.fragment_confirm_order_textview_order_number);
        TextView totalProductsText = fragmentView.findViewById(R.id.fragment_confirm_order_textview_total_products);
        TextView totalPriceText = fragmentView.findViewById(R.id.fragment_confirm_order_textview_total_price);

        String title = arguments.getString(Tags.FINAL_ORDER_STATUS_TITLE);
        // Only when the title key is absent does the value stored under "codsuccess" become the
        // title.
        if (title == null) {
            title = arguments.getString("codsuccess");
        }
        titleText.setText(title);
        msgText.setText(arguments.getString(Tags.FINAL_ORDER_STATUS_MSG));
        // Missing order id or product count show as empty text inside their formatted strings.
        orderNumberText.setText(getString(R.string.confirm_order_number, arguments.getString(Tags.FINAL_ORDER_ID, "")));
        totalProductsText.setText(getString(R.string.confirm_order_total_products, arguments.getString("totalproducts", "")));
        totalPriceText.setText(getString(R.string.confirm_order_total_price,
                FragmentCart.formatPrice(arguments.getDouble("totalprice"))));
        return fragmentView;
    }
}
