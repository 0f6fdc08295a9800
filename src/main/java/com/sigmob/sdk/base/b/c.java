/*
 * Performs one ad request. The body is built on the calling thread, the POST and the parsing run
 * on AdClient's background thread, and the result is posted to the main looper through the nested
 * callback. An answer with code 0 reaches the success method, any other code reaches the error
 * method, and any exception becomes a network error.
 */
package com.sigmob.sdk.base.b;

import com.sigmob.sdk.base.a.b;
import com.sigmob.sdk.base.a.h;
import com.sigmob.sdk.common.AdClient;
import com.sigmob.sdk.common.models.SigmobError;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The ad request: POSTs the load request as JSON to the ads server and hands back its answer. */
public class c {
    public interface a {
        void a(int errorCode, String errorMsg, String requestId, h request);

        void a(b unit, h request);
    }

    public static void a(String url, Map<String, String> campaigns, List<String> crids, h request, a callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("placement_id", request.e());
        body.put("ad_type", request.d());
        body.put("load_id", request.a());
        body.put("user_id", AdClient.d);
        body.put("extras", request.c());
        body.put("campaigns", campaigns);
        body.put("crids", crids);
        byte[] json = new JSONObject(body).toString().getBytes();
        AdClient.b(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                // Turning on output makes HttpURLConnection send a POST.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(json);
                }
                ByteArrayOutputStream answer = new ByteArrayOutputStream();
                // Also closes the response stream once it has been copied.
                a(connection.getInputStream(), answer);
                JSONObject o = new JSONObject(answer.toString("UTF-8"));
                // A missing code throws, so the answer is reported as a network error.
                int code = o.getInt("code");
                String requestId = o.optString("request_id");
                JSONObject ad = o.optJSONObject("ad");
                // Code 0 without an ad object still reaches the success callback, with a null
                // unit. For the answer {"code":0,"request_id":"r1","ad":{...}}, the ad JSON gains
                // request_id "r1" before it is parsed.
                b unit = code != 0 || ad == null ? null : new b(ad.put("request_id", requestId).toString());
                if (unit != null) {
                    // Tracking points later report this load id.
                    unit.a(request.a());
                }
                AdClient.c(() -> {
                    if (code != 0) {
                        callback.a(code, o.optString("msg"), requestId, request);
                    } else {
                        callback.a(unit, request);
                    }
                });
            } catch (Exception e) {
                // HTTP error statuses, timeouts and bad JSON all land here and are reported with
                // code 600101 and no request id.
                AdClient.c(() -> callback.a(SigmobError.ERROR_SIGMOB_NETWORK.getErrorCode(), e.toString(), null, request));
            }
        });
    }

    /** Copies the stream to the output and closes both. */
    public static void a(InputStream in, OutputStream out) throws IOException {
        // The try-with-resources closes both streams even when a read or write fails.
        try (InputStream input = in; OutputStream output = out) {
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                output.write(buffer, 0, n);
            }
        }
    }
}
