/*
 * Runs one parameterized update or delete by id inside a database transaction, with kind choosing
 * which DAO supplies the statement and the database. Every branch follows the same steps: acquire
 * the DAO's statement, bind the id to parameter 1, begin a transaction, execute, mark success, end
 * the transaction, and finally release the statement. Each branch returns Unit.INSTANCE so Kotlin
 * callers see a Unit result.
 */
package unnamed;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.landenex.kiosko.data.database.AppDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CallableTransaction implements Callable {
    /**
     * Chooses the branch in call: 0 for CategoriaDetalleVentaDao, 1, 2 and 4 for ProductDao, 3 for
     * ProductoDaoImpl, and any other value for VentaDaoImpl; owner must be an instance of the type
     * that branch casts to, or call throws ClassCastException.
     */
    public final int kind;
    public final Object owner;
    /**
     * The row key bound to the single placeholder of the chosen statement.
     */
    public final long id;

    public CallableTransaction(Object owner, long id, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.id = id;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                CategoriaDetalleVentaDao exportContext = (CategoriaDetalleVentaDao) this.owner;
                AppDatabase_Impl database = exportContext.database;
                SqlStatement sqlStatement = exportContext.statement;
                // The acquired statement belongs to the DAO and is passed back to release in the
                // outer finally, even when beginTransaction or the execution throws.
                SupportSQLiteStatement statementHolder = sqlStatement.acquire();
                statementHolder.bindLong(1, this.id);
                try {
                    database.beginTransaction();
                    try {
                        statementHolder.executeUpdateDelete();
                        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
                        // endTransaction in the inner finally rolls the change back.
                        database.setTransactionSuccessful();
                    } finally {
                        // Ending the transaction comes before releasing the statement, since the
                        // inner finally completes before the outer one runs.
                        database.endTransaction();
                    }
                } finally {
                    sqlStatement.release(statementHolder);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Kinds 1, 2 and 4 all read statement and database from a ProductDao, so the
                // statement that runs depends on which ProductDao instance is the owner.
                ProductDao productDao = (ProductDao) this.owner;
                SqlStatement sqlStatement = productDao.statement;
                AppDatabase_Impl database = productDao.database;
                SupportSQLiteStatement statementHolder = sqlStatement.acquire();
                statementHolder.bindLong(1, this.id);
                try {
                    database.beginTransaction();
                    try {
                        statementHolder.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sqlStatement.release(statementHolder);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ProductDao productDao = (ProductDao) this.owner;
                SqlStatement sqlStatement = productDao.statement;
                AppDatabase_Impl database = productDao.database;
                SupportSQLiteStatement statementHolder = sqlStatement.acquire();
                statementHolder.bindLong(1, this.id);
                try {
                    database.beginTransaction();
                    try {
                        statementHolder.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sqlStatement.release(statementHolder);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // This case uses ProductoDaoImpl and its BaseDatabase but keeps the same order:
                // acquire, bind, transact, release.
                ProductoDaoImpl productDao = (ProductoDaoImpl) this.owner;
                // SharedSQLiteStatement is Room's reusable statement; acquire and release here
                // play the same role as with SqlStatement in the other branches.
                SharedSQLiteStatement sqlStatement = productDao.statement;
                BaseRoomDatabase database = productDao.database;
                SupportSQLiteStatement statementHolder = sqlStatement.acquire();
                statementHolder.bindLong(1, this.id);
                try {
                    database.beginTransaction();
                    try {
                        statementHolder.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sqlStatement.release(statementHolder);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ProductDao productDao = (ProductDao) this.owner;
                SqlStatement sqlStatement = productDao.statement;
                AppDatabase_Impl database = productDao.database;
                SupportSQLiteStatement statementHolder = sqlStatement.acquire();
                statementHolder.bindLong(1, this.id);
                try {
                    database.beginTransaction();
                    try {
                        statementHolder.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sqlStatement.release(statementHolder);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Reached for any kind other than 0 to 4, including negative values.
                VentaDaoImpl keyHolder = (VentaDaoImpl) this.owner;
                SqlStatement sqlStatement = keyHolder.statement;
                AppDatabase_Impl database = keyHolder.database;
                SupportSQLiteStatement statementHolder = sqlStatement.acquire();
                statementHolder.bindLong(1, this.id);
                try {
                    database.beginTransaction();
                    try {
                        statementHolder.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sqlStatement.release(statementHolder);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
