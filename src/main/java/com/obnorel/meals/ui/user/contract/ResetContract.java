/*
 * Declares the View, Model and abstract Presenter for reSet and logOut calls. The model returns
 * both as untyped observables. The presenter offers one request method for each, and the view has
 * a callback for each outcome.
 */
package com.obnorel.meals.ui.user.contract;

import com.sytator.common.base.BaseModel;
import com.sytator.common.base.BasePresenter;
import com.sytator.common.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

public interface ResetContract {
    interface View extends BaseView {
        void reSetSuccess();
        void LogOut();
    }
    interface Model extends BaseModel {
        Observable<Object> reSet(Map<String, String> map);
        Observable<Object> logOut();
    }
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void RequestReSet(Map<String, String> map);
        public abstract void LogOutRequest();
    }
}
