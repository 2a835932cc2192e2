/*
 * Wraps the view tree from the track picker entry layout, holding its ConstraintLayout root and
 * the radio button with ID switch_view. Both inflate overloads end in bind, so the child is found
 * before any instance exists; bind also works on a view inflated elsewhere.
 */
package nl.garnolin.mcdpg.amalia.video.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import nl.garnolin.mcdpg.amalia.video.ui.R;

public final class McdpgTrackPickerEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton switchView;

  private McdpgTrackPickerEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton switchView) {
    this.rootView = rootView;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McdpgTrackPickerEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McdpgTrackPickerEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view afterwards if asked; with attachToParent
    // true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.mcdpg_track_picker_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McdpgTrackPickerEntryBinding bind(@NonNull View rootView) {
    // Look up the required child view; report its resource name if it is missing.
    int id;
    // A missing child breaks out of this labeled block, while a found child returns from inside
    // it.
    missingId: {
      id = R.id.switch_view;
      AppCompatRadioButton switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new McdpgTrackPickerEntryBinding((ConstraintLayout) rootView, switchView);
    }
    // The ID is turned into its resource name so the exception shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
