package com.ixvoro.android.nearby.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Menu;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.ui.base.Destroyable;

import java.io.IOException;

/**
 * 视图基类
 */
public interface BaseView<T extends ViewDataBinding> {

    //获取DataBinding布局
    int getLayoutId();

    //获取当前的Presenter
    Destroyable getPresenter();

    //绑定布局参数
    void initBinding(T binding);

    /**
     * Initialises the views. This interface fixes no call order relative to initBinding and
     * initPresenter; the caller decides it.
     */
    void initView();

    //初始化Presenter
    void initPresenter();

    //获取当前页面的名称
    String getActivityTitle();

    //是否当前页为附加模式
    boolean appendMode();

    /**
     * 初始化菜单
     */
    void initMenu(Menu menu);

    /**
     * 软键盘与界面的联动
     */
    void onSoftEvent(boolean isOpen, View rootView);

    /**
     * 显示标题
     */
    String resolveTitle(String url);

    /**
     * 是否打开语音识别
     */
    boolean enableVoiceRecognize();

    /**
     * 打开新的页面
     */
    void openPage(Activity activity,String url);

    /**
     * 保存图片
     */
    boolean saveImage(String url, Bitmap bitmap) throws IOException;
}
