/*
 * Declares the Retrofit endpoints of the merchant back end: login and logout, merchant info,
 * orders and statistics, products, categories and options, linkage lists, push binding, password
 * reset and image upload. Every endpoint is a POST, and most take a JSON body such as one built by
 * BaseRequest.getRequestBody. Methods that return Observable are used as RxJava streams, while
 * those that return Call are run by the caller with execute or enqueue. Responses come wrapped in
 * BaseRespose for one object, or in BaseResposeList or OBaseResposeList for lists.
 */
package com.obnorel.meals.api;

import com.obnorel.meals.bean.CategoryBean;
import com.obnorel.meals.bean.CategoryProductBean;
import com.obnorel.meals.bean.ChainStoreListBean;
import com.obnorel.meals.bean.ConfigBean;
import com.obnorel.meals.bean.DishesBean;
import com.obnorel.meals.bean.Merchant;
import com.obnorel.meals.bean.OptionBean;
import com.obnorel.meals.bean.OrderBean;
import com.obnorel.meals.bean.OrderCountBean;
import com.obnorel.meals.bean.OrderDetailsBean;
import com.obnorel.meals.bean.UploadImageBean;
import com.obnorel.meals.bean.UserBean;
import com.sytator.common.basebean.BaseRespose;
import com.sytator.common.basebean.BaseResposeList;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Paths that begin with a slash are resolved by Retrofit against the host root, which drops any
 * path in the base URL, while config's relative path is resolved against the base URL's own path;
 * with the current base URLs, which have no path, both give the same address. order and orderLists
 * post to the same path but read the response as a list or as a single object.
 */
public interface ApiService {

    //登录
    @POST("/store_v1/admin/login")
    Observable<BaseRespose<UserBean>> login(@Body RequestBody body);

    //商家信息
    @POST("/store_v1/merchants/restaurant-info")
    Observable<BaseRespose<Merchant>> merchantDetails();

    //退出登录
    @POST("/store_v1/admin/logout")
    Observable<BaseRespose<Object>> logOut();

    //更新商家信息
    @POST("/store_v1/merchants/basic-info")
    Observable<BaseResposeList<Object>> updateInfo(@Body RequestBody body);

    //订单
    @POST("/store_v1/merchants/merchant-order")
    Observable<BaseResposeList<OrderBean>> order(@Body RequestBody body);

    //订单详情
    @POST("/store_v1/merchants/order-detail")
    Observable<BaseRespose<OrderDetailsBean>> details(@Body RequestBody body);

    //已售罄  下架
    @POST("/store_v1/merchants/change-product")
    Call<BaseRespose> changeProduct(@Body RequestBody body);

    //清空已售罄商品
    @POST("/store_v1/merchants/change-product-published")
    Call<BaseRespose> clearProduct(@Body RequestBody body);

    //订单统计
    @POST("/store_v1/merchants/statistical")
    Call<BaseRespose<OrderCountBean>> statistical(@Body RequestBody body);

    //店铺配置
    @POST("store_v1/merchants/config-list")
    Observable<BaseRespose<ConfigBean>> config();

    //已完成
    @POST("/store_v1/merchants/merchant-complete")
    Call<BaseRespose<OrderCountBean>> complete();

    //订单列表
    @POST("/store_v1/merchants/merchant-order")
    Call<BaseRespose<OrderBean>> orderLists(@Body RequestBody body);

    //分类商品
    @POST("/store_v1/merchants/product")
    Call<OBaseResposeList<CategoryProductBean>> product(@Body RequestBody body);

    //商品分类列表
    @POST("/store_v1/merchants/categories")
    Call<OBaseResposeList<CategoryBean>> categories();

    //修改分类信息
    @POST("/store_v1/merchants/categories-info")
    Call<BaseRespose> updateCategory(@Body RequestBody body);

    //删除分类
    @POST("/store_v1/merchants/category-del")
    Call<BaseRespose> delCategory(@Body RequestBody body);

    //产品选项类目
    @POST("/store_v1/merchants/product-option-type-list")
    Call<OBaseResposeList<OptionBean>> productOptionList(@Body RequestBody body);

    //修改删除选项类目
    @POST("/store_v1/merchants/save-option-type-info")
    Call<BaseRespose> saveProductOptionCategroy(@Body RequestBody body);

    //保存选项
    @POST("/store_v1/merchants/save-option-value-info")
    Call<BaseRespose> saveProductOption(@Body RequestBody body);

    //商品编辑
    @POST("/store_v1/merchants/save-product")
    Call<BaseRespose> saveProduct(@Body RequestBody body);

    //接单
    @POST("/store_v1/merchants/merchant-confirm")
    Observable<BaseResposeList<Object>> orderGet(@Body RequestBody body);

    //绑定推送 key
    @POST("/store_v1/admin/bind-jpush-v2")
    Observable<BaseResposeList<Object>> bindJpuish(@Body RequestBody body);

    // 修改营业状态
    @POST("/store_v1/merchants/change-opened")
    Observable<BaseResposeList<Object>> openEnd(@Body RequestBody body);

    //联动分类
    @POST("/store_v1/linkage/linkage-list")
    Observable<BaseRespose<ChainStoreListBean>> linkageList(@Body RequestBody body);

    //联动商品
    @POST("/store_v1/linkage/linkage-product")
    Observable<BaseRespose<DishesBean>> linkageProduct(@Body RequestBody body);

    // 重置密码
    @POST("/store_v1/admin/reset-password")
    Observable<BaseResposeList<Object>> reSetPassword(@Body RequestBody body);

    /**
     * Sent as multipart form data with the single file part built by the caller, for example
     * through MultipartBody.Part.createFormData; the UploadImageBean comes back inside the
     * response.
     */
    @Multipart
    @POST("/store_v1/merchants/upload")
    Call<BaseRespose<UploadImageBean>> uploadImage(@Part MultipartBody.Part file);
}
