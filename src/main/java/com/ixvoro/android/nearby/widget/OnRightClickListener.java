/*
 * Single-method callback interface that receives a View and can be written as a lambda.
 */
package com.ixvoro.android.nearby.widget;

import android.view.View;

public interface OnRightClickListener {
	void onRightClick(View view);
}
