/*
 * Runs the load and play cycle of reward video ads per placement id and reports it to a listener.
 * Loads go from a(h) to b(h), which either reports an already Ready placement or sends one request
 * at a time and queues the rest. The request and download callbacks then set the status, clear the
 * busy flag d and replay the queue. Plays go through a(h, Activity), which hands the newest stored
 * ad to the placement's f only when its status is Ready. The show and play-end callbacks set the
 * playing flag i and reload the last played request m to preload the next ad.
 */
package com.sigmob.sdk.rewardVideoAd;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sigmob.logger.SigmobLog;
import com.sigmob.sdk.base.a.h;
import com.sigmob.sdk.base.a.j;
import com.sigmob.sdk.base.common.s;
import com.sigmob.sdk.common.AdClient;
import com.sigmob.sdk.common.SDKConfig;
import com.sigmob.sdk.common.models.AdStatus;
import com.sigmob.sdk.common.models.SigmobError;
import com.sigmob.sdk.common.mta.PointEntitySigmob;
import com.sigmob.sdk.common.mta.PointEntitySigmobError;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Tracks load and play state per placement id: k holds the load time in ms, j the expire time, l
 * the f instance, and g maps w() to v() for units whose L() is "1000".
 */
public class e implements com.sigmob.sdk.base.b.c.a, f.a {

    private Map<String, com.sigmob.sdk.base.a.b> h;
    /**
     * True while an ad request or its download is in flight. While it is set, b(h) queues new
     * requests instead of sending them. The failure callbacks, the download success b(b) and the
     * async store success clear it, and most of them then call b() to start the next queued
     * request.
     */
    private boolean d = false;
    /**
     * Set by the show callback c(b) and cleared by dismiss e(b) or play failure b(b, String).
     * While it is true, a(h, Activity) refuses every play with a play-check error.
     */
    private boolean i = false;
    /**
     * Status per placement id. b(h) sets Loading before a request, the success paths set Ready,
     * c(b) and i(b) set Playing, and failures or the checks in b(String) reset it to None.
     */
    private Map<String, AdStatus> adStatuses = new HashMap<>();
    /**
     * Requests that arrived while d was set, kept in arrival order. b() replays them from the head
     * one at a time.
     */
    private List<h> pendingRequests = new ArrayList<>();
    /**
     * Bound to the main looper, so the load, preload and play-error callbacks reach the listener
     * on the main thread whatever thread called.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One f per placement id. It is created lazily on the first load result and reused by later
     * plays and dismisses of that placement.
     */
    private final Map<String, f> l = new HashMap<>();
    /**
     * Entries in k and j are written when an ad becomes Ready and removed when it is handed to
     * play, so c(String) only judges an ad that has not been played yet.
     */
    private Map<String, Long> k = new HashMap<>();
    private Map<String, Integer> j = new HashMap<>();
    /**
     * Sent with every ad request. Entries are added for units whose L() is "1000" and removed when
     * such a unit is shown, fails to play or download, or fails the readiness check.
     */
    private Map<String, String> g = new HashMap<>();
    /**
     * The last request handed to play. c(b) and i(b) write the played creative ids into its extras
     * and pass it to b(h) again to preload the next ad.
     */
    private h m;
    /**
     * Receives the callbacks. While it is null, the events are dropped.
     */
    private d b;

    /**
     * Reset on every show and set by f(b), so the close report tells whether playback reached
     * completion.
     */
    private boolean completed;

    protected e() {
    }

    /**
     * Runs each known placement through b(String). That call downgrades to None any Ready
     * placement whose ad has expired or lacks its files, so b(h) acts on current statuses.
     */
    private void a() {
        synchronized (this) {
            Iterator<String> ids = adStatuses.keySet().iterator();
            while (ids.hasNext()) {
                b(ids.next());
            }
        }
    }

    /**
     * Posts a play error to the listener on the main thread. Code 0 is never reported.
     */
    private void a(final int code, final String message, final String placementId) {
        mainHandler.post(new Runnable() {
            public void run() {
                if (e.this.b != null && code != 0) {
                    e.this.b.onVideoAdPlayError(code, message, placementId);
                }
            }
        });
    }

