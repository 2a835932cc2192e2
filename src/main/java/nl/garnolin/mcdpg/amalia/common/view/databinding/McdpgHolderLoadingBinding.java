/*
 * Abstract binding type for the mcdpg_holder_loading layout, giving callers static factories that
 * either inflate the layout or bind an existing view. The non-deprecated overloads call
 * DataBindingUtil.getDefaultComponent, discard the result, and delegate with a null component. The
 * deprecated overloads pass the layout id to ViewDataBinding and cast what comes back to this
 * type.
 */
package nl.garnolin.mcdpg.amalia.common.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.garnolin.mcdpg.amalia.common.view.R;

public abstract class McdpgHolderLoadingBinding extends ViewDataBinding {

  /**
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected McdpgHolderLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static McdpgHolderLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static McdpgHolderLoadingBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static McdpgHolderLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on the registered mapper returning the concrete binding for this layout id.
    return (McdpgHolderLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mcdpg_holder_loading, root, attachToRoot, component);
  }

  @Deprecated
  public static McdpgHolderLoadingBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent and without attaching, so the root's layout params come only from
    // the layout itself.
    return (McdpgHolderLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mcdpg_holder_loading, null, false, component);
  }

  public static McdpgHolderLoadingBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static McdpgHolderLoadingBinding bind(View view, Object component) {
    // Binding an existing view goes through the mapper, which rejects a root whose tag does not
    // match this layout.
    return (McdpgHolderLoadingBinding) ViewDataBinding.bind(component, view, R.layout.mcdpg_holder_loading);
  }
}
