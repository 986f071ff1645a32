/*
 * Declares a view that shows a ShopModel with a favorite flag, and a presenter that adds nothing
 * to BasePresenter.
 */
package com.tortatia.android.contract;

import com.tortatia.android.model.ShopModel;
import com.tortatia.android.presenter.base.BasePresenter;
import com.tortatia.android.presenter.base.BaseView;

public class ShopDetailContract {

    public interface View extends BaseView<Presenter> {

        void showShopDetail(ShopModel model, boolean isFavorite);

    }

    public interface Presenter extends BasePresenter {
    }

}
