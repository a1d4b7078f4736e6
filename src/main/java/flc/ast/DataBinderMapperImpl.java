/*
 * Data binding asks this reflective mapper for the binding of each inflated layout. The class is
 * found from the layout name, then the id keys of its public static SparseIntArray tables and any
 * EXTRA_IDS present in the root are gathered. After sorting, the views are passed after the
 * component and root to the class's first public constructor. A missing class or a failing
 * constructor becomes an IllegalStateException that names the class sought.
 */
package flc.ast;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Finds the binding of a layout by its name (activity_video_cut → databinding.ActivityVideoCutBindingImpl) and
 * hands its constructor the layout's bound views in ascending id order, the order of its parameters.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /** Bound views that have no entry in their binding's id table. */
    private static final int[] EXTRA_IDS = {R.id.llBarrageEdit, R.id.llTimeRoot};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View root, int layoutId) {
        StringBuilder name = new StringBuilder("flc.ast.databinding.");
        // Each underscore-separated part gets an upper-case first letter: item_sel_pic becomes
        // ItemSelPic, and BindingImpl is appended.
        for (String part : root.getResources().getResourceEntryName(layoutId).split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            Class<?> impl = Class.forName(name.append("BindingImpl").toString());
            List<Integer> ids = new ArrayList<>();
            for (Field field : impl.getFields()) {
                // Only static SparseIntArray fields count; their keys are view ids and their
                // values are ignored.
                if (field.getType() == SparseIntArray.class && Modifier.isStatic(field.getModifiers())) {
                    SparseIntArray table = (SparseIntArray) field.get(null);
                    for (int i = 0; i < table.size(); i++) {
                        ids.add(table.keyAt(i));
                    }
                }
            }
            // Extra ids are added only when the root holds that view.
            for (int id : EXTRA_IDS) {
                if (root.findViewById(id) != null) {
                    ids.add(id);
                }
            }
            // Ascending ids line up with the constructor's view parameters.
            Collections.sort(ids);
            Constructor<?> constructor = impl.getConstructors()[0];
            // Parameters after the last view found are left null.
            Object[] args = new Object[constructor.getParameterCount()];
            args[0] = bindingComponent;
            args[1] = root;
            for (int i = 0; i < ids.size(); i++) {
                args[i + 2] = root.findViewById(ids.get(i));
            }
            return (ViewDataBinding) constructor.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No binding for layout " + name, e);
        }
    }
}
