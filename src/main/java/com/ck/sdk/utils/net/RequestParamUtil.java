/*
 * Builds the order request for GetOrderHttpAsyncTask. The fields are CKSDK's app id plus the
 * caller's user, product, channel, extension and price, all as strings, and the request goes to
 * the OrderURL setting.
 */
package com.ck.sdk.utils.net;

import com.ck.sdk.CKSDK;
import com.ck.sdk.bean.RequestBean;

import java.util.HashMap;
import java.util.Map;

public class RequestParamUtil {

	public static RequestBean getPayRequesBeanV1(String userId, String productId, int channelId, String extension, int price) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("appId", CKSDK.getInstance().getCKAppID() + "");
		params.put("userId", userId);
		params.put("productId", productId);
		params.put("channelId", channelId + "");
		// A null extension or productId stays in the map, but GetOrderHttpAsyncTask leaves it out
		// of the posted body.
		params.put("extension", extension);
		params.put("price", price + "");
		return new RequestBean(CKSDK.getInstance().getSDKParams().getString("OrderURL"), params);
	}
}
