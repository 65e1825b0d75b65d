/*
 * OkHttp interceptor, kept as one shared instance, that adds uid, token, app version, language and
 * a sequence number header to every request it handles. The uid and token are set by callers, or
 * loaded from the first stored UserBean row when either one is empty; that load also refreshes the
 * vibration and cycle flags. The same object keeps those flags, a current time string and the
 * locale in memory, and MyApplication sets the locale from the language it chooses.
 */
package com.obnorel.meals.api;

import com.obnorel.meals.app.MyApplication;
import com.obnorel.meals.bean.UserBean;
import com.obnorel.meals.greendao.UserBeanDao;
import com.obnorel.meals.utils.DeviceUtils;
import com.obnorel.meals.utils.GreenDaoManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @des 网络拦截器。
 */

public class BaseInterceptor implements Interceptor {
    //请求头
    private static final String APP_UID = "uid";
    private static final String APP_TOKEN = "token";
    private static final String APP_VERSION = "version";
    private static final String APP_SEQNUM = "seqnum";
    private static final String APP_LANGUAGE = "language";

    private String uid = "";
    private String token = "";
    /**
     * Sent as the language header until MyApplication replaces it.
     */
    private String locale = "zh";

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static BaseInterceptor instance = new BaseInterceptor();

    private String currentTime;//当前时间
    private boolean isVibration;//是否震动
    private boolean isCycle;//是否循环

    private BaseInterceptor() {
    }


    public static BaseInterceptor getInstance() {
        return instance;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public boolean isVibration() {
        return isVibration;
    }

    public void setVibration(boolean vibration) {
        isVibration = vibration;
    }

    public boolean isCycle() {
        return isCycle;
    }

    public void setCycle(boolean cycle) {
        isCycle = cycle;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    /**
     * 清空token
     */
    public void clearToken(){
        // With both emptied, the next intercepted request queries the database again.
        uid = "";
        token = "";
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        long timeMillis = System.currentTimeMillis();

        // Random integer from 100000 to 999999: Math.random() lies in [0,1), so the factor runs
        // from 1 to just under 10; for example 0.5 gives 5.5 * 100000 = 550000.
        int r = (int) ((Math.random() * 9 + 1) * 100000);

        Request originalRequest = chain.request();
        // One empty value is enough to trigger the reload, and both values are then overwritten.
        if (uid.isEmpty() || token.isEmpty()) {
            UserBeanDao userBeanDao = GreenDaoManager.getInstance().getNewSession().getUserBeanDao();
            // unique() returns null when no user row is stored, and the headers then go out with
            // empty uid and token.
            UserBean daoUserData = userBeanDao.queryBuilder().limit(1).unique();
            if (daoUserData != null) {
                uid = daoUserData.getUid();
                token = daoUserData.getToken();
                isVibration = daoUserData.getIsVibration();
                isCycle = daoUserData.getIsCycle();
            }
        }

        // Plain concatenation without separators: uid "12", a time of 123 and r 550000 give the
        // prefix followed by "12123550000".
        String seq = "SAMPLEAPPARD" + uid + timeMillis + r;
        Request.Builder builder = originalRequest.newBuilder()
                .addHeader(APP_SEQNUM, seq)
                .addHeader(APP_VERSION, DeviceUtils.getVersionName(MyApplication.mContext))
                .addHeader(APP_UID, uid)
                .addHeader(APP_TOKEN, token)
                .addHeader(APP_LANGUAGE, locale);

        // addHeader appends, so a header of the same name that is already on the request stays
        // next to the new one; method and body are copied over unchanged.
        Request request = builder.method(originalRequest.method(), originalRequest.body()).build();

        return chain.proceed(request);
    }
}
