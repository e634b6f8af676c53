/*
 * Pairs a target URL with form fields; GetOrderHttpAsyncTask posts the non-null fields to that
 * URL.
 */
package com.ck.sdk.bean;

import java.util.Map;

public class RequestBean {

	private String url;
	private Map<String, String> params;

	public RequestBean(String url, Map<String, String> params) {
		this.url = url;
		this.params = params;
	}

	public String getUrl() {
		return url;
	}

	public Map<String, String> getParams() {
		return params;
	}
}
