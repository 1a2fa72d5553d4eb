/*
 * Lays out passwordLength square TextViews in a horizontal row, one digit per box. The real digit
 * lives in each box's tag; its text shows the digit briefly and is swapped for a mask after
 * delayTime ms. getPassword() joins the non-null tags in box order, and the length checks build on
 * it. When setValue fills the last empty box, the listener gets the full password delayTime + 100
 * ms later, after the last mask has been drawn. reset() and clearValue() clear boxes on the same
 * delay.
 */
package com.ixvoro.android.nearby.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixvoro.android.nearby.R;

public class PasswordTextView extends LinearLayout {

    private static final String TAG = "PasswordTextView";

    private static final String MASK = "●";
    /**
     * Maps box index 0..passwordLength-1 to its TextView, filled in initView.
     */
    private SparseArray<TextView> views;

    private PasswordCompleteListener listener;

    /**
     * @function: 输入密码完成时的回调接口
     */
    public interface PasswordCompleteListener {

        //完成时的回调
        void onComplete(String password);
    }

    private int passwordLength;
    private float horizontalGap;
    private int itemDrawable;
    private float itemTextSize;
    private int delayTime;
    private float itemSize;

    public PasswordTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * @param context context
     * @param attrs   attribute set
     * @function: parse the attribute configuration
     */
    private void _init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PasswordTextView);
        // Defaults: 6 digits, a gap of 2 dp rounded to px, text size 10, a 150 ms delay and 50 dp
        // boxes. At density 3 the gap is (int)(6.5) = 6 px and a box is (int)(150.5) = 150 px.
        passwordLength = typedArray.getInteger(R.styleable.PasswordTextView_passwordLength,6);//数字密码数字位数
        //每一个密码数字之间的距离
        horizontalGap = typedArray.getDimension(R.styleable.PasswordTextView_horizontalGap, (int) (context.getResources().getDisplayMetrics().density * 2.0f + 0.5f));
        //每一个密码数字激活状态下背景和未激活时背景
        itemDrawable = typedArray.getResourceId(R.styleable.PasswordTextView_itemDrawable, 2131230952);
        itemTextSize = typedArray.getDimension(R.styleable.PasswordTextView_itemTextSize, 10);
        delayTime = typedArray.getInteger(R.styleable.PasswordTextView_delayTime, 150);//每次点击的输入停留时间
        itemSize = typedArray.getDimension(R.styleable.PasswordTextView_itemSize, (int) (context.getResources().getDisplayMetrics().density * 50.0f + 0.5f));//密码框的边长尺寸
        // Clamps the delay to 0..1000 ms; a configured 5000 becomes 1000, and -20 becomes 0.
        if (delayTime > 1000) {
            delayTime = 1000;
        }
        if (delayTime < 0) {
            delayTime = 0;
        }
        typedArray.recycle();
        Log.e(TAG, "_init: "+ horizontalGap + ":" + itemDrawable + ":" + itemTextSize + ":" + delayTime);
    }

    /**
     * @param context context
     * @param attrs   attribute set
     * @function: config the view
     */
    private void initView(Context context, AttributeSet attrs) {
        _init(context, attrs);
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setGravity(Gravity.CENTER);
        views = new SparseArray<>();
        // The number of boxes is fixed here from passwordLength; later calls index into the same
        // range.
        for (int i = 0; i < passwordLength; i++) {
            //依次生成输入框并进行相关的配置
            TextView view = new TextView(context);
            // The view is added before its layout params are read: addView gives it LinearLayout
            // params, which the casts below rely on.
            addView(view);
            view.setTextColor(getResources().getColor(2131099692));
            view.setTextSize(itemTextSize);
            view.setBackgroundResource(itemDrawable);
            view.setInputType(InputType.TYPE_CLASS_NUMBER);
            view.setGravity(Gravity.CENTER);
            view.setMaxLines(1);
            view.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});//设置输入框的最大输入长度
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            ((LayoutParams) layoutParams).width = (int) itemSize;
            ((LayoutParams) layoutParams).height = (int) itemSize;
            // Only boxes after the first get a left margin, so the gap sits between boxes and not
            // before the row.
            if (i != 0) {
                ((LayoutParams) layoutParams).leftMargin = (int) horizontalGap;
            }
            view.setLayoutParams(layoutParams);
            views.put(i, view);
        }
    }

    /**
     * @param index 待处理的输入框id
     * @function: 清除输入框内容
     */
    public void clearValue(final int index) {
        if (views.get(index) != null) {
            // The tag is cleared at once, so getPassword stops counting this digit right away,
            // while the visible text is cleared only after delayTime.
            views.get(index).setTag(null);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    views.get(index).setText("");
                }
            }, delayTime);
        }
    }

    /**
     * @return: 返回输入的所有密码
     */
    public String getPassword() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < passwordLength; i++) {
            // Empty boxes are skipped rather than marked, so tags "1", null, "3" give "13".
            if (views.get(i).getTag() != null) {
                builder.append(views.get(i).getTag());
            }
        }
        return builder.toString();
    }

    /**
     * @return: 返回当前输入密码的长度
     */
    public int getPasswordLength() {
        return getPassword().length();
    }

    /**
     * @param index 待处理的输入框id
     * @return 获取指定输入框内的内容
     */
    public String getValue(int index) {
        if (views.get(index) != null) {
            return (String) views.get(index).getTag();
        }
        return null;
    }

    /**
     * @param index 待处理的输入框id
     * @return: 获取指定id的输入框
     */
    public TextView getViewByIndex(int index) {
        return views.get(index);
    }

    /**
     * @return: 判断当前是否为未输入状态
     */
    public boolean isEmpty() {
        return getPasswordLength() == 0;
    }

    /**
     * @return: 判断当前已输入密码个数和最大输入密码个数是否相等
     */
    public boolean isFinish() {
        // Uses >= against the box count, so it turns true once every box holds a tag.
        return getPasswordLength() >= passwordLength;
    }

    /**
     * @function: 重置所有输入框的输入内容，设为空
     */
    public void reset() {
        //延迟delayTime毫秒后重置
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Text and tags are both cleared only when the delayed task runs; until then
                // getPassword still returns the old digits.
                for (int i = 0; i < passwordLength; i++) {
                    if (views.get(i) != null) {
                        views.get(i).setText("");
                        views.get(i).setTag(null);
                    }
                }
            }
        }, delayTime);
    }

    /**
     * @param listener 消息传递
     * @function: 设置密码输入完成的回调消息传递
     */
    public void setListener(PasswordCompleteListener listener) {
        this.listener = listener;
    }

    /**
     * @param index 待处理的输入框ID
     * @param value 待显示的数字(只显示一位）
     * @function: 将指定的输入框的内容设为指定的value值
     */
    public void setValue(final int index, String value) {
        if (views.get(index) != null) {
            views.get(index).setText(value);
            // The tag holds the real value; the text is only for display and becomes the mask
            // after the delay.
            views.get(index).setTag(value);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    views.get(index).setText(MASK);
                }
            }, delayTime);
            //若当前所有输入框都被填充完毕, 调用密码输入完成回调
            if (isFinish() && listener != null) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onComplete(getPassword());
                    }
                }, delayTime+100);
            }
        }

    }

    /**
     * Builds the same boxes as the two-argument constructor; the style attribute goes only to
     * LinearLayout.
     */
    public PasswordTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }
}
