/*
 * Uploads a product image as a multipart form and saves product details, reporting each outcome to
 * an EditProductView. Both calls are enqueued and return immediately, and the view later gets one
 * success or error callback. Success needs a successful HTTP status plus the body's success flag.
 */
package com.obnorel.meals.ui.operation.repository;

import com.obnorel.meals.api.Api;
import com.obnorel.meals.api.BaseRequest;
import com.obnorel.meals.bean.UploadImageBean;
import com.obnorel.meals.ui.operation.view.EditProductView;
import com.sytator.common.basebean.BaseRespose;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProductData {


    public static void uploadImage(File file, final  EditProductView editProductView) {

        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // For a file at /sdcard/dish.jpg this yields a form part named file_name with filename
        // dish.jpg, carrying the whole file as its body.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file_name", file.getName(), requestFile);

        Api.getDefault().uploadImage(body).enqueue(new Callback<BaseRespose<UploadImageBean>>() {
            @Override

            public void onResponse(Call<BaseRespose<UploadImageBean>> call, Response<BaseRespose<UploadImageBean>> response) {

                if (response.isSuccessful() && response.body().isSuccess()) {
                    // This is the only path in the file that hands data back: the UploadImageBean
                    // taken from the response body.
                    editProductView.uploadImageSuccess(response.body().getData());
                } else {
                    editProductView.uploadImageError();
                }

            }

            @Override
            public void onFailure(Call<BaseRespose<UploadImageBean>> call, Throwable t) {
                // Network failures give the same error callback as a refused upload, so the view
                // cannot tell them apart.
                editProductView.uploadImageError();
            }
        });

    }


    /**
     * 保存商品
     *
     * @param params
     * @param editProductView
     */
    public static void saveProduct(Map<String, String> params, final EditProductView editProductView) {

        // BaseRequest.getRequestBody converts params into the request body. Unlike uploadImage, no
        // data from the reply is passed on.
        Api.getDefault().saveProduct(BaseRequest.getRequestBody(params)).enqueue(new Callback<BaseRespose>() {
            @Override

            public void onResponse(Call<BaseRespose> call, Response<BaseRespose> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    editProductView.saveProductSuccess();
                } else {
                    editProductView.saveProductError();
                }
            }

            @Override
            public void onFailure(Call<BaseRespose> call, Throwable t) {
                editProductView.saveProductError();
            }
        });

    }

}
