/*
 * Checks QihooSDK through CKSDK under Robolectric by observing three things: what Matrix logs, the
 * Intent the Activity starts, and the listener calls, recorded in results as "code message". init
 * clears Matrix.answer, so a canned answer from an earlier test cannot leak into the next one. pay
 * runs pending main-looper work and returns the next started Intent, which is null if none was
 * started.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;

import com.ck.sdk.CKSDK;
import com.ck.sdk.InitResult;
import com.ck.sdk.PayParams;
import com.ck.sdk.QihooSDK;
import com.ck.sdk.SDKParams;
import com.ck.sdk.interfaces.CKSDKListener;
import com.ck.sdk.interfaces.ExitIAPListener;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class QihooSDKTest {

	private final Activity game = Robolectric.buildActivity(Activity.class).setup().get();
	private final List<String> results = new ArrayList<String>();

	private void init(String gameType, String orderURL) {
		Matrix.answer = null;
		Map<String, String> config = new HashMap<String, String>();
		config.put("appName", "Racing 8");
		config.put("GameType", gameType);
		config.put("CKAppID", "2024");
		config.put("OrderURL", orderURL);
		CKSDK.getInstance().init(game, new SDKParams(config), new CKSDKListener() {
			public void onInitResult(InitResult result) {
				results.add("init");
			}

			public void onResult(int code, String msg) {
				results.add(code + " " + msg);
			}
		});
	}

	private Intent pay(String productId) {
		PayParams params = new PayParams();
		params.setProductId(productId);
		params.setProductName("Nitro");
		params.setPrice(600);
		QihooSDK.getInstance().pay(game, params);
		ShadowLooper.idleMainLooper();
		return shadowOf(game).getNextStartedActivity();
	}

	private boolean logged(String msg) {
		return ShadowLog.getLogsForTag("Matrix").stream().anyMatch(log -> log.msg.equals(msg));
	}

	@Test
	public void startUpOpensTheGameCenterAndReportsInit() {
		init("0", null);
		assertEquals("[init]", results.toString());
		assertTrue(logged("init"));
	}

	@Test
	public void payOnTheGameCenterScreen() {
		init("0", null);
		Intent intent = pay("3");
		assertEquals(1025, intent.getIntExtra("function_code", 0));
		assertEquals("600", intent.getStringExtra("amount"));
		assertEquals("3", intent.getStringExtra("product_id"));
		assertTrue(intent.getStringExtra("app_order_id").matches("[0-9a-f]{32}"));
		assertTrue(intent.getStringExtra("notify_uri").endsWith("/qihoo/2024/2/"));
		assertEquals("11 not paid: billing stand-in", results.get(results.size() - 1));
		// pay also records a pay-start row; the expected values are channel 141, product 3 parsed
		// from "3", and count 1.
		Cursor row = game.openOrCreateDatabase("ck_event.db", 0, null).rawQuery("SELECT channel_id, product_id, count FROM pay_start", null);
		assertTrue(row.moveToLast());
		assertEquals("141 3 1", row.getString(0) + " " + row.getLong(1) + " " + row.getInt(2));
	}

	@Test
	public void payAnswersBecomeResults() {
		init("0", null);
		// Each pair is a Matrix answer and the expected last result: error_code -2 maps to code
		// 10, -1 to 11 with error_msg, and an empty answer to 11 with a null-result message.
		String[][] answers = { { "{\"error_code\":-2}", "10 pay now paying..." }, { "{\"error_code\":-1,\"error_msg\":\"cancelled\"}", "11 cancelled" },
				{ "", "11 the pay result is null." } };
		for (String[] answer : answers) {
			Matrix.answer = answer[0];
			pay("3");
			assertEquals(answer[1], results.get(results.size() - 1));
		}
		Matrix.answer = "{\"error_code\":0}";
		String orderId = pay("3").getStringExtra("app_order_id");
		// On error_code 0 the success message must equal the app_order_id the Intent carried.
		assertEquals("0 " + orderId, results.get(results.size() - 1));
		Matrix.answer = "not json";
		pay("3");
		assertTrue(results.get(results.size() - 1).startsWith("11 "));
	}

	@Test
	public void payWithAServerOrder() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		String orderURL = OrderServer.start();
		init("1", orderURL);
		Intent intent = pay("3");
		assertTrue(intent.getStringExtra("app_order_id").matches("[0-9a-f]{32}"));
		// OrderServer builds callBackUrl as /callBack/<appId>/<channelId>, so this check also
		// shows that channel 141 was sent.
		assertEquals(orderURL.replace("/order", "/callBack/2024/141"), intent.getStringExtra("notify_uri"));
		results.clear();
		// A null product id is left out of the posted body, so the server answers 400, no screen
		// opens, and the error body becomes the failure message.
		assertEquals(null, pay(null));
		assertEquals("[11 order refused: no product id or price]", results.toString());
	}

	@Test
	public void exitCancelsOrFinishes() {
		init("0", null);
		results.clear();
		ExitIAPListener listener = new ExitIAPListener() {
			public void onCancle() {
				results.add("cancel");
			}

			public void onFinish() {
				results.add("finish");
			}
		};
		// Which 0 is expected to cancel; with no answer, Matrix replies which 2, which is expected
		// to finish.
		Matrix.answer = "{\"which\":0}";
		QihooSDK.getInstance().exist(game, listener);
		Matrix.answer = null;
		QihooSDK.getInstance().exist(game, listener);
		assertEquals("[cancel, finish]", results.toString());
	}

	@Test
	public void destroyReleasesTheGameCenter() {
		init("0", null);
		CKSDK.getInstance().onDestroy();
		// CKSDK.onDestroy only calls the registered activity callback, so this log line shows that
		// init registered one that reaches Matrix.destroy.
		assertTrue(logged("destroy"));
	}
}
