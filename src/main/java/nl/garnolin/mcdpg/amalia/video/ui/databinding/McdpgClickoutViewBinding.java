/*
 * Maps the click-out layout onto three typed views: a ConstraintLayout button, an icon and a text.
 * bind checks the ids in the order button, icon, text and reports the first one absent. inflate
 * only inflates the layout and delegates to bind, adding the root to the parent itself when asked.
 * getRoot returns the outer ConstraintLayout, which is distinct from clickoutButton.
 */
package nl.garnolin.mcdpg.amalia.video.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import nl.garnolin.mcdpg.amalia.video.ui.R;

public final class McdpgClickoutViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout found by id below the root. If several descendants share the id, the
   * first match in child order is bound.
   */
  @NonNull
  public final ConstraintLayout clickoutButton;

  @NonNull
  public final AppCompatImageView clickoutIcon;

  @NonNull
  public final TextView clickoutText;

  private McdpgClickoutViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clickoutButton, @NonNull AppCompatImageView clickoutIcon,
      @NonNull TextView clickoutText) {
    this.rootView = rootView;
    this.clickoutButton = clickoutButton;
    this.clickoutIcon = clickoutIcon;
    this.clickoutText = clickoutText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McdpgClickoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McdpgClickoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mcdpg_clickout_view, parent, false);
    // Skipped when attachToParent is false; in that case the caller owns placing the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McdpgClickoutViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.clickout_button;
      ConstraintLayout clickoutButton = ViewBindings.findChildViewById(rootView, id);
      if (clickoutButton == null) {
        break missingId;
      }

      id = R.id.clickout_icon;
      AppCompatImageView clickoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (clickoutIcon == null) {
        break missingId;
      }

      // Example: if the button and icon were found but this lookup returns null, id still holds
      // R.id.clickout_text, so the message names that resource.
      id = R.id.clickout_text;
      TextView clickoutText = ViewBindings.findChildViewById(rootView, id);
      if (clickoutText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all three lookups; a root of another type
      // throws ClassCastException here.
      return new McdpgClickoutViewBinding((ConstraintLayout) rootView, clickoutButton, clickoutIcon,
          clickoutText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
