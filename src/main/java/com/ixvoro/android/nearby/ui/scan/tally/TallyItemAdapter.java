/*
 * Binds one stored tally entity to a row of the tally list and wires the row's editors back to
 * TallyScanActivity. Each bind first clears what the recycled row held for its previous item, then
 * fills the views, then attaches new phone and name watchers. When the numbering type allows
 * editing it also attaches an rx stream that writes shelf numbers into the entity. Edits set the
 * activity's currentEntity and editPosition, which later label results use, and row 0, the newest
 * scan, also drives OCR mode and the next shelf number.
 */
package com.ixvoro.android.nearby.ui.scan.tally;

import android.text.TextUtils;
import android.view.View;

import com.ixvoro.android.nearby.base.greendao.entity.TallyGoodsEntity;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.config.AppConstants;
import com.ixvoro.android.nearby.databinding.EmptyViewBinding;
import com.ixvoro.android.nearby.databinding.TallyItemLayoutBinding;
import com.ixvoro.android.nearby.model.request.FixCurrentShelfNumReqModel;
import com.ixvoro.android.nearby.model.response.GoodsListItemResModel;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;

import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

class TallyItemAdapter extends BindingAdapter<TallyItemLayoutBinding, TallyGoodsEntity> {
    /**
     * Owning screen; watchers and filters reach the presenter, shelf settings and edit cursor
     * through it.
     */
    final TallyScanActivity activity;
    TallyItemAdapter(TallyScanActivity activity,int layoutId) {
        super(layoutId);
        this.activity = activity;
    }

