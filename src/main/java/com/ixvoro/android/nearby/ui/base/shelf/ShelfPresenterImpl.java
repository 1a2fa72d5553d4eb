/*
 * Fetches shelf names and start codes from the server API and passes them to a ShelfView. Each
 * call makes one asynchronous request; on error a toast is shown and the view is not called. The
 * two list loaders differ: loadShelfList prepends a placeholder entry, while
 * loadShelfListWithLoading forwards the list unchanged together with its flag.
 */
package com.ixvoro.android.nearby.ui.base.shelf;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.GetCurrentShelfNumReqModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import java.util.ArrayList;
import java.util.List;

public class ShelfPresenterImpl<T extends ShelfView> extends ViewProxyPresenter<T>
        implements ShelfPresenter {


    public ShelfPresenterImpl(T baseView) {
        super(baseView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void loadShelfList() {
        LoadingDialog.show(getView().getViewContext(), "正在获取货架信息");
        api.getExpressShelves(new NearbyApi2.Callback2<List<String>>() {
            @Override
            public void onSuccess(List<String> strings) {
                LoadingDialog.dismiss();
                // A null response becomes an empty list, so the view never receives null.
                if (strings == null) {
                    strings = new ArrayList<>();
                }
                // Prepends the placeholder "无", e.g. ["A","B"] becomes ["无","A","B"] and a null
                // response becomes ["无"].
                strings.add(0, "无");
                getView().setShelfInfo(strings);
            }

            @Override
            public void onError2(String code, String error) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(error);
            }
        });

    }

    @Override
    public void loadShelfListWithLoading(final boolean showSelect) {
        // The dialog is shown only when the flag is true; the same flag is passed on to the view's
        // two-argument setShelfInfo.
        if(showSelect) {
            LoadingDialog.show(getView().getViewContext(), "正在获取货架信息");
        }
        api.getExpressShelves(new NearbyApi2.Callback2<List<String>>() {
            @Override
            public void onSuccess(List<String> strings) {
                LoadingDialog.dismiss();
                if(strings == null){
                    strings = new ArrayList<>();
                }
                getView().setShelfInfo(showSelect,strings);
            }

            @Override
            public void onError2(String code, String error) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(error);
            }
        });
    }

    @Override
    public void loadStartCode(GetCurrentShelfNumReqModel request) {
        // No message text is given to the loading dialog.
        LoadingDialog.show(getView().getViewContext(), null);
        api.getCurrentShelfNum(request, new NearbyApi2.Callback2<String>() {
            @Override
            public void onSuccess(String response) {

                LoadingDialog.dismiss();
                // The start code string is forwarded as received, with no null check.
                getView().onSetStartCode(response);
            }

            @Override
            public void onError2(String code, String error) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(error);
            }
        });
    }
}
