/*
 * Binds the podcast auth gate resolver activity layout: a FrameLayout root holding one ProgressBar
 * with id loading_indicator. inflate parses the layout and passes its root to bind, which finds
 * the ProgressBar and either returns a binding or throws a NullPointerException naming the missing
 * id.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import nl.garnolin.mcdpg.amalia.audio.playback.R;

public final class McdpgActivityPodcastForAuthGateResolverBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar loadingIndicator;

    private McdpgActivityPodcastForAuthGateResolverBinding(@NonNull FrameLayout rootView,
            @NonNull ProgressBar loadingIndicator) {
        this.rootView = rootView;
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static McdpgActivityPodcastForAuthGateResolverBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static McdpgActivityPodcastForAuthGateResolverBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than parent,
        // while parent still supplies the layout params; parent must be non-null when
        // attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.mcdpg_activity_podcast_for_auth_gate_resolver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static McdpgActivityPodcastForAuthGateResolverBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block to the error below, with its ID in id.
        int id;
        missingId: {
            id = R.id.loading_indicator;
            ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after the lookup succeeds, so a root of another type
            // throws ClassCastException here rather than the missing view error.
            return new McdpgActivityPodcastForAuthGateResolverBinding((FrameLayout) rootView,
                    loadingIndicator);
        }
        // id still holds R.id.loading_indicator, the only id tried; getResourceName turns it into
        // a "package:type/entry" name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
