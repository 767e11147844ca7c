/*
 * Runs a backup import as a restartable suspend block: invoke makes a fresh instance through
 * create, bound to the caller's completion, and runs invokeSuspend, which does all the work and
 * returns the staging directory File. The zip is read twice: once through ZipFile only to count
 * entries for the progress total, then streamed with ZipInputStream to write files. Every stream
 * is closed through closeFinally. Once the copy succeeds, the temporary zip is deleted whether
 * extraction succeeds or fails, and an Exception during extraction also wipes staging.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import kotlin.Unit;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;

/**
 * Importa un respaldo desde el URI entregado: copia el ZIP a un archivo temporal de la caché,
 * extrae inventario_app.db (con sus -wal/-shm) y las imágenes de product_images a un
 * directorio de staging y valida que el respaldo tenga inventario_app.db. La extracción
 * reporta el progreso por entrada al callback [progress]. NO toca la DB viva aquí.
 */
public final class ImportBackupTask extends SuspendBlock implements BinaryCallback {
    /**
     * Supplies the Context used for both the cache directory and the content resolver.
     */
    public final BackupService holder;
    public final Uri uri;
    public final BinaryCallback progress;

    public ImportBackupTask(BackupService holder, Uri uri, BinaryCallback progress, ContinuationHandle completion) {
        super(2, completion);
        this.holder = holder;
        this.uri = uri;
        this.progress = progress;
    }

    @Override
    public final ContinuationHandle create(ContinuationHandle completion, Object value) {
        Uri uri = this.uri;
        BinaryCallback progress = this.progress;
        return new ImportBackupTask(holder, uri, progress, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        TaskScope taskScope = (TaskScope) scope;
        // Each call runs on its own instance from create, so one run's completion is never shared
        // with another.
        return ((ImportBackupTask) create((ContinuationHandle) completion, taskScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // A failure passed in as result is rethrown before any file is touched.
            Checks.throwOnFailure(result);
            BackupService holder = this.holder;
            File staging = new File(((Context) holder.context).getCacheDir(), "import_staging");
            // Clears leftovers from an earlier import so old files cannot mix with this backup's
            // files.
            FilesKt.deleteRecursively(staging);
            staging.mkdirs();
            Context context = (Context) holder.context;
            File tmpZip = new File(context.getCacheDir(), "import_temp.zip");
            InputStream input = context.getContentResolver().openInputStream(uri);
            // openInputStream can return null when the URI cannot be opened, and that case becomes
            // an IllegalStateException.
            if (input == null) {
                throw new IllegalStateException("No se pudo leer el archivo seleccionado");
            }
            // Copia el archivo elegido a un ZIP temporal en la caché
            try {
                FileOutputStream tmpOut = new FileOutputStream(tmpZip);
                try {
                    ByteStreamsKt.copyTo(input, tmpOut, 8192);
                } catch (Throwable e) {
                    CloseableKt.closeFinally(tmpOut, e);
                    throw e;
                }
                CloseableKt.closeFinally(tmpOut, null);
            } catch (Throwable e) {
                CloseableKt.closeFinally(input, e);
                throw e;
            }
            CloseableKt.closeFinally(input, null);
            boolean hasDb = false;
            try {
                try {
                    // ZipFile is opened only to read the entry count and is closed right away;
                    // that count is the total reported with every progress call.
                    ZipFile zipFile = new ZipFile(tmpZip);
                    int size;
                    try {
                        size = zipFile.size();
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(zipFile, e);
                        throw e;
                    }
                    CloseableKt.closeFinally(zipFile, null);
                    FileInputStream zipData = new FileInputStream(tmpZip);
                    BinaryCallback progress = this.progress;
                    try {
                        ZipInputStream zipInput = new ZipInputStream(zipData);
                        try {
                            ZipEntry entry = zipInput.getNextEntry();
                            // done counts every entry read, including skipped ones outside
                            // product_images and directory markers, so a backup with the db, its
                            // -wal file and three images reports (1,5) through (5,5).
                            int done = 0;
                            while (entry != null) {
                                if (!Checks.areEqual(entry.getName(), "inventario_app.db")
                                        && !Checks.areEqual(entry.getName(), "inventario_app.db" + "-wal")
                                        && !Checks.areEqual(entry.getName(), "inventario_app.db" + "-shm")) {
                                    String name = entry.getName();
                                    if (StringHelpers.startsWith(name, "product_images" + "/")) {
                                        String imageName = entry.getName();
                                        // Las imágenes se guardan sin subdirectorios, solo con su nombre final
                                        String fileName = StringHelpers.substringAfterLast(imageName, "/");
                                        if (fileName.length() > 0) {
                                            File imagesDir = new File(staging, "product_images");
                                            imagesDir.mkdirs();
                                            FileOutputStream imageOut = new FileOutputStream(new File(imagesDir, fileName));
                                            try {
                                                ByteStreamsKt.copyTo(zipInput, imageOut, 8192);
                                            } catch (Throwable e) {
                                                CloseableKt.closeFinally(imageOut, e);
                                                throw e;
                                            }
                                            CloseableKt.closeFinally(imageOut, null);
                                        }
                                    }
                                } else {
                                    if (Checks.areEqual(entry.getName(), "inventario_app.db")) {
                                        // Only the main database file sets hasDb; a -wal or -shm
                                        // file alone does not make a valid backup.
                                        hasDb = true;
                                    }
                                    // The database files are written at the staging root under
                                    // their exact entry names.
                                    FileOutputStream dbOut = new FileOutputStream(new File(staging, entry.getName()));
                                    try {
                                        ByteStreamsKt.copyTo(zipInput, dbOut, 8192);
                                    } catch (Throwable e) {
                                        CloseableKt.closeFinally(dbOut, e);
                                        throw e;
                                    }
                                    CloseableKt.closeFinally(dbOut, null);
                                }
                                done++;
                                progress.invoke(new Integer(done), new Integer(size));
                                // closeEntry skips any unread bytes of an entry that was not
                                // copied, so getNextEntry starts at the next entry header.
                                zipInput.closeEntry();
                                entry = zipInput.getNextEntry();
                            }
                        } catch (Throwable e) {
                            CloseableKt.closeFinally(zipInput, e);
                            throw e;
                        }
                        CloseableKt.closeFinally(zipInput, null);
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(zipData, e);
                        throw e;
                    }
                    CloseableKt.closeFinally(zipData, null);
                    // Checked after both streams are closed, inside the catch below, so a missing
                    // database also deletes staging.
                    if (!hasDb) {
                        throw new IllegalStateException("El archivo seleccionado no es un respaldo v\u00e1lido (falta "
                                + "inventario_app.db" + ")");
                    }
                } catch (Exception e) {
                    // Only an Exception triggers this staging cleanup, while the outer catch
                    // removes tmpZip for any Throwable.
                    FilesKt.deleteRecursively(staging);
                    throw e;
                }
            } catch (Throwable e) {
                tmpZip.delete();
                throw e;
            }
            tmpZip.delete();
            return staging;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Lets checked exceptions such as IOException leave invokeSuspend unwrapped; the
     * RuntimeException return type only makes throw rethrow(...) compile, since the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
