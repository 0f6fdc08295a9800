/*
 * Error kinds, each with a fixed code from 600100 to 600106; getErrorCode returns it, for example
 * 600101 for ERROR_SIGMOB_NETWORK.
 */
package com.sigmob.sdk.common.models;

public enum SigmobError {
    ERROR_SIGMOB_REQUEST(600100), ERROR_SIGMOB_NETWORK(600101), ERROR_SIGMOB_INFORMATION_LOSE(600102),
    ERROR_SIGMOB_FILE_DOWNLOAD(600103), ERROR_SIGMOB_AD_DB_INSERT(600104), ERROR_SIGMOB_AD_PLAY_CHECK_FAIL(600105),
    ERROR_SIGMOB_AD_PLAY(600106);

    private final int a;

    SigmobError(int code) {
        a = code;
    }

    public int getErrorCode() {
        return a;
    }
}
