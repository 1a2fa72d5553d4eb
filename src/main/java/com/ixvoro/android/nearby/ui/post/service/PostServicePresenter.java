package com.ixvoro.android.nearby.ui.post.service;

import com.ixvoro.android.nearby.ui.base.Destroyable;

/**
 * Description: 星火寄件中间层
 */

public interface PostServicePresenter extends Destroyable {

}
