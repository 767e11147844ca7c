package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.Pair;

/**
 * Where the closing reports go: the app's documents folder (Documents/ in its external files),
 * shared through the app's FileProvider. Also writes the fixed header rows of the IPV sheets.
 */
public final class ReportFiles {
    public static final String AUTHORITY = "com.landenex.kiosko.fileprovider";

    public final Context context;
    /** Dates inside the report. */
    public final DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());

    public ReportFiles(Context context) {
        this.context = context;
    }

    /** The folder the reports are written to. */
    public static File folder(ReportFiles files) {
        File dir = new File(files.context.getExternalFilesDir(null), Environment.DIRECTORY_DOCUMENTS);
        dir.mkdirs();
        return dir;
    }

    /** Dates in file names (no slashes or colons). */
    public static DateFormat newDateFormat(ReportFiles files) {
        return new SimpleDateFormat("dd-MM-yyyy HH-mm", Locale.getDefault());
    }

    /** Creates the named file and returns its shareable Uri and an open stream to it. */
    public static Pair<Uri, OutputStream> createFile(ReportFiles files, String name) {
        File file = new File(folder(files), name);
        try {
            return new Pair<>(uriOf(files, file), new FileOutputStream(file));
        } catch (FileNotFoundException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Copies a finished temporary file to the named file and returns its shareable Uri. */
    public static Uri exportFile(ReportFiles files, File source, String name) throws IOException {
        File target = new File(folder(files), name);
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) >= 0) {
                out.write(buffer, 0, read);
            }
        }
        return uriOf(files, target);
    }

    public static Uri uriOf(ReportFiles files, File file) {
        return FileProvider.getUriForFile(files.context, AUTHORITY, file);
    }

    /** Column headers of the IPV sheet (row 4; product rows start at row 5). */
    public static void writeSummary(ReportFiles files, SheetWriter sheet) {
        String[] headers = {"Producto", "Unidad", "Inicial", "Entradas", "Ajustes", "Mermas", "Vendido", "Precio", "Final", "Importe"};
        for (int column = 0; column < headers.length; column++) {
            sheet.writeText(4, column, headers[column]);
            CellStyleSetter style = sheet.styleAt(4, column);
            style.bold();
            style.set();
        }
    }

    /** Column headers of the timeline sheet (row 0). */
    public static void writeTimelineHeader(ReportFiles files, SheetWriter sheet) {
        String[] headers = {"Fecha", "Evento", "Producto", "Cantidad", "Detalle", "Pago"};
        for (int column = 0; column < headers.length; column++) {
            sheet.writeText(0, column, headers[column]);
            CellStyleSetter style = sheet.styleAt(0, column);
            style.bold();
            style.set();
        }
    }
}
