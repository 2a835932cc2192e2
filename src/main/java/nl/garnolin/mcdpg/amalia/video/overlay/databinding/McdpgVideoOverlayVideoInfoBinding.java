/*
 * Abstract data-binding type for the mcdpg_video_overlay_video_info layout, holding its date and
 * title text views. The inflate overloads end in ViewDataBinding.inflateInternal and the bind
 * overloads end in ViewDataBinding.bind, each given this layout's id. That id lets the library
 * pick the concrete binding. The public overloads pass a null component, and the deprecated ones
 * forward the component they are given.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import nl.garnolin.mcdpg.amalia.video.overlay.R;

public abstract class McdpgVideoOverlayVideoInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The two text views arrive already located; the constructor stores them after handing the
   * component, root and field count to ViewDataBinding.
   */
  protected McdpgVideoOverlayVideoInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView dateText, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.title = title;
  }

  @NonNull
  public static McdpgVideoOverlayVideoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls DataBindingUtil.getDefaultComponent(), then inflates with a null component and no parent.
    DataBindingUtil.getDefaultComponent();
    // Resolves to the deprecated (inflater, component) overload, so there is no parent and no
    // attaching.
    return inflate(inflater, null);
  }

  @NonNull
  public static McdpgVideoOverlayVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Calls DataBindingUtil.getDefaultComponent(), then delegates to the deprecated four-argument form.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static McdpgVideoOverlayVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, attachToRoot and component pass through unchanged; the layout id decides what gets
    // inflated and bound.
    return ViewDataBinding.<McdpgVideoOverlayVideoInfoBinding>inflateInternal(inflater, R.layout.mcdpg_video_overlay_video_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static McdpgVideoOverlayVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<McdpgVideoOverlayVideoInfoBinding>inflateInternal(inflater, R.layout.mcdpg_video_overlay_video_info, null, false, component);
  }

  @NonNull
  public static McdpgVideoOverlayVideoInfoBinding bind(@NonNull View view) {
    // Calls DataBindingUtil.getDefaultComponent() before binding with a null component.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static McdpgVideoOverlayVideoInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view instead of inflating one, telling the library which layout the view
    // belongs to.
    return ViewDataBinding.<McdpgVideoOverlayVideoInfoBinding>bind(component, view, R.layout.mcdpg_video_overlay_video_info);
  }
}
