/*
 * Empty interface that adds no methods, only a shared type that classes can implement.
 */
package com.ixvoro.android.nearby.model.response;

public interface IVoucher {
}
