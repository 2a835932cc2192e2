// Stand-in for the Google IMA ads SDK (com.google.ads.interactivemedia.v3:interactivemedia), which is not served
// here; ads are an outside service that is not rebuilt. Only the members the project calls.
package com.google.ads.interactivemedia.v3.api;

public final class ImaSdkSettings {
    private String language = "en";
    private int maxRedirects = 4;

    public String getLanguage() { return language; }

    public void setLanguage(String language) { this.language = language; }

    public int getMaxRedirects() { return maxRedirects; }

    public void setMaxRedirects(int maxRedirects) { this.maxRedirects = maxRedirects; }
}
