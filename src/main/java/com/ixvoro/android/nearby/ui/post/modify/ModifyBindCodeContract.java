package com.ixvoro.android.nearby.ui.post.modify;

import com.ixvoro.android.nearby.ui.base.Destroyable;

/**
 * desc   : 修改编码及密钥或重新绑定SP码
 */
public interface ModifyBindCodeContract extends Destroyable {
}
