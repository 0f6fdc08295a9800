/*
 * Ad unit type parsed from JSON text; it adds nothing to BaseAdUnit.
 */
package com.sigmob.sdk.base.a;

import com.sigmob.sdk.base.models.BaseAdUnit;

import org.json.JSONException;

public class b extends BaseAdUnit {
    public b(String ad) throws JSONException {
        super(ad);
    }
}
