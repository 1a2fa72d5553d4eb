/*
 * Shows a bottom-sheet list for picking one item: either plain rows rendered by toString or, in
 * courier mode, Courier records. Builder setters store the title, message, hint, items and
 * listeners; onCreate attaches the current adapter, onStart pushes the items into it, and bindView
 * sets the texts and click handlers. In immediate mode a tap reports the item and closes the
 * dialog. In confirm mode taps toggle a selection, and the confirm button, whose selected state
 * means a choice exists, reports selectedValue. selectedIndex is shared by both adapters and
 * bindView and decides which row is highlighted.
 */
package com.ixvoro.android.nearby.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxbinding2.view.RxView;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.bean.TitleHolder;
import com.ixvoro.android.nearby.databinding.CourierDialogItemBinding;
import com.ixvoro.android.nearby.databinding.SingleChoiceDialogBinding;
import com.ixvoro.android.nearby.databinding.SingleChoiceDialogItemBinding;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.nearby.widget.recycler.RecyclerItemDivider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * Simple single choice dialog with a RecyclerView inside.
 * <p>
 * Example usage:
 * <pre>
 * {@code SingleChoiceDialog dialog = new SingleChoiceDialog(getActivity())
 *      .setTitle("Title")
 *      .setItems(getItems())
 *      .setCallback(new SingleChoiceDialog.SelectionListener() {
 *          @Override
 *          public void onItemSelected(Object item) {
 *              // your logic
 *          }
 *      });
 *
 * dialog.show();
 * }
 * </pre>
 */
public class SingleChoiceDialog extends CommonAlertDialog<SingleChoiceDialogBinding> {
    protected String title;
    protected String message;
    protected String hint;
    /**
     * -1 means no icon; bindView uses this to choose between the image and the text message.
     */
    protected int messageIcon = -1;
    /**
     * -1 means no icon is added to the hint.
     */
    protected int hintIcon = -1;
    protected List<?> items;
    protected BindingAdapter adapter;
    /**
     * -1 means nothing is selected; each row bind compares its position with this value.
     */
    protected int selectedIndex = -1;
    protected CompositeDisposable disposables;
    protected boolean courierMode = false;
    protected int selectMode = 0; // 0：选中后立即关闭；1：选中后需点击确认按钮关闭
    /**
     * Set only by confirm-mode taps: the row text or the Courier, or an empty string after
     * deselecting; the confirm button reports it.
     */
    protected Object selectedValue;

    protected SelectionListener callback;
    protected MessageListener messageListener;
    protected HintListener hintListener;

    public SingleChoiceDialog(Activity context) {
        super(context);
        // Built here so setItems can fill it before the dialog is shown; setCourierMode replaces
        // it.
        adapter = createAdapter();
    }

    /**
     * 设置选中位置
     */
    public SingleChoiceDialog setSelectedIndex(int position) {
        // Only stores the index; the rows and the confirm button pick it up when they are bound.
        this.selectedIndex = position;
        return this;
    }

