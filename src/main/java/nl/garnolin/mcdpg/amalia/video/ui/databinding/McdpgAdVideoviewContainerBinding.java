/*
 * Binds the ad video container layout, a ConstraintLayout root with a FrameLayout container and a
 * VideoLayer, to typed fields. Inflating always ends in bind. bind fetches the two children in a
 * fixed order and stops at the first missing one, naming that id in a NullPointerException. The
 * private constructor runs only when both exist.
 */
package nl.garnolin.mcdpg.amalia.video.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import nl.garnolin.mcdpg.amalia.video.ui.R;
import nl.garnolin.mcdpg.amalia.video.ui.view.renderer.VideoLayer;

public final class McdpgAdVideoviewContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adVideoViewContainer;

  /**
   * Typed as VideoLayer. If a view with this id exists but has another type, the assignment in
   * bind throws ClassCastException instead of reaching the missing-id report.
   */
  @NonNull
  public final VideoLayer dummyVideoLayer;

  private McdpgAdVideoviewContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adVideoViewContainer, @NonNull VideoLayer dummyVideoLayer) {
    this.rootView = rootView;
    this.adVideoViewContainer = adVideoViewContainer;
    this.dummyVideoLayer = dummyVideoLayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McdpgAdVideoviewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McdpgAdVideoviewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step rather than to the inflater, so a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.mcdpg_ad_videoview_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McdpgAdVideoviewContainerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.ad_video_view_container;
      FrameLayout adVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adVideoViewContainer == null) {
        break missingId;
      }

      // Reached only when the container was found. If both views were absent, only
      // ad_video_view_container would be reported, because the first break ends the block.
      id = R.id.dummy_video_layer;
      VideoLayer dummyVideoLayer = ViewBindings.findChildViewById(rootView, id);
      if (dummyVideoLayer == null) {
        break missingId;
      }

      // Requires rootView to be a ConstraintLayout; this cast runs only after both lookups
      // succeed.
      return new McdpgAdVideoviewContainerBinding((ConstraintLayout) rootView, adVideoViewContainer,
          dummyVideoLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
