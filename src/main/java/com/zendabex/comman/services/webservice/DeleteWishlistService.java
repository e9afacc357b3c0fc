package com.zendabex.comman.services.webservice;

import com.zendabex.comman.services.webservice.requestutils.RequestFactory;
import com.zendabex.comman.utils.network.HttpConnector;
import com.zendabex.controllers.MainActivity;
import com.zendabex.vos.ServerResponseVO;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Removes one product from the user's wishlist on the store; url is NEW_CRM1_URL +
 * Tags.DeleteWishlistWebservice.
 */
public class DeleteWishlistService {

    public ServerResponseVO deleteWishlist(MainActivity activity, String url, String email, String userId,
                                           String productId) {
        ServerResponseVO response = new ServerResponseVO();
        try {
            Map<String, Object> request = new HashMap<>();
            request.put("user_id", userId);
            request.put("email", email);
            request.put("productid", productId);
            JSONObject data = HttpConnector.getJSONObject(url,
                    new RequestFactory().getFinalRequestObject(request)).getJSONObject("data");
            String status = data.getString("status");
            String msg = data.getString("msg");
            response.setStatus(status);
            response.setMsg(msg);
            response.setData(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }
}
