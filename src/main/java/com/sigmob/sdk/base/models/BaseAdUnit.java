/*
 * Parses one ad's JSON text into fields and keeps the text itself, so toString returns it and the
 * store can rebuild the unit. Cached file paths are derived from the crid, under the cache dir of
 * AdClient's context. The load id is set after parsing.
 */
package com.sigmob.sdk.base.models;

import com.sigmob.sdk.base.a.j;
import com.sigmob.sdk.base.common.c;
import com.sigmob.sdk.common.AdClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.Serializable;
import java.util.Iterator;

/** One ad from the ads server, kept as its JSON to be stored; its files live in the cache dir. */
public class BaseAdUnit implements Serializable {
    private final String ad, requestId, slotId, crid, campaignId, template, videoUrl, endCardUrl;
    private final int adType, creativeType, expire;
    private final j extras = new j();
    /**
     * Not part of the JSON, so a unit rebuilt from the store has a null load id until a(String)
     * runs.
     */
    private String loadId;

    public BaseAdUnit(String ad) throws JSONException {
        JSONObject o = new JSONObject(ad);
        this.ad = ad;
        requestId = o.optString("request_id");
        // adslot_id and crid are required and throw JSONException when missing; the opt fields
        // default to "" or 0.
        slotId = o.getString("adslot_id");
        crid = o.getString("crid");
        campaignId = o.optString("camp_id");
        template = o.optString("template");
        videoUrl = o.optString("video_url");
        endCardUrl = o.optString("endcard_url");
        adType = o.optInt("ad_type");
        creativeType = o.optInt("creative_type");
        expire = o.optInt("expire");
        JSONObject ext = o.optJSONObject("ext");
        if (ext != null) {
            for (Iterator<String> keys = ext.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extras.a(key, ext.getString(key));
            }
        }
    }

    public String M() { return requestId; }
    public String u() { return slotId; }
    /**
     * u() and t() both return the slot id.
     */
    public String t() { return slotId; }
    public int F() { return adType; }
    public String w() { return crid; }
    public String v() { return campaignId; }
    public int Y() { return creativeType; }
    public String L() { return template; }
    public String o() { return videoUrl; }
    public String n() { return endCardUrl; }
    /**
     * For crid "abc" this gives <cache dir>/abc, and q() gives <cache dir>/abc.html.
     */
    public String p() { return new File(AdClient.ag().U().getCacheDir(), crid).getPath(); }
    public String q() { return p() + ".html"; }
    public int D() { return expire; }
    public j c() { return extras; }
    public String a() { return loadId; }
    public void a(String loadId) { this.loadId = loadId; }
    /**
     * Report whether the cached video and end card exist.
     */
    public boolean i() { return new File(p()).exists(); }
    public boolean f() { return new File(q()).exists(); }

    /** Saves this ad in the store on the background thread; the callback runs on the main looper. */
    public void a(com.sigmob.sdk.common.a.c.a callback) {
        AdClient.b(() -> {
            try {
                // A failed insert throws SQLException, a RuntimeException, which reaches onFailed.
                c.e().b(this);
                AdClient.c(callback::onSuccess);
            } catch (RuntimeException e) {
                AdClient.c(() -> callback.onFailed(e));
            }
        });
    }

    @Override
    public String toString() {
        return ad;
    }
}
