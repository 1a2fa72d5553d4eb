/*
 * List adapter that draws the operation log of one goods item as a timeline. setLogs copies the
 * given entries into the adapter's own list and notifies the list. getView reuses rows through a
 * ViewHolder and calls bindItem. Recycled rows keep their old state, so bindItem sets or clears
 * every visibility, listener, color and text it touches. Notice events get colored results and a
 * detail dialog. STORAGE shows a tappable courier name that goes to the abstract onCourierClick.
 * PICK_UP shows photo thumbnails. A final block picks what the fail-reason row shows.
 */
package com.ixvoro.android.nearby.ui.manage.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.base.net.ApiUrls;
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ItemGoodsDetailRecordBinding;
import com.ixvoro.android.nearby.model.response.GoodsDetailResModel;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public abstract class OperateLogAdapter extends BaseAdapter {
    /**
     * Stays null until the first setLogs call; after that the same list instance is cleared and
     * refilled.
     */
    private List<GoodsDetailResModel.OperateLog> logs;

    /**
     * When logs is null this returns a new empty list each time, so changes to that list are not
     * kept.
     */
    public List<GoodsDetailResModel.OperateLog> getLogs() {
        return logs == null ? new ArrayList<>() : logs;
    }

    /**
     * Receives the courierCode of a STORAGE entry whose courier name was tapped; only called when
     * courierVo is not null.
     */
    public abstract void onCourierClick(String courierCode);

    @Override
    public int getCount() {
        return getLogs().size();
    }

    /**
     * Positions outside 0 to count-1 return null, which bindItem treats as "draw nothing".
     */
    @Override
    public GoodsDetailResModel.OperateLog getItem(int position) {
        if (position >= 0 && position < getCount()) {
            return getLogs().get(position);
        } else {
            return null;
        }
    }

    /**
     * Every row reports id 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parentView) {
        ViewHolder viewHolder;
        if (itemView == null) {
            ItemGoodsDetailRecordBinding binding =
                ItemGoodsDetailRecordBinding.inflate(LayoutInflater.from(parentView.getContext()));
            itemView = binding.getRoot();
            viewHolder = new ViewHolder(binding);
            itemView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) itemView.getTag();
        }
        bindItem(viewHolder.binding, position);
        return itemView;
    }

    /**
     * The caller's list is copied rather than kept, so later changes to it do not affect the
     * adapter until setLogs is called again. Passing null empties the adapter.
     */
    public void setLogs(List<GoodsDetailResModel.OperateLog> operateLogs) {
        if (null == logs) {
            logs = new ArrayList<>();
        }
        logs.clear();
        if (operateLogs != null) {
            logs.addAll(operateLogs);
        }
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    private void bindItem(ItemGoodsDetailRecordBinding binding, int position) {
        GoodsDetailResModel.OperateLog operateLog = getItem(position);
        if (null == operateLog) {
            return;
        }
        Context context = binding.getRoot().getContext();
        // The first row gets 16dp of top padding and a 16dp invisible top line, so the timeline
        // has no line above the first event. Other rows use 6dp and a visible line, which joins
        // them to the row above.
        if (position == 0) {
            binding.llContent.setPadding(0, DensityUtils.dip2px(context, 16),
                0, DensityUtils.dip2px(context, 4));
            ViewGroup.LayoutParams layoutParams = binding.viewTopLine.getLayoutParams();
            layoutParams.height = DensityUtils.dip2px(context, 16);
            binding.viewTopLine.setLayoutParams(layoutParams);
            binding.viewTopLine.setVisibility(View.INVISIBLE);
        } else {
            binding.llContent.setPadding(0, DensityUtils.dip2px(context, 6),
                0, DensityUtils.dip2px(context, 4));
            ViewGroup.LayoutParams layoutParams = binding.viewTopLine.getLayoutParams();
            layoutParams.height = DensityUtils.dip2px(context, 6);
            binding.viewTopLine.setLayoutParams(layoutParams);
            binding.viewTopLine.setVisibility(View.VISIBLE);
        }
        //显示事件名称
        binding.tvEventName.setText(operateLog.eventName);
        //显示触发时间
        binding.tvTriggerTime.setText(operateLog.triggerTime == null ? "" : new DateTime(operateLog.triggerTime).toString("YYYY-MM-dd HH:mm:ss"));

        //显示详细信息
        binding.tvEventInfo.setText(TextUtils.isEmpty(operateLog.eventInfo) ? "" : operateLog.eventInfo);
        // Set only when a notice event with a non-empty failReason fills the fail-reason row. This
        // keeps the closing block from hiding that row.
        boolean noticeFailShown = false;
        if (TextUtils.equals(operateLog.eventCode, "MSG_NOTICE_SMS")
                || TextUtils.equals(operateLog.eventCode, "MSG_NOTICE_VOICE")
                || TextUtils.equals(operateLog.eventCode, "MSG_NOTICE_WX")) {
            // For notice events, status 1 colors the info blue and status 2 black. Any other
            // status colors it red, and shows a tappable fail-reason row if failReason is present.
            if (operateLog.status == 1) {
                binding.tvEventInfo.setTextColor(context.getResources().getColor(R.color.bluePrimary));
            } else if (operateLog.status == 2) {
                binding.tvEventInfo.setTextColor(context.getResources().getColor(R.color.blackPrimary));
            } else {
                if (!TextUtils.isEmpty(operateLog.failReason)) {
                    noticeFailShown = true;
                    binding.llFailReason.setVisibility(View.VISIBLE);
                    // Tapping the row shows the full failReason in a centered long toast, which is
                    // useful when the inline text is cut off.
                    binding.llFailReason.setOnClickListener(v -> {
                        //显示失败原因
                        Toast toast = Toast.makeText(context, operateLog.failReason, Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    });
                    binding.tvFailReason.setText(TextUtil.fromHtmlCompat("失败原因：<font color='#5090ED'>" + operateLog.failReason + "</font>"));
                } else {
                    // Clears the row a recycled view may still show from an earlier failed notice.
                    binding.llFailReason.setVisibility(View.GONE);
                    binding.llFailReason.setOnClickListener(null);
                    binding.tvFailReason.setText(null);
                }
                binding.tvEventInfo.setTextColor(context.getResources().getColor(R.color.redPrimary));
            }

        } else {
            binding.llFailReason.setVisibility(View.GONE);
            binding.tvEventInfo.setTextColor(context.getResources().getColor(R.color.blackPrimary));
        }
        //显示快递员或通知详情
        if (TextUtils.equals(operateLog.eventCode, "MSG_NOTICE_SMS")
                || TextUtils.equals(operateLog.eventCode, "MSG_NOTICE_VOICE")
                || TextUtils.equals(operateLog.eventCode, "MSG_NOTICE_WX")
                || TextUtils.equals(operateLog.eventCode, "STORAGE")) {
            // This branch covers the three notice codes and STORAGE; every other event shows
            // eventDetail as plain orange text.
            binding.tvEventDetail.setClickable(true);
            if (TextUtils.equals(operateLog.eventCode, "STORAGE")) {
                binding.tvEventDetail.setOnClickListener(null);
                // The text is "快递员：" followed by the courier name, or by nothing when the courier
                // or name is missing. The prefix listener is removed so only the span reacts to
                // taps.
                String str = "快递员：" + ((operateLog.courierVo != null && !TextUtils.isEmpty(operateLog.courierVo.courierName)) ? operateLog.courierVo.courierName : "");
                SpannableString sStr = new SpannableString(str);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Courier courier = operateLog.courierVo;
                        if (courier != null) {
                            onCourierClick(courier.courierCode);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                };
                ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(context.getResources().getColor(R.color.orange_desc));
                ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(context.getResources().getColor(R.color.bluePrimary));
                // The prefix is four characters long. With a three-character name, the string has
                // length 7: indexes 0 to 4 take orange_desc, and indexes 4 to 7 are blue and
                // clickable.
                sStr.setSpan(clickableSpan, 4, sStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sStr.setSpan(colorSpan1, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sStr.setSpan(colorSpan2, 4, sStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // LinkMovementMethod is what lets the ClickableSpan receive taps in the TextView.
                binding.tvEventDetail.setMovementMethod(LinkMovementMethod.getInstance());
                binding.tvEventDetail.setText(sStr);
            }
            if (TextUtils.equals(operateLog.eventCode, "MSG_NOTICE_SMS")
                    || TextUtils.equals(operateLog.eventCode, "MSG_NOTICE_VOICE")
                    || TextUtils.equals(operateLog.eventCode, "MSG_NOTICE_WX")) {
                // Notice events show a fixed blue link. Tapping it opens eventDetail in a dialog
                // that only its button can close, or shows a toast when there is no detail.
                binding.tvEventDetail.setText("查看通知详情");
                binding.tvEventDetail.setTextColor(context.getResources().getColor(R.color.bluePrimary));
                binding.tvEventDetail.setOnClickListener(v -> {
                    if (TextUtils.isEmpty(operateLog.eventDetail)) {
                        ToastUtil.showShort("暂无详情");
                        return;
                    }
                    (new AlertDialog.Builder(context))
                            .setCancelable(false)
                            .setMessage(operateLog.eventDetail)
                            .setNegativeButton("知道了", null)
                            .show();
                });
            }
        } else {
            binding.tvEventDetail.setText(operateLog.eventDetail);
            binding.tvEventDetail.setTextColor(context.getResources().getColor(R.color.orange_desc));
            binding.tvEventDetail.setClickable(false);
        }
        // This is checked after both texts are set: the detail block is hidden only when both are
        // empty, and the info line is hidden when it alone is empty.
        if (TextUtils.isEmpty(binding.tvEventDetail.getText()) && TextUtils.isEmpty(binding.tvEventInfo.getText())) {
            binding.llDetail.setVisibility(View.GONE);
        } else {
            binding.llDetail.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(binding.tvEventInfo.getText())) {
            binding.tvEventInfo.setVisibility(View.GONE);
        } else {
            binding.tvEventInfo.setVisibility(View.VISIBLE);
        }
        //处理图片
        binding.llPhotos.removeAllViews();
        // Only PICK_UP entries with at least one photo key get thumbnails. Each is 160x90dp,
        // center-cropped, with a 5dp right margin.
        if (TextUtils.equals(operateLog.eventCode, "PICK_UP")
                && operateLog.photoKeyList != null && operateLog.photoKeyList.size() > 0) {
            for (int i = 0; i < operateLog.photoKeyList.size(); i++) {
                ImageView imageView = new ImageView(context);
                final LinearLayout.LayoutParams ivParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                ivParams.height = DensityUtils.dip2px(context, 90);
                ivParams.width = DensityUtils.dip2px(context, 160);
                ivParams.setMargins(0, 0, DensityUtils.dip2px(context, 5), 0);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(ivParams);
                final int index = i;
                //图片下载地址
                final String urlImg = ApiUrls.getPhotoDownloadUrl(operateLog.photoKeyList.get(i));
                // The download URL is built from the photo key. The session token is sent as a
                // Cookie header because the image request needs the user's session.
                Glide.with(context)
                        .load(new GlideUrl(urlImg, new LazyHeaders.Builder()
                                .addHeader("Cookie", SiteManager.getInstance().getSessionToken())
                                .build()))
                        .asBitmap().into(imageView);
                // Tapping a thumbnail opens the photo viewer. It passes a copy of all photo keys
                // and the tapped index, so the viewer starts on that photo.
                imageView.setOnClickListener(v -> {
                    RouteBuilder routeBuilder = Router.build("/photo/OutBoundPhotoActivity");
                    routeBuilder.putStringArrayList("photo_url", new ArrayList<>(operateLog.photoKeyList));
                    routeBuilder.putInt("position", index);
                    routeBuilder.navigate();
                });
                binding.llPhotos.addView(imageView);
            }
        }
        // This runs last and decides the fail-reason row for every log. It shows the sync failure
        // only for PICK_UP or STORAGE events that have a reason. Otherwise, unless a notice fail
        // reason is shown, the row is hidden and its listener and text are cleared.
        if ((TextUtils.equals(operateLog.eventCode, "PICK_UP")
                || TextUtils.equals(operateLog.eventCode, "STORAGE"))
                && !TextUtils.isEmpty(operateLog.logisticsSyncReason)) {
            binding.llFailReason.setVisibility(View.VISIBLE);
            binding.llFailReason.setOnClickListener(null);
            binding.tvFailReason.setText(TextUtil.fromHtmlCompat("<font color='#FF0000'>物流同步失败：</font><font color='#5090ED'>" + operateLog.logisticsSyncReason + "</font>"));
        } else if (!noticeFailShown) {
            binding.llFailReason.setVisibility(View.GONE);
            binding.llFailReason.setOnClickListener(null);
            binding.tvFailReason.setText(null);
        }
    }

    /**
     * Holds the row binding in the row view's tag, so a recycled row can be rebound without
     * inflating it again.
     */
    public class ViewHolder {
        public ItemGoodsDetailRecordBinding binding;

        public ViewHolder(ItemGoodsDetailRecordBinding binding) {
            this.binding = binding;
        }
    }
}
