/*
 * Binds the inline player layout, which holds the same views as the fullscreen one plus an ad
 * overlay frame: an ad container, the VideoAdControls component, the overlay, an aspect-ratio
 * frame, subtitles and the video surface. bind resolves all six views by id in declaration order
 * and either returns a binding holding every one of them or throws. inflate requires a parent,
 * attaches the layout to it and binds the parent itself.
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

public final class VideoPlayerViewGroupBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final VideoAdControls adControls;

  @NonNull
  public final FrameLayout adOverlay;

  @NonNull
  public final AspectRatioFrameLayout aspectRatioLayout;

  @NonNull
  public final SubtitleView subtitleView;

  @NonNull
  public final SurfaceView surface;

  private VideoPlayerViewGroupBinding(@NonNull View rootView, @NonNull FrameLayout adContainer,
      @NonNull VideoAdControls adControls, @NonNull FrameLayout adOverlay,
      @NonNull AspectRatioFrameLayout aspectRatioLayout, @NonNull SubtitleView subtitleView,
      @NonNull SurfaceView surface) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adControls = adControls;
    this.adOverlay = adOverlay;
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
  public static VideoPlayerViewGroupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // id is updated before each lookup so that, when a lookup returns null and the block is left,
    // the exception names exactly that view; with ad_overlay absent, the error names
    // R.id.ad_overlay even if subtitle_view is also absent, because the search stops at the first
    // gap.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_controls;
      VideoAdControls adControls = ViewBindings.findChildViewById(rootView, id);
      if (adControls == null) {
        break missingId;
      }

      id = R.id.ad_overlay;
      FrameLayout adOverlay = ViewBindings.findChildViewById(rootView, id);
      if (adOverlay == null) {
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

      return new VideoPlayerViewGroupBinding(rootView, adContainer, adControls, adOverlay,
          aspectRatioLayout, subtitleView, surface);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoPlayerViewGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent is rejected before inflating, because the inflated views are attached to
    // parent, and parent is what bind searches and keeps as root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.video_player_view_group, parent);
    return bind(parent);
  }
}
