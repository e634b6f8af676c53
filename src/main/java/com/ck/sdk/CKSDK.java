/*
 * Process-wide singleton that keeps the host Activity, the config and the listener given to init,
 * and always installs QihooSDK as the adapter. Payment code reaches back through getInstance() for
 * config, the adapter and result reporting, so init must run before any of those calls. Before
 * init, getContext and getAdapter return null, and the params getters and the result callbacks
 * throw NullPointerException. A second init replaces all three on the same instance.
 */
package com.ck.sdk;

import android.app.Activity;

import com.ck.sdk.adapter.CKSDKAdapter;
import com.ck.sdk.interfaces.CKSDKListener;

public class CKSDK {

	private static CKSDK instance;

	private Activity context;
	private SDKParams params;
	private CKSDKListener listener;
	private CKSDKAdapter adapter;
	private ActivityCallbackAdapter activityCallback;

	public static CKSDK getInstance() {
		if (null == instance) {
			instance = new CKSDK();
		}
		return instance;
	}

	public void init(Activity context, SDKParams params, CKSDKListener listener) {
		this.context = context;
		this.params = params;
		this.listener = listener;
		QihooSDK sdk = QihooSDK.getInstance();
		adapter = sdk;
		sdk.initSDK(context, params);
	}

	public Activity getContext() {
		return context;
	}

	public SDKParams getSDKParams() {
		return params;
	}

	public CKSDKAdapter getAdapter() {
		return adapter;
	}

	/**
	 * A missing CKAppID gives 0, and a non-numeric one throws NumberFormatException (see
	 * SDKParams.getInt).
	 */
	public int getCKAppID() {
		return params.getInt("CKAppID");
	}

	public String getCarriersSubfix() {
		return params.getString("CarriersSubfix");
	}

	public void setActivityCallback(ActivityCallbackAdapter activityCallback) {
		this.activityCallback = activityCallback;
	}

	/**
	 * Does nothing until some code has called setActivityCallback.
	 */
	public void onDestroy() {
		if (activityCallback != null) {
			activityCallback.onDestroy();
		}
	}

	public void onInitResult(InitResult result) {
		listener.onInitResult(result);
	}

	public void onResult(int code, String msg) {
		listener.onResult(code, msg);
	}
}
