/*
 * Base lifecycle hook; onDestroy does nothing unless a subclass overrides it.
 */
package com.ck.sdk;

public class ActivityCallbackAdapter {

	public void onDestroy() {
	}
}
