/*
 * Binds the fullscreen video layout: an ad container, the VideoAdControls component, an
 * aspect-ratio frame, a subtitle view and the surface that video is drawn on. bind looks up the
 * five views under the root in a fixed order and fails fast with the resource name of the first
 * missing one. inflate attaches the layout to a required parent and binds that parent, so the
 * binding's root is the caller's own view group.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.SubtitleView;

import nl.garnolin.mcdpg.amalia.video.modern.ui.R;
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.VideoAdControls;

public final class VideoFullscreenViewGroupBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final VideoAdControls adControls;

  @NonNull
  public final AspectRatioFrameLayout aspectRatioLayout;

  @NonNull
  public final SubtitleView subtitleView;

  @NonNull
  public final SurfaceView surface;

  private VideoFullscreenViewGroupBinding(@NonNull View rootView,
      @NonNull FrameLayout adContainer, @NonNull VideoAdControls adControls,
      @NonNull AspectRatioFrameLayout aspectRatioLayout, @NonNull SubtitleView subtitleView,
      @NonNull SurfaceView surface) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adControls = adControls;
    this.aspectRatioLayout = aspectRatioLayout;
    this.subtitleView = subtitleView;
    this.surface = surface;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFullscreenViewGroupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Breaking out of this block lands on the throw with id left at the failing lookup; if
    // ad_controls is absent, for example, the message names that id, and the later lookups for the
    // aspect-ratio frame, subtitles and surface do not run.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_controls;
      // The view found under ad_controls is assigned to the VideoAdControls type, so a view of
      // another class with this id fails with a ClassCastException rather than the missing-view
      // error.
      VideoAdControls adControls = ViewBindings.findChildViewById(rootView, id);
      if (adControls == null) {
        break missingId;
      }

      id = R.id.aspect_ratio_layout;
      AspectRatioFrameLayout aspectRatioLayout = ViewBindings.findChildViewById(rootView, id);
      if (aspectRatioLayout == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      SubtitleView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.surface;
      SurfaceView surface = ViewBindings.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      return new VideoFullscreenViewGroupBinding(rootView, adContainer, adControls,
          aspectRatioLayout, subtitleView, surface);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoFullscreenViewGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.video_fullscreen_view_group, parent);
    return bind(parent);
  }
}
