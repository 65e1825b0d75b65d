/*
 * Declares a single-call contract. The Model sends a string map through updateInfo as an untyped
 * observable, the abstract Presenter takes the same map in RequestUpdate, and the View hears of
 * success only through Success.
 */
package com.obnorel.meals.ui.user.contract;

import com.sytator.common.base.BaseModel;
import com.sytator.common.base.BasePresenter;
import com.sytator.common.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

public interface UpdateInfoContract {
    interface View extends BaseView {
        void Success();
    }
    interface Model extends BaseModel {
        Observable<Object> updateInfo(Map<String, String> map);
    }
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void RequestUpdate(Map<String, String> map);
    }
}
