/*
 * Wraps the fullscreen activity layout, a FrameLayout root holding one
 * FullscreenControlledVideoView, in a typed holder. Both inflate overloads build the layout and
 * pass its root to bind. bind looks up the video view and either returns a holder or throws, so a
 * holder never carries a null view.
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

import nl.garnolin.mcdpg.amalia.video.ui.R;
import nl.garnolin.mcdpg.amalia.video.ui.view.combined.FullscreenControlledVideoView;

public final class McdpgActivityAmaliaFullscreenReworkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id among the root's children and their subtrees, not on the root itself, because
   * ViewBindings.findChildViewById only searches below the root.
   */
  @NonNull
  public final FullscreenControlledVideoView fullscreenVideoView;

  private McdpgActivityAmaliaFullscreenReworkBinding(@NonNull FrameLayout rootView,
      @NonNull FullscreenControlledVideoView fullscreenVideoView) {
    this.rootView = rootView;
    this.fullscreenVideoView = fullscreenVideoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McdpgActivityAmaliaFullscreenReworkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McdpgActivityAmaliaFullscreenReworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent only supplies layout
    // parameters. When attachToParent is true, parent must be non-null or the addView below fails.
    View root = inflater.inflate(R.layout.mcdpg_activity_amalia_fullscreen_rework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McdpgActivityAmaliaFullscreenReworkBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.fullscreen_video_view;
      FullscreenControlledVideoView fullscreenVideoView = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenVideoView == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new McdpgActivityAmaliaFullscreenReworkBinding((FrameLayout) rootView, fullscreenVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
