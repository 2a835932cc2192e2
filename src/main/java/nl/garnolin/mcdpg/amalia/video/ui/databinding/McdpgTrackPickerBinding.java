/*
 * Holds the track picker layout and exposes a title TextView and a LinearLayoutCompat that
 * contains the tracks, under a ConstraintLayout root. inflate builds R.layout.mcdpg_track_picker
 * and passes the root to bind. bind requires both children and throws a NullPointerException
 * naming the first one it cannot find.
 */
package nl.garnolin.mcdpg.amalia.video.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import nl.garnolin.mcdpg.amalia.video.ui.R;

public final class McdpgTrackPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Only the container itself is bound; views later added to it are reached through it, not
   * through fields of this binding.
   */
  @NonNull
  public final LinearLayoutCompat tracksContainer;

  private McdpgTrackPickerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull LinearLayoutCompat tracksContainer) {
    this.rootView = rootView;
    this.title = title;
    this.tracksContainer = tracksContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  public static McdpgTrackPickerBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id still set, for the error below.
    int id;
    missingId: {
      // The title is checked first, so if both are absent, the message names title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tracks_container;
      LinearLayoutCompat tracksContainer = ViewBindings.findChildViewById(rootView, id);
      if (tracksContainer == null) {
        break missingId;
      }

      // The constructor is reached only after both lookups succeed; the cast still requires a
      // ConstraintLayout root.
      return new McdpgTrackPickerBinding((ConstraintLayout) rootView, title, tracksContainer);
    }
    // The message carries the resource name of the id that was being looked up when the block was
    // left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @CheckResult
  public static McdpgTrackPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  public static McdpgTrackPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the picker's own root is what bind inspects.
    View root = inflater.inflate(R.layout.mcdpg_track_picker, parent, false);
    if (attachToParent) {
      // This call requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
