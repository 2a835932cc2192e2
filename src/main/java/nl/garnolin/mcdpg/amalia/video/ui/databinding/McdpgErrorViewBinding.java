/*
 * Holds the error layout and exposes two required TextViews: one for the message and one for the
 * reference. inflate builds R.layout.mcdpg_error_view and always goes through bind. bind checks
 * both ids and stops at the first one it cannot find, throwing with that id's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import nl.garnolin.mcdpg.amalia.video.ui.R;

public final class McdpgErrorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView errorRef;

  private McdpgErrorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorMessage, @NonNull TextView errorRef) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.errorRef = errorRef;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  public static McdpgErrorViewBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id still set, for the error below.
    int id;
    missingId: {
      // This id is checked first, so if both text views are absent, the message names only
      // error_message.
      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.error_ref;
      TextView errorRef = ViewBindings.findChildViewById(rootView, id);
      if (errorRef == null) {
        break missingId;
      }

      // The root cast runs only after both lookups have succeeded.
      return new McdpgErrorViewBinding((ConstraintLayout) rootView, errorMessage, errorRef);
    }
    // Turns the id left set by the block into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @CheckResult
  public static McdpgErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root is returned without being added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  public static McdpgErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the return value the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.mcdpg_error_view, parent, false);
    if (attachToParent) {
      // Adding the view needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
