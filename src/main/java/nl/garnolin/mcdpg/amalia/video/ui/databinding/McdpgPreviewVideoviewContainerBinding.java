/*
 * Holds the preview player layout and exposes two required children, preview controls and a video
 * view, under a ConstraintLayout root. inflate builds R.layout.mcdpg_preview_videoview_container
 * and passes the root to bind. bind requires both children and throws a NullPointerException
 * naming the first one it cannot find.
 */
package nl.garnolin.mcdpg.amalia.video.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import nl.garnolin.mcdpg.amalia.video.ui.R;
import nl.garnolin.mcdpg.amalia.video.ui.view.preview.PreviewControls;
import nl.garnolin.mcdpg.amalia.video.ui.view.video.VideoView;

public final class McdpgPreviewVideoviewContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same R.id.controls as the controlled container binding, but here the view under that
   * id must be a PreviewControls.
   */
  @NonNull
  public final PreviewControls controls;

  @NonNull
  public final VideoView videoview;

  private McdpgPreviewVideoviewContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewControls controls, @NonNull VideoView videoview) {
    this.rootView = rootView;
    this.controls = controls;
    this.videoview = videoview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  public static McdpgPreviewVideoviewContainerBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id still set, for the error below.
    int id;
    missingId: {
      // The lookup result is assigned to PreviewControls, so a view of another class under this id
      // fails with ClassCastException rather than the missing-id error.
      id = R.id.controls;
      PreviewControls controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.videoview;
      VideoView videoview = ViewBindings.findChildViewById(rootView, id);
      if (videoview == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root cast can still fail if the root is not a
      // ConstraintLayout.
      return new McdpgPreviewVideoviewContainerBinding((ConstraintLayout) rootView, controls,
          videoview);
    }
    // Names the first missing child; if both are absent, that is controls, because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @CheckResult
  public static McdpgPreviewVideoviewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with no attaching yields a free-standing root.
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  public static McdpgPreviewVideoviewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the layout root, not the parent, is returned and passed
    // to bind.
    View root = inflater.inflate(R.layout.mcdpg_preview_videoview_container, parent, false);
    if (attachToParent) {
      // A null parent cannot be attached to, so callers passing true must supply one.
      parent.addView(root);
    }
    return bind(root);
  }
}
