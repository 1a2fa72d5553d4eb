/*
 * Checks the generated data-binding classes. A binding built over an inflated root holds each view
 * by its id. DataBindingUtil returns the app's binding class both for a layout and for an included
 * toolbar. Every layout that has a generated BindingImpl inflates to that exact class with no
 * public field left null. All inflation goes through one inflater themed with AppTheme.
 */
package com.ixvoro.android.nearby.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Layouts inflated and bound the way the screens bind them, directly and through DataBindingUtil
 * with the app's DataBinderMapperImpl.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingLayoutsTest {

    /**
     * Wrapping the application in AppTheme lets layouts that use theme attributes inflate outside
     * any screen.
     */
    private final LayoutInflater inflater =
            LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void plainLayoutBindsEachViewByItsId() {
        View root = inflater.inflate(R.layout.activity_add_new_courier, null);
        // The binding is built directly over the root, with a null DataBindingComponent.
        ActivityAddNewCourierBinding binding = new ActivityAddNewCourierBindingImpl(null, root);

        assertSame(root, binding.getRoot());
        assertSame(root.findViewById(R.id.q9_code_edit), binding.q9CodeEdit);
        assertSame(root.findViewById(R.id.name_edit), binding.nameEdit);
        assertSame(root.findViewById(R.id.express_company_select), binding.expressCompanySelect);
        assertSame(root.findViewById(R.id.submit_button), binding.submitButton);
        assertSame(root.findViewById(R.id.site_layout), binding.siteLayout);
        // The root tag is spent once bound; the root still leads back to its binding.
        assertNull(root.getTag());
        // bind on a root that is already bound returns that same binding instead of creating a new
        // one.
        assertSame(binding, DataBindingUtil.bind(root));
    }

    @Test
    public void includedToolbarInsideBindingSlotGetsItsOwnBinding() {
        ActivityReceiverTagBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_receiver_tag, null, false);

        assertTrue(binding instanceof ActivityReceiverTagBindingImpl);
        View root = binding.getRoot();
        // The root of this layout is the swipe refresh layout itself.
        assertSame(root, binding.swipeRefreshLayout);
        assertSame(root.findViewById(R.id.recycler_view), binding.recyclerView);
        View toolbar = root.findViewById(R.id.mainToolbar);
        // The included toolbar has its own binding, so bind on the toolbar view yields a
        // ToolbarBindingImpl.
        assertTrue(DataBindingUtil.bind(toolbar) instanceof ToolbarBindingImpl);
    }

    @Test
    public void everyMapperLayoutInflatesToItsBindingWithEveryView() throws Exception {
        List<String> problems = new ArrayList<>();
        int layouts = 0;
        // Walks every layout id by reflection and keeps only the layouts that have a generated
        // binding class.
        for (Field layout : R.layout.class.getFields()) {
            StringBuilder name = new StringBuilder("com.ixvoro.android.nearby.databinding.");
            // Turns snake case into Pascal case, so activity_add_new_courier becomes
            // ActivityAddNewCourier, and BindingImpl is appended after it.
            for (String part : layout.getName().split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            Class<?> impl;
            try {
                impl = Class.forName(name + "BindingImpl");
            } catch (ClassNotFoundException notBound) {
                // Layouts with no BindingImpl are plain layouts and are not counted.
                continue;
            }
            // The count is taken before the activity_wallet skip, so that layout still counts
            // toward the total.
            layouts++;
            if (layout.getName().equals("activity_wallet")) {
                continue; // hosts a <fragment>, which inflates only in its screen (WalletJobsTest)
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getInt(null), null, false);
            // A null binding, or a class other than the expected one, means DataBindingUtil did
            // not map this layout to its own binding.
            if (binding == null || binding.getClass() != impl) {
                problems.add(layout.getName() + " -> " + binding);
                continue;
            }
            // The public view fields are declared on the abstract binding class that the Impl
            // extends, and each must hold a view after inflation.
            for (Field field : impl.getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(field.getModifiers()) && field.get(binding) == null) {
                    problems.add(layout.getName() + "." + field.getName());
                }
            }
        }
        // The total is fixed at 398 bound layouts, so adding or removing one changes this number.
        assertEquals(398, layouts);
        // Comparing against an empty string makes a failure list every problem at once.
        assertEquals("", String.join(", ", problems));
    }
}