    /**
     * Records a server_error event without a unit. The callback tags the point with request id,
     * placement id and ad type when the object passed to it is a PointEntitySigmobError.
     */
    private void a(final int adType, final String placementId, final String requestId, final int errorCode, final String message) {
        s.a("server_error", errorCode, message, null, new s.a() {
            @Override
            public void a(Object o) {
                if (o instanceof PointEntitySigmobError) {
                    PointEntitySigmobError pe = (PointEntitySigmobError) o;
                    pe.setRequest_id(requestId);
                    pe.setPlacement_id(placementId);
                    pe.setAdtype(String.valueOf(adType));
                }
            }
        });
    }

    /**
     * Records an error event for a unit. The callback tags the point with load id, placement id
     * and ad type when the object passed to it is a PointEntitySigmobError.
     */
    private void a(final com.sigmob.sdk.base.a.b unit, final String eventName, final int adType, final String placementId, final String loadId, final int errorCode, final String errorMsg) {
        s.a(eventName, errorCode, errorMsg, unit, new s.a() {
            @Override
            public void a(Object o) {
                if (o instanceof PointEntitySigmobError) {
                    PointEntitySigmobError pe = (PointEntitySigmobError) o;
                    pe.setLoad_id(loadId);
                    pe.setPlacement_id(placementId);
                    pe.setAdtype(String.valueOf(adType));
                }
            }
        });
    }

    /**
     * The final play check. A missing f or a status other than Ready posts a play error and
     * records a play event. Otherwise the call records askready, prepares the server extras,
     * stores the request in m, passes ad_scene and the extras to f, and clears the placement's
     * load and expire times.
     */
    private void a(h request, Activity activity, com.sigmob.sdk.base.a.b unit) {
        final AdStatus adStatus = adStatuses.get(request.e());
        f rewardVideoAd = l.get(request.e());
        if (rewardVideoAd == null) {
            a(SigmobError.ERROR_SIGMOB_AD_PLAY_CHECK_FAIL.getErrorCode(), "interstitial object is null", request.e());
            s.a("play", SigmobError.ERROR_SIGMOB_AD_PLAY_CHECK_FAIL.getErrorCode(), "interstitial class is null", unit);
        } else if (adStatus != AdStatus.AdStatusReady) {
            a(SigmobError.ERROR_SIGMOB_AD_PLAY_CHECK_FAIL.getErrorCode(), "adstatus is not ready", request.e());
            s.a("play", SigmobError.ERROR_SIGMOB_AD_PLAY_CHECK_FAIL.getErrorCode(), "adstatus is not ready", unit);
        } else {
            s.b("askready", "1", unit);
            j serverExtra = unit.c();

            // The MD5 of p() and the URL-encoded o() are added only when o() is non-empty.
            if (serverExtra != null && !TextUtils.isEmpty(unit.o())) {
                serverExtra.a("_VMD5_", com.sigmob.sdk.base.common.c.e().a(unit.p()));
                try {
                    String playURL = URLEncoder.encode(unit.o(), "UTF-8");
                    serverExtra.a("_VURL_", playURL);
                } catch (UnsupportedEncodingException e) {
                    SigmobLog.e(e.getMessage());
                }
            }

            // Units with Y() == 2 get their f setup here, at play time. Every other Y() value got
            // it in a(b, h) when the ad arrived.
            if (unit.Y() == 2) {
                Map<String, Object> params = new HashMap<>();
                params.put("AD_UNIT_KEY", unit);
                // The broadcast id is the hash of M() boxed as a Long, derived the same way as in
                // a(b, h), so both setup paths give equal ids for one unit.
                params.put("broadcastIdentifier", Long.valueOf(unit.M().hashCode()));
                rewardVideoAd.a(AdClient.ag().U(), params, unit);
            }


            // Stored before f is started, so the later show and play-end callbacks reload this
            // same request.
            m = request;
            String ad_scene = null;
            // ad_scene stays null when the request has no extras, when the key is absent, or when
            // the value is not a String; the ClassCastException is caught and logged.
            if (request.c() != null) {
                try {
                    ad_scene = (String) request.c().get("ad_scene");
                } catch (Throwable e) {
                    SigmobLog.e("get ad_scene fail");
                }
            }
            rewardVideoAd.a(ad_scene);
            rewardVideoAd.a(activity, unit, request.c());
            // With both entries gone, c(String) reports not expired for this placement until a new
            // ad becomes Ready.
            k.remove(request.e());
            j.remove(request.e());
        }
    }

