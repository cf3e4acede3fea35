/*
 * Stand-in for the plug-in framework's data-binding hook (small.databinding), which no registry
 * serves: the interface a plug-in's generated binder mapper implements.
 */
package small.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public interface DataBinderMappable {
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    int getLayoutId(String tag);

    String convertBrIdToString(int localId);
}
