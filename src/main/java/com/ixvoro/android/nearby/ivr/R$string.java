/*
 * Holds the generated resource id constant for the app_name string.
 */
package com.ixvoro.android.nearby.ivr;

public final class R$string {
	public static final int app_name = 0x7f10001e;

	private R$string() {
	}
}
