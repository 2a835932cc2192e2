/*
 * Binds the render layout, a reduced set of views with an ad container, an ad overlay, an
 * aspect-ratio frame and the video surface, but no ad controls or subtitles. bind checks the four
 * ids in turn and throws on the first one it cannot find. inflate attaches the layout to a
 * required parent and binds that parent.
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

import nl.garnolin.mcdpg.amalia.video.modern.ui.R;

public final class VideoRenderViewGroupBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout adOverlay;

  @NonNull
  public final AspectRatioFrameLayout aspectRatioLayout;

  @NonNull
  public final SurfaceView surface;

  private VideoRenderViewGroupBinding(@NonNull View rootView, @NonNull FrameLayout adContainer,
      @NonNull FrameLayout adOverlay, @NonNull AspectRatioFrameLayout aspectRatioLayout,
      @NonNull SurfaceView surface) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adOverlay = adOverlay;
    this.aspectRatioLayout = aspectRatioLayout;
    this.surface = surface;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoRenderViewGroupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null lookup breaks out of this block, so construction is reached only when all four views
    // exist; otherwise the throw below names the id of the first missing view, e.g.
    // R.id.aspect_ratio_layout when that frame is absent and the surface lookup has not yet run.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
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

      id = R.id.surface;
      SurfaceView surface = ViewBindings.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      return new VideoRenderViewGroupBinding(rootView, adContainer, adOverlay, aspectRatioLayout,
          surface);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoRenderViewGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent adds the views to it, so the binding's root is parent
    // rather than a new view.
    inflater.inflate(R.layout.video_render_view_group, parent);
    return bind(parent);
  }
}
