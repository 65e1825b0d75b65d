/*
 * Defines the order-details screen contract: the presenter's DetailsRequest takes request
 * parameters, the model's load turns them into an Observable of OrderDetailsBean, and the view
 * receives the result through returnDetails.
 */
package com.obnorel.meals.ui.order.contract;

import com.obnorel.meals.bean.OrderDetailsBean;
import com.sytator.common.base.BaseModel;
import com.sytator.common.base.BasePresenter;
import com.sytator.common.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

public interface OrderDetailsContract {

      interface View extends BaseView{
            void returnDetails(OrderDetailsBean data);
      }

      interface Model extends BaseModel{
            Observable<OrderDetailsBean> load(Map<String,String> map);
      }

      abstract class Presenter extends BasePresenter<View, Model>{

            public abstract void DetailsRequest(Map<String,String> map);
      }
}
