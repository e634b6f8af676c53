/*
 * Base for platform adapters. Subclasses act on server order data, and the shared helpers report
 * through CKSDK: code 0 with the order id on success, or 11 with a message on failure.
 */
package com.ck.sdk.adapter;

import com.ck.sdk.CKSDK;
import com.ck.sdk.PayParams;
import com.ck.sdk.bean.RequestBean;

import java.util.HashMap;

public abstract class CKSDKAdapter {

	public abstract void parseOrderInfo(RequestBean requestBean, HashMap<String, String> ckOrderInfoMap);

	public void onPaySuccess(PayParams params) {
		CKSDK.getInstance().onResult(0, params.getOrderID());
	}

	public void onPayFail(String msg) {
		CKSDK.getInstance().onResult(11, msg);
	}
}
