// Stand-in for androidx.databinding.DataBindingUtil of the data-binding runtime (not served by Maven Central).
package androidx.databinding;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Inflates layouts and binds them through the mappers: the app's generated mapper, found by name in
 * the package of the context ({@code PACKAGE.DataBinderMapperImpl}), and every mapper it depends on.
 */
public class DataBindingUtil {

    private static final Map<String, List<DataBinderMapper>> MAPPERS = new HashMap<>();

    private DataBindingUtil() {
    }

    /** Inflates {@code layoutId} and returns its binding, or null when no mapper knows the layout. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        int before = parent != null && attachToParent ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (parent != null && attachToParent) {
            int added = parent.getChildCount() - before;
            if (added != 1) {
                View[] roots = new View[added];
                for (int i = 0; i < added; i++) {
                    roots[i] = parent.getChildAt(before + i);
                }
                return (T) bind(null, roots, layoutId);
            }
            view = parent.getChildAt(before);
        }
        return bind(null, view, layoutId);
    }

    /** Sets the activity's content to {@code layoutId} and returns the layout's binding. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(null, content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    /** The binding of an inflated layout root, made now from its root tag unless it has one already. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        ViewDataBinding binding = ViewDataBinding.getBinding(root);
        if (binding != null || !(root.getTag() instanceof String)) {
            return (T) binding;
        }
        for (DataBinderMapper mapper : mappers(root.getContext())) {
            int layoutId = mapper.getLayoutId((String) root.getTag());
            if (layoutId != 0) {
                return bind(null, root, layoutId);
            }
        }
        throw new IllegalArgumentException("View is not a binding layout. Tag: " + root.getTag());
    }

    /** The binding of a root view inflated from {@code layoutId}, from the first mapper that knows it. */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        for (DataBinderMapper mapper : mappers(root.getContext())) {
            ViewDataBinding binding = mapper.getDataBinder(component, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        // A layout no mapper knows binds as the binding layout whose root tag it carries.
        for (DataBinderMapper mapper : root.getTag() instanceof String ? mappers(root.getContext()) : List.<DataBinderMapper>of()) {
            int tagged = mapper.getLayoutId((String) root.getTag());
            if (tagged != 0 && tagged != layoutId) {
                return bind(component, root, tagged);
            }
        }
        return null;
    }

    private static ViewDataBinding bind(DataBindingComponent component, View[] roots, int layoutId) {
        if (roots.length == 0) {
            return null;
        }
        for (DataBinderMapper mapper : mappers(roots[0].getContext())) {
            ViewDataBinding binding = mapper.getDataBinder(component, roots, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    /** The app's mapper for the context's package, then its dependencies, each once. */
    private static synchronized List<DataBinderMapper> mappers(Context context) {
        String packageName = context.getPackageName();
        List<DataBinderMapper> list = MAPPERS.get(packageName);
        if (list == null) {
            list = new ArrayList<>();
            try {
                add(list, (DataBinderMapper) Class.forName(packageName + ".DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException | ClassCastException e) {
                add(list, new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
            }
            MAPPERS.put(packageName, list);
        }
        return list;
    }

    private static void add(List<DataBinderMapper> list, DataBinderMapper mapper) {
        for (DataBinderMapper known : list) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        list.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            add(list, dependency);
        }
    }
}
