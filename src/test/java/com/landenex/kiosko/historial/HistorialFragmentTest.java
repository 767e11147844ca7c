package com.landenex.kiosko.historial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.landenex.kiosko.InventarioApp;
import com.landenex.kiosko.data.database.AppDatabase;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.HistorialViewModel;
import unnamed.SaleReversalException;

/**
 * The shift history's rule the journey (HistoryJourneyTest) cannot reach from the screen: voiding a
 * sale that does not exist is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class HistorialFragmentTest {
    /** Later test classes get a fresh database, not this test's singleton. */
    @After
    public void tearDown() {
        AppDatabase.instancia = null;
    }

    @Before
    public void setUp() {
        AppDatabase.instancia = null;
    }

    @Test
    public void voidingAMissingSaleIsRefused() throws Exception {
        HistorialViewModel vm = new HistorialViewModel(((InventarioApp) RuntimeEnvironment.getApplication()).getRepository());
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> vm.anularVenta(9999L, cont));
            fail("missing sale voided");
        } catch (Exception e) {
            assertTrue(String.valueOf(e), e instanceof SaleReversalException);
            assertEquals("La venta #9999 no existe", e.getMessage());
        }
    }
}
