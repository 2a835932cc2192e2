/*
 * Data-binding mapper that knows a single layout, mcdpg_holder_loading, and creates its binding
 * from an inflated view. A layout resource id is first translated to a small internal id. The root
 * view must then carry the exact tag string generated for that layout before a binding is built.
 * It lists the base-adapters mapper and the assets module mapper as dependencies, so lookups can
 * also reach layouts those mappers handle.
 */
package nl.garnolin.mcdpg.amalia.common.view;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nl.garnolin.mcdpg.amalia.common.view.databinding.McdpgHolderLoadingBindingImpl;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * Internal ids start at 1 because the lookup table reports 0 for layouts it does not know.
   */
  private static final int LAYOUT_MCDPGHOLDERLOADING = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mcdpg_holder_loading,
        LAYOUT_MCDPGHOLDERLOADING);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new nl.garnolin.mcdpg.amalia.assets.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerLayoutIdLookup {

    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      // Reverse lookup: the tag string carried by the inflated root resolves back to the layout
      // resource id.
      sKeys.put("layout/mcdpg_holder_loading_0", R.layout.mcdpg_holder_loading);
    }
  }

  private static class InnerBrLookup {

    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view,
      int layoutId) {
    // For example, an unregistered layoutId gets 0 here, skips the tag checks and returns null,
    // leaving other mappers to handle it.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (internalId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (internalId) {
        case LAYOUT_MCDPGHOLDERLOADING: {
          // Only this exact tag is accepted; a view tagged for another variant or layout fails
          // with IllegalArgumentException instead of returning null.
          if ("layout/mcdpg_holder_loading_0".equals(tag)) {
            return new McdpgHolderLoadingBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mcdpg_holder_loading is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views,
      int layoutId) {
    // The multi-root overload has no layout registered for it, so even a known layout with a
    // tagged first view ends in null.
    if (views == null || views.length == 0) {
      return null;
    }
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (internalId > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
