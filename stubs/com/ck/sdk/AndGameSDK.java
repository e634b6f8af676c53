// Stand-in for the carrier's billing SDK exit, which can't be had here: it confirms the exit.
package com.ck.sdk;

import com.ck.sdk.interfaces.ExitIAPListener;

public class AndGameSDK {

	private static AndGameSDK instance;

	public static AndGameSDK getInstance() {
		if (null == instance) {
			instance = new AndGameSDK();
		}
		return instance;
	}

	public void exit(ExitIAPListener listener) {
		listener.onFinish();
	}
}