    /**
     * Records a non-error event with the given value. It tags placement id, ad type and load id
     * into a PointEntitySigmob; the overload below also sets the request id.
     */
    private void a(String value, String eventName, final int adType, com.sigmob.sdk.base.a.b unit, final String placementId, final String loadId) {
        s.a(eventName, value, unit, new s.a() {
            @Override
            public void a(Object o) {
                if (o instanceof PointEntitySigmob) {
                    PointEntitySigmob pe = (PointEntitySigmob) o;
                    pe.setPlacement_id(placementId);
                    pe.setAdtype(String.valueOf(adType));
                    pe.setLoad_id(loadId);
                }
            }
        });
    }

    private void a(String value, String eventName, final int adType, com.sigmob.sdk.base.a.b unit, final String placementId, final String loadId, final String requestId) {
        s.a(eventName, value, unit, new s.a() {
            @Override
            public void a(Object o) {
                if (o instanceof PointEntitySigmob) {
                    PointEntitySigmob pe = (PointEntitySigmob) o;
                    pe.setPlacement_id(placementId);
                    pe.setAdtype(String.valueOf(adType));
                    pe.setLoad_id(loadId);
                    pe.setRequest_id(requestId);
                }
            }
        });
    }

    /**
     * Removes the oldest waiting request and runs it through a(h). An empty queue does nothing.
     * Callers clear d first where needed, or the replayed request is queued again.
     */
    private void b() {
        if (pendingRequests.size() > 0) {
            h pendingLoadAdRequest = pendingRequests.get(0);
            pendingRequests.remove(0);
            a(pendingLoadAdRequest);
        }
    }

    /**
     * Posts a preload failure to the listener on the main thread, including for code 0.
     */
    private void b(final int code, final String message, final String placementId) {
        mainHandler.post(new Runnable() {
            public void run() {
                if (e.this.b != null) {
                    e.this.b.onVideoAdPreLoadFail(code, message, placementId);
                }
            }
        });
    }

    /**
     * Only one network load runs at a time. While d is set, requests wait in pendingRequests and
     * b() replays them in order. A placement that is already Ready gets preload and load success at
     * once, without a request.
     */
    private void b(h request) {
        String placementId = request.e();
        if (d) {
            pendingRequests.add(request);
        } else {
            // Refreshes every status first, so a Ready ad that has expired or lacks its files is
            // reloaded here instead of being reported as loaded.
            a();
            AdStatus adStatus = adStatuses.get(placementId);
            if (adStatus == AdStatus.AdStatusReady) {
                // An f is ensured even on this cached path, so a later play finds one for the
                // placement.
                f rewardVideoAd = l.get(placementId);
                if (rewardVideoAd == null) {
                    rewardVideoAd = new f(this);
                    l.put(placementId, rewardVideoAd);
                }
                // No request is sent on this path, so the slot stays free and the next queued
                // request is started at once.
                d(placementId);
                c(0, null, placementId);
                b();
            } else {
                // Marked Loading before the URL is read. A throw while reading it is logged and
                // only advances the queue.
                adStatuses.put(placementId, AdStatus.AdStatusLoading);
                String adsURL = null;
                try {
                    adsURL = SDKConfig.sharedInstance().getAdsUrl();
                } catch (Throwable th) {
                    SigmobLog.e(th.getMessage());
                    b();
                    return;
                }

                // With no server URL, the status returns to None and the listener gets a request
                // error.
                if (adsURL == null) {
                    adStatuses.put(placementId, AdStatus.AdStatusNone);
                    c(SigmobError.ERROR_SIGMOB_REQUEST.getErrorCode(), "server url is null", placementId);
                    b();
                } else {
                    // A last crid or campid in the extras comes from c(b) or i(b) after a play. It
                    // marks this as a follow-up load, so the event is recorded as play and the
                    // scene type is AutoNextPreload instead of NormalRequest.
                    String lastCrid = null;
                    String lastCampId = null;
                    if (request.c() != null) {
                        lastCrid = (String) request.c().get("reward_last_crid");
                        lastCampId = (String) request.c().get("reward_last_campid");
                    }
                    String eventType = "init";
                    if (lastCrid != null || lastCampId != null) {
                        eventType = "play";
                    }

                    a(eventType, "request", request.d(), null, placementId, request.a());
                    // Set after the request event and before sending, so any load arriving from
                    // now on waits in the queue until a callback clears it.
                    d = true;
                    if (eventType.equals("init")) {
                        request.c().put("request_scene_type", a.NormalRequest.a());
                    } else {
                        request.c().put("request_scene_type", a.AutoNextPreload.a());
                    }
                    // Judged from the previous ad of this placement. For example, loaded at 1 000
                    // ms with an expire value of 30 000 and now at 40 000 gives 39 000 > 30 000,
                    // so isExpired is true.
                    boolean isExpired = c(placementId);
                    request.c().put("isExpired", isExpired);
                    com.sigmob.sdk.base.b.c.a(adsURL, g, com.sigmob.sdk.base.common.c.e().a(), request, this);
                    SigmobLog.d("adsRequest loadAdRequest = [" + request + "], placementId = [" + placementId + "]");
                }
            }
        }
    }

