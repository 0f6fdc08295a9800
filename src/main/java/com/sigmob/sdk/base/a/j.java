package com.sigmob.sdk.base.a;

import java.util.HashMap;

/** An ad unit's server extras. */
public class j extends HashMap<String, String> {
    public void a(String key, String value) {
        put(key, value);
    }
}
