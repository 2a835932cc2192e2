/*
 * Binds the views of the mcdpg_video_overlay_content_view layout: it either inflates the layout or
 * takes a root that is already inflated, looks up four required children by id, and keeps them as
 * final fields. Both inflate overloads end in bind. bind returns a binding only when every child
 * is found. Otherwise it throws, naming the resource of the first id it could not find. The root
 * must be a ConstraintLayout, because bind casts it to that type.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import nl.garnolin.mcdpg.amalia.video.overlay.R;
import nl.garnolin.mcdpg.amalia.video.overlay.ui.widget.OverlayControlledVideoView;
import nl.garnolin.mcdpg.amalia.video.overlay.ui.widget.RecommendationRecyclerView;

public final class McdpgVideoOverlayContentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RecommendationRecyclerView recommendationRecyclerView;

  @NonNull
  public final View spacer;

  @NonNull
  public final OverlayControlledVideoView video;

  private McdpgVideoOverlayContentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull RecommendationRecyclerView recommendationRecyclerView,
      @NonNull View spacer, @NonNull OverlayControlledVideoView video) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.recommendationRecyclerView = recommendationRecyclerView;
    this.spacer = spacer;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McdpgVideoOverlayContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root is not attached to anything and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McdpgVideoOverlayContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and then adds the view itself, so bind always receives the
    // layout root rather than the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.mcdpg_video_overlay_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McdpgVideoOverlayContentViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup. After a break out of the labelled block it still names the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.recommendation_recycler_view;
      RecommendationRecyclerView recommendationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendationRecyclerView == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.video;
      OverlayControlledVideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new McdpgVideoOverlayContentViewBinding((ConstraintLayout) rootView, barrier,
          recommendationRecyclerView, spacer, video);
    }
    // Example: if the spacer lookup returns null, id still holds R.id.spacer, so the exception
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
