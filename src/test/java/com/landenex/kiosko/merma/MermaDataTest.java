/*
 * Exercises the waste and adjustment data path, registerMovement, directly against the Room
 * database of a fresh app under Robolectric. A helper runs the suspending call to completion and
 * returns the result it left in a state flow. The test checks that a zero product adjustment comes
 * back as an ErrorResult with its message.
 */
package com.landenex.kiosko.merma;

import static org.junit.Assert.assertEquals;

import com.landenex.kiosko.TestSupport;

import java.math.BigDecimal;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ErrorResult;
import unnamed.MovementRegistrationKt;
import unnamed.MovementType;
import unnamed.UntypedStateFlow;
import unnamed.ShiftRepository;

/** MovementRegistration.kt, the waste / adjustment job's data path, on the real Room database. */
@RunWith(RobolectricTestRunner.class)
public class MermaDataTest {
    private ShiftRepository repo;

    @Before
    public void setUp() throws Exception {
        // A fresh app for each test gives every test its own repository and database.
        repo = TestSupport.freshApp().getRepository();
    }

    /**
     * Runs registerMovement to completion through TestSupport.await, then returns whatever it left
     * in the flow, which starts at null. The quantity goes through new BigDecimal, so it must be a
     * numeric string.
     */
    private Object registrar(Long productoId, String cantidad, MovementType tipo, String nota) throws Exception {
        UntypedStateFlow canal = new UntypedStateFlow(null);
        TestSupport.await((s, c) -> MovementRegistrationKt.registerMovement(canal, repo, productoId, new BigDecimal(cantidad), tipo, nota, c));
        return canal.getValue();
    }

    @Test
    public void cantidadCeroDeProductoSeRechaza() throws Exception {
        // Opens a shift with 0 and an empty list before the product is created.
        TestSupport.abrirTurno("0", Collections.emptyList());
        long id = TestSupport.producto("Pan", "1.50", "3", null);
        // The cast fails the test if the result is not an ErrorResult.
        ErrorResult resultado = (ErrorResult) registrar(id, "0", MovementType.AJUSTE_PRODUCTO, null);
        assertEquals("La cantidad debe ser mayor a cero", resultado.message);
    }
}
