// Stand-in for the AMap search SDK (com.amap.api.services.interfaces): an input-tips search.
package com.amap.api.services.interfaces;

import com.amap.api.services.help.Inputtips;

public interface IInputtipsSearch {
    void setInputtipsListener(Inputtips.InputtipsListener listener);

    void requestInputtipsAsyn();
}
