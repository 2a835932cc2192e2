/*
 * Holds typed references to the views of the video ad controls layout: a container and three image
 * buttons for fullscreen, play/pause and volume. inflate adds the layout's views to a given parent
 * and then passes that parent to bind. bind looks each view up by id and builds the binding, or
 * throws naming the first view it could not find.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.garnolin.mcdpg.amalia.video.modern.ui.R;

public final class VideoAdControlsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout controlsContainer;

  @NonNull
  public final ImageView fullscreenButton;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final ImageView volumeButton;

  private VideoAdControlsBinding(@NonNull View rootView,
      @NonNull LinearLayout controlsContainer, @NonNull ImageView fullscreenButton,
      @NonNull ImageView playPauseButton, @NonNull ImageView volumeButton) {
    this.rootView = rootView;
    this.controlsContainer = controlsContainer;
    this.fullscreenButton = fullscreenButton;
    this.playPauseButton = playPauseButton;
    this.volumeButton = volumeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoAdControlsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup that comes back null breaks out of this block, skipping the return and reaching
    // the throw below with id still set to the view that failed; for example, a layout without the
    // play/pause button reports R.id.play_pause_button, and the volume lookup is never tried.
    missingId: {
      id = R.id.controls_container;
      LinearLayout controlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlsContainer == null) {
        break missingId;
      }

      id = R.id.fullscreen_button;
      ImageView fullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenButton == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.volume_button;
      ImageView volumeButton = ViewBindings.findChildViewById(rootView, id);
      if (volumeButton == null) {
        break missingId;
      }

      return new VideoAdControlsBinding(rootView, controlsContainer, fullscreenButton,
          playPauseButton, volumeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoAdControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the inflated views are attached to it, so parent becomes the root
    // that bind searches and that getRoot returns.
    inflater.inflate(R.layout.video_ad_controls, parent);
    return bind(parent);
  }
}
