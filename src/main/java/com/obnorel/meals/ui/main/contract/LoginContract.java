/*
 * Declares the login screen's view, model and presenter roles: the presenter's LoginRequest and
 * JpushRequest call the model's load and bindJpush, and the resulting Observables report back to
 * the view through returnLogin and bindJpushSuccess.
 */
package com.obnorel.meals.ui.main.contract;

import com.obnorel.meals.bean.UserBean;
import com.sytator.common.base.BaseModel;
import com.sytator.common.base.BasePresenter;
import com.sytator.common.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

public interface LoginContract {
    interface View extends BaseView {
        void returnLogin(UserBean user);

        void bindJpushSuccess();

    }

    interface Model extends BaseModel {
        Observable<UserBean> load(Map<String, String> map);

        Observable<Object> bindJpush(Map<String, String> map);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void LoginRequest(Map<String, String> map);

        public abstract void JpushRequest(Map<String, String> map);

    }
}
