/*
 * Recycler adapter for sent-SMS records. Each row shows the bill code, courier icon, coloured send
 * status, an underlined phone number that opens the dialer, SMS type, formatted send time, a
 * tappable failure icon, a collapsible message body, a channel icon, an optional call status and a
 * "more" button for merged waybills. Click listeners are attached per row in bindItem. The held
 * Context supplies colours, drawables and toasts, and starts the dialer. The "more" dialog is
 * built lazily and shared by all rows.
 */
package com.ixvoro.android.nearby.ui.sms.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.config.AppConstants;
import com.ixvoro.android.nearby.databinding.SentRecordItemLayoutBinding;
import com.ixvoro.android.nearby.model.response.MessageNoticeResModel;
import com.ixvoro.android.nearby.model.response.SmsMergeRecordListResModel;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

import java.util.List;

import org.joda.time.DateTime;

public class SmsRecordAdapter extends BindingAdapter<SentRecordItemLayoutBinding, MessageNoticeResModel> {

    /**
     * Kept for resources, toasts and starting the dialer from row clicks.
     */
    public Context context;
    public SmsRecordAdapter(Context context) {
        super(R.layout.sent_record_item_layout);
        this.context = context;
    }

    @SuppressLint({"SetTextI18n", "CheckResult"})
    @Override
    public void bindItem(SentRecordItemLayoutBinding binding, int position) {
        final MessageNoticeResModel item = getItem(position);
        if (item == null) {
            return;
        }
        binding.tvBillCode.setText(item.billCode);
        binding.ivExpressCompany.setImageResource(AppConstants.getCourierIconRes(item.expressCompanyCode));
        binding.tvSendStatus.setText(AppConstants.getSendStatusText(item.isSendStatus));
        // Status 0 takes the unsent colour; any other value takes the sent colour.
        if (item.isSendStatus == 0) {
            binding.tvSendStatus.setTextColor(context.getResources().getColor(R.color.sms_unsend));
        } else {
            binding.tvSendStatus.setTextColor(context.getResources().getColor(R.color.sms_sent));
        }

        // A null phone shows empty text rather than the word null inside the underline markup.
        binding.tvPhone.setText(item.smsPhone == null ? "" : Html.fromHtml("<u>" + item.smsPhone + "</u>"));
        // Tapping opens the dialer with the number filled in; ACTION_DIAL does not place the call
        // itself.
        binding.tvPhone.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + item.smsPhone));
            context.startActivity(intent);
        });
        binding.tvSmsType.setText(item.smsTypeName);
        // Joda DateTime converts createTime and formats it as year-month-day hour:minute:second.
        binding.tvSendTime.setText("发送时间："+ new DateTime(item.createTime).toString("YYYY-MM-dd HH:mm:ss"));

        // The failure icon and its listener are set or cleared in both branches, so a recycled row
        // does not keep a previous item's reason.
        if(!TextUtils.isEmpty(item.failReason)){
            binding.failReasonView.setVisibility(View.VISIBLE);
            binding.failReasonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast toast = Toast.makeText(context, item.failReason, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            });
        } else{
            binding.failReasonView.setVisibility(View.GONE);
            binding.failReasonView.setOnClickListener(null);
        }

        binding.tvFailReason.setText(TextUtil.fromHtmlCompat("失败原因：<font color='#5090ED'>"+item.failReason+"</font>"));
        // Each bind resets the body to collapsed, so a recycled row starts closed; the label
        // carries the character count.
        binding.expandLayout.setVisibility(View.GONE);
        binding.tvExpand.setText("展开(" + item.smsCharacter + "字)");
        binding.tvExpand.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources()
                .getDrawable(R.mipmap.open), null);
        binding.tvSmsContent.setText(item.smsContent);
        // The toggle reads the current visibility of expandLayout rather than stored state, so an
        // expanded body collapses again when the row is rebound.
        binding.tvExpand.setOnClickListener(view -> {
            if (binding.expandLayout.getVisibility() != View.VISIBLE) {
                binding.expandLayout.setVisibility(View.VISIBLE);
                binding.tvExpand.setText("收起(" + item.smsCharacter + "字)");
                binding.tvExpand.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources()
                        .getDrawable(R.mipmap.close), null);
            } else {
                binding.expandLayout.setVisibility(View.GONE);
                binding.tvExpand.setText("展开(" + item.smsCharacter + "字)");
                binding.tvExpand.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.open), null);
            }
        });

        binding.ivChannel.setImageResource(AppConstants.getChannelIconRes(item.messageChannelType));
        // Call status is shown only when the item asks for it, and its selected state shows
        // whether a connection was made.
        if(item.shouldCallStatus()){
            binding.callStatusView.setVisibility(View.VISIBLE);
            boolean hadConnection = item.hadConnection();
            binding.callStatusView.setSelected(hadConnection);
        } else {
            binding.callStatusView.setVisibility(View.GONE);
        }

        List<SmsMergeRecordListResModel> multipleMessage = item.multipleMessage;
        // The more button appears only for a non-empty merged list, and its label carries the
        // count.
        if(multipleMessage != null && multipleMessage.size()>0){
            binding.tvMore.setVisibility(View.VISIBLE);
            binding.tvMore.setText("更多（"+item.multipleMessage.size()+"）");
            binding.tvMore.setOnClickListener(view -> {
                // The dialog and its views are built on the first click and then reused by every
                // row. The title and list adapter are replaced on each click with this row's
                // records.
                if (moreDialog == null) {
                    View dialog_more = LayoutInflater.from(binding.getRoot().getContext()).inflate(R.layout.sms_more_dialog, (ViewGroup) binding.getRoot(), false);
                    moreDialog = new AlertDialog.Builder(binding.getRoot().getContext())
                            .setView(dialog_more)
                            .create();
                    moreTitleView = dialog_more.findViewById(R.id.tv_title);
                    moreListView = dialog_more.findViewById(R.id.lvExpress);

                }
                moreTitleView.setText("更多运单（"+item.multipleMessage.size()+"）");
                moreListView.setAdapter(new SmsMergeRecordAdapter(item.multipleMessage));
                moreDialog.show();
            });
        } else {
            binding.tvMore.setVisibility(View.GONE);
        }

    }

    public TextView moreTitleView = null;
    public ListView moreListView = null;

    /**
     * Created by the first click on a more button; null until then.
     */
    public AlertDialog moreDialog = null;

}
