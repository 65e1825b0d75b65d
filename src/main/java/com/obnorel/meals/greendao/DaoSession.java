/*
 * Builds the DAOs for one session from the master's shared configurations and registers each one,
 * so that session-wide calls can find a DAO by its entity class.
 */
package com.obnorel.meals.greendao;

import com.obnorel.meals.bean.UserBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * A session on the database: holds the DAOs, with their own identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    private final UserBeanDao userBeanDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The config is cloned so that this session has its own identity scope; with
        // IdentityScopeType.Session, loads within one session return the same cached UserBean for
        // a given key.
        DaoConfig userBeanDaoConfig = daoConfigMap.get(UserBeanDao.class).clone();
        userBeanDaoConfig.initIdentityScope(type);
        userBeanDao = new UserBeanDao(userBeanDaoConfig, this);
        registerDao(UserBean.class, userBeanDao);
    }

    public UserBeanDao getUserBeanDao() {
        return userBeanDao;
    }
}
