/*
 * Holds one tracking point. The event and value are fixed at construction, and s fills in the ad
 * ids afterwards through the setters.
 */
package com.sigmob.sdk.common.mta;

import java.util.Map;

/** One tracking point: an event, its value and the ids of the ad it is about. */
public class PointEntitySigmob {
    private final String event, value;
    /**
     * These stay null when the point is built without an ad unit.
     */
    private String placement_id, adtype, load_id, request_id;
    private Map<String, String> options;

    public PointEntitySigmob(String event, String value) {
        this.event = event;
        this.value = value;
    }

    public void setPlacement_id(String v) { placement_id = v; }
    public void setAdtype(String v) { adtype = v; }
    public void setLoad_id(String v) { load_id = v; }
    public void setRequest_id(String v) { request_id = v; }
    public void setOptions(Map<String, String> v) { options = v; }

    @Override
    public String toString() {
        // Unset ids print as null; options are left out when none were set.
        return "event=" + event + " value=" + value + " placement_id=" + placement_id + " adtype=" + adtype
                + " load_id=" + load_id + " request_id=" + request_id + (options == null ? "" : " options=" + options);
    }
}
