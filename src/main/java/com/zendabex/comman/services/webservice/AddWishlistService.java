/*
 * Posts the user, email and supplier ids, and puts the ProductVO list itself under items. Returns
 * the parsed reply; on any exception the trace is printed and a new ServerResponseVO comes back.
 */
package com.zendabex.comman.services.webservice;

import com.zendabex.comman.utils.AllURL;
import com.zendabex.comman.utils.Tags;
import com.zendabex.controllers.MainActivity;
import com.zendabex.vos.ProductVO;
import com.zendabex.vos.ServerResponseVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;


/**
 * Adds products to the user's wishlist on the store (Tags.AddWishlistWebservice). The items are
 * sent as ProductVO serializes (product_id, sku, name, image, upc, ...).
 */
public class AddWishlistService {

    public ServerResponseVO addWishlist(MainActivity activity, ArrayList<ProductVO> items, String email,
                                        String userId, String supplierId) {
        ServerResponseVO response = new ServerResponseVO();
        try {
            Map<String, Object> request = new HashMap<>();
            request.put("user_id", userId);
            request.put("email", email);
            request.put("supplier_id", supplierId);
            // The list goes in whole rather than reduced to maps, so what is sent per item depends
            // on how ProductVO serializes.
            request.put("items", items);
            response = StoreCall.response(StoreCall.data(AllURL.NEW_CRM1_URL + Tags.AddWishlistWebservice, request));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }
}
