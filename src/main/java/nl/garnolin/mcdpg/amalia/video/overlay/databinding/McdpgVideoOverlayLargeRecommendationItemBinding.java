/*
 * Abstract data-binding type for the mcdpg_video_overlay_large_recommendation_item layout, holding
 * its label, play button, thumbnail and title views as final fields. Every static inflate and bind
 * entry point ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id,
 * which picks the concrete binding to build. The public overloads pass a null component. The
 * deprecated ones take a component from the caller and pass it through unchanged.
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

public abstract class McdpgVideoOverlayLargeRecommendationItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final FloatingActionButton playIcon;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatTextView title;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The four view
   * arguments are child views already located by the caller and are stored without checks.
   */
  protected McdpgVideoOverlayLargeRecommendationItemBinding(Object _bindingComponent, View _root,
                                                            int _localFieldCount, TextView labelText, FloatingActionButton playIcon,
                                                            AppCompatImageView thumbnail, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.playIcon = playIcon;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @NonNull
  public static McdpgVideoOverlayLargeRecommendationItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Runs DataBindingUtil.getDefaultComponent() before delegating; the component-taking overloads below do not call it.
    DataBindingUtil.getDefaultComponent();
    // Resolves to the deprecated two-argument overload, so this path never attaches the result to
    // a parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static McdpgVideoOverlayLargeRecommendationItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same DataBindingUtil.getDefaultComponent() call as the single-argument inflate, then a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static McdpgVideoOverlayLargeRecommendationItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id decides what inflateInternal builds; root and attachToRoot are passed through
    // as given.
    return ViewDataBinding.<McdpgVideoOverlayLargeRecommendationItemBinding>inflateInternal(inflater, R.layout.mcdpg_video_overlay_large_recommendation_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static McdpgVideoOverlayLargeRecommendationItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument overload with root fixed to null and attachToRoot fixed to false.
    return ViewDataBinding.<McdpgVideoOverlayLargeRecommendationItemBinding>inflateInternal(inflater, R.layout.mcdpg_video_overlay_large_recommendation_item, null, false, component);
  }

  @NonNull
  public static McdpgVideoOverlayLargeRecommendationItemBinding bind(@NonNull View view) {
    // Calls DataBindingUtil.getDefaultComponent() before binding an existing view with a null component.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static McdpgVideoOverlayLargeRecommendationItemBinding bind(@NonNull View view,
                                                                     @Nullable Object component) {
    // Binds a view that was already inflated instead of inflating a new one. The layout id tells
    // ViewDataBinding which layout the view belongs to.
    return ViewDataBinding.<McdpgVideoOverlayLargeRecommendationItemBinding>bind(component, view, R.layout.mcdpg_video_overlay_large_recommendation_item);
  }
}
