/*
 * Presenter contract for the goods edit screen: loading shelves with an optional picker, saving an
 * edited parcel and loading express companies.
 */
package com.ixvoro.android.nearby.ui.manage.edit;

import com.ixvoro.android.nearby.model.response.GoodsDetailEditResModel;
import com.ixvoro.android.nearby.ui.base.shelf.ShelfPresenter;

public interface GoodsDetailEditPresenter extends ShelfPresenter {

    @Override
    void loadShelfListWithLoading(boolean flag);

    void saveDetail(GoodsDetailEditResModel model);

    void loadExpressCompanies();

}
