/*
 * Binds each record waiting to be returned to a list row and opens its detail screen when the row
 * is tapped. Every empty text field shows "--" instead of a blank, and the sender's address is
 * built from up to four parts by joinAddress. Rows whose item is null are left as they are and
 * ignore taps. WaitRetreatListActivity subclasses this adapter to add printing, calling bindItem
 * here first.
 */
package com.ixvoro.android.nearby.ui.retreat;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.LayoutRes;

import com.ixvoro.android.nearby.config.AppConstants;
import com.ixvoro.android.nearby.databinding.LayoutWaitRetreatItemBinding;
import com.ixvoro.android.nearby.model.response.WaitRetreatResModel;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;

public class WaitRetreatListAdapter extends BindingAdapter<LayoutWaitRetreatItemBinding, WaitRetreatResModel> {
    public WaitRetreatListAdapter(@LayoutRes int itemLayout) {
        super(itemLayout);
    }

    @SuppressLint("CheckResult")
    @Override
    public void bindItem(LayoutWaitRetreatItemBinding binding, int position) {
        final WaitRetreatResModel item = getItem(position);
        if (item == null) {
            return;
        }
        // The logo comes from the courier company code, so rows from the same company share an
        // icon.
        binding.ivCompanyLogo.setImageResource(AppConstants.getCourierIconRes(item.expressCompanyCode));
        binding.tvCompanyName.setText(TextUtils.isEmpty(item.expressCompanyName) ? "--" : item.expressCompanyName);
        binding.tvBillCode.setText(TextUtils.isEmpty(item.billCode) ? "--" : item.billCode);
        binding.tvSendMan.setText(TextUtils.isEmpty(item.sendMan) ? "--" : item.sendMan);
        binding.tvSendManMobile.setText(TextUtils.isEmpty(item.sendManMobile) ? "--" : item.sendManMobile);
        binding.tvSendAddress.setText(joinAddress(item.sendProvince, item.sendCity, item.sendCounty, item.sendAddress));
        binding.tvBackReason.setText(TextUtils.isEmpty(item.backReason) ? "--" : item.backReason);
    }

    @Override
    public void onItemClick(LayoutWaitRetreatItemBinding binding, int position) {
        // The base click handling runs first; navigation happens only when a record exists at that
        // position.
        super.onItemClick(binding, position);
        if (getItem(position) != null) {
            RouteBuilder builder = Router.build("/retreat/RetreatDetailActivity");
            // The key is "form" as written; the detail screen reads the caller's name under it,
            // and the whole record goes under "data".
            builder.withString("form", "WaitRetreatListActivity");
            builder.withObject("data", getItem(position));
            builder.navigation();
        }
    }

    /**
     * Joins the non-empty parts with a space after each of the first three. For example ("P", "",
     * "Q", "Rd 1") gives "P Q Rd 1", and ("P", "C", "", "") gives "P C " with a trailing space. If
     * every part is empty the result is "--".
     */
    private String joinAddress(String p, String c, String cu, String add) {
        StringBuffer buffer = new StringBuffer();
        if (!TextUtils.isEmpty(p)) {
            buffer.append(p);
            buffer.append(" ");
        }
        if (!TextUtils.isEmpty(c)) {
            buffer.append(c);
            buffer.append(" ");
        }
        if (!TextUtils.isEmpty(cu)) {
            buffer.append(cu);
            buffer.append(" ");
        }
        if (!TextUtils.isEmpty(add)) {
            buffer.append(add);
        }
        if (TextUtils.isEmpty(buffer)) {
            buffer.append("--");
        }
    return buffer.toString();
    }
}
