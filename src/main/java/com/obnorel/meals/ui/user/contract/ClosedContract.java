/*
 * Declares the three roles for a screen that closes a shop and reads a ConfigBean. The View gets
 * two success callbacks and the Model returns RxJava observables. The abstract Presenter is typed
 * on both and has one request method per model call.
 */
package com.obnorel.meals.ui.user.contract;

import com.obnorel.meals.bean.ConfigBean;
import com.sytator.common.base.BaseModel;
import com.sytator.common.base.BasePresenter;
import com.sytator.common.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

public interface ClosedContract {
    interface View extends BaseView {
        void CloseSuccess();
        void ConfigSuccess(ConfigBean configBean);
    }
    interface Model extends BaseModel {
        /**
         * The result is an untyped Object, so a caller learns only whether the call succeeded, and
         * CloseSuccess carries no data.
         */
        Observable<Object> close(Map<String, String> map);
        Observable<ConfigBean> getConfig();
    }
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void RequestClose(Map<String, String> map);
        public abstract void RequestConfig();
    }
}
