/*
 * Defines what a data-bound screen supplies: its layout id, binding setup, view and presenter
 * initialisation, and title. Its default methods hand menu, keyboard, title, page, voice
 * recognition and image saving behaviour to ActivityHelper. The remaining defaults are aliases
 * that forward to initMenu, openPage, resolveTitle or saveImage.
 */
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

    void initView();

    //初始化Presenter
    void initPresenter();

    //获取当前页面的名称
    String getActivityTitle();

    //是否当前页为附加模式
    default boolean appendMode() { return ActivityHelper.appendMode(this); }

    /**
     * 初始化菜单
     */
    default void initMenu(Menu menu) { ActivityHelper.initMenu(this, menu); }

    /**
     * 软键盘与界面的联动
     */
    default void onSoftEvent(boolean isOpen, View rootView) { ActivityHelper.onSoftEvent(this, isOpen, rootView); }

    /**
     * 显示标题
     */
    default String resolveTitle(String url) { return ActivityHelper.resolveTitle(this, url); }

    /**
     * 是否打开语音识别
     */
    default boolean enableVoiceRecognize() { return ActivityHelper.enableVoiceRecognize(this); }

    /**
     * 打开新的页面
     */
    default void openPage(Activity activity,String url) { ActivityHelper.openPage(this, activity, url); }

    /**
     * 保存图片
     */
    default boolean saveImage(String url, Bitmap bitmap) throws IOException { return ActivityHelper.saveImage(this, url, bitmap); }

    /*
     * The same operations under the names that some screens implement.
     */
    default void setupMenu(Menu menu) { initMenu(menu); }

    /**
     * Aliases call the primary default rather than ActivityHelper directly, so overriding
     * initMenu, openPage, resolveTitle or saveImage also changes every alias that forwards to it.
     */
    default void configureMenu(Menu menu) { initMenu(menu); }

    /**
     * Like the other Activity-and-url aliases below, this only calls openPage.
     */
    default void handleActivityMessage(Activity activity, String url) { openPage(activity, url); }

    default void handleActivity(Activity activity, String url) { openPage(activity, url); }

    default void setupActivity(Activity activity, String url) { openPage(activity, url); }

    default void showMessage(Activity activity, String url) { openPage(activity, url); }

    default void attachActivity(Activity activity, String url) { openPage(activity, url); }

    default void dispatchText(Activity activity, String url) { openPage(activity, url); }

    default void initTitle(Activity activity, String url) { openPage(activity, url); }

    default void showActivityMessage(Activity activity, String url) { openPage(activity, url); }

    /**
     * This alias and the text aliases after it return resolveTitle's result unchanged.
     */
    default String convertText(String url) { return resolveTitle(url); }

    default String transformText(String url) { return resolveTitle(url); }

    default String processText(String url) { return resolveTitle(url); }

    default String resolveText(String url) { return resolveTitle(url); }

    default String formatText(String url) { return resolveTitle(url); }

    /**
     * Passes any IOException from saveImage on to the caller.
     */
    default boolean saveBitmap(String url, Bitmap bitmap) throws IOException { return saveImage(url, bitmap); }
}