    @Override
    public void bindItem(TallyItemLayoutBinding binding, int position) {
        TallyGoodsEntity entity = getItem(position);
        if (null == entity) {
            return;
        }
        //先删除不必要的监听
        binding.receiverPhoneEdit.clearChanges();
        binding.receiverPhoneEdit.setHintTextSize("支持输入手机号后四位带出历史入库手机号",10);
        binding.receiverNameEdit.clearChanges();
        binding.shelfNumEdit.clearChanges();
        binding.shelfNumEdit.setOnEditorActionListener(null);
        //清除一些必要的状态
        binding.receiverPhoneEdit.setText(null);
        binding.receiverNameEdit.setText(null);
        binding.labelText.setText(null);
        binding.billTypeText.setText(null);
        binding.receiverTypeText.setText(null);
        binding.inStorageTimeText.setText(null);
        binding.statusText.setText(null);
        binding.companyIcon.setImageResource(AppConstants.getCourierIconRes(entity.expressCompanyCode));

        binding.billCodeText.setText(entity.billCode);
        binding.receiverNameEdit.setText(entity.receiverName);
        binding.receiverPhoneEdit.setText(entity.receiverPhone);
        binding.statusText.setText(entity.statusName);
        binding.inStorageTimeText.setText(new DateTime(entity.instorageTime).toString("YYYY-MM-dd HH:mm:ss"));
        if (TextUtils.equals(entity.caiNiaoType, "")) {
            binding.caiNiaoTag.setVisibility(View.VISIBLE);
        } else {
          binding.caiNiaoTag.setVisibility(View.GONE);
        }

        //有手机号时展示手机号和清除按钮
        if (!TextUtils.isEmpty(entity.receiverPhone)) {
            binding.receiverPhoneEdit.setText(entity.receiverPhone);
            //货架号取当前手机号后四位
            if (TextUtils.equals("receiverPhoneSuffix", activity.shelfNumType)) {
                // The shelf number is recomputed on every bind, e.g. a phone ending 5678 gives
                // 5678, and a phone shorter than four characters gives an empty string.
                entity.shelfNum = activity.phoneSuffix(entity.receiverPhone);
            }
            binding.receiverPhoneEdit.setSelection(entity.receiverPhone.length());

            // Numbers containing *, which the activity announces as abnormal when OCR supplies
            // them, get their own text color.
            if (activity.isContainsStar(entity.receiverPhone)) {
                binding.receiverPhoneEdit.setTextColor(activity.getResources().getColor(2131099901));
            } else {
                binding.receiverPhoneEdit.setTextColor(activity.getResources().getColor(2131099692));
            }

            binding.clearPhoneButton.setVisibility(View.VISIBLE);
        } else {
            binding.clearPhoneButton.setVisibility(View.GONE);
        }

        binding.shelfNameText.setText(TextUtils.isEmpty(entity.shelfName)?"":entity.shelfName+" - ");
        binding.shelfNumEdit.setText(entity.shelfNum);
        // setSelection reads the length, so shelfNum must not be null; onGetWayBillMsg stores an
        // empty string when the response has none.
        binding.shelfNumEdit.setSelection(entity.shelfNum.length());

        if (!TextUtils.isEmpty(entity.label)) {
            binding.labelText.setText(entity.label);
            binding.labelText.setVisibility(View.VISIBLE);
        } else {
            binding.labelText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(entity.billTypeName)) {
            binding.billTypeText.setText(entity.billTypeName);
            binding.billTypeText.setVisibility(View.VISIBLE);
        } else {
            binding.billTypeText.setVisibility(View.GONE);
        }

        if(TextUtils.equals(entity.receiverType,"")){
            binding.receiverTypeText.setText("");
            binding.receiverTypeText.setVisibility(View.VISIBLE);
        } else {
            binding.receiverTypeText.setVisibility(View.GONE);
        }

        // The watcher captures this bind's position and entity; a rebind after notifyItemChanged
        // replaces it.
        binding.receiverPhoneEdit.addTextChangedListener(new ReceiverPhoneWatcher(this, binding, position, entity));

        binding.clearPhoneButton.setOnClickListener(v -> binding.receiverPhoneEdit.setText(null));

        binding.receiverNameEdit.addTextChangedListener(new ReceiverNameWatcher(this, position));

        if (TextUtils.equals(activity.shelfNumType, "billCodeSuffix")
                || TextUtils.equals(activity.shelfNumType, "receiverPhoneSuffix")
                || TextUtils.equals(activity.shelfNumType, "none")) {
            //这些编号类型下货架号不可编辑
            binding.shelfNumEdit.setEnabled(false);
            binding.shelfNumEdit.setBackground(null);
            binding.shelfNumEdit.setOnEditorActionListener(null);
        } else {
            binding.shelfNumEdit.setEnabled(true);
            String prefix = null;
            // The protected prefix is 1 character for the empty and weekNoShelfName types and 2
            // for month and monthNoShelfName, e.g. stored "A12" gives "A" and "0512" gives "05".
            // Shorter numbers leave it null.
            if (TextUtils.equals("", activity.shelfNumType) || TextUtils.equals("weekNoShelfName", activity.shelfNumType)) {
                if (entity.shelfNum.length() >= 1) prefix = entity.shelfNum.substring(0, 1);
            } else if (TextUtils.equals("month", activity.shelfNumType) ||
                    TextUtils.equals("monthNoShelfName", activity.shelfNumType)) {
                if (entity.shelfNum.length() >= 2) prefix = entity.shelfNum.substring(0, 2);
            }
            // The stream skips the initial value so bound text is not treated as an edit. It then
            // filters through ShelfNumFilter, writes each accepted value into the entity at once,
            // and waits 1500 ms of quiet before notifying the server.
            com.jakewharton.rxbinding2.widget.RxTextView.textChanges(binding.shelfNumEdit).skipInitialValue().filter(new ShelfNumFilter(this, prefix, binding))
                    .map(sequence -> {
                        TallyGoodsEntity curEntry = getItem(position);
                        if (curEntry != null) {
                            activity.currentEntity = curEntry;
                            activity.editPosition = position;
                            curEntry.shelfNum = sequence.toString();
                        }
                        // For custom and sum numbering, editing row 0 resets the sequence: if "07"
                        // parses as 7, startNum becomes 8 and codeLength 2, which saveScannedGoods
                        // passes to fillWith for the next scan.
                        if (position == 0 && (TextUtils.equals(activity.shelfNumType, "custom")
                                || TextUtils.equals(activity.shelfNumType, "sum"))) {
                            activity.startNum = TextUtil.parseInt(sequence.toString()) + 1;
                            activity.codeLength = sequence.length();
                        }
                        return sequence;
                    })
                    .debounce(1500L, TimeUnit.MILLISECONDS)
                    .subscribe(sequence -> {
                        // Other editable types report only row 0's change, and only after the 1500
                        // ms pause, so one request goes out per pause in typing.
                        if (position == 0 && !TextUtils.equals(activity.shelfNumType, "custom")
                                && !TextUtils.equals(activity.shelfNumType, "sum")) {
                            FixCurrentShelfNumReqModel reqModel = new FixCurrentShelfNumReqModel();
                            reqModel.shelfName = activity.shelfName;
                            reqModel.shelfNum = sequence.toString();
                            reqModel.shelfNumType = activity.shelfNumType;
                            activity.presenter.fixShelfNum(reqModel);
                        }
                    });
            // The Done listener is also limited to row 0 and sends the same request without
            // waiting for the debounce.
            if (position == 0) {
                binding.shelfNumEdit.setOnEditorActionListener(new ShelfNumEditorListener(this, binding));
            }
        }

        // Delete uses the bind position; confirmDelete keeps the screen busy until the dialog
        // closes.
        binding.deleteButton.setOnClickListener((view) -> activity.confirmDelete(entity, position));

        //可投诉快递显示问题件提交按钮
        if (TextUtils.equals(entity.getExpressCompanyCode(),"BESTEXP")) {
            binding.problemButton.setVisibility(View.VISIBLE);
            binding.problemButton.setOnClickListener(v->{
                GoodsListItemResModel model = new GoodsListItemResModel();
                model.billCode= entity.billCode;
                model.expressCompanyCode=entity.expressCompanyCode;
                model.expressCompanyName = entity.expressCompanyName;
                RouteBuilder routeBuilder = Router.build("/manage/ProblemSubmitActivity");
                routeBuilder.withObject("model",model);
                routeBuilder.navigate();
            });

        } else {
            binding.problemButton.setVisibility(View.GONE);
            binding.problemButton.setOnClickListener(null);
        }

        // With OCR on, binding row 0 without a phone switches the scanner to phone recognition and
        // focuses the field, so a new parcel still waiting for its number goes straight into OCR.
        if (activity.ocrEnabled) {
            binding.ocrTipView.setVisibility(View.VISIBLE);
            if (position == 0 && TextUtils.isEmpty(entity.receiverPhone)) {
                activity.setOcrMode();
                binding.receiverPhoneEdit.requestFocus();
            }
        }
    }

    @Override
    public void onBindEmptyView(EmptyViewBinding binding) {
        binding.emptyTextView.setTextColor(-1);
    }
}
