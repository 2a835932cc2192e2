/*
 * Binds the second-version ad skin layout to typed fields for the playback controls container and
 * the fullscreen, mute and play/pause image views. The root view doubles as the controls
 * ConstraintLayout. inflate inflates the layout without attaching, optionally adds the root to the
 * parent, and then calls bind. bind resolves the four children in a fixed order and throws on the
 * first missing id. The binding keeps only these final view references.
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

public final class McdpgAdSkinVideoV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adControls;

  @NonNull
  public final LinearLayout adPlaybackControlsContainer;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView mute;

  @NonNull
  public final ImageView playPause;

  private McdpgAdSkinVideoV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adControls,
      @NonNull LinearLayout adPlaybackControlsContainer, @NonNull ImageView fullscreen,
      @NonNull ImageView mute, @NonNull ImageView playPause) {
    this.rootView = rootView;
    this.adControls = adControls;
    this.adPlaybackControlsContainer = adPlaybackControlsContainer;
    this.fullscreen = fullscreen;
    this.mute = mute;
    this.playPause = playPause;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McdpgAdSkinVideoV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McdpgAdSkinVideoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mcdpg_ad_skin_video_v2, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McdpgAdSkinVideoV2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null lookup breaks out with id still naming that view. For example, if play_pause is
    // absent, the three earlier lookups have already succeeded and the exception reports
    // play_pause.
    missingId: {
      // The root itself fills the adControls field, so this field and rootView hold the same
      // object and no lookup can fail for it.
      ConstraintLayout adControls = (ConstraintLayout) rootView;

      id = R.id.ad_playback_controls_container;
      LinearLayout adPlaybackControlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adPlaybackControlsContainer == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.mute;
      ImageView mute = ViewBindings.findChildViewById(rootView, id);
      if (mute == null) {
        break missingId;
      }

      id = R.id.play_pause;
      ImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new McdpgAdSkinVideoV2Binding((ConstraintLayout) rootView, adControls,
          adPlaybackControlsContainer, fullscreen, mute, playPause);
    }
    // getResourceName converts the id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
