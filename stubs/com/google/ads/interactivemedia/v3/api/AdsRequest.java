// Stand-in for the Google IMA ads SDK (com.google.ads.interactivemedia.v3:interactivemedia), which is not served
// here; ads are an outside service that is not rebuilt. Only the members the project calls.
package com.google.ads.interactivemedia.v3.api;

public final class AdsRequest {
    private String adTagUrl;
    private float vastLoadTimeout;
    private ContentProgressProvider contentProgressProvider;

    public String getAdTagUrl() { return adTagUrl; }

    public void setAdTagUrl(String adTagUrl) { this.adTagUrl = adTagUrl; }

    public float getVastLoadTimeout() { return vastLoadTimeout; }

    public void setVastLoadTimeout(float vastLoadTimeout) { this.vastLoadTimeout = vastLoadTimeout; }

    public ContentProgressProvider getContentProgressProvider() { return contentProgressProvider; }

    public void setContentProgressProvider(ContentProgressProvider provider) { this.contentProgressProvider = provider; }
}
