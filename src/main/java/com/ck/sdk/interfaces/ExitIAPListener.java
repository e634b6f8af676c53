/*
 * Callbacks for an exit prompt: onCancle if cancelled, onFinish if confirmed.
 */
package com.ck.sdk.interfaces;

public interface ExitIAPListener {

	void onCancle();

	void onFinish();
}
