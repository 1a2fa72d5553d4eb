/*
 * Recycler adapter that lists template categories by name. On a click it opens the template
 * chooser screen through the router, passing the clicked model as the "model" extra.
 */
package com.ixvoro.android.nearby.ui.sms.adapter;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.SmsTemplateManagerItemBinding;
import com.ixvoro.android.nearby.model.response.CodeInfoResModel;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;

public class SmsManagerAdapter extends BindingAdapter<SmsTemplateManagerItemBinding, CodeInfoResModel> {

    public SmsManagerAdapter() {
        super(R.layout.sms_template_manager_item);
    }

    @Override
    public void bindItem(SmsTemplateManagerItemBinding binding, int position) {
        CodeInfoResModel item = getItem(position);

        // Rows whose item is null are left unbound, so a recycled view keeps its previous text.
        if (item == null) {
            return;
        }
        binding.textView.setText(item.name);
    }

    @Override
    public void onItemClick(SmsTemplateManagerItemBinding binding, int position) {
        // The base click handling runs first, and navigation follows only for a non-null item.
        super.onItemClick(binding, position);
        CodeInfoResModel item = getItem(position);

        if (item == null) {
            return;
        }
        RouteBuilder routeBuilder = Router.build("/sms/SmsTemplateChooseActivity");
        routeBuilder.putExtra("model", item);
        routeBuilder.navigate();

    }
}
