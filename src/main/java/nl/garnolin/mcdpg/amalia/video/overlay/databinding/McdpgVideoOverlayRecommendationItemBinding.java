/*
 * Abstract data-binding type for the mcdpg_video_overlay_recommendation_item layout, exposing
 * label, play button, thumbnail and title views. Each inflate path reaches
 * ViewDataBinding.inflateInternal and bind reaches ViewDataBinding.bind, both with this layout's
 * id. The library builds the concrete subclass from that id. The non-deprecated overloads supply a
 * null component, while the deprecated overloads forward whatever component they receive.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import nl.garnolin.mcdpg.amalia.video.overlay.R;

public abstract class McdpgVideoOverlayRecommendationItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final FloatingActionButton playIcon;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Hands component, root and field count to ViewDataBinding. The views are stored exactly as the
   * subclass passes them.
   */
  protected McdpgVideoOverlayRecommendationItemBinding(Object _bindingComponent, View _root,
                                                       int _localFieldCount, TextView labelText, FloatingActionButton playIcon,
                                                       AppCompatImageView thumbnail, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.playIcon = playIcon;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @NonNull
  public static McdpgVideoOverlayRecommendationItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Calls DataBindingUtil.getDefaultComponent(), then delegates with a null component and no parent.
    DataBindingUtil.getDefaultComponent();
    // Resolves to the deprecated (inflater, component) overload, so the result has no parent and
    // is never attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static McdpgVideoOverlayRecommendationItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Calls DataBindingUtil.getDefaultComponent() before the component overload; the deprecated overloads skip it.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static McdpgVideoOverlayRecommendationItemBinding inflate(LayoutInflater inflater,
                                                                   ViewGroup root, boolean attachToRoot, Object component) {
    // Forwards root, attachToRoot and the caller's component unchanged; the layout id selects what
    // inflateInternal returns.
    return ViewDataBinding.<McdpgVideoOverlayRecommendationItemBinding>inflateInternal(inflater, R.layout.mcdpg_video_overlay_recommendation_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static McdpgVideoOverlayRecommendationItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<McdpgVideoOverlayRecommendationItemBinding>inflateInternal(inflater, R.layout.mcdpg_video_overlay_recommendation_item, null, false, component);
  }

  @NonNull
  public static McdpgVideoOverlayRecommendationItemBinding bind(@NonNull View view) {
    // Runs DataBindingUtil.getDefaultComponent(), then binds an existing view with a null component.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static McdpgVideoOverlayRecommendationItemBinding bind(@NonNull View view,
                                                                @Nullable Object component) {
    // Wraps a view inflated elsewhere instead of creating one. The layout id tells the library
    // which layout that view is expected to come from.
    return ViewDataBinding.<McdpgVideoOverlayRecommendationItemBinding>bind(component, view, R.layout.mcdpg_video_overlay_recommendation_item);
  }
}
