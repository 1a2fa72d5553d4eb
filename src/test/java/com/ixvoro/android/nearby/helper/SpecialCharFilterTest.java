/*
 * Checks SpecialCharFilter placed ahead of a length cap on an EditText.
 */
package com.ixvoro.android.nearby.helper;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The remark fields of the parcel edit screens drop emoji and symbols before the length cap. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SpecialCharFilterTest {

    @Test
    public void remarkKeepsTextAndPunctuationAndDropsEmojiBeforeTheCap() {
        EditText remark = new EditText(RuntimeEnvironment.getApplication());
        // The order of the filters matters: emoji and symbols are removed before LengthFilter
        // counts characters.
        remark.setFilters(new InputFilter[]{new SpecialCharFilter(), new InputFilter.LengthFilter(20)});

        remark.setText("放门口，谢谢! A-1");
        assertEquals("放门口，谢谢! A-1", remark.getText().toString());

        remark.setText("\uD83D\uDE00易碎\u2605轻放\uD83D\uDCE6" + "0123456789012345678");
        // The two emoji and the star are dropped, leaving 4 Chinese characters and 19 digits, 23
        // in all. The cap of 20 keeps the 4 characters and the first 16 digits.
        assertEquals("易碎轻放0123456789012345", remark.getText().toString());
    }
}
