// Stand-in for the Google IMA ads SDK (com.google.ads.interactivemedia.v3:interactivemedia), which is not served
// here; ads are an outside service that is not rebuilt. Only the members the project calls.
package com.google.ads.interactivemedia.v3.api;

import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

import java.util.ArrayList;
import java.util.List;

public final class AdDisplayContainer {
    private final ViewGroup adContainer;
    private final VideoAdPlayer player;
    private final List<FriendlyObstruction> obstructions = new ArrayList<>();

    AdDisplayContainer(ViewGroup adContainer, VideoAdPlayer player) {
        this.adContainer = adContainer;
        this.player = player;
    }

    public ViewGroup getAdContainer() { return adContainer; }

    public VideoAdPlayer getPlayer() { return player; }

    public void registerFriendlyObstruction(FriendlyObstruction obstruction) { obstructions.add(obstruction); }
}
