package app.core;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Stores a user for UserInfoDaoImpl.upsertUser: the entity goes through the OR REPLACE adapter in
 * one transaction, traced as a child of the current span when there is one.
 */
public final class UserInfoUpdateCallable implements Callable {
    public final UserInfoDaoImpl dao;
    public final UserInfoEntity entity;

    public UserInfoUpdateCallable(UserInfoDaoImpl dao, UserInfoEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        TraceSpan parent = AnalyticsTracker.getSpan();
        TraceSpan span = parent != null ? parent.startChild("db", "cz.obvano.cache.dao.UserInfoDao") : null;
        this.dao.database.beginTransaction();
        try {
            this.dao.insertAdapter.insert(this.entity);
            this.dao.database.setTransactionSuccessful();
            if (span != null) {
                span.setStatus(TaskStatus.OK);
            }
            return Unit.INSTANCE;
        } catch (Exception e) {
            if (span != null) {
                span.setStatus(TaskStatus.INTERNAL_ERROR);
                span.setThrowable(e);
            }
            throw e;
        } finally {
            this.dao.database.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
    }
}
