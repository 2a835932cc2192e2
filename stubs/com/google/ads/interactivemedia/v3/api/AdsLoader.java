// Stand-in for the Google IMA ads SDK (com.google.ads.interactivemedia.v3:interactivemedia), which is not served
// here; ads are an outside service that is not rebuilt. Only the members the project calls.
// The stand-in loader reports "no ads" for every request, the way IMA answers an empty VAST response, so the
// callers fall back to content at once.
package com.google.ads.interactivemedia.v3.api;

import java.util.ArrayList;
import java.util.List;

public final class AdsLoader {
    private final List<AdErrorEvent.AdErrorListener> errorListeners = new ArrayList<>();
    private final List<AdsLoadedListener> loadedListeners = new ArrayList<>();

    AdsLoader() {
    }

    public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) { errorListeners.add(listener); }

    public void addAdsLoadedListener(AdsLoadedListener listener) { loadedListeners.add(listener); }

    /**
     * Unlike IMA, which fetches the ad tag and answers later, this calls the error listeners
     * before it returns, whatever the request holds.
     */
    public void requestAds(AdsRequest request) {
        final AdError error = new AdError(AdError.AdErrorType.LOAD, AdError.AdErrorCode.VAST_EMPTY_RESPONSE,
                "No ads: the ads service is not available here");
        AdErrorEvent event = () -> error;
        for (AdErrorEvent.AdErrorListener listener : new ArrayList<>(errorListeners)) listener.onAdError(event);
    }

    public void release() {
        errorListeners.clear();
        loadedListeners.clear();
    }

    public interface AdsLoadedListener {
        void onAdsManagerLoaded(AdsManagerLoadedEvent event);
    }
}
