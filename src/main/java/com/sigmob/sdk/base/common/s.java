/*
 * Every overload ends in c(). When a unit is given, c() fills the point with its placement, ad
 * type, load id, request id and extras. It then lets the optional callback see the point and logs
 * it. Error points carry a code and message; plain points carry a value.
 */
package com.sigmob.sdk.base.common;

import com.sigmob.logger.SigmobLog;
import com.sigmob.sdk.base.a.b;
import com.sigmob.sdk.common.mta.PointEntitySigmob;
import com.sigmob.sdk.common.mta.PointEntitySigmobError;

/** Tracking: builds a point, fills it from the ad unit and the caller, and writes it to the log. */
public class s {
    public interface a {
        void a(Object point);
    }

    public static void a(String event, int code, String message, b unit) {
        a(event, code, message, unit, null);
    }

    public static void a(String event, int code, String message, b unit, a callback) {
        c(new PointEntitySigmobError(event, code, message), unit, callback);
    }

    public static void a(String event, String value, b unit, a callback) {
        c(new PointEntitySigmob(event, value), unit, callback);
    }

    public static void b(String event, String value, b unit) {
        a(event, value, unit, null);
    }

    private static void c(PointEntitySigmob point, b unit, a callback) {
        if (unit != null) {
            point.setPlacement_id(unit.u());
            point.setAdtype(String.valueOf(unit.F()));
            point.setLoad_id(unit.a());
            point.setRequest_id(unit.M());
            // Passes the unit's own extras map, so later changes to it show up in the point.
            point.setOptions(unit.c());
        }
        if (callback != null) {
            callback.a(point);
        }
        SigmobLog.d("point " + point);
    }
}
