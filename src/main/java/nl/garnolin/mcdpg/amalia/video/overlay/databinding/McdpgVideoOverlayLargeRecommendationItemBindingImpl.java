/*
 * Concrete binding for the large recommendation item layout. The constructor maps the root and its
 * four id'd children into an array, passes the children to the superclass and marks the binding
 * dirty. The layout has no variables or observed fields, so executeBindings only clears the dirty
 * flag and each rebind just ends the pending state.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import nl.garnolin.mcdpg.amalia.video.overlay.R;

public class McdpgVideoOverlayLargeRecommendationItemBindingImpl extends McdpgVideoOverlayLargeRecommendationItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Gives each child id its slot in the bindings array. Slot 0 belongs to the root, so
    // mapBindings is asked for 5 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.thumbnail, 1);
    sViewsWithIds.put(R.id.play_icon, 2);
    sViewsWithIds.put(R.id.label_text, 3);
    sViewsWithIds.put(R.id.title, 4);
  }

  /**
   * -1L has every bit set, so hasPendingBindings reports true until executeBindings first runs.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  public McdpgVideoOverlayLargeRecommendationItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private McdpgVideoOverlayLargeRecommendationItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The casts follow the slots in sViewsWithIds: 3 is the label, 2 the play icon, 1 the
    // thumbnail and 4 the title.
    super(bindingComponent, root, 0, (TextView) bindings[3], (FloatingActionButton) bindings[2], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[4]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's tag first; setRootTag then records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this binding uses. requestRebind then schedules executeBindings.
        mDirtyFlags = 0x1L;
    }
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
