/*
 * List adapter for site search results: each row shows only the SiteVo's siteName, in the item
 * layout passed by the creator.
 */
package com.ixvoro.android.nearby.ui.my.courier.add;

import com.ixvoro.android.nearby.databinding.ItemSiteInfoBinding;
import com.ixvoro.android.nearby.model.response.SiteVo;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

public class SiteInfoAdapter extends BindingAdapter<ItemSiteInfoBinding, SiteVo> {

    public SiteInfoAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void bindItem(ItemSiteInfoBinding binding, int position) {
        // The site code is not shown, so two sites with the same name look the same in the list.
        binding.info.setText(getItem(position).siteName);
    }

}
