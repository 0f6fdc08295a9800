/*
 * Holds one load request: placement id, optional user id, an extras map, and a load id made once
 * from a random UUID.
 */
package com.sigmob.sdk.base.a;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** A rewarded-video load request for one placement. */
public class h {
    private final String a = UUID.randomUUID().toString();
    private final String b, e;
    private final Map<String, Object> c = new HashMap<>();

    public h(String placementId, String userId) {
        e = placementId;
        b = userId;
    }

    public String a() { return a; }
    public String b() { return b; }
    public Map<String, Object> c() { return c; }
    /**
     * Always 1; b.c sends it as the request's ad_type.
     */
    public int d() { return 1; }
    public String e() { return e; }

    @Override
    public String toString() {
        return "placement " + e + " load " + a;
    }
}
