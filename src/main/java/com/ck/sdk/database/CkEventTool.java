/*
 * Appends one pay-start row (channel, product, count, current time in milliseconds) to a private
 * SQLite table, creating the table on first use.
 */
package com.ck.sdk.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ck.sdk.CKSDK;

public class CkEventTool {

	public static void setPayStart(String channelId, long productId, int count) {
		// Needs CKSDK.init first, because the database is opened through CKSDK's Activity.
		SQLiteDatabase db = CKSDK.getInstance().getContext().openOrCreateDatabase("ck_event.db", Context.MODE_PRIVATE, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS pay_start (channel_id TEXT, product_id INTEGER, count INTEGER, time INTEGER)");
		db.execSQL("INSERT INTO pay_start VALUES (?, ?, ?, ?)", new Object[] { channelId, productId, count, System.currentTimeMillis() });
		db.close();
	}
}
