/*
 * Answers whether a scan listener counts as abnormal; it returns false for every input.
 */
package com.ixvoro.android.nearby.ui.problem;

public final class ProblemHelper {
    public static boolean isAbnormal(AbnormalProcessActivity.ScanListener scanListener) {
        return false;
    }
}
