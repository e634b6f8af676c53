/*
 * Runs a whole session under Robolectric. It starts a local order server, initialises CKSDK with
 * GameType 1 and that server's URL, makes two purchases, answers the exit prompt and destroys; the
 * results are printed but never checked. Overriding the AsyncTask executor with Runnable::run
 * makes the order request finish inline, and idling the main looper then delivers the posted
 * callbacks, so each purchase completes before the next one starts.
 */
import android.app.Activity;

import com.ck.sdk.CKSDK;
import com.ck.sdk.InitResult;
import com.ck.sdk.PayParams;
import com.ck.sdk.QihooSDK;
import com.ck.sdk.SDKParams;
import com.ck.sdk.interfaces.CKSDKListener;
import com.ck.sdk.interfaces.ExitIAPListener;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class Example {

	@Test
	public void run() throws Exception {
		// Sends Log output, including the Matrix lines, to stdout.
		ShadowLog.stream = System.out;
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		Map<String, String> config = new HashMap<String, String>();
		config.put("appName", "Racing 8");
		config.put("GameType", "1");
		config.put("CKAppID", "2024");
		// RequestParamUtil reads OrderURL from these params whenever it builds a server order.
		config.put("OrderURL", OrderServer.start());
		CKSDK.getInstance().init(game, new SDKParams(config), new CKSDKListener() {
			public void onInitResult(InitResult result) {
				System.out.println("init result");
			}

			public void onResult(int code, String msg) {
				System.out.println("result " + code + ": " + msg);
			}
		});
		pay(game, "1", "Nitro", 600);
		pay(game, "2", "Red car", 1200);
		QihooSDK.getInstance().exist(game, new ExitIAPListener() {
			public void onCancle() {
				System.out.println("exit cancelled");
			}

			public void onFinish() {
				System.out.println("exit confirmed");
			}
		});
		CKSDK.getInstance().onDestroy();
	}

	private void pay(Activity game, String productId, String productName, int price) {
		PayParams params = new PayParams();
		params.setProductId(productId);
		params.setProductName(productName);
		params.setPrice(price);
		QihooSDK.getInstance().pay(game, params);
		ShadowLooper.idleMainLooper();
	}
}
