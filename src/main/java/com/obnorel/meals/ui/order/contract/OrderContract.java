/*
 * Declares view, model and presenter roles for the order screen; the presenter is bound to one
 * View and Model and adds Request().
 */
package com.obnorel.meals.ui.order.contract;

import com.sytator.common.base.BaseModel;
import com.sytator.common.base.BasePresenter;
import com.sytator.common.base.BaseView;

public interface OrderContract {

      interface View extends BaseView{

      }

      interface Model extends BaseModel{

      }

      abstract class Presenter extends BasePresenter<View, Model>{

            public abstract void Request();
      }
}
