/*
 * Drives the app from its start to a closed shift, using AppDriver to open the shift, sell, record
 * a waste and reach the closing screen. TestSupport's value and waitUntil poll the database and
 * the screens between steps. Each step waits for a visible result or a row before the next one
 * acts. The second test sets results straight into the closing view model's LiveData to reach the
 * failed-report and success dialogs without a real report. Both tests end back on the opening
 * screen.
 */
package com.landenex.kiosko.journey;

import static com.landenex.kiosko.TestSupport.value;
import static com.landenex.kiosko.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;


import com.landenex.kiosko.R;
import com.landenex.kiosko.ui.historial.HistorialFragment;
import com.landenex.kiosko.ui.merma.MermaSalidaFragment;
import com.landenex.kiosko.ui.turno.AperturaTurnoFragment;
import com.landenex.kiosko.ui.turno.CierreTurnoFragment;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** From the app's start: a shift with two sales and a waste is closed with the counted cash. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CloseJourneyTest {
    @Test
    public void closesTheShiftWithTheCountedCash() {
        // Each array is name, price, stock: Pan sells at 2 with 10 in stock, Queso at 4 with 5 in
        // stock.
        AppDriver app = AppDriver.withOpenShift(new String[]{"Pan", "2", "10"}, new String[]{"Queso", "4", "5"});
        // Both sales are paid in cash. Only the product and quantity pairs after the two nulls
        // change between the calls.
        app.sell(R.id.radioEfectivo, null, null, "Pan", "2");
        app.sell(R.id.radioEfectivo, null, null, "Queso", "1");

        // go returns the fragment it navigated to, so its product list can be polled. The product
        // field below has nothing to match until that list has loaded.
        MermaSalidaFragment merma = app.go(R.id.mermaSalidaFragment, MermaSalidaFragment.class);
        waitUntil("the products", () -> !merma.productos.isEmpty());
        // The false argument of AutoCompleteTextView.setText skips filtering, so no suggestion
        // dropdown opens over the form.
        app.<AutoCompleteTextView>view(R.id.campoProducto).setText("Pan", false);
        app.type(R.id.campoCantidad, "1");
        app.click(R.id.botonRegistrarMovimiento);
        // Waits for the MERMA row, so the waste is stored before the test navigates away from its
        // screen.
        waitUntil("the waste", () -> value("SELECT cantidad FROM movimiento_stock WHERE tipo = 'MERMA'") != null);

        app.go(R.id.historialFragment, HistorialFragment.class);
        app.click(R.id.botonCerrarTurno);
        // The closing screen must be resumed before its views are used, because app.view reads the
        // current screen.
        waitUntil("the closing screen", () -> app.screen() instanceof CierreTurnoFragment && app.screen().isResumed());
        // The close button is only enabled once the open shift has been loaded on this screen.
        // Clicking it earlier would do nothing.
        waitUntil("the open shift", () -> app.view(R.id.botonCerrarTurno).isEnabled());
        app.type(R.id.campoEfectivoFinal, "200");
        app.click(R.id.botonCerrarTurno);
        // The first dialog asks to confirm the close, and its positive button closes the shift.
        AppDriver.positive(AppDriver.dialog());
        // The result dialog titled "Turno cerrado" is the unlicensed outcome, and its message is
        // checked next.
        waitUntil("the result", () -> AppDriver.withText(AppDriver.dialog().getWindow().getDecorView(), "Turno cerrado") != null);
        String message = ((TextView) AppDriver.dialog().findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.contains("requiere una licencia activa"));

        assertEquals("CERRADO", value("SELECT estado FROM turno"));
        // compareTo ignores scale, so a stored "200.00" still equals the typed "200", where
        // BigDecimal.equals would fail.
        assertEquals(0, new BigDecimal("200").compareTo(new BigDecimal(value("SELECT efectivoFinalContado FROM turno"))));
        // Worked stock for Pan: 10 at the start, minus 2 sold, minus 1 wasted, leaves 7.
        assertEquals("7", value("SELECT stockActual FROM producto WHERE nombre = 'Pan'"));

        // Dismissing the result leaves the closed shift and returns to the opening screen, where
        // the bottom bar is hidden.
        AppDriver.positive(AppDriver.dialog());
        waitUntil("the opening screen", () -> app.screen() instanceof AperturaTurnoFragment && app.screen().isResumed());
        assertEquals(View.GONE, app.main.findViewById(R.id.bottomNavigationView).getVisibility());
    }

    /** Behind the licence: a failed report retries; the success dialog's "Exportar / Compartir" shares both files, then the opening screen. */
    @Test
    public void successDialogSharesTheReportAndTheTemplate() {
        // A shift with no products is enough here, because only the dialogs after the close are
        // checked.
        AppDriver app = AppDriver.withOpenShift();
        app.go(R.id.historialFragment, HistorialFragment.class);
        app.click(R.id.botonCerrarTurno);
        waitUntil("the open shift", () -> app.screen() instanceof CierreTurnoFragment && app.view(R.id.botonCerrarTurno).isEnabled());
        app.click(R.id.botonCerrarTurno);
        AppDriver.positive(AppDriver.dialog());
        // Waits on the database first, so the shift is known to be closed before the first result
        // dialog is read.
        waitUntil("the closing", () -> "CERRADO".equals(value("SELECT estado FROM turno")));
        waitUntil("the unlicensed dialog", () -> AppDriver.withText(AppDriver.dialog().getWindow().getDecorView(), "Turno cerrado") != null);
        AppDriver.dialog().dismiss();

        // A failed report offers a retry, which writes the report again (here: the licence refuses it).
        ((CierreTurnoFragment) app.screen()).getViewModel().getResultadoLive().setValue(new unnamed.ReportGenerationError("disco lleno"));
        // The failed-report dialog shows the error text passed to ReportGenerationError.
        waitUntil("the failed-report dialog", () -> AppDriver.withText(AppDriver.dialog().getWindow().getDecorView(), "Turno cerrado, pero el reporte falló") != null);
        assertTrue(((TextView) AppDriver.dialog().findViewById(android.R.id.message)).getText().toString().contains("disco lleno"));
        // The positive button retries the report. The licence refuses the retry again, so the
        // unlicensed dialog comes back.
        AppDriver.positive(AppDriver.dialog());
        waitUntil("the unlicensed dialog again", () -> AppDriver.withText(AppDriver.dialog().getWindow().getDecorView(), "Turno cerrado") != null);
        AppDriver.dialog().dismiss();

        // These URIs are never opened. They are only compared with the stream list of the share
        // intent.
        android.net.Uri report = android.net.Uri.parse("content://com.landenex.kiosko.fileprovider/documentos/ipv.xlsx");
        android.net.Uri template = android.net.Uri.parse("content://com.landenex.kiosko.fileprovider/documentos/plantilla.zip");
        ((CierreTurnoFragment) app.screen()).getViewModel().getResultadoLive().setValue(new unnamed.CierreExitoso(report, template));
        // Setting CierreExitoso with the two URIs makes the fragment show the success dialog.
        waitUntil("the success dialog", () -> AppDriver.withText(AppDriver.dialog().getWindow().getDecorView(), "Turno cerrado con éxito") != null);
        // The negative button is the share action, and it starts a chooser.
        AppDriver.press(AppDriver.dialog(), android.content.DialogInterface.BUTTON_NEGATIVE);
        // Robolectric records started activities, so the chooser intent can be read back without a
        // real chooser.
        android.content.Intent chooser = org.robolectric.Shadows.shadowOf(app.main).getNextStartedActivity();
        assertEquals("Compartir reporte de turno", chooser.getStringExtra(android.content.Intent.EXTRA_TITLE));
        android.content.Intent send = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertEquals(android.content.Intent.ACTION_SEND_MULTIPLE, send.getAction());
        // The order matters: the report comes before the template in EXTRA_STREAM.
        assertEquals(java.util.Arrays.asList(report, template), send.getParcelableArrayListExtra(android.content.Intent.EXTRA_STREAM));
        // Sharing also leaves the closing screen for the opening screen.
        waitUntil("the opening screen", () -> app.screen() instanceof AperturaTurnoFragment && app.screen().isResumed());
    }
}
