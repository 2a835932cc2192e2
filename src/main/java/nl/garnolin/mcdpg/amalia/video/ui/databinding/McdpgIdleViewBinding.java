/*
 * Holds the idle layout, whose FrameLayout root has no bound children, so the binding carries only
 * the root. bind does no id lookups; it only checks for null and casts the root.
 */
package nl.garnolin.mcdpg.amalia.video.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.garnolin.mcdpg.amalia.video.ui.R;

public final class McdpgIdleViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private McdpgIdleViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  public static McdpgIdleViewBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time, so this explicit check is what makes a
    // null argument fail, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new McdpgIdleViewBinding((FrameLayout) rootView);
  }

  @NonNull
  @CheckResult
  public static McdpgIdleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  public static McdpgIdleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the FrameLayout root itself; attaching, which requires a
    // non-null parent, follows below.
    View root = inflater.inflate(R.layout.mcdpg_idle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
