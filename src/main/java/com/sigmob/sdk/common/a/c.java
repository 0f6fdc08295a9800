/*
 * Opens the SDK's database file at version 1 and creates the ads table on first use; the nested
 * callback reports the result of a store write.
 */
package com.sigmob.sdk.common.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The SDK's database: the loaded ads, one row per creative. */
public class c extends SQLiteOpenHelper {
    public interface a {
        void onSuccess();

        void onFailed(Throwable exception);
    }

    public c(Context context) {
        super(context, "sigmob.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Making crid the primary key lets the store replace an ad's row.
        db.execSQL("CREATE TABLE ads(crid TEXT PRIMARY KEY, adslot_id TEXT, create_time INTEGER, ad TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
