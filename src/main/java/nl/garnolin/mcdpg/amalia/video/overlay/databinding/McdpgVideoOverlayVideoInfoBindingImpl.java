/*
 * Concrete binding for the video info layout, whose root is a LinearLayout. The constructor maps
 * the root and two id'd text views into a three-slot array, passes them to the superclass, tags
 * the root and schedules a rebind. With nothing bound, executeBindings only clears the dirty flag.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.garnolin.mcdpg.amalia.video.overlay.R;

public class McdpgVideoOverlayVideoInfoBindingImpl extends McdpgVideoOverlayVideoInfoBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The title takes slot 1 and the date takes slot 2. The root uses slot 0, so mapBindings is
    // asked for 3 slots.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.date_text, 2);
  }

  /**
   * All bits set, so hasPendingBindings returns true until executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  public McdpgVideoOverlayVideoInfoBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private McdpgVideoOverlayVideoInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order is dateText then title, so slot 2 is passed before slot 1.
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Sets the single dirty bit, then requestRebind schedules executeBindings to clear it.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
