/*
 * An RxJava Observer that can show an indeterminate ProgressDialog while a stream runs.
 * onSubscribe creates the dialog and registers each subscription with the given RxManager. onNext
 * forwards items to _onNext, and onError turns the failure into a message for _onError. onComplete
 * and onError dismiss the dialog, and cancelling the dialog disposes the subscription. The
 * constructors without a message use the loading string; the two-argument one always shows the
 * dialog.
 */
package com.sytator.common.baserx;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.sytator.common.R;
import com.sytator.common.baseapp.BaseApplication;
import com.sytator.common.commonutils.SystemUtil;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**订阅者,接收被观察者发送过来的数据
 */
public abstract class RxSubscriber<T> implements Observer<T> {
    private Context mContext;
    private String msg;
    private boolean isShow = false;
    private ProgressDialog dialog;
    private RxManager manager;

    public RxSubscriber(Context context, String msg,boolean isShow,RxManager rxManager) {
        this.mContext = context;
        this.msg = msg;
        this.isShow = isShow;
        this.manager = rxManager;
    }
    public RxSubscriber(Context context,RxManager rxManager) {
        this(context, BaseApplication.getAppContext().getString(R.string.loading), true,rxManager);
    }
    public RxSubscriber(Context context,boolean isShow,RxManager rxManager) {
        this(context, BaseApplication.getAppContext().getString(R.string.loading),isShow,rxManager);
    }
    @Override
    public void onComplete() {
        if (isShow && dialog!=null){
            dialog.dismiss();
        }
    }

    @Override
    public void onSubscribe(@NonNull final Disposable d) {
        // The dialog is created only when isShow is set, so the dismiss calls check both isShow
        // and null.
        if (isShow) {
            dialog = new ProgressDialog(mContext);
            dialog.setMessage(msg);
            dialog.setIndeterminate(true);
            dialog.setCanceledOnTouchOutside(false);
            // Cancelling, for example with the back key, disposes the subscription, so no later
            // callbacks arrive.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (!d.isDisposed()) {
                        d.dispose();
                    }
                }
            });
            dialog.show();
        }
        // Registered even when no dialog is shown, so the manager can track this subscription.
        manager.add(d);
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        Log.i("onError",String.valueOf(e.getMessage()));
        // Examples traced: "Failed to connect to host" gives net_error, "connect timed out" gives
        // net_error, and any message containing "500" gives net_error. "Bad token" is passed
        // through unchanged, and a null or empty message gives net_error.
        if (e.getMessage()!=null && !e.getMessage().isEmpty()){
            if (e.getMessage().contains("Failed to connect to") || e.getMessage().contains("failed to connect to")){
                if (!SystemUtil.isNetworkAvailable(mContext)) {
                    _onError(mContext.getString(R.string.net_error));
                }else{
                    _onError(mContext.getString(R.string.net_error));
                }
            }else if (e.getMessage().contains("timed out") || e.getMessage().contains("timeout")){
                _onError(mContext.getString(R.string.net_error));
            }else if (e.getMessage().contains("500")){
                _onError(mContext.getString(R.string.net_error));
            }else{
                _onError(e.getMessage());
            }
        }else{
            _onError(mContext.getString(R.string.net_error));
        }
        // The dialog closes after _onError has run.
        if (isShow && dialog!= null){
            dialog.dismiss();
        }
    }

    protected abstract void _onNext(T t);

   protected abstract void _onError(String message);

}
