/*
 * Holds a single recommendation tile layout and exposes its thumbnail ImageView and title TextView
 * under a ConstraintLayout root. inflate builds R.layout.mcdpg_reco_tile and always passes the
 * root to bind. bind builds the instance only when both children are found and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package nl.garnolin.mcdpg.amalia.video.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import nl.garnolin.mcdpg.amalia.video.ui.R;

public final class McdpgRecoTileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  private McdpgRecoTileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView thumbnail,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  public static McdpgRecoTileBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id still set, for the error below.
    int id;
    missingId: {
      // The thumbnail is checked before the title, so if both are absent, the message names
      // thumbnail.
      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs last, after both children are found.
      return new McdpgRecoTileBinding((ConstraintLayout) rootView, thumbnail, title);
    }
    // The resource name has the form package:id/entry, so the failing view can be identified from
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @CheckResult
  public static McdpgRecoTileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the tile is neither attached nor given layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  public static McdpgRecoTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the tile root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.mcdpg_reco_tile, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