    @Override
    public void dismiss() {
        // clear disposes the held subscriptions but keeps the container usable.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.clear();
        }
        super.dismiss();
    }

    protected BindingAdapter createAdapter() {
        return new BindingAdapter<SingleChoiceDialogItemBinding, Object>(R.layout.single_choice_dialog_item) {
            @Override
            public void bindItem(SingleChoiceDialogItemBinding binding, int position) {
                Object obj = getItem(position);
                // A null entry sets nothing, so the row keeps whatever it last showed.
                if (obj == null) return;

                String name = obj.toString();
                binding.textView.setText(name);
                // Highlights only the row at selectedIndex. When that row is not the first and its
                // text differs from selectedValue, every bind posts a TitleHolder with the text.
                // For example, a preset index of 2 with selectedValue null posts the third row's
                // text, while index 0 never posts.
                if (selectedIndex != -1) {
                    if (selectedIndex == position) {
                        binding.itemLayout.setSelected(true);
                        if (position != 0) {
                            if (!TextUtils.equals(binding.textView.getText(), selectedValue == null ? null : selectedValue.toString())) {
                                EventBus.getInstance().post(new TitleHolder(binding.textView.getText().toString()));
                            }
                        }
                    } else {
                        binding.itemLayout.setSelected(false);
                    }
                } else {
                    binding.itemLayout.setSelected(false);
                }
            }


            @Override
            public void onItemClick(SingleChoiceDialogItemBinding binding, int position) {
                String name = getItem(position).toString();
                // Confirm mode: tapping the highlighted row clears the selection and turns the
                // button back to "取消", while tapping another row selects it and arms "确定".
                // notifyDataSetChanged then rebinds every row so the old row loses its highlight.
                if (selectMode == 1) {//确认模式
                    if (binding.itemLayout.isSelected()) {
                        selectedIndex = -1;
                        selectedValue = "";
                        binding.itemLayout.setSelected(false);
                        SingleChoiceDialog.this.binding.btnConfirm.setText("取消");
                        SingleChoiceDialog.this.binding.btnConfirm.setSelected(false);
                    } else {
                        selectedIndex = position;
                        selectedValue = name;
                        binding.itemLayout.setSelected(true);
                        SingleChoiceDialog.this.binding.btnConfirm.setText("确定");
                        SingleChoiceDialog.this.binding.btnConfirm.setSelected(true);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // Immediate mode: a row reading "无" is reported as an empty string, then the
                    // dialog closes. callback must already be set, because it is called without a
                    // null check.
                    selectedIndex = position;
                    binding.itemLayout.setSelected(true);
                    if (TextUtils.equals("无", name)) {
                        name = "";
                    }
                    callback.onItemSelected(name);
                    adapter.notifyDataSetChanged();
                    dismiss();
                }
            }
        };
    }

    /**
     * Same selection rules as the plain adapter, but rows show a Courier's name, code and company.
     * The Courier itself is reported, no "无" mapping applies and no title event is posted.
     */
    protected BindingAdapter createCourierAdapter() {
        return new BindingAdapter<CourierDialogItemBinding, Courier>(R.layout.courier_dialog_item) {
            @Override
            public void bindItem(CourierDialogItemBinding binding, int position) {
                Courier courier = getItem(position);
                if (courier == null) return;

                binding.tvCourierName.setText(courier.courierName);
                binding.tvCourierCode.setText(courier.courierCode);
                binding.tvExpressCompany.setText(courier.expressCompanyName);
                if (selectedIndex != -1) {
                    if (selectedIndex == position) {
                        binding.itemLayout.setSelected(true);
                    } else {
                        binding.itemLayout.setSelected(false);
                    }
                } else {
                    binding.itemLayout.setSelected(false);
                }
            }


            @Override
            public void onItemClick(CourierDialogItemBinding binding, int position) {
                Courier courier = getItem(position);
                if (selectMode == 1) {//确认模式
                    if (binding.itemLayout.isSelected()) {
                        selectedIndex = -1;
                        selectedValue = "";
                        binding.itemLayout.setSelected(false);
                        SingleChoiceDialog.this.binding.btnConfirm.setText("取消");
                        SingleChoiceDialog.this.binding.btnConfirm.setSelected(false);
                    } else {
                        selectedIndex = position;
                        selectedValue = courier;
                        binding.itemLayout.setSelected(true);
                        SingleChoiceDialog.this.binding.btnConfirm.setText("确定");
                        SingleChoiceDialog.this.binding.btnConfirm.setSelected(true);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    selectedIndex = position;
                    binding.itemLayout.setSelected(true);
                    callback.onItemSelected(courier);
                    adapter.notifyDataSetChanged();
                    dismiss();
                }
            }
        };
    }

    public List<?> getItems() {
        return items;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here, so it is null until the dialog is first created; dismiss checks for that.
        disposables = new CompositeDisposable();

        applyAnimations(2131821253);
        setGravity(Gravity.BOTTOM);
        setupWindow();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(
                new RecyclerItemDivider(DensityUtils.dp2px(context, 1.0F)));
        // Whichever adapter is current at this point is the one displayed, so setCourierMode must
        // be called before show.
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pushes the items again into the current adapter, which fills an adapter that
        // setCourierMode swapped in after setItems.
        adapter.replaceItems(false, items);
    }

    @SuppressLint("CheckResult")
    @Override
    public void bindView(SingleChoiceDialogBinding binding) {
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            // An icon replaces the text message. Either view forwards clicks to messageListener,
            // which must be given along with the message.
            if (this.messageIcon != -1) {
                binding.tvMessage.setVisibility(View.GONE);
                binding.ivMessage.setVisibility(View.VISIBLE);
                binding.ivMessage.setImageResource(messageIcon);
                binding.tvMessage.setText(null);
                RxView.clicks(binding.ivMessage).subscribe(o -> {
                    messageListener.onMessageClick();
                });
            } else {
                binding.tvMessage.setVisibility(View.VISIBLE);
                binding.ivMessage.setVisibility(View.GONE);
                binding.tvMessage.setText(message);
                RxView.clicks(binding.tvMessage).subscribe(o -> {
                    messageListener.onMessageClick();
                });
            }
        } else {
            binding.tvMessage.setVisibility(View.GONE);
            binding.ivMessage.setVisibility(View.GONE);
        }

        // The button starts armed only in confirm mode with a preset selection; otherwise it reads
        // "取消" and just closes.
        if (selectedIndex != -1 && selectMode != 0) {
            binding.btnConfirm.setText("确定");
            binding.btnConfirm.setSelected(true);
        } else {
            binding.btnConfirm.setText("取消");
            binding.btnConfirm.setSelected(false);
        }

        // The hint row appears only when a listener was given through setHintWithIcon; its icon
        // and text are optional.
        if (hintListener != null) {
            binding.tvHint.setVisibility(View.VISIBLE);
            RxView.clicks(binding.tvHint).subscribe(o -> {
                hintListener.onHintClick();
            });
            if (hintIcon != -1) {
                binding.tvHint.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(hintIcon), null, null, null);
            }
            if (!TextUtils.isEmpty(hint)) {
                binding.tvHint.setText(hint);
            }
        } else {
            binding.tvHint.setVisibility(View.GONE);
        }

        // The button's selected state, not its text, decides whether selectedValue is reported
        // before the dialog closes.
        RxView.clicks(binding.btnConfirm).subscribe(o -> {
            if (binding.btnConfirm.isSelected()) {
                callback.onItemSelected(selectedValue);
                dismiss();
            } else {
                dismiss();
            }
        });
    }

    /**
     * Reports the item at position without a tap or a refresh, and only when a callback is set;
     * the highlight shows on the next bind.
     */
    public void selectItem(int position) {
        if (callback != null) {
            this.selectedIndex = position;
            callback.onItemSelected(adapter.getItem(position));
        }
    }

    public interface SelectionListener {
        /**
         * item 选中回调
         */
        void onItemSelected(Object model);
    }

    public interface MessageListener {

        void onMessageClick();
    }

    public interface HintListener {

        void onHintClick();
    }

    public SingleChoiceDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Items go into the adapter at once and are pushed again in onStart.
     */
    public SingleChoiceDialog setItemsWithCallback(List<?> models, SelectionListener callback) {
        this.items = models;
        this.callback = callback;
        adapter.replaceItems(false, models);
        return this;
    }

    public SingleChoiceDialog setCallback(SelectionListener callback) {
        this.callback = callback;
        return this;
    }

    public SingleChoiceDialog setItems(List<?> models) {
        this.items = models;
        adapter.replaceItems(false, models);
        return this;
    }

    public SingleChoiceDialog setCourierMode(boolean courierMode) {
        this.courierMode = courierMode;
        // The new adapter starts without the old one's items until setItems or onStart fills it.
        adapter = this.courierMode ? createCourierAdapter() : createAdapter();
        return this;
    }

    public SingleChoiceDialog setMessage(String message, MessageListener listener) {
        this.message = message;
        this.messageListener = listener;
        return this;
    }

    public SingleChoiceDialog setMessageWithIcon(String message, int drawRes, MessageListener listener) {
        this.message = message;
        this.messageIcon = drawRes;
        this.messageListener = listener;
        return this;
    }


    public SingleChoiceDialog setHintWithIcon(String hint, int drawRes, HintListener listener) {
        this.hint = hint;
        this.hintIcon = drawRes;
        this.hintListener = listener;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.single_choice_dialog;
    }
}
