package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.Locale;
import java.util.UUID;

/**
 * Null and equality checks the compiled Kotlin code calls, the device id, and the licence gate.
 * The licence part is a stand-in: no scheme that turns a device id into a licence code exists in
 * this project, so every licence check refuses.
 */
public class Checks {
    /** Set when the APK signature does not match the expected one; never cleared. */
    public static volatile boolean tampered;

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkNotNullExpressionValue(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkExpression(String expression, Object value) {
        checkNotNullExpressionValue(expression, value);
    }

    public static void checkExpressionNotNull(String expression, Object value) {
        checkNotNullExpressionValue(expression, value);
    }

    public static void checkNotNullValue(String expression, Object value) {
        checkNotNullExpressionValue(expression, value);
    }

    public static void requireExpression(String expression, Object value) {
        checkNotNullExpressionValue(expression, value);
    }

    public static void checkParameterNotNull(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkParameter(String name, Object value) {
        checkParameterNotNull(name, value);
    }

    public static void checkNotNullParameter(String name, Object value) {
        checkParameterNotNull(name, value);
    }

    public static void requireParameter(String name, Object value) {
        checkParameterNotNull(name, value);
    }

    public static void throwUninitialized(String property) {
        throw new IllegalStateException("lateinit property " + property + " has not been initialized");
    }

    /** Rethrows the exception a kotlin.Result holds, if it holds one. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Cursor queryCursor(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy) {
        return DBUtil.query(db, query, maybeCopy, null);
    }

    /** The device id: an upper-case UUID made once and kept in licencia_prefs/hwid. */
    public static String deviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("licencia_prefs", Context.MODE_PRIVATE);
        String hwid = prefs.getString("hwid", null);
        if (hwid == null) {
            hwid = UUID.randomUUID().toString().toUpperCase(Locale.ROOT);
            prefs.edit().putString("hwid", hwid).apply();
        }
        return hwid;
    }

    /** Licence stand-in: always refuses. */
    public static boolean isLicensed(Context context) {
        return false;
    }

    /** Licence stand-in: exporting reports needs a licence, so this always refuses. */
    public static boolean canExport(Context context) {
        return false;
    }

    /** Licence stand-in: always refuses. */
    public static boolean hasActiveLicense(Context context) {
        return false;
    }
}
