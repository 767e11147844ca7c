/*
 * Exercises the new-product dialog through its bound views. openWizard shows the dialog on the
 * host activity with an initial name and lets the main looper settle; the tests then press Next
 * through three steps and read each field's error, the step indicator and the toolbar. One test
 * checks that missing or invalid values keep the wizard on its current step and store no product.
 * The other checks that "save and another" stores the product, returns to step 1 with an empty
 * name and leaves the dialog open.
 */
package com.landenex.kiosko.apertura;

import static com.landenex.kiosko.TestSupport.hostActivity;
import static com.landenex.kiosko.TestSupport.idle;
import static com.landenex.kiosko.TestSupport.rows;
import static com.landenex.kiosko.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.chip.Chip;
import com.landenex.kiosko.TestSupport;
import com.landenex.kiosko.databinding.FragmentNuevoProductoBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.NuevoProductoFragment;

/**
 * The new-product wizard (J13-J16), driven through its own views: the refusals and "save and another"
 * that the journey (WizardJourneyTest) does not take.
 */
@RunWith(RobolectricTestRunner.class)
public class NuevoProductoWizardTest {
    @Before
    public void setUp() {
        TestSupport.freshApp();
    }

    /**
     * The nombre_inicial argument prefills the name; passing "" leaves it empty, while "Agua" lets
     * step 1 pass without typing.
     */
    private NuevoProductoFragment openWizard(String nombreInicial) {
        NuevoProductoFragment wizard = new NuevoProductoFragment();
        Bundle args = new Bundle();
        args.putString("nombre_inicial", nombreInicial);
        wizard.setArguments(args);
        wizard.show(hostActivity().getSupportFragmentManager(), "NuevoProductoDialog");
        // Runs pending main-thread work so the dialog's view and binding exist before the caller
        // uses them.
        idle();
        return wizard;
    }

    /**
     * Looks a chip up by its visible text; contentEquals is used because getText returns a
     * CharSequence. Throws if no chip matches.
     */
    private static Chip unitChip(FragmentNuevoProductoBinding b, String text) {
        for (int i = 0; i < b.chipsUnidad.getChildCount(); i++) {
            Chip chip = (Chip) b.chipsUnidad.getChildAt(i);
            if (text.contentEquals(chip.getText())) {
                return chip;
            }
        }
        throw new AssertionError("no chip " + text);
    }

    @Test
    public void stepsRefuseMissingOrInvalidValues() {
        NuevoProductoFragment wizard = openWizard("");
        FragmentNuevoProductoBinding b = wizard.binding;
        // An empty name is refused and step 1 stays visible.
        b.botonSiguiente.performClick();
        assertEquals("Escribe el nombre del producto", b.layoutNombre.getError());
        assertEquals(View.VISIBLE, b.paso1.getVisibility());

        b.campoNombre.setText("Leche");
        // Typing clears the error and the toolbar title follows the name.
        assertNull(b.layoutNombre.getError());
        assertEquals("Leche", b.toolbar.getTitle().toString());
        b.botonSiguiente.performClick();
        idle();
        assertEquals(View.VISIBLE, b.paso2.getVisibility());
        assertEquals("Paso 2 de 3", b.textoPaso.getText().toString());

        // Price checks: "-1" and "abc" are refused, but "1,25" with a comma passes, so the next
        // error moves to the still-empty stock field.
        b.campoPrecio.setText("-1");
        b.botonSiguiente.performClick();
        assertEquals("Escribe un precio válido", b.layoutPrecio.getError());
        b.campoPrecio.setText("abc");
        b.botonSiguiente.performClick();
        assertEquals("Escribe un precio válido", b.layoutPrecio.getError());
        b.campoPrecio.setText("1,25");
        b.botonSiguiente.performClick();
        assertEquals("Escribe una cantidad válida", b.layoutStock.getError());
        // A negative stock is refused like an empty one; "4" then reaches step 3.
        b.campoStockInicial.setText("-2");
        b.botonSiguiente.performClick();
        assertEquals("Escribe una cantidad válida", b.layoutStock.getError());
        b.campoStockInicial.setText("4");
        b.botonSiguiente.performClick();
        idle();
        assertEquals(View.VISIBLE, b.paso3.getVisibility());
        // The summary opens with the product name on its own line.
        assertTrue(b.textoResumen.getText().toString().startsWith("Leche\n"));

        // "Otra…" with nothing typed: the unit is blank and the error lands on the free-text field.
        unitChip(b, "Otra…").performClick();
        assertEquals(View.VISIBLE, b.layoutUnidadOtra.getVisibility());
        // Saving with "Otra…" chosen and nothing typed is refused on the free-text field.
        b.botonGuardarSalir.performClick();
        assertEquals("Escribe la unidad de medida", b.layoutUnidadOtra.getError());
        idle();
        // No product row was written by the refused save.
        assertEquals("[]", rows("SELECT nombre, unidadMedida FROM producto").toString());
    }

    @Test
    public void saveAndAnotherKeepsTheDialogOpenAndCountsProducts() {
        NuevoProductoFragment wizard = openWizard("Agua");
        FragmentNuevoProductoBinding b = wizard.binding;
        b.botonSiguiente.performClick();
        b.campoPrecio.setText("1");
        // A stock of 0 is accepted; only the blank and negative entries above were refused.
        b.campoStockInicial.setText("0");
        b.botonSiguiente.performClick();
        idle();
        b.botonGuardarOtro.performClick();
        // The confirmation card shows after the save completes, hence the wait.
        waitUntil("the confirmation", () -> b.tarjetaConfirmacion.getVisibility() == View.VISIBLE);
        assertEquals("✓ «Agua» guardado. ¡Sigue con el siguiente!", b.textoConfirmacion.getText().toString());
        // The subtitle counts products saved in this dialog, here one.
        assertEquals("1 producto añadido", b.toolbar.getSubtitle().toString());
        assertEquals(View.VISIBLE, b.paso1.getVisibility());
        assertEquals("", b.campoNombre.getText().toString());
        // The dialog stays attached after "save and another", and exactly one product is stored.
        assertTrue(wizard.isAdded());
        assertEquals(1, rows("SELECT * FROM producto").size());
    }
}
