package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the ads server, an ad service that is not rebuilt: on 127.0.0.1 at a free port, it
 * answers each POST to url() with a new ad for a placement the caller registered, and serves that
 * ad's video bytes and end-card HTML; an unknown placement gets code 404001 and a message, and an
 * empty one code 0 and no ad.
 */
public class AdServer {
    private final HttpServer a;
    private final Map<String, JSONObject> b = new ConcurrentHashMap<>();

    public AdServer() throws IOException {
        a = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        a.createContext("/ads", this::ad);
        a.createContext("/files/", x -> send(x, 200, (x.getRequestURI().getPath().endsWith(".html")
                ? "<html><body><h1>Thanks for watching</h1></body></html>" : "video " + x.getRequestURI()).getBytes(StandardCharsets.UTF_8)));
        a.start();
    }

    public String url() {
        return "http://127.0.0.1:" + a.getAddress().getPort() + "/ads";
    }

    /** Ads of the placement have this creative type, template and expire time; unserved files answer 404. */
    public void add(String placementId, int creativeType, String template, int expireMs, boolean serveFiles) throws Exception {
        b.put(placementId, new JSONObject().put("creative_type", creativeType).put("template", template).put("expire", expireMs).put("serve", serveFiles));
    }

    /** The placement is known but has no ad to give: its answer has code 0 and no ad. */
    public void addEmpty(String placementId) {
        b.put(placementId, new JSONObject());
    }

    public void stop() {
        a.stop(0);
    }

    private void ad(HttpExchange x) throws IOException {
        try {
            JSONObject request = new JSONObject(new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String placementId = request.getString("placement_id");
            JSONObject placement = b.get(placementId);
            JSONObject answer = new JSONObject().put("request_id", UUID.randomUUID().toString());
            if (placement == null) {
                answer.put("code", 404001).put("msg", "unknown placement " + placementId);
            } else if (placement.length() == 0) {
                answer.put("code", 0);
            } else {
                String crid = UUID.randomUUID().toString();
                String files = url().replace("/ads", placement.getBoolean("serve") ? "/files/" : "/none/") + crid;
                answer.put("code", 0).put("ad", new JSONObject().put("adslot_id", placementId).put("ad_type", request.getInt("ad_type"))
                        .put("crid", crid).put("camp_id", "campaign-" + crid).put("creative_type", placement.getInt("creative_type"))
                        .put("template", placement.getString("template")).put("expire", placement.getInt("expire"))
                        .put("video_url", files + ".mp4").put("endcard_url", files + ".html").put("ext", new JSONObject().put("price", "1")));
            }
            send(x, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(x, 400, e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange x, int status, byte[] body) throws IOException {
        x.sendResponseHeaders(status, body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(body);
        }
    }
}
