/*
 * View binding for the seekbar indicator layout. It holds the root LinearLayout and three required
 * child views (an arrow, a container and a progress text). inflate always inflates unattached and
 * adds the root to the parent itself when asked. It then defers to bind, which looks up each child
 * by id and fails with the resource name of the first one it cannot find.
 */
package nl.garnolin.mcdpg.amalia.common.view.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import nl.garnolin.mcdpg.amalia.common.view.R;
import nl.garnolin.mcdpg.amalia.common.view.seekbar.ArrowView;

public final class McdpgViewSeekbarIndicatorBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final ArrowView seekbarArrow;

  public final LinearLayout seekbarIndicatorContainer;

  public final TextView seekbarProgress;

  private McdpgViewSeekbarIndicatorBinding(LinearLayout rootView,
      ArrowView seekbarArrow, LinearLayout seekbarIndicatorContainer,
      TextView seekbarProgress) {
    this.rootView = rootView;
    this.seekbarArrow = seekbarArrow;
    this.seekbarIndicatorContainer = seekbarIndicatorContainer;
    this.seekbarProgress = seekbarProgress;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static McdpgViewSeekbarIndicatorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the root can be returned directly; attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.mcdpg_view_seekbar_indicator, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  public static McdpgViewSeekbarIndicatorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static McdpgViewSeekbarIndicatorBinding bind(View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block; the checks run in a fixed order, so the
    // error names the earliest missing view.
    missingId: {
      id = R.id.seekbar_arrow;
      ArrowView seekbarArrow = ViewBindings.findChildViewById(rootView, id);
      if (seekbarArrow == null) {
        break missingId;
      }

      id = R.id.seekbar_indicator_container;
      LinearLayout seekbarIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (seekbarIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.seekbar_progress;
      TextView seekbarProgress = ViewBindings.findChildViewById(rootView, id);
      if (seekbarProgress == null) {
        break missingId;
      }

      // The root passed in must itself be a LinearLayout, or the cast throws ClassCastException.
      return new McdpgViewSeekbarIndicatorBinding((LinearLayout) rootView, seekbarArrow,
          seekbarIndicatorContainer, seekbarProgress);
    }
    // getResourceName yields the full "package:id/name" form, for example ending in
    // id/seekbar_progress when only the progress text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
