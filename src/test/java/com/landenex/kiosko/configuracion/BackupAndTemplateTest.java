/*
 * Checks that the backup import refuses a picked zip lacking the database file. The shadow content
 * resolver serves a zip holding only notas.txt for a made-up URI, and importBackupTask must throw
 * IllegalStateException whose message names inventario_app.db.
 */
package com.landenex.kiosko.configuracion;

import static com.landenex.kiosko.TestSupport.freshApp;
import static com.landenex.kiosko.TestSupport.zip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;

import com.landenex.kiosko.InventarioApp;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.BackupService;
import unnamed.ProgressListener;

/** The gated backup import's check of the picked zip, called directly behind the licence check. */
@RunWith(RobolectricTestRunner.class)
public class BackupAndTemplateTest {
    @Test
    public void aZipWithoutTheDatabaseIsNotABackup() throws Exception {
        InventarioApp app = freshApp();
        BackupService service = new BackupService(app, app.getRepository());
        Uri picked = Uri.parse("content://test/other.zip");
        // Robolectric's resolver returns these bytes for the URI, so no real file is needed.
        shadowOf(app.getContentResolver()).registerInputStream(picked,
                new ByteArrayInputStream(zip("notas.txt", "hola".getBytes(StandardCharsets.UTF_8))));
        try {
            // The listener's callback does nothing with each step.
            service.importBackupTask(service, picked, new ProgressListener((kotlin.jvm.functions.Function1<Object, Unit>) step -> Unit.INSTANCE, 1));
            // Reaching this line means the zip was accepted.
            fail("accepted a zip without inventario_app.db");
        } catch (IllegalStateException e) {
            assertEquals("El archivo seleccionado no es un respaldo válido (falta inventario_app.db)", e.getMessage());
        }
    }
}
