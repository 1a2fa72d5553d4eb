/*
 * Filters shelf-number edits for the rx stream built in TallyItemAdapter. For the empty,
 * weekNoShelfName, month and monthNoShelfName types it protects the prefix taken from the stored
 * number: an edit that drops the prefix restores it, puts the cursor after it and is rejected. All
 * other types pass every edit.
 */
package com.ixvoro.android.nearby.ui.scan.tally;

import android.text.TextUtils;

import com.ixvoro.android.nearby.databinding.TallyItemLayoutBinding;

import io.reactivex.functions.Predicate;

class ShelfNumFilter implements Predicate<CharSequence> {
    final TallyItemAdapter adapter;
    final String prefix;
    final TallyItemLayoutBinding binding;

    ShelfNumFilter(TallyItemAdapter adapter, String prefix, TallyItemLayoutBinding binding) {
        this.adapter = adapter;
        this.prefix = prefix;
        this.binding = binding;
    }

    @Override
    public boolean test(CharSequence sequence) throws Exception {
        if ((TextUtils.equals("", adapter.activity.shelfNumType)
                || (TextUtils.equals("weekNoShelfName", adapter.activity.shelfNumType))
                || (TextUtils.equals("month", adapter.activity.shelfNumType)
                || (TextUtils.equals("monthNoShelfName", adapter.activity.shelfNumType))))) {
            if (!TextUtils.isEmpty(prefix)) {
                if (!sequence.toString().startsWith(prefix)) {
                    binding.shelfNumEdit.setText(prefix);
                    binding.shelfNumEdit.setSelection(prefix.length());
                    return false;
                }
            } else {
                // Without a prefix, because the stored number was too short, these types reject
                // every edit.
                return false;
            }
        }
        return true;
    }
}
