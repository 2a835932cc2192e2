/*
 * Binds the three required child views of the ad renderer container layout to typed fields, so
 * callers reach the overlay container, skin container and video layer without repeated lookups.
 * Both inflate overloads inflate the layout and hand its root to bind. bind looks up each child by
 * id in a fixed order and fails on the first one it cannot find. The object only holds these views
 * in final fields and keeps no other state.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import nl.garnolin.mcdpg.amalia.player.legacy.engine.R;
import nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.view.AdVideoLayer;

public final class McdpgAdRendererContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adOverlayContainer;

  @NonNull
  public final FrameLayout adSkinContainer;

  @NonNull
  public final AdVideoLayer videoLayer;

  private McdpgAdRendererContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adOverlayContainer, @NonNull FrameLayout adSkinContainer,
      @NonNull AdVideoLayer videoLayer) {
    this.rootView = rootView;
    this.adOverlayContainer = adOverlayContainer;
    this.adSkinContainer = adSkinContainer;
    this.videoLayer = videoLayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McdpgAdRendererContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McdpgAdRendererContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached here. Attaching is done separately below, so bind always
    // receives the layout root; inflate would return the parent instead if it attached.
    View root = inflater.inflate(R.layout.mcdpg_ad_renderer_container, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McdpgAdRendererContainerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view, so only the
    // first absent child is reported. When all three are found, the method returns from inside the
    // block.
    missingId: {
      id = R.id.ad_overlay_container;
      FrameLayout adOverlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (adOverlayContainer == null) {
        break missingId;
      }

      id = R.id.ad_skin_container;
      FrameLayout adSkinContainer = ViewBindings.findChildViewById(rootView, id);
      if (adSkinContainer == null) {
        break missingId;
      }

      id = R.id.video_layer;
      AdVideoLayer videoLayer = ViewBindings.findChildViewById(rootView, id);
      if (videoLayer == null) {
        break missingId;
      }

      // This cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new McdpgAdRendererContainerBinding((ConstraintLayout) rootView, adOverlayContainer,
          adSkinContainer, videoLayer);
    }
    // getResourceName turns the numeric id into its full resource name, such as
    // package:id/video_layer, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
