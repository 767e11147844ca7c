/*
 * Builds one closed shift in setUp, passes its summary to the two export blocks, and reads the
 * written files back as zips. The shift counts Pan (with an image file) and Leche at opening with
 * 100 cash, sells 2 Pan at 2.00 in cash, and closes with 200 counted; getShiftSummary then yields
 * the snapshot both exports take. The helpers find a written file by name prefix and suffix, read
 * a zip entry as UTF-8 text, resolve XML character entities, and map worksheet cell references to
 * their text, so assertions can address cells such as B11.
 */
package com.landenex.kiosko.cierre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import com.landenex.kiosko.TestSupport;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CierreTurnoCloseKt;
import unnamed.CierreTurnoExportBlocksKt;
import unnamed.ConteoInicial;
import unnamed.ItemVenta;
import unnamed.MetodoPago;
import unnamed.ReportFiles;
import unnamed.ShiftRepository;
import unnamed.TurnoContinuationKt;
import unnamed.TurnoSnapshot;

/**
 * The report behind the export licence gate, called directly: the IPV workbook and the product
 * template of a closed shift, read back from the files written.
 */
@RunWith(RobolectricTestRunner.class)
public class CierreReportTest {
    private ReportFiles files;
    private TurnoSnapshot snapshot;
    private long pan;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
        // Pan's image sits under filesDir/product_images; the template test expects it copied into
        // the zip. Its bytes only need to exist.
        File imagenes = new File(TestSupport.app().getFilesDir(), "product_images");
        imagenes.mkdirs();
        File foto = new File(imagenes, "pan.jpg");
        try (FileOutputStream out = new FileOutputStream(foto)) {
            out.write(new byte[] {1, 2, 3});
        }
        pan = TestSupport.producto("Pan", "2.00", "10", foto.getAbsolutePath());
        long leche = TestSupport.producto("Leche", "3.00", "5", null);
        ShiftRepository repo = TestSupport.app().getRepository();
        // Stored under nombre_dependiente, this name comes out as "Dependiente: Ana" in IPV cell
        // A2.
        TestSupport.db().execSQL("INSERT INTO configuracion (clave, valor) VALUES ('nombre_dependiente', ?)", new Object[] {"Ana"});
        long turnoId = TestSupport.abrirTurno("100", Arrays.asList(
                new ConteoInicial(pan, new BigDecimal("10"), new BigDecimal("2.00")),
                new ConteoInicial(leche, new BigDecimal("5"), new BigDecimal("3.00"))));
        // One cash sale of 2 Pan at 2.00, so the shift takes 4.00 in cash.
        TestSupport.<Long>await((scope, cont) -> TurnoContinuationKt.registerSale(repo,
                Collections.singletonList(new ItemVenta(pan, new BigDecimal("2"), new BigDecimal("2.00"))), MetodoPago.CASH, BigDecimal.ZERO, BigDecimal.ZERO, cont));
        // Closing with 200 counted gives the Caja sheet its counted figure.
        TestSupport.<Long>await((scope, cont) -> CierreTurnoCloseKt.closeOpenShift(repo, new BigDecimal("200"), cont));
        snapshot = TestSupport.<TurnoSnapshot>await((scope, cont) -> repo.getShiftSummary(turnoId, cont));
        files = new ReportFiles(TestSupport.app());
    }

    private File written(String prefix, String suffix) {
        // Returns the first name that matches; the order of listFiles is not specified, so with
        // several matches any of them may be returned.
        for (File f : ReportFiles.folder(files).listFiles()) {
            if (f.getName().startsWith(prefix) && f.getName().endsWith(suffix)) return f;
        }
        // The failure message lists the folder so a misnamed file is visible.
        throw new AssertionError("no " + prefix + "*" + suffix + " in " + Arrays.toString(ReportFiles.folder(files).list()));
    }

    /**
     * Reads one whole entry as UTF-8, failing with the entry name if it is absent.
     */
    private static String entry(ZipFile zip, String name) throws Exception {
        ZipEntry e = zip.getEntry(name);
        assertNotNull(name, e);
        try (InputStream in = zip.getInputStream(e)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }

    private static String unescape(String s) {
        // Numeric references are replaced first, decimal or hex by the x marker; the named
        // entities follow with &amp; last, so "&amp;lt;" becomes "&lt;" and not "<".
        Matcher n = Pattern.compile("&#(x?)([0-9a-fA-F]+);").matcher(s);
        StringBuffer sb = new StringBuffer();
        while (n.find()) {
            n.appendReplacement(sb, new String(Character.toChars(Integer.parseInt(n.group(2), n.group(1).isEmpty() ? 10 : 16))));
        }
        n.appendTail(sb);
        s = sb.toString();
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
    }

    /** Cell reference (e.g. "B11") to its text: shared or inline strings resolved, numbers as written. */
    private static Map<String, String> cells(ZipFile zip, int sheet) throws Exception {
        // Shared strings in document order; only the first <t> of each <si> is kept, and the list
        // index is what a t="s" cell refers to.
        List<String> shared = new ArrayList<>();
        if (zip.getEntry("xl/sharedStrings.xml") != null) {
            Matcher m = Pattern.compile("<si>.*?<t[^>]*>(.*?)</t>.*?</si>", Pattern.DOTALL).matcher(entry(zip, "xl/sharedStrings.xml"));
            while (m.find()) shared.add(unescape(m.group(1)));
        }
        Map<String, String> out = new HashMap<>();
        // Matches every cell, self-closing or with a body: group 1 is the reference, group 2 the
        // attributes, group 3 the body or null.
        Matcher c = Pattern.compile("<c r=\"([A-Z]+[0-9]+)\"([^>]*?)(?:/>|>(.*?)</c>)", Pattern.DOTALL).matcher(entry(zip, "xl/worksheets/sheet" + sheet + ".xml"));
        while (c.find()) {
            String attrs = c.group(2), body = c.group(3) == null ? "" : c.group(3);
            Matcher v = Pattern.compile("<v>(.*?)</v>").matcher(body);
            Matcher t = Pattern.compile("<t[^>]*>(.*?)</t>", Pattern.DOTALL).matcher(body);
            // A <v> value is taken first, an inline <t> string next, otherwise the cell reads as
            // empty.
            String value = v.find() ? v.group(1) : (t.find() ? unescape(t.group(1)) : "");
            // For t="s" the value is an index into the shared list, e.g. "0" resolves to its first
            // string.
            if (attrs.contains("t=\"s\"")) value = shared.get(Integer.parseInt(value));
            out.put(c.group(1), value);
        }
        return out;
    }

    /**
     * compareTo, so "10" matches "10.0" as the workbook writes it.
     */
    private static void assertNumber(String expected, String actual) {
        assertNotNull(actual);
        assertEquals(0, new BigDecimal(expected).compareTo(new BigDecimal(actual)));
    }

    @Test
    public void reporteIpvConCajaYCronologia() throws Exception {
        // Each progress call's (done, total) pair is recorded for the check on the final total.
        List<int[]> progreso = new ArrayList<>();
        // The export block is run on the IO dispatcher through withContext and awaited by the
        // test.
        Uri uri = (Uri) TestSupport.<Object>await((scope, cont) -> BuildersKt.<Object>withContext(Dispatchers.getIO(),
                CierreTurnoExportBlocksKt.ExcelExportBlock(files, snapshot.turno, snapshot.products, snapshot.movements, snapshot.salesDetail,
                        snapshot.events, snapshot.attendantName, (a, t) -> { progreso.add(new int[] {(Integer) a, (Integer) t}); return Unit.INSTANCE; },
                        snapshot.startCounts, null), cont));
        assertNotNull(uri);
        // The file is handed out through the app's FileProvider authority.
        assertTrue(uri.toString().startsWith("content://com.landenex.kiosko.fileprovider/"));
        File xlsx = written("IPV Turno ", ".xlsx");
        // The last progress call reports a total of 5 steps.
        assertEquals(5, progreso.get(progreso.size() - 1)[1]);

        try (ZipFile zip = new ZipFile(xlsx)) {
            String workbook = unescape(entry(zip, "xl/workbook.xml"));
            assertTrue(workbook, workbook.contains("name=\"IPV\""));
            assertTrue(workbook, workbook.contains("name=\"Caja\""));
            assertTrue(workbook, workbook.contains("name=\"Cronología del turno\""));

            // Sheet 1 is IPV, sheet 2 Caja, sheet 3 the chronology.
            Map<String, String> ipv = cells(zip, 1);
            assertEquals("Dependiente: Ana", ipv.get("A2"));
            // Product rows start at row 6 (index 5): Pan counted 10, sold 2 at 2.00, 8 left.
            String filaPan = null;
            // Pan's row is searched among rows 6 to 9 rather than fixed, since the test does not
            // rely on the product order.
            for (int r = 6; r < 10; r++) if ("Pan".equals(ipv.get("A" + r))) filaPan = String.valueOf(r);
            assertNotNull(ipv.toString(), filaPan);
            assertNumber("10", ipv.get("C" + filaPan));
            assertNumber("2", ipv.get("G" + filaPan));
            assertNumber("2", ipv.get("H" + filaPan));
            assertNumber("8", ipv.get("I" + filaPan));
            // Column J holds 4, the 2 sold at 2.00.
            assertNumber("4", ipv.get("J" + filaPan));

            Map<String, String> caja = cells(zip, 2);
            assertEquals("Efectivo esperado en caja", caja.get("A11"));
            // Expected cash is 100 opening plus the 4 cash sale = 104; the counted 200 minus 104
            // gives the 96 in B17.
            assertNumber("104", caja.get("B11"));
            assertEquals("Efectivo final contado", caja.get("A16"));
            assertNumber("200", caja.get("B16"));
            assertNumber("96", caja.get("B17"));

            Map<String, String> cronologia = cells(zip, 3);
            assertTrue(cronologia.toString(), cronologia.containsValue("VENTA #1"));
            // Item lines carry a " > " prefix under their sale.
            assertTrue(cronologia.toString(), cronologia.containsValue(" > Pan"));
            // The total goes through MoneyFormatter so the check follows whatever format it
            // produces.
            assertTrue(cronologia.toString(), cronologia.containsValue("TOTAL: " + unnamed.MoneyFormatter.format(new BigDecimal("4.00"))));
        }
    }

    @Test
    public void plantillaConProductosEImagenes() throws Exception {
        // The template export takes the categories and products; its progress callback ignores
        // each step.
        Uri uri = (Uri) TestSupport.<Object>await((scope, cont) -> BuildersKt.<Object>withContext(Dispatchers.getIO(),
                CierreTurnoExportBlocksKt.PlantillaExportBlock(files, snapshot.turno, snapshot.categories, snapshot.products,
                        (a, t) -> Unit.INSTANCE, null), cont));
        assertNotNull(uri);
        File plantilla = written("Plantilla Turno ", ".zip");
        try (ZipFile zip = new ZipFile(plantilla)) {
            String json = entry(zip, "productos.json");
            assertTrue(json, json.contains("\"Pan\""));
            assertTrue(json, json.contains("\"Leche\""));
            assertNotNull(zip.getEntry("imagenes/" + pan + "_pan.jpg"));
        }
    }
}
