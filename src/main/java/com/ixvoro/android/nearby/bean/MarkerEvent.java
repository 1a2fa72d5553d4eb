/*
 * An event with no fields; only its type carries meaning.
 */
package com.ixvoro.android.nearby.bean;

public class MarkerEvent {

}
