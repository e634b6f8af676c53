/*
 * Posts an order request form-encoded to the bean's URL off the main thread, then hands the
 * server's orderId and callBackUrl to the current adapter. doInBackground builds the body from the
 * bean passed to execute, but onPostExecute uses the one given to the constructor, so the two
 * should be the same bean. Any failure, whether a non-200 status, an I/O or a JSON error, becomes
 * a reason string that is reported through onPayFail.
 */
package com.ck.sdk;

import android.app.Activity;
import android.os.AsyncTask;

import com.ck.sdk.bean.RequestBean;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GetOrderHttpAsyncTask extends AsyncTask<RequestBean, Void, HashMap<String, String>> {

	private RequestBean requestBean;
	/**
	 * Written on the background thread and read in onPostExecute, which AsyncTask always runs
	 * after doInBackground has returned.
	 */
	private String reason;

	public GetOrderHttpAsyncTask(Activity context, RequestBean requestBean) {
		this.requestBean = requestBean;
	}

	@Override
	protected HashMap<String, String> doInBackground(RequestBean... beans) {
		try {
			StringBuilder body = new StringBuilder();
			for (Map.Entry<String, String> entry : beans[0].getParams().entrySet()) {
				if (entry.getValue() != null) {
					// Null values are skipped, so {productId=3, extension=null} sends only
					// productId=3; field order follows the map's iteration.
					body.append(body.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
				}
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(beans[0].getUrl()).openConnection();
			conn.setDoOutput(true);
			conn.getOutputStream().write(body.toString().getBytes("UTF-8"));
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				reason = new String(conn.getErrorStream().readAllBytes(), "UTF-8");
				return null;
			}
			JSONObject json = new JSONObject(new String(conn.getInputStream().readAllBytes(), "UTF-8"));
			HashMap<String, String> orderInfo = new HashMap<String, String>();
			orderInfo.put("orderId", json.getString("orderId"));
			orderInfo.put("callBackUrl", json.getString("callBackUrl"));
			return orderInfo;
		} catch (Exception e) {
			reason = e.toString();
			return null;
		}
	}

	@Override
	protected void onPostExecute(HashMap<String, String> orderInfo) {
		if (orderInfo == null) {
			CKSDK.getInstance().getAdapter().onPayFail(reason);
		} else {
			CKSDK.getInstance().getAdapter().parseOrderInfo(requestBean, orderInfo);
		}
	}
}
