/*
 * Opens the app database, whose tables DataWrapper.createTables made, and checks that
 * DataWrapper.validateSchema passes it; then drops one index and checks that validation fails and
 * reports the producto table.
 */
package com.landenex.kiosko.data;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.landenex.kiosko.InventarioApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BottomSheetInsetsListener;
import unnamed.DataWrapper;

/** The tables DataWrapper.createTables makes are the shape DataWrapper.validateSchema expects. */
@RunWith(RobolectricTestRunner.class)
public class SchemaTest {

    @Test
    public void createdSchemaValidates() {
        InventarioApp app = (InventarioApp) RuntimeEnvironment.getApplication();
        SupportSQLiteDatabase db = app.getDatabase().getOpenHelper().getWritableDatabase();
        BottomSheetInsetsListener result = DataWrapper.validateSchema(db);
        // getDefaultRtl on the result is the pass flag, and target holds the text shown when it
        // fails.
        assertTrue((String) result.target, result.getDefaultRtl());

        // Dropping only this index is enough for validation to fail.
        db.execSQL("DROP INDEX `index_producto_nombre`");
        result = DataWrapper.validateSchema(db);
        assertFalse(result.getDefaultRtl());
        // The report starts with the table name followed by "(".
        assertTrue((String) result.target, ((String) result.target).startsWith("producto("));
    }
}
