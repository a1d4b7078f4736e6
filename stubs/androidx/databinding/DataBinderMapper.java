// Stand-in for the data-binding runtime's androidx.databinding.DataBinderMapper: turns an inflated layout into its binding.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View root, int layoutId);
}
