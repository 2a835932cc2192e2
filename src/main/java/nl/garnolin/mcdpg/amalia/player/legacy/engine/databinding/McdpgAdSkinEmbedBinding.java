/*
 * Binds the ad skin embed layout to typed fields for the playback controls container and the
 * fullscreen, mute and play/pause image views. The layout's root is itself the controls
 * ConstraintLayout. inflate always inflates without attaching, adds the root to the parent only
 * when asked, then passes the root to bind. bind looks up the four children in a fixed order and
 * throws on the first one missing. On success, adControls and rootView refer to the same object.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import nl.garnolin.mcdpg.amalia.player.legacy.engine.R;

public final class McdpgAdSkinEmbedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adControls;

  @NonNull
  public final LinearLayout adPlaybackControlsContainer;

  @NonNull
  public final ImageView adSkinFullscreen;

  @NonNull
  public final ImageView adSkinMute;

  @NonNull
  public final ImageView adSkinPlayPause;

  private McdpgAdSkinEmbedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adControls,
      @NonNull LinearLayout adPlaybackControlsContainer, @NonNull ImageView adSkinFullscreen,
      @NonNull ImageView adSkinMute, @NonNull ImageView adSkinPlayPause) {
    this.rootView = rootView;
    this.adControls = adControls;
    this.adPlaybackControlsContainer = adPlaybackControlsContainer;
    this.adSkinFullscreen = adSkinFullscreen;
    this.adSkinMute = adSkinMute;
    this.adSkinPlayPause = adSkinPlayPause;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McdpgAdSkinEmbedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McdpgAdSkinEmbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mcdpg_ad_skin_embed, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McdpgAdSkinEmbedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup leaves this block with id set to the missing view, so the exception names
    // only the first child not found. For example, if the mute view is absent, the fullscreen
    // check has already passed and the error reports ad_skin_mute.
    missingId: {
      // adControls needs no lookup, because the root view fills that field. It therefore cannot be
      // missing, and the constructor receives the same instance twice.
      ConstraintLayout adControls = (ConstraintLayout) rootView;

      id = R.id.ad_playback_controls_container;
      LinearLayout adPlaybackControlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adPlaybackControlsContainer == null) {
        break missingId;
      }

      id = R.id.ad_skin_fullscreen;
      ImageView adSkinFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (adSkinFullscreen == null) {
        break missingId;
      }

      id = R.id.ad_skin_mute;
      ImageView adSkinMute = ViewBindings.findChildViewById(rootView, id);
      if (adSkinMute == null) {
        break missingId;
      }

      id = R.id.ad_skin_play_pause;
      ImageView adSkinPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (adSkinPlayPause == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new McdpgAdSkinEmbedBinding((ConstraintLayout) rootView, adControls,
          adPlaybackControlsContainer, adSkinFullscreen, adSkinMute, adSkinPlayPause);
    }
    // The numeric id is turned into its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
