// Stand-in for the Google IMA ads SDK (com.google.ads.interactivemedia.v3:interactivemedia), which is not served
// here; ads are an outside service that is not rebuilt. Only the members the project calls.
package com.google.ads.interactivemedia.v3.api;

public interface AdsManager {
    void init(AdsRenderingSettings settings);

    void start();

    void pause();

    void resume();

    void clicked();

    void destroy();

    void addAdErrorListener(AdErrorEvent.AdErrorListener listener);

    void addAdEventListener(AdEvent.AdEventListener listener);
}
