/*
 * Turns each ProductDetailVO into a map of productid, sku, name and qty. The list is then wrapped
 * with the user, email and supplier ids and posted through StoreCall. Any exception is printed and
 * swallowed, so the caller gets back the freshly constructed ServerResponseVO instead of an error.
 */
package com.zendabex.comman.services.webservice;

import com.zendabex.comman.utils.AllURL;
import com.zendabex.comman.utils.Tags;
import com.zendabex.controllers.MainActivity;
import com.zendabex.vos.ProductDetailVO;
import com.zendabex.vos.ServerResponseVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


/**
 * Adds items to the user's cart on the store (Tags.AddCartWebservice). Each item is sent with its
 * product id, SKU (the variant's for a configurable product), name and selected quantity.
 */
public class AddCartService {

    /**
     * activity is not read; supplierId comes from the caller rather than from Tags.
     */
    public ServerResponseVO addCart(MainActivity activity, ArrayList<ProductDetailVO> items, String email,
                                    String userId, String supplierId) {
        // Created first so the method returns a non-null object even when building or sending the
        // request throws.
        ServerResponseVO response = new ServerResponseVO();
        try {
            List<Map<String, Object>> cartItems = new ArrayList<>();
            for (ProductDetailVO item : items) {
                Map<String, Object> cartItem = new HashMap<>();
                cartItem.put("productid", item.getProductId());
                cartItem.put("sku", item.getSku());
                cartItem.put("name", item.getProduct_name());
                // qty is the quantity chosen on screen. An empty items list still sends a request,
                // with an empty items array.
                cartItem.put("qty", item.getSelectedQuantity());
                cartItems.add(cartItem);
            }
            Map<String, Object> request = new HashMap<>();
            request.put("user_id", userId);
            request.put("email", email);
            request.put("supplier_id", supplierId);
            request.put("items", cartItems);
            response = StoreCall.response(StoreCall.data(AllURL.NEW_CRM1_URL + Tags.AddCartWebservice, request));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }
}
