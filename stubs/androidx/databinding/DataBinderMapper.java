/*
 * Stand-in for the data binding runtime (not served): maps a layout id to the binding class
 * that binds it. The app's implementation is androidx.databinding.DataBinderMapperImpl.
 */
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
