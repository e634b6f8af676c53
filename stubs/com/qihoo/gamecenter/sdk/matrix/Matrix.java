// Stand-in for the game-center SDK (a billing and sign-in service that can't be had here):
// it logs init and destroy, opens the screen it is given and answers at once, a pay as unpaid.
package com.qihoo.gamecenter.sdk.matrix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;

public class Matrix {

	// Set by tests alone: the answer the screen gives in place of the default.
	public static String answer;

	public static void init(Activity activity, CPCallBackMgr.MatrixCallBack callBack) {
		Log.i("Matrix", "init");
	}

	public static void destroy(Context context) {
		Log.i("Matrix", "destroy");
	}

	public static void invokeActivity(Context context, Intent intent, IDispatcherCallback callback) {
		context.startActivity(intent);
		if (answer != null) {
			callback.onFinished(answer);
		} else if (intent.getIntExtra("function_code", 0) == 1025) {
			callback.onFinished("{\"error_code\":1,\"error_msg\":\"not paid: billing stand-in\"}");
		} else {
			callback.onFinished("{\"which\":2}");
		}
	}
}
