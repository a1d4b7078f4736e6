// Stand-in for the data-binding runtime's androidx.databinding.DataBindingUtil: inflates a layout and asks the app's
// mapper, <package>.DataBinderMapperImpl (the name the data-binding compiler gives a module's mapper), for its binding.
package androidx.databinding;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(activity, content.getChildAt(0), layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(inflater.getContext(), root, layoutId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(Context context, View root, int layoutId) {
        try {
            // Looks the mapper up by the app's package name at run time, and a missing one throws;
            // the real DataBindingUtil uses a mapper generated into androidx.databinding.
            DataBinderMapper mapper = (DataBinderMapper) Class.forName(context.getPackageName() + ".DataBinderMapperImpl")
                    .getDeclaredConstructor().newInstance();
            return (T) mapper.getDataBinder(null, root, layoutId);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No data binder mapper for " + context.getPackageName(), e);
        }
    }
}
