/*
 * Replaces the station's shelves with the given list of names.
 */
package com.ixvoro.android.nearby.model.request;

import java.util.List;

public class UpdateShelfReqModel {
    public List<String> shelves;
}
