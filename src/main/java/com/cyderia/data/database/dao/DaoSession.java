package com.cyderia.data.database.dao;

import android.database.sqlite.SQLiteDatabase;

import com.cyderia.data.database.module.PublishHistory;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * The DAOs of one database, in the form the greenDAO 2 generator writes.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig publishHistoryDaoConfig;
    private final PublishHistoryDao publishHistoryDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        publishHistoryDaoConfig = daoConfigMap.get(PublishHistoryDao.class).clone();
        publishHistoryDaoConfig.initIdentityScope(type);

        publishHistoryDao = new PublishHistoryDao(publishHistoryDaoConfig, this);

        registerDao(PublishHistory.class, publishHistoryDao);
    }

    public void clear() {
        publishHistoryDaoConfig.getIdentityScope().clear();
    }

    public PublishHistoryDao getPublishHistoryDao() {
        return publishHistoryDao;
    }
}
