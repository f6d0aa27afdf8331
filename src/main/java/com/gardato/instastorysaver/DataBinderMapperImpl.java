/*
 * Maps the app's four data-binding layout resources to their binding classes. A static
 * SparseIntArray turns each layout id into a small local constant. getDataBinder switches on that
 * constant, checks the root view's tag, and builds the matching binding. Layout ids missing from
 * the table give null. collectDependencies adds the base adapters mapper alongside this one.
 */
package com.gardato.instastorysaver;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

import databinding.ActivityMainBindingImpl;
import databinding.ActivitySettingsBinding;
import databinding.LayoutDrawerBinding;
import databinding.LayoutHeaderBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYSETTINGS = 2;

  private static final int LAYOUT_LAYOUTDRAWER = 3;

  private static final int LAYOUT_LAYOUTHEADER = 4;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local constants start at 1 and the
   * lookups below test for > 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_drawer, LAYOUT_LAYOUTDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header, LAYOUT_LAYOUTHEADER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, a layout id not put in the static block maps to 0, skips the switch and returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must be the exact string for the layout's variant, such as
      // "layout/activity_main_0" for activity_main. A view without a tag, or with any other tag,
      // throws instead of being bound to the wrong binding class.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDRAWER: {
          if("layout/layout_drawer_0".equals(tag)) {
            return new LayoutDrawerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADER: {
          if("layout/layout_header_0".equals(tag)) {
            return new LayoutHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_header is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null. For a known layout, views[0] must still carry a tag, but
    // no branch builds a binding from several root views, so every path that passes the check
    // reaches the final null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