    /**
     * Posts the load outcome on the main thread. Code 0 means success; any other code is reported
     * as a load error.
     */
    private void c(final int code, final String message, final String placementId) {
        mainHandler.post(new Runnable() {
            public void run() {
                if (e.this.b != null) {
                    if (code != 0) {
                        e.this.b.onVideoAdLoadError(code, message, placementId);
                    } else {
                        e.this.b.onVideoAdLoadSuccess(placementId);
                    }
                }
            }
        });
    }

    /**
     * Expired only when a load time exists, the expire value is non-null and non-zero, and the
     * elapsed milliseconds exceed it. For example, load 10 000, expire 5 000 and now 16 000 gives
     * 6 000 > 5 000, so true. A missing or zero expire value never expires.
     */
    private boolean c(String placementId) {
        boolean isExpired = false;
        Long loadTime = k.get(placementId);
        if (loadTime != null) {
            Integer expireTime = j.get(placementId);
            if (null != expireTime && expireTime != 0) {
                isExpired = (System.currentTimeMillis() - loadTime) > expireTime;
            }
        }
        return isExpired;
    }

    /**
     * Posts a preload success on the main thread.
     */
    private void d(final String placementId) {
        mainHandler.post(new Runnable() {
            public void run() {
                if (e.this.b != null) {
                    e.this.b.onVideoAdPreLoadSuccess(placementId);
                }
            }
        });
    }

    /**
     * Only units with Y() == 0 have their video and endIndex files checked, and both must be
     * ready; any other Y() counts as ready. Any throw, including one from a null ad, gives false.
     */
    private boolean j(com.sigmob.sdk.base.a.b ad) {
        boolean ready = false;
        try {
            ready = true;
            if (ad.Y() == 0) {
                boolean videoReady = ad.i();
                boolean endIndexReady = ad.f();
                if (!videoReady) {
                    SigmobLog.e("video file not ready");
                }

                if (!endIndexReady) {
                    SigmobLog.e("endIndex file not ready");
                }
                ready = videoReady && endIndexReady;
            }

        } catch (Throwable th) {
            ready = false;
        }
        return ready;
    }

    /**
     * Returns the newest stored row for the slot, by create_time descending, or null when there is
     * none or its ad does not parse.
     */
    public com.sigmob.sdk.base.a.b a(String adslotId) {
        return com.sigmob.sdk.base.common.c.a("ads", "adslot_id=?", new String[]{adslotId}, "create_time DESC");
    }

    /**
     * Failure callback for the ad request. It resets the status to None, records a respond event
     * with value 0, and classifies the error: a network code gets a network event, any other code
     * gets a server_error and a request event. It then posts the preload failure and the load
     * error, frees d and starts the next queued request.
     */
    @Override
    public void a(int errorCode, String errorMsg, String requestId, h request) {
        adStatuses.put(request.e(), AdStatus.AdStatusNone);
        a("0", "respond", request.d(), null, request.e(), request.a(), requestId);
        if (errorCode == SigmobError.ERROR_SIGMOB_NETWORK.getErrorCode()) {
            a(null, "network", request.d(), request.e(), request.a(), errorCode, errorMsg);
        } else {
            // 服务器错误，区别服务器错误和SDK错误
            a(request.d(), request.e(), requestId, errorCode, errorMsg);
            a(null, "request", request.d(), request.e(), request.a(), errorCode, errorMsg);
        }

        b(errorCode, errorMsg, request.e());
        c(errorCode, errorMsg, request.e());
        d = false;
        b();
    }

