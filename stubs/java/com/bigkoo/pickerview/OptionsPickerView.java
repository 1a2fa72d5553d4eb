// Stand-in for Android-PickerView 3.2's OptionsPickerView (com.bigkoo.pickerview): up to three option wheels, linked or not.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Collections;
import java.util.List;

/**
 * Wheels of platform NumberPickers showing each item's toString(). Linked lists (setPicker) make
 * the second wheel list the items under the first wheel's choice, the third those under the
 * second's; setNPicker's lists stand apart. A missing or empty list hides its wheel.
 */
public class OptionsPickerView<T> extends BasePickerView {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final OnOptionsSelectListener listener;
    private final NumberPicker[] pickers = new NumberPicker[3];
    private List<T> items1 = Collections.emptyList();
    private List<List<T>> linked2;
    private List<List<List<T>>> linked3;
    private List<T> items2;
    private List<T> items3;

    public OptionsPickerView(Builder builder) {
        super(builder.context, builder.style);
        listener = builder.listener;
        for (int i = 0; i < 3; i++) {
            NumberPicker picker = new NumberPicker(context);
            if (builder.textSize > 0) {
                picker.setTextSize(builder.textSize * context.getResources().getDisplayMetrics().scaledDensity);
            }
            picker.setWrapSelectorWheel(false);
            picker.setOnValueChangedListener((p, oldValue, newValue) -> refill());
            pickers[i] = picker;
            wheels.addView(picker);
        }
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        linked2 = options2Items;
        linked3 = options3Items;
        items2 = null;
        items3 = null;
        fill(pickers[0], items1);
        refill();
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linked2 = null;
        linked3 = null;
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        fill(pickers[0], items1);
        fill(pickers[1], items2);
        fill(pickers[2], items3);
    }

    public void setSelectOptions(int option1, int option2) {
        select(pickers[0], option1);
        refill();
        select(pickers[1], option2);
        refill();
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            // The view argument is always null here, where the library passes the view that was
            // clicked.
            listener.onOptionsSelect(pickers[0].getValue(), pickers[1].getValue(), pickers[2].getValue(), null);
        }
    }

    /** Lists the linked wheels' items under the current choices. */
    private void refill() {
        if (linked2 == null) {
            return;
        }
        int first = pickers[0].getValue();
        fill(pickers[1], first < linked2.size() ? linked2.get(first) : null);
        if (linked3 != null && first < linked3.size()) {
            List<List<T>> under = linked3.get(first);
            int second = pickers[1].getValue();
            fill(pickers[2], under != null && second < under.size() ? under.get(second) : null);
        } else {
            fill(pickers[2], null);
        }
    }

    private static void fill(NumberPicker picker, List<?> items) {
        int keep = picker.getValue();
        picker.setDisplayedValues(null);
        if (items == null || items.isEmpty()) {
            picker.setMinValue(0);
            picker.setMaxValue(0);
            picker.setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(Math.min(keep, texts.length - 1));
        picker.setVisibility(View.VISIBLE);
    }

    private static void select(NumberPicker picker, int index) {
        picker.setValue(Math.max(picker.getMinValue(), Math.min(index, picker.getMaxValue())));
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private final Style style = new Style();
        private int textSize;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** The wheels' text size in sp. */
        public Builder setContentTextSize(int size) {
            textSize = size;
            return this;
        }

        /** The wheels' row spacing; NumberPicker rows keep their own height. */
        public Builder setLineSpacingMultiplier(float multiplier) {
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
