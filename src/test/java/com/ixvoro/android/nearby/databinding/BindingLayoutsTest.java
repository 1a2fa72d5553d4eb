package com.ixvoro.android.nearby.databinding;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.ixvoro.android.nearby.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Layouts inflated and bound the way the screens bind them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingLayoutsTest {

    private static View inflate(int layoutId) {
        return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layoutId, null);
    }

    @Test
    public void plainLayoutBindsEachViewByItsId() {
        View root = inflate(R.layout.activity_add_new_courier);
        ActivityAddNewCourierBinding binding = new ActivityAddNewCourierBindingImpl(null, root);

        assertSame(root, binding.getRoot());
        assertSame(root.findViewById(R.id.q9_code_edit), binding.q9CodeEdit);
        assertSame(root.findViewById(R.id.name_edit), binding.nameEdit);
        assertSame(root.findViewById(R.id.express_company_select), binding.expressCompanySelect);
        assertSame(root.findViewById(R.id.submit_button), binding.submitButton);
        assertSame(root.findViewById(R.id.site_layout), binding.siteLayout);
        // The root tag is spent once bound; the root still leads back to its binding.
        assertNull(root.getTag());
        assertSame(binding, DataBindingUtil.bind(root));
    }
}
