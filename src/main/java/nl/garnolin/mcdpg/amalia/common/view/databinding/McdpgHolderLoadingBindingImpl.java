package nl.garnolin.mcdpg.amalia.common.view.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding for the loading layout. No variables or observable fields are bound, so its
 * state is a single dirty flag. The constructor maps the root view, clears its tag, registers the
 * root, and invalidates so a rebind is requested. executeBindings only clears the flag.
 */
public class McdpgHolderLoadingBindingImpl extends McdpgHolderLoadingBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 1 and requests a
   * rebind.
   */
  private long mDirtyFlags = -1L;

  public McdpgHolderLoadingBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Maps one view slot from the root with no includes or id-bearing children, so bindings[0] is
    // the root ConstraintLayout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private McdpgHolderLoadingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the layout marker tag from the root once the binding exists.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing to push to views, so a rebind only resets the flag and makes hasPendingBindings
      // report false.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id without storing the value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields registered, no field change ever marks this binding dirty.
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
