/*
 * Records one stock movement: an optional product, a movement type, an amount, when it happened,
 * an optional note and an optional shift. The masked constructor creates a new row with id 0 and
 * lets callers drop the note; equality, hashing and text cover all seven fields.
 */
package com.landenex.kiosko.data.model;

import java.math.BigDecimal;
import java.util.Date;

import unnamed.Intrinsics;
import unnamed.MovementType;

public final class MovimientoStock {

    public final long id;

    /**
     * Nullable, unlike productoId in HistorialPrecio, so a movement does not have to name a
     * product.
     */
    public final Long productoId;

    public final MovementType tipo;

    public final BigDecimal cantidad;

    public final Date fechaHora;

    public final String observacion;

    public final Long turnoId;

    /**
     * Only tipo, cantidad and fechaHora are checked for null; productoId, observacion and turnoId
     * may be null.
     */
    public MovimientoStock(long id, Long productoId, MovementType tipo, BigDecimal cantidad, Date fechaHora, String observacion, Long turnoId) {
        Intrinsics.checkNotNullParameter("tipo", tipo);
        Intrinsics.checkNotNullParameter("cantidad", cantidad);
        Intrinsics.checkNotNullParameter("fechaHora", fechaHora);
        this.id = id;
        this.productoId = productoId;
        this.tipo = tipo;
        this.cantidad = cantidad;
        this.fechaHora = fechaHora;
        this.observacion = observacion;
        this.turnoId = turnoId;
    }

    // Bit 0x20 of mask leaves observacion unset (null).
    public MovimientoStock(Long productoId, MovementType tipo, BigDecimal cantidad, Date fechaHora, String observacion, Long turnoId, int mask) {
        // No other bit of mask is read: mask 33 still sets the note to null, while mask 16 or 0
        // keeps the given observacion.
        this(0L, productoId, tipo, cantidad, fechaHora, (mask & 32) != 0 ? null : observacion, turnoId);
    }

    public final BigDecimal getCantidad() {
        return this.cantidad;
    }

    public final String getObservacion() {
        return this.observacion;
    }

    public final MovementType getTipo() {
        return this.tipo;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MovimientoStock)) {
            return false;
        }
        MovimientoStock it = (MovimientoStock) other;
        if (this.id != it.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productoId, it.productoId)) {
            return false;
        }
        // tipo is compared by reference with !=, not through areEqual.
        if (this.tipo != it.tipo) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cantidad, it.cantidad)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fechaHora, it.fechaHora)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.observacion, it.observacion)) {
            return false;
        }
        return Intrinsics.areEqual(this.turnoId, it.turnoId);
    }

    @Override
    public final int hashCode() {
        // productoId, observacion and turnoId each add 0 when null, so a movement with no product
        // and no note still hashes without failing.
        int result = Long.hashCode(this.id) * 31;
        Long producto = this.productoId;
        int withFechaHora = ((((((result + (producto == null ? 0 : producto.hashCode())) * 31) + this.tipo.hashCode()) * 31) + this.cantidad.hashCode()) * 31) + this.fechaHora.hashCode();
        String obs = this.observacion;
        // The trailing * 31 leaves room for turnoId, which is added next.
        int withObservacion = ((withFechaHora * 31) + (obs == null ? 0 : obs.hashCode())) * 31;
        Long turno = this.turnoId;
        return withObservacion + (turno == null ? 0 : turno.hashCode());
    }

    @Override
    public final String toString() {
        return "MovimientoStock(id=" + this.id + ", productoId=" + this.productoId + ", tipo=" + this.tipo + ", cantidad=" + this.cantidad + ", fechaHora=" + this.fechaHora + ", observacion=" + this.observacion + ", turnoId=" + this.turnoId + ")";
    }
}
