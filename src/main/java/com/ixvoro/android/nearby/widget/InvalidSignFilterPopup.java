/*
 * Abstract full-screen popup that filters sign records by a valid/invalid choice and by one reason
 * picked from a list. The subclass supplies reasons through setReasons and receives results in
 * onConfirm. onConfirm is called once right after construction, posted to the main looper, and
 * again each time the secondary text is clicked. Row clicks and resetSelection keep one reason
 * checked and copy its code into selectedCode, which onConfirm carries along with invalidOnly.
 * Both calls pass null for the two time arguments.
 */
package com.ixvoro.android.nearby.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.databinding.ItemInvalidSignReasonBinding;
import com.ixvoro.android.nearby.databinding.PopupInvalidSignFilterBinding;
import com.ixvoro.android.nearby.model.response.InvalidSignReasonResModel;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

import java.util.List;

public abstract class InvalidSignFilterPopup extends PopupWindow {
	
	private BindingAdapter<ItemInvalidSignReasonBinding, InvalidSignReasonResModel> reasonAdapter;
	private PopupInvalidSignFilterBinding filterBinding;
	/**
	 * Set by the radio group listener; it is true only while the invalid-sign option is checked.
	 */
	private boolean invalidOnly;
	/**
	 * Code of the checked reason, or null until a reason is selected.
	 */
	private String selectedCode;
	
	public InvalidSignFilterPopup(Context context) {
		super(context);
		init(context);
	}
	
	private BindingAdapter<ItemInvalidSignReasonBinding, InvalidSignReasonResModel> createAdapter() {
		return new BindingAdapter<ItemInvalidSignReasonBinding, InvalidSignReasonResModel>(R.layout.item_invalid_sign_reason) {
			@Override
			public void bindItem(ItemInvalidSignReasonBinding binding, int position) {
				// The first row gets no top margin so the list starts flush. Every row gets a 16
				// dp bottom margin, and later rows also get 16 dp above.
				if (position == 0) {
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.radioButton.getLayoutParams();
					params.topMargin = 0;
					params.bottomMargin = DensityUtils.dip2px(binding.getRoot().getContext(), 16.0F);
					binding.radioButton.setLayoutParams(params);
				} else {
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.radioButton.getLayoutParams();
					params.topMargin =  DensityUtils.dip2px(binding.getRoot().getContext(), 16.0F);
					params.bottomMargin = DensityUtils.dip2px(binding.getRoot().getContext(), 16.0F);
					binding.radioButton.setLayoutParams(params);
				}
				// Margins are applied before the null check, so a row whose item is missing still
				// keeps the same spacing.
				InvalidSignReasonResModel item = getItem(position);
				if (item == null) return;
				binding.radioButton.setText(item.name);
				binding.radioButton.setChecked(item.isChecked);
			}
			
			@Override
			public void onItemClick(ItemInvalidSignReasonBinding binding, int position) {
				InvalidSignReasonResModel item = getItem(position);
				if (item == null) return;
				
				// Clearing every flag before setting one keeps a single reason checked.
				for (InvalidSignReasonResModel model : reasonAdapter.getItems()) model.isChecked = false;
				item.isChecked = true;
				notifyDataSetChanged();
				selectedCode = item.code;
			}
		};
	}
	
	
	public boolean isReasonListEmpty() {
		return reasonAdapter == null || reasonAdapter.getItems().isEmpty();
	}
	
	public void setReasons(List<InvalidSignReasonResModel> list) {
		// Replacing the list does not check any row or change selectedCode. Call resetSelection to
		// select the first new reason.
		if (reasonAdapter != null) reasonAdapter.replaceItems(false, list);
	}
	
	@SuppressLint("SimpleDateFormat")
	private void init(Context context) {
		filterBinding = PopupInvalidSignFilterBinding.inflate(LayoutInflater.from(context));
		setBackgroundDrawable(new ColorDrawable(0x88333333));
		setContentView(filterBinding.getRoot());
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		
		filterBinding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
			switch (checkedId) {
				case R.id.radio_button_valid_sign:
					invalidOnly = false;
					break;
				case R.id.radio_button_invalid_sign:
					invalidOnly = true;
					break;
				default:
			}
		});
		
		if (reasonAdapter == null) reasonAdapter = createAdapter();
		filterBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
		filterBinding.recyclerView.setAdapter(reasonAdapter);
		
		// The primary text resets the choices without confirming. The secondary text closes the
		// popup and then reports the current state.
		filterBinding.textPrimary.setOnClickListener(v -> resetSelection());
		filterBinding.textSecondary.setOnClickListener(v -> {
			dismiss();
			onConfirm(null, null, selectedCode, invalidOnly);
		});
		// Resetting before the first onConfirm makes it carry the default state.
		// The list is still empty here, so selectedCode stays null.
		resetSelection();
		
		// The first onConfirm is posted so it runs after construction, once the subclass
		// constructor body and its field initializers have run.
		final String initialCode = selectedCode;
		final boolean initialInvalidOnly = invalidOnly;
		new Handler(Looper.getMainLooper()).post(() -> onConfirm(null, null, initialCode, initialInvalidOnly));
	}
	
	
	public void resetSelection() {
		filterBinding.radioButton.performClick();
		// The radio choice above is reset even when there are no reasons. With an empty list,
		// selectedCode keeps its current value.
		if (reasonAdapter == null || reasonAdapter.getItems().isEmpty()) return;
		
		// The first reason becomes the default selection.
		InvalidSignReasonResModel item = reasonAdapter.getItem(0);
		for (InvalidSignReasonResModel model : reasonAdapter.getItems()) model.isChecked = false;
		item.isChecked = true;
		reasonAdapter.notifyDataSetChanged();
		selectedCode = item.code;
	}
	
	/**
	 * Same sizing as init's MATCH_PARENT, except that on API 24 and later the height spans from
	 * the anchor's visible bottom to the screen bottom.
	 */
	public void showBelow(View top, int x, int y) {
		if (Build.VERSION.SDK_INT >= 24) {
			Rect rect = new Rect();
			top.getGlobalVisibleRect(rect);
			int h = top.getResources().getDisplayMetrics().heightPixels - rect.bottom;
			setHeight(h);
			showAsDropDown(top, x, y);
		} else {
			showAsDropDown(top, x, y);
		}
	}
	
	protected abstract void onConfirm(Long startTime, Long endTime, String code, boolean invalidOnly);
}
