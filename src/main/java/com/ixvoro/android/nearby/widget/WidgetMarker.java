/*
 * Package-private empty interface with no methods; implementing it adds only a type.
 */
package com.ixvoro.android.nearby.widget;

interface WidgetMarker {
}
