/*
 * Declares the MVP contract for the home screen, where each of the three Presenter requests and
 * three Model calls takes a map of string options. Only the Model's load yields a typed OrderBean,
 * the type the View's returnOrder accepts. orderGet and bindJpush return untyped Object
 * Observables, and the View's orderGetSuccess and bindJpushSuccess take no arguments.
 */
package com.obnorel.meals.ui.home.contract;

import com.obnorel.meals.bean.OrderBean;
import com.sytator.common.base.BaseModel;
import com.sytator.common.base.BasePresenter;
import com.sytator.common.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * MVP模式的规范类
 */

public interface HomeContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface View extends BaseView {
        void returnOrder(OrderBean bean);
        void orderGetSuccess();
        void bindJpushSuccess();
    }

    //Presenter为抽象类，提供view 已经 Model的实现者调用，用来过渡
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void OrderRequest(Map<String,String> options);
        public abstract void OrderGet(Map<String,String> options);
        public abstract void JpushRequest(Map<String,String> options);

    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节
    interface Model extends BaseModel {
        Observable<OrderBean> load(Map<String,String> options);
        Observable<Object> orderGet(Map<String,String> options);
        Observable<Object> bindJpush(Map<String,String> options);
    }
}
