/*
 * Holds the controls skin layout and exposes six required child views as typed fields. inflate
 * builds R.layout.mcdpg_controls_container_amalia and hands the root to bind. bind finds each
 * child by id in order and builds the instance only when all of them are present. The first absent
 * id ends the lookups and raises a NullPointerException that names it.
 */
package nl.garnolin.mcdpg.amalia.video.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import nl.garnolin.mcdpg.amalia.video.ui.R;

public final class McdpgControlsContainerAmaliaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout duration;

  @NonNull
  public final TextView durationLabel;

  @NonNull
  public final FrameLayout loaderContainer;

  @NonNull
  public final ProgressBar loaderProgressBar;

  /**
   * Found by id below the root, so it is a different ConstraintLayout from rootView.
   */
  @NonNull
  public final ConstraintLayout skinContainer;

  @NonNull
  public final ImageView thumbnail;

  /**
   * Private, so the only way to get an instance is through bind.
   */
  private McdpgControlsContainerAmaliaBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout duration, @NonNull TextView durationLabel,
      @NonNull FrameLayout loaderContainer, @NonNull ProgressBar loaderProgressBar,
      @NonNull ConstraintLayout skinContainer, @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.duration = duration;
    this.durationLabel = durationLabel;
    this.loaderContainer = loaderContainer;
    this.loaderProgressBar = loaderProgressBar;
    this.skinContainer = skinContainer;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  public static McdpgControlsContainerAmaliaBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id still set, for the error below.
    int id;
    missingId: {
      // The checks run in field order; with durationLabel and thumbnail both absent, only
      // durationLabel is reported.
      id = R.id.duration;
      FrameLayout duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.durationLabel;
      TextView durationLabel = ViewBindings.findChildViewById(rootView, id);
      if (durationLabel == null) {
        break missingId;
      }

      id = R.id.loader_container;
      FrameLayout loaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainer == null) {
        break missingId;
      }

      id = R.id.loader_progress_bar;
      ProgressBar loaderProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loaderProgressBar == null) {
        break missingId;
      }

      id = R.id.skin_container;
      ConstraintLayout skinContainer = ViewBindings.findChildViewById(rootView, id);
      if (skinContainer == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root of the wrong type reports a
      // missing id if a child is absent, and throws ClassCastException only when every child is
      // found.
      return new McdpgControlsContainerAmaliaBinding((ConstraintLayout) rootView, duration,
          durationLabel, loaderContainer, loaderProgressBar, skinContainer, thumbnail);
    }
    // The resource name lets the message name the view, for example the thumbnail id, instead of
    // an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @CheckResult
  public static McdpgControlsContainerAmaliaBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params derived from a parent are applied to the root, and it
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  public static McdpgControlsContainerAmaliaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the returned view is the layout root that bind
    // expects and not the parent.
    View root = inflater.inflate(R.layout.mcdpg_controls_container_amalia, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
