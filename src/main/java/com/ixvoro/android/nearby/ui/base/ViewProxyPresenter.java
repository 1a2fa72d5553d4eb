/*
 * Presenter base that talks to its view through a dynamic proxy, so calls made after onDestroy
 * never reach a destroyed view. The proxy implements the interfaces declared by the view's class
 * and forwards each call to the real view. Once detach clears that view, the calls do nothing and
 * return null.
 */
package com.ixvoro.android.nearby.ui.base;

import com.ixvoro.android.nearby.api.NearbyApi2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ViewProxyPresenter<T extends ViewContextProvider> implements Destroyable {

    protected T proxyView;
    protected ViewInvocationHandler handler;
    protected NearbyApi2 api;

    public ViewProxyPresenter(T view) {
        handler = new ViewInvocationHandler(view);
        // Only interfaces the view class declares itself are proxied, and the cast relies on T
        // being one of them.
        proxyView = (T) Proxy.newProxyInstance(view.getClass().getClassLoader(), view.getClass().getInterfaces(), handler);
        //自动装入Nearby2的api
        api = new NearbyApi2();
    }


    @Override
    public void onDestroy() {
        if (api != null) {
            api.clearDisposables();
        }
        // Cuts the proxy off from the view, so later calls from pending callbacks do nothing.
        handler.detach();
    }

    protected T getView() {
        return proxyView;
    }

    private class ViewInvocationHandler implements InvocationHandler {
        private ViewContextProvider target;

        ViewInvocationHandler(ViewContextProvider view) {
            this.target = view;
        }

        public void detach() {
            this.target = null;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (target != null) {
                // View interfaces may be package-private in the view's own package.
                method.setAccessible(true);
                return method.invoke(target, args);
            }
            return null;
        }
    }
}
