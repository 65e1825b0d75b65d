/*
 * Declares the View, Model and abstract Presenter that UserFragment uses. The fragment implements
 * the View, calls Request, RequestOpenEnd and RequestClose, and receives the three matching
 * callbacks for loading a Merchant, changing its opened state and closing it.
 */
package com.obnorel.meals.ui.user.contract;

import com.obnorel.meals.bean.Merchant;
import com.sytator.common.base.BaseModel;
import com.sytator.common.base.BasePresenter;
import com.sytator.common.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

public interface UserContract {
    interface View extends BaseView {
        void MerchantSuccess(Merchant merchant);
        void OpenEndSuccess();
        void CloseSuccess();
    }
    interface Model extends BaseModel {
        /**
         * getMerchant is the only call with a typed result; openEnd and close yield Object, so
         * their View callbacks take no arguments.
         */
        Observable<Merchant> getMerchant();
        Observable<Object> openEnd(Map<String, String> map);
        Observable<Object> close(Map<String, String> map);
    }
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void Request();
        public abstract void RequestOpenEnd(Map<String, String> map);
        public abstract void RequestClose(Map<String, String> map);
    }
}
