/*
 * Posts user_id, email and productid to the caller's url through StoreCall and returns the parsed
 * reply. On any exception it prints the trace and returns a new ServerResponseVO, so a failure
 * cannot be detected by a null result.
 */
package com.zendabex.comman.services.webservice;

import com.zendabex.controllers.MainActivity;
import com.zendabex.vos.ServerResponseVO;

import java.util.HashMap;
import java.util.Map;


/**
 * Removes one product from the user's wishlist on the store; url is NEW_CRM1_URL +
 * Tags.DeleteWishlistWebservice.
 */
public class DeleteWishlistService {

    /**
     * activity is not read.
     */
    public ServerResponseVO deleteWishlist(MainActivity activity, String url, String email, String userId,
                                           String productId) {
        ServerResponseVO response = new ServerResponseVO();
        try {
            Map<String, Object> request = new HashMap<>();
            request.put("user_id", userId);
            request.put("email", email);
            request.put("productid", productId);
            response = StoreCall.response(StoreCall.data(url, request));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }
}
