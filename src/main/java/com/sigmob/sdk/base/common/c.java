/*
 * Keeps loaded ads in the SDK database as one row per crid that holds the ad's JSON. e() returns
 * one shared store and builds a new one when AdClient's context differs from the one it holds.
 * Static helpers read the first matching ad back as a parsed unit, or remove an ad together with
 * its cached files. Instance methods write, delete and list rows, and hash a file.
 */
package com.sigmob.sdk.base.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.sigmob.logger.SigmobLog;
import com.sigmob.sdk.base.a.b;
import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.common.AdClient;

import org.json.JSONException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/** The ad store: loaded ads in the SDK's database, for the client context in use. */
public class c {
    private static c e;
    private final Context a;
    private final com.sigmob.sdk.common.a.c b;

    private c(Context context) {
        a = context;
        b = new com.sigmob.sdk.common.a.c(context);
    }

    public static synchronized c e() {
        Context context = AdClient.ag().U();
        // The contexts are compared by identity, so a different context object replaces the store.
        if (e == null || e.a != context) {
            e = new c(context);
        }
        return e;
    }

    public static b a(String table, String selection, String[] args, String orderBy) {
        // The limit "1" returns at most one row, chosen by orderBy; no row or bad JSON gives null.
        try (Cursor cursor = e().b.getReadableDatabase().query(table, new String[]{"ad"}, selection, args, null, null, orderBy, "1")) {
            return cursor.moveToFirst() ? new b(cursor.getString(0)) : null;
        } catch (JSONException ex) {
            SigmobLog.e(ex.getMessage());
            return null;
        }
    }

    public static void d(BaseAdUnit unit) {
        e().a(unit);
        // The result of File.delete is ignored, so missing files cause no error.
        new File(unit.p()).delete();
        new File(unit.q()).delete();
    }

    public void b(BaseAdUnit unit) {
        ContentValues values = new ContentValues();
        values.put("crid", unit.w());
        values.put("adslot_id", unit.t());
        values.put("create_time", System.currentTimeMillis());
        values.put("ad", unit.toString());
        // crid is the primary key, so storing the same crid again replaces its row and creation
        // time; a failed write throws SQLException.
        b.getWritableDatabase().replaceOrThrow("ads", null, values);
    }

    public void a(BaseAdUnit unit) {
        b.getWritableDatabase().delete("ads", "crid=?", new String[]{unit.w()});
    }

    public List<String> a() {
        List<String> crids = new ArrayList<>();
        try (Cursor cursor = b.getReadableDatabase().query("ads", new String[]{"crid"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                crids.add(cursor.getString(0));
            }
        }
        return crids;
    }

    public String a(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                md5.update(buffer, 0, n);
            }
            // %032x keeps leading zeros, so the hex is always 32 digits; for example, a digest
            // starting with 0x0a prints "0a".
            return String.format("%032x", new BigInteger(1, md5.digest()));
        } catch (IOException | NoSuchAlgorithmException ex) {
            SigmobLog.e(ex.getMessage());
            return null;
        }
    }
}
