/*
 * Holds the main player container layout and exposes its required child views as typed final
 * fields. The two inflate methods build R.layout.mcdpg_controlled_videoview_container and pass its
 * root to bind. bind looks up each child by id in a fixed order and calls the private constructor
 * only after every lookup has succeeded. If a child is absent, bind throws before any instance
 * exists, so a binding object always holds non-null views.
 */
package nl.garnolin.mcdpg.amalia.video.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.SubtitleView;

import nl.garnolin.mcdpg.amalia.video.ui.R;
import nl.garnolin.mcdpg.amalia.video.ui.view.clickout.ClickoutView;
import nl.garnolin.mcdpg.amalia.video.ui.view.controls.skins.ControlsContainer;
import nl.garnolin.mcdpg.amalia.video.ui.view.error.ErrorView;
import nl.garnolin.mcdpg.amalia.video.ui.view.idle.IdleView;
import nl.garnolin.mcdpg.amalia.video.ui.view.recommendations.RecommendationsView;
import nl.garnolin.mcdpg.amalia.video.ui.view.video.VideoView;

public final class McdpgControlledVideoviewContainerBinding implements ViewBinding {
  /**
   * Reached only through getRoot, and it is the same ConstraintLayout object that
   * constraintContainer holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adVideoViewContainer;

  @NonNull
  public final ClickoutView clickout;

  /**
   * Not a separate child: bind fills it with the root view itself, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final ControlsContainer controls;

  @NonNull
  public final IdleView idleView;

  @NonNull
  public final ErrorView mcdpgErrorView;

  @NonNull
  public final RecommendationsView recos;

  @NonNull
  public final SubtitleView subtitles;

  @NonNull
  public final VideoView videoview;

  /**
   * Private, so instances come only from bind, which has already checked every view argument
   * against null.
   */
  private McdpgControlledVideoviewContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adVideoViewContainer, @NonNull ClickoutView clickout,
      @NonNull ConstraintLayout constraintContainer, @NonNull ControlsContainer controls,
      @NonNull IdleView idleView, @NonNull ErrorView mcdpgErrorView,
      @NonNull RecommendationsView recos, @NonNull SubtitleView subtitles,
      @NonNull VideoView videoview) {
    this.rootView = rootView;
    this.adVideoViewContainer = adVideoViewContainer;
    this.clickout = clickout;
    this.constraintContainer = constraintContainer;
    this.controls = controls;
    this.idleView = idleView;
    this.mcdpgErrorView = mcdpgErrorView;
    this.recos = recos;
    this.subtitles = subtitles;
    this.videoview = videoview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  public static McdpgControlledVideoviewContainerBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id still set, for the error below.
    int id;
    missingId: {
      id = R.id.ad_video_view_container;
      // Lookups stop at the first miss, so if both this container and clickout are absent, the
      // exception names only ad_video_view_container.
      FrameLayout adVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adVideoViewContainer == null) {
        break missingId;
      }

      id = R.id.clickout;
      ClickoutView clickout = ViewBindings.findChildViewById(rootView, id);
      if (clickout == null) {
        break missingId;
      }

      // The container is the root itself, so it is taken by a cast rather than an id search; a
      // root that is not a ConstraintLayout fails here with ClassCastException, not with the
      // missing-id error.
      ConstraintLayout constraintContainer = (ConstraintLayout) rootView;

      id = R.id.controls;
      ControlsContainer controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.idle_view;
      IdleView idleView = ViewBindings.findChildViewById(rootView, id);
      if (idleView == null) {
        break missingId;
      }

      id = R.id.mcdpg_error_view;
      ErrorView mcdpgErrorView = ViewBindings.findChildViewById(rootView, id);
      if (mcdpgErrorView == null) {
        break missingId;
      }

      id = R.id.recos;
      RecommendationsView recos = ViewBindings.findChildViewById(rootView, id);
      if (recos == null) {
        break missingId;
      }

      id = R.id.subtitles;
      SubtitleView subtitles = ViewBindings.findChildViewById(rootView, id);
      if (subtitles == null) {
        break missingId;
      }

      id = R.id.videoview;
      VideoView videoview = ViewBindings.findChildViewById(rootView, id);
      if (videoview == null) {
        break missingId;
      }

      return new McdpgControlledVideoviewContainerBinding((ConstraintLayout) rootView,
          adVideoViewContainer, clickout, constraintContainer, controls, idleView, mcdpgErrorView,
          recos, subtitles, videoview);
    }
    // getResourceName turns the int id into its full name of the form package:id/entry, so the
    // message names the missing view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @CheckResult
  public static McdpgControlledVideoviewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent from which to build layout params for the root,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  public static McdpgControlledVideoviewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params suited
    // to that parent while still returning the layout's own root; attaching with true would return
    // the parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.mcdpg_controlled_videoview_container, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the caller must pass a non-null parent.
      parent.addView(root);
    }
    // bind checks the children of the freshly inflated root, so a layout file lacking any required
    // id fails here.
    return bind(root);
  }
}
