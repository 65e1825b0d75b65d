/*
 * Wraps Glide image loading into ImageView targets. Each request starts from MyApplication's
 * application context, so Glide ties it to the application's lifecycle rather than to the screen
 * showing the view. The URL loaders decode to a bitmap and show merchant_info_log while loading
 * and on failure; the Bitmap overload sets no placeholder or error image.
 */
package com.obnorel.meals.utils;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.obnorel.meals.R;
import com.obnorel.meals.app.MyApplication;

public class GlideImgManager {
    /**
     * glide 加载图片
     */
    public static void glideLoader(String url, ImageView iv) {
        Glide.with(MyApplication.mContext)
                .load(url)
                .asBitmap()
                .placeholder(R.drawable.merchant_info_log)
                .error(R.drawable.merchant_info_log)
                .into(iv);

    }


    /**
     * GLIDE加载bitmap
     *
     * @param bitmap
     * @param iv
     */
    public static void glideLoader(Bitmap bitmap, ImageView iv) {

        Glide.with(MyApplication.mContext)
                .load(bitmap)
                .into(iv);


    }


    /**
     * GLIDE加载用户头像，圆形处理
     *
     * @param url
     * @param iv
     */
    public static void glideHeadePportrait(String url, final ImageView iv) {

        Glide.with(MyApplication.mContext)
                .load(url)
                .asBitmap()
                .placeholder(R.drawable.merchant_info_log)
                .error(R.drawable.merchant_info_log)
                .into(new BitmapImageViewTarget(iv) {
                    // Overriding setResource replaces Glide's plain bitmap assignment. The decoded
                    // bitmap is wrapped in a RoundedBitmapDrawable with setCircular(true) so it is
                    // drawn as a circle. The placeholder and error drawables do not pass through
                    // here and appear uncropped.
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(MyApplication.mContext.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        iv.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }
}
