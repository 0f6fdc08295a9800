/*
 * Logs a load event as a tracking point named after the enum constant, with no value.
 */
package com.sigmob.sdk.base.b;

import com.sigmob.sdk.base.a.b;
import com.sigmob.sdk.base.common.a;
import com.sigmob.sdk.base.common.s;

/** Records an ad's load events. */
public class f {
    public static void a(b unit, a event) {
        s.b(event.name(), null, unit);
    }
}
