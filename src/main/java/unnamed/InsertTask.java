/*
 * Runs one insert as a Callable: the DAO's primary is taken as the database and its secondary as
 * the InsertAdapter that writes the entity.
 */
package unnamed;

import com.landenex.kiosko.data.database.AppDatabase_Impl;

import java.util.concurrent.Callable;

/**
 * Inserts one entity through the DAO's insert adapter inside a transaction and returns its id
 * (kind 4: ProductDao.insertStockMovement).
 */
public final class InsertTask implements Callable<Long> {
    public final ProductDao dao;
    public final int kind;
    public final Object entity;

    public InsertTask(ProductDao dao, int kind, Object entity) {
        this.dao = dao;
        this.kind = kind;
        this.entity = entity;
    }

    @Override
    public Long call() {
        AppDatabase_Impl database = (AppDatabase_Impl) this.dao.primary;
        // endTransaction runs in finally; when the insert throws, setTransactionSuccessful is
        // skipped, so the transaction is rolled back and the exception propagates.
        database.beginTransaction();
        try {
            long id = ((InsertAdapter) this.dao.secondary).insertAndReturnId(this.entity);
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }
}
