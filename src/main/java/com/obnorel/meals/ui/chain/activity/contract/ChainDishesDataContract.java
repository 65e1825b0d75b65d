/*
 * Declares the MVP contract for a single store's dish data: the Presenter takes a map of request
 * options, the Model turns them into an Observable of DishesBean, and the View receives a
 * successful result through getDishesDataSuccess.
 */
package com.obnorel.meals.ui.chain.activity.contract;

import com.obnorel.meals.bean.DishesBean;
import com.sytator.common.base.BaseModel;
import com.sytator.common.base.BasePresenter;
import com.sytator.common.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

public interface ChainDishesDataContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface View extends BaseView {
        void getDishesDataSuccess(DishesBean dishesBean);
    }

    //Presenter为抽象类，提供view 已经 Model的实现者调用，用来过渡
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getDetailsRequest(Map<String, String> options);

    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节
    interface Model extends BaseModel {
        Observable<DishesBean> load(Map<String, String> options);
    }
}
