/*
 * Load event names; f.a passes name() as the tracking event.
 */
package com.sigmob.sdk.base.common;

public enum a {
    AD_LOAD, AD_LOAD_FAILURE, AD_LOAD_SUCCESS
}
