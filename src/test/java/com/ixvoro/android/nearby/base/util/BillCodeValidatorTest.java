package com.ixvoro.android.nearby.base.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The waybill-number rules that inbound and outbound scanning rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BillCodeValidatorTest {

    @Test
    public void prefixAndLengthRulesAcceptMatchingCodesOnly() {
        assertTrue(BillCodeValidator.isValidBillCode("7123456789"));
        assertTrue(BillCodeValidator.isValidBillCode("612345678"));
        assertFalse(BillCodeValidator.isValidBillCode("71234567890"));
        assertFalse(BillCodeValidator.isValidBillCode("812345678"));
        assertFalse(BillCodeValidator.isValidBillCode("71234-6789"));
        assertFalse(BillCodeValidator.isValidBillCode(""));
    }

    @Test
    public void fifteenDigitCodesNeedALuhnCheckDigitAtTheEndOrTenthPlace() {
        // The check digit at the end: 4 + (5*2-9) + 5 = 10.
        assertTrue(BillCodeValidator.isValidBillCode("550000000000004"));
        // The check digit at the tenth place, with the last digit as part of the payload.
        assertTrue(BillCodeValidator.isValidBillCode("550000000400000"));
        assertFalse(BillCodeValidator.isValidBillCode("550000000000005"));
        assertFalse(BillCodeValidator.isValidBillCode("55000000000000A"));
    }
}
