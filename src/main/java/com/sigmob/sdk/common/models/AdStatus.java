/*
 * Four ad states: none, loading, ready and playing.
 */
package com.sigmob.sdk.common.models;

public enum AdStatus {
    AdStatusNone, AdStatusLoading, AdStatusReady, AdStatusPlaying
}
