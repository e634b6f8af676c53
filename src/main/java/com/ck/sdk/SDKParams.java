/*
 * Key lookups over the config map; an absent key gives null from getString and 0 from getInt.
 */
package com.ck.sdk;

import java.util.Map;

public class SDKParams {

	private Map<String, String> configs;

	public SDKParams(Map<String, String> configs) {
		this.configs = configs;
	}

	public String getString(String key) {
		return configs.get(key);
	}

	public int getInt(String key) {
		String value = configs.get(key);
		return value == null ? 0 : Integer.parseInt(value);
	}
}
