/*
 * Binds the mcdpg_video_overlay_fragment layout and exposes its content view and toolbar as final
 * fields next to the ConstraintLayout root. inflate creates the view without attaching it and adds
 * it to the parent only on request. It then hands the view to bind. bind looks up both children by
 * id and throws, naming the first id it cannot find.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

import nl.garnolin.mcdpg.amalia.video.overlay.R;
import nl.garnolin.mcdpg.amalia.video.overlay.ui.widget.VideoOverlayContentView;

public final class McdpgVideoOverlayFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VideoOverlayContentView contentView;

  @NonNull
  public final MaterialToolbar toolbar;

  private McdpgVideoOverlayFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoOverlayContentView contentView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McdpgVideoOverlayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McdpgVideoOverlayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflated root is what gets bound, not the
    // parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.mcdpg_video_overlay_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McdpgVideoOverlayFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup so the code after the labelled block can report which id failed. The
    // content view is checked first, then the toolbar.
    int id;
    missingId: {
      id = R.id.content_view;
      VideoOverlayContentView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new McdpgVideoOverlayFragmentBinding((ConstraintLayout) rootView, contentView,
          toolbar);
    }
    // Reached only through a break, when a lookup returned null. getResourceName turns the int id
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
