/*
 * Maps layout ids and tags to data-binding classes for this module, which declares no bound
 * layouts. Both binder lookups return null, tag lookup returns 0, and only binding-resource id 0
 * resolves to a name.
 */
package com.huawei.it.xinsheng.app.more.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import small.databinding.DataBinderMappable;

class DataBinderMapper implements DataBinderMappable {
  final static int TARGET_MIN_SDK = 16;
  
  public DataBinderMapper() {
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    switch(layoutId) {
    }
    return null;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    switch(layoutId) {
    }
    return null;
  }
  
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    final int code = tag.hashCode();
    switch(code) {
    }
    return 0;
  }
  
  @Override
  public String convertBrIdToString(int localId) {
    // The range check rejects negative and too-large ids. With a single key, id 0 gives "_all" and
    // any other id gives null.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
      return InnerBrLookup.sKeys[localId];
    }
    return null;
  }
  
  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
      "_all"};
  }
}
