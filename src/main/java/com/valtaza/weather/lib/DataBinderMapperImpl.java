/*
 * Maps data-binding layout ids, tags and BR ids for this module, and returns four dependency
 * mappers in collectDependencies. Its own tables (includeLayoutIds and InnerLayoutIdLookup.sKeys)
 * start empty and BrIdMap holds only id 0. So getLayoutId returns 0, and both getDataBinder
 * overloads return null unless a tag check throws first.
 */
package com.valtaza.weather.lib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id to a local id. SparseIntArray.get yields 0 for an absent key, and the
   * getDataBinder methods read 0 as not registered.
   */
  public static final SparseIntArray includeLayoutIds = new SparseIntArray(0);


  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valtaza.common.res.DataBinderMapperImpl());
    result.add(new stark.common.api.DataBinderMapperImpl());
    result.add(new stark.common.basic.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String localizedName = BrIdMap.brNames.get(localId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = includeLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
          final Object tag = view.getTag();
            if(tag == null) {
        throw new RuntimeException("view must have a tag");
            }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so it cannot fail with an index
    // error.
    if(views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = includeLayoutIds.get(layoutId);
    // For a registered layout, the first view must carry a tag. A missing tag raises
    // RuntimeException rather than returning null.
    if(localizedLayoutId > 0) {
          final Object tag = views[0].getTag();
            if(tag == null) {
        throw new RuntimeException("view must have a tag");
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
    // Null and unknown tags both give 0. Unboxing a null Integer would throw, which is why tmpVal
    // is checked first.
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }

  public static class BrIdMap {
    public static final SparseArray<String> brNames = new SparseArray<String>(1);
    static {
      // Only id 0 is registered, so convertBrIdToString(0) returns "_all" and any other id returns
      // null.
      brNames.put(0, "_all");
    }
  }
}
