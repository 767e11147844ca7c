/*
 * Holds the app-wide entry points: on start it installs a crash handler and applies the saved
 * night mode, and it hands out one shared AppDatabase to callers of getDatabase or getRepository.
 * The database lives in AppDatabase.instancia and is built and reset under the lock of
 * AppDatabase.Companion, so calling initializeDatabase and then getDatabase reopens the file from
 * scratch.
 */
package com.landenex.kiosko;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

import com.landenex.kiosko.data.database.AppDatabase;

import unnamed.AppDatabaseCompanion;
import unnamed.CrashHandler;
import unnamed.DatabaseBuilder;
import unnamed.Intrinsics;
import unnamed.ShiftRepository;
import unnamed.BaseRoomDatabase;
import unnamed.StringUtils;

public final class InventarioApp extends Application {

    // Single database instance, built lazily under the companion's lock.
    public final AppDatabase getDatabase() {
        AppDatabaseCompanion companion = AppDatabase.Companion;
        AppDatabase database = AppDatabase.instancia;
        // Fast path: instancia is volatile, so a database that is already built is seen without
        // taking the lock.
        if (database == null) {
            synchronized (companion) {
                // Read again under the lock, because another thread may have built the database
                // after the first check; without this, two instances could be created.
                database = AppDatabase.instancia;
                if (database == null) {
                    Context appContext = getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue("getApplicationContext(...)", appContext);
                    if (StringUtils.isBlank("inventario_app.db")) {
                        throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                    }
                    DatabaseBuilder builder = new DatabaseBuilder(appContext);
                    // MIGRATION_3_4 is the only migration registered here, and AppDatabase_Impl
                    // supplies no auto migrations.
                    builder.addMigrations(AppDatabase.MIGRATION_3_4);
                    builder.multiInstanceInvalidation = false;
                    builder.writeAheadLogging = true;
                    BaseRoomDatabase room = builder.build();
                    // Stored before returning so that later callers and initializeDatabase see
                    // this instance.
                    AppDatabase.instancia = (AppDatabase) room;
                    database = (AppDatabase) room;
                }
            }
        }
        return database;
    }

    /**
     * After a restore: closes the database and forgets it, so the next getDatabase opens the
     * restored file.
     */
    public final void initializeDatabase() {
        synchronized (AppDatabase.Companion) {
            AppDatabase database = AppDatabase.instancia;
            if (database != null) {
                database.close();
            }
            AppDatabase.instancia = null;
        }
    }

    public final ShiftRepository getRepository() {
        // Builds a new repository on each call, and every one of them uses the same shared
        // database.
        return new ShiftRepository(getDatabase());
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Context appContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue("getApplicationContext(...)", appContext);
        CrashHandler crashHandler = new CrashHandler(appContext);
        // Set first in onCreate, so failures in the theme setup below already go to CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        SharedPreferences prefs = getSharedPreferences("theme_prefs", Context.MODE_PRIVATE);
        // With no saved choice, night mode is off.
        int mode = prefs.getInt("theme_mode", AppCompatDelegate.MODE_NIGHT_NO);
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
