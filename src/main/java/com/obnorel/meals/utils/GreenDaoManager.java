package com.obnorel.meals.utils;

import com.obnorel.meals.greendao.DaoMaster;
import com.obnorel.meals.greendao.DaoSession;
import com.sytator.common.baseapp.BaseApplication;

/**
 * @des 数据库: opens the database once, with the application context.
 */
public class GreenDaoManager {
    private static final String DB_NAME = "meals.db";
    private static GreenDaoManager instance;

    private final DaoMaster daoMaster;

    private GreenDaoManager() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(BaseApplication.getAppContext(), DB_NAME);
        daoMaster = new DaoMaster(helper.getWritableDb());
    }

    public static synchronized GreenDaoManager getInstance() {
        if (instance == null) {
            instance = new GreenDaoManager();
        }
        return instance;
    }

    /**
     * A fresh session, so rows are read from the database rather than an earlier session's cache.
     */
    public DaoSession getNewSession() {
        return daoMaster.newSession();
    }
}
