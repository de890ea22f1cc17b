package androidx.databinding;

import android.view.View;

import app.databinding.HomeDrawerBinding;
import app.databinding.ToolBarBinding;

import jyfh.xhqb.nkre.R;

/**
 * The app's layout-to-binding map: each layout id gives the binding class that binds it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_home:
                return new HomeDrawerBinding(bindingComponent, view);
            case R.layout.fragment_tool:
                return new ToolBarBinding(bindingComponent, view);
        }
        return null;
    }
}