    /**
     * Download start: records loadstart and broadcasts AD_LOAD for the unit.
     */
    @Override
    public void a(com.sigmob.sdk.base.a.b unit) {
        a(null, "loadstart", unit.F(), unit, unit.u(), unit.a());
        com.sigmob.sdk.base.b.f.a(unit, com.sigmob.sdk.base.common.a.AD_LOAD);
    }

    @Override
    public void a(final com.sigmob.sdk.base.a.b adUnit, h request) {
        // Starts as the request's ad type and becomes adUnit.F() once the unit is known, so the
        // catch block reports the best type available.
        int adtype = request.d();
        try {
            f rewardVideoAd = l.get(request.e());
            if (rewardVideoAd == null) {
                rewardVideoAd = new f(this);
                l.put(request.e(), rewardVideoAd);
            }

            if (adUnit != null) {
                // Preload success is posted as soon as a unit arrives; load success waits until
                // the unit is ready.
                d(request.e());
                if (adUnit.L().equalsIgnoreCase("1000")) {
                    g.put(adUnit.w(), adUnit.v());
                    com.sigmob.sdk.base.common.c.e().b(adUnit);
                }
                adtype = adUnit.F();
                a("1", "respond", adUnit.F(), adUnit, adUnit.u(), adUnit.a());
                // For Y() != 0, readiness comes from this store callback, not from b(b). Success
                // stores the expire and load times, marks Ready, frees d and posts load success.
                // Failure resets the status and posts a DB-insert load error.
                if (adUnit.Y() != 0) {
                    adUnit.a(new com.sigmob.sdk.common.a.c.a() {
                        @Override
                        public void onFailed(Throwable exception) {
                            e.this.adStatuses.put(adUnit.u(), AdStatus.AdStatusNone);
                            e.this.c(SigmobError.ERROR_SIGMOB_AD_DB_INSERT.getErrorCode(), exception.getMessage(), adUnit.u());
                        }

                        @Override
                        public void onSuccess() {
                            e.this.d = false;
                            e.this.j.put(adUnit.u(), adUnit.D());
                            e.this.k.put(adUnit.u(), System.currentTimeMillis());
                            e.this.adStatuses.put(adUnit.u(), AdStatus.AdStatusReady);
                            e.this.c(0, null, adUnit.u());
                        }
                    });
                }
                // Units with any Y() other than 2 are set up on their f now; Y() == 2 waits for
                // play.
                if (adUnit.Y() != 2) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("AD_UNIT_KEY", adUnit);
                    params.put("broadcastIdentifier", Long.valueOf(adUnit.M().hashCode()));
                    rewardVideoAd.a(AdClient.ag().U(), params, adUnit);
                }
            } else {
                // A null unit counts as lost information: the status goes to None, the preload
                // fail, respond 0 and load error are reported, d is freed and the queue advances.
                adStatuses.put(request.e(), AdStatus.AdStatusNone);
                b(SigmobError.ERROR_SIGMOB_INFORMATION_LOSE.getErrorCode(), "ad is null", request.e());
                a("0", "respond", adtype, adUnit, request.e(), request.a());
                c(SigmobError.ERROR_SIGMOB_INFORMATION_LOSE.getErrorCode(), "ad is null", request.e());
                d = false;
                b();
            }
        } catch (Throwable th) {
            // Any throw while handling the result resets the status to None, records respond 0 and
            // posts a load error with the throwable's message.
            SigmobLog.e(th.getMessage());
            adStatuses.put(request.e(), AdStatus.AdStatusNone);
            a("0", "respond", adtype, adUnit, request.e(), request.a());
            c(SigmobError.ERROR_SIGMOB_INFORMATION_LOSE.getErrorCode(), th.getMessage(), request.e());
        }
    }

    @Override
    public void a(com.sigmob.sdk.base.a.b unit, String error) {
        SigmobLog.d("onInterstitialFailed() called with: errorCode = [" + error + "]");
        a(unit, "load", unit.F(), unit.t(), unit.a(), SigmobError.ERROR_SIGMOB_FILE_DOWNLOAD.getErrorCode(), error);
        a("0", "loadend", unit.F(), unit, unit.u(), unit.a());
        com.sigmob.sdk.base.b.f.a(unit, com.sigmob.sdk.base.common.a.AD_LOAD_FAILURE);
        if (unit != null && unit.Y() == 0) {
            c(SigmobError.ERROR_SIGMOB_FILE_DOWNLOAD.getErrorCode(), error, unit.u());

            if (unit.L().equalsIgnoreCase("1000")) {
                g.remove(unit.w());
                com.sigmob.sdk.base.common.c.e().a(unit);
            }
            adStatuses.put(unit.u(), AdStatus.AdStatusNone);
        }
        d = false;
        b();
    }

    /**
     * Entry point for loads. A null request or empty placement id gets a request error posted with
     * a null placement id. Otherwise a non-null b() is passed to AdClient.a before b(h) runs.
     */
    void a(h loadAdRequest) {
        if (loadAdRequest == null || TextUtils.isEmpty(loadAdRequest.e())) {
            SigmobLog.e("loadAd error loadAdRequest or placementId is null");
            c(SigmobError.ERROR_SIGMOB_REQUEST.getErrorCode(), "placementId is null", null);
        } else {
            if (loadAdRequest.b() != null) {
                AdClient.a(loadAdRequest.b());
            }
            b(loadAdRequest);
        }
    }

    /**
     * Entry point for plays. While i is set, it rejects with a play-check error. Otherwise it
     * loads the newest stored unit for the placement, stamps the request's load id into it and
     * runs the checks in a(h, Activity, b). No stored unit gives a play-check error.
     */
    public void a(final h loadAdRequest, Activity activity) {
        if (i) {
            a(SigmobError.ERROR_SIGMOB_AD_PLAY_CHECK_FAIL.getErrorCode(), " d is playing", loadAdRequest.e());
            s.a("play", SigmobError.ERROR_SIGMOB_AD_PLAY_CHECK_FAIL.getErrorCode(), "current is Playing ", null, new s.a() {
                @Override
                public void a(Object o) {
                    if (o instanceof PointEntitySigmobError) {
                        PointEntitySigmobError pe = (PointEntitySigmobError) o;
                        pe.setAdtype(String.valueOf(loadAdRequest.d()));
                        pe.setPlacement_id(loadAdRequest.e());
                        pe.setLoad_id(loadAdRequest.a());
                    }
                }
            });
        } else {
            com.sigmob.sdk.base.a.b unit = a(loadAdRequest.e());

            if (unit != null) {
                unit.a(loadAdRequest.a());
                a(loadAdRequest, activity, unit);
            } else {
                a(SigmobError.ERROR_SIGMOB_AD_PLAY_CHECK_FAIL.getErrorCode(), "not ready adUnit", loadAdRequest.e());
                s.a("play", SigmobError.ERROR_SIGMOB_AD_PLAY_CHECK_FAIL.getErrorCode(), "adunit is null", unit, new s.a() {
                    @Override
                    public void a(Object o) {
                        if (o instanceof PointEntitySigmobError) {
                            PointEntitySigmobError pe = (PointEntitySigmobError) o;
                            pe.setAdtype(String.valueOf(loadAdRequest.d()));
                            pe.setPlacement_id(loadAdRequest.e());
                            pe.setLoad_id(loadAdRequest.a());
                        }
                    }
                });
            }
        }
    }

    /**
     * Replaces any earlier listener.
     */
    public void a(d adListener) {
        this.b = adListener;
    }

    @Override
    public void b(com.sigmob.sdk.base.a.b unit) {
        SigmobLog.d("onInterstitialLoaded() called");
        com.sigmob.sdk.base.b.f.a(unit, com.sigmob.sdk.base.common.a.AD_LOAD_SUCCESS);
        a("1", "loadend", unit.F(), unit, unit.u(), unit.a());

        if (unit.Y() == 0) {
            j.put(unit.u(), unit.D());
            k.put(unit.u(), System.currentTimeMillis());
            adStatuses.put(unit.u(), AdStatus.AdStatusReady);
            c(0, null, unit.u());
        }
        d = false;
        b();
    }

    @Override
    public void b(com.sigmob.sdk.base.a.b unit, String error) {
        if (unit != null && unit.L().equalsIgnoreCase("1000")) {
            g.remove(unit.w());
            com.sigmob.sdk.base.common.c.e().a(unit);
        }

        if (unit != null) {
            com.sigmob.sdk.base.common.c.d(unit);
            a(SigmobError.ERROR_SIGMOB_AD_PLAY.getErrorCode(), error, unit.u());
            a(unit, "play", unit.F(), unit.t(), unit.a(), SigmobError.ERROR_SIGMOB_AD_PLAY.getErrorCode(), error);
        }
        i = false;

        SigmobLog.d("onVideoPlayFail() called");
    }

    /**
     * Readiness check. It is true only for a Ready placement whose newest stored ad is unexpired
     * and passes j(b). A Ready placement that fails has its ad handed to c.e().a, removed from g
     * and its status reset to None, so the next load fetches a new ad. An empty id or any other
     * status returns false with no change.
     */
    boolean b(String placementId) {
        boolean ret = false;
        if (!TextUtils.isEmpty(placementId)) {
            AdStatus adStatus = adStatuses.get(placementId);
            if (adStatus == AdStatus.AdStatusReady) {
                com.sigmob.sdk.base.a.b ad = a(placementId);
                ret = !c(placementId) && j(ad);
                if (!ret) {
                    if (ad != null) {
                        com.sigmob.sdk.base.common.c.e().a(ad);
                        g.remove(ad.w());
                    }
                    adStatuses.put(placementId, AdStatus.AdStatusNone);
                }
            }
        }
        return ret;
    }

    @Override
    public void c(com.sigmob.sdk.base.a.b unit) {
        SigmobLog.d("onInterstitialShown() called");
        completed = false;
        i = true;
        if (unit != null) {
            if (unit.L().equalsIgnoreCase("1000")) {
                g.remove(unit.w());
                com.sigmob.sdk.base.common.c.e().a(unit);
            }
            a(null, "vopen", unit.F(), unit, unit.u(), unit.a());
            adStatuses.put(unit.u(), AdStatus.AdStatusPlaying);
            if (unit.Y() == 0) {
                Map<String, Object> requestExtras = m.c();
                requestExtras.put("reward_last_crid", unit.w());
                requestExtras.put("reward_last_campid", unit.v());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        e.this.b(e.this.m);
                    }
                });
            }
        }
    }

    @Override
    public void d(com.sigmob.sdk.base.a.b unit) {
        SigmobLog.d("onInterstitialClicked() called");
        if (b != null && unit != null) {
            b.onVideoAdClicked(unit.u());
        }
    }

    @Override
    public void e(com.sigmob.sdk.base.a.b unit) {
        SigmobLog.d("onInterstitialDismissed() called");
        i = false;

        if (unit != null) {
            f rewardVideoAd = l.get(unit.u());
            if (rewardVideoAd != null) {
                rewardVideoAd.b();
            }
            if (b != null) {
                // completed is true only if f(unit) reported completion after the last show.
                b closeInfo = new b(unit.F(), unit.u(), completed);
                b.onVideoAdClosed(closeInfo, unit.u());
            }
        }
    }

    @Override
    public void f(com.sigmob.sdk.base.a.b unit) {
        SigmobLog.d("onVideoComplete() called");
        completed = true;
        if (b != null && unit != null) {
            b.onVideoAdPlayComplete(unit.u());
        }
    }

    @Override
    public void g(com.sigmob.sdk.base.a.b unit) {
        if (b != null && unit != null) {
            b.onVideoAdPlayStart(unit.u());
        }
    }

    @Override
    public void h(com.sigmob.sdk.base.a.b unit) {
        SigmobLog.d("onVideoSkip() called");
    }

    @Override
    public void i(com.sigmob.sdk.base.a.b unit) {
        if (b != null) {
            b.onVideoAdPlayEnd(unit.u());
        }
        if (unit.Y() != 0) {
            Map<String, Object> requestExtras = m.c();
            requestExtras.put("reward_last_crid", unit.w());
            requestExtras.put("reward_last_campid", unit.v());
            adStatuses.put(unit.u(), AdStatus.AdStatusPlaying);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    e.this.b(e.this.m);
                }
            });
        }
    }
}
