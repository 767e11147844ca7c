/*
 * Records one price change of a product: the old and new price, the stock left after the change,
 * when it happened and, optionally, the shift it belongs to. Equality and hashing cover all seven
 * fields.
 */
package com.landenex.kiosko.data.model;

import java.math.BigDecimal;
import java.util.Date;

import unnamed.Intrinsics;

public final class HistorialPrecio {

    public final long id;

    public final long productoId;

    public final BigDecimal precioAnterior;

    public final BigDecimal precioNuevo;

    /**
     * Stock after the change, stored as the caller gives it.
     */
    public final BigDecimal stockResultante;

    public final Date fechaHora;

    /**
     * Nullable, because a change may have no shift; a null value counts as 0 in hashCode.
     */
    public final Long turnoId;

    /**
     * Every object field except turnoId is checked for null here, which lets hashCode call their
     * hashCode methods directly.
     */
    public HistorialPrecio(long id, long productoId, BigDecimal precioAnterior, BigDecimal precioNuevo, BigDecimal stockResultante, Date fechaHora, Long turnoId) {
        Intrinsics.checkNotNullParameter("precioAnterior", precioAnterior);
        Intrinsics.checkNotNullParameter("precioNuevo", precioNuevo);
        Intrinsics.checkNotNullParameter("stockResultante", stockResultante);
        Intrinsics.checkNotNullParameter("fechaHora", fechaHora);
        this.id = id;
        this.productoId = productoId;
        this.precioAnterior = precioAnterior;
        this.precioNuevo = precioNuevo;
        this.stockResultante = stockResultante;
        this.fechaHora = fechaHora;
        this.turnoId = turnoId;
    }

    /**
     * Constructor for a new record; the id is passed as 0.
     */
    public HistorialPrecio(long productoId, BigDecimal precioAnterior, BigDecimal precioNuevo, BigDecimal stockResultante, Date fechaHora, Long turnoId) {
        this(0L, productoId, precioAnterior, precioNuevo, stockResultante, fechaHora, turnoId);
    }

    public final BigDecimal getPrecioAnterior() {
        return this.precioAnterior;
    }

    public final BigDecimal getPrecioNuevo() {
        return this.precioNuevo;
    }

    public final long getProductoId() {
        return this.productoId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HistorialPrecio)) {
            return false;
        }
        HistorialPrecio that = (HistorialPrecio) other;
        if (this.id != that.id) {
            return false;
        }
        if (this.productoId != that.productoId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.precioAnterior, that.precioAnterior)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.precioNuevo, that.precioNuevo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stockResultante, that.stockResultante)) {
            return false;
        }
        // fechaHora is part of equality, so two records with the same product and prices but
        // different times are not equal.
        if (!Intrinsics.areEqual(this.fechaHora, that.fechaHora)) {
            return false;
        }
        return Intrinsics.areEqual(this.turnoId, that.turnoId);
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, in declaration order; the
        // final * 31 makes room for turnoId below. BigDecimal hashes depend on scale, so prices of
        // 2.5 and 2.50 give different results.
        int result = ((((((((((Long.hashCode(this.id) * 31) + Long.hashCode(this.productoId)) * 31) + this.precioAnterior.hashCode()) * 31) + this.precioNuevo.hashCode()) * 31) + this.stockResultante.hashCode()) * 31) + this.fechaHora.hashCode()) * 31;
        Long turno = this.turnoId;
        return result + (turno == null ? 0 : turno.hashCode());
    }

    @Override
    public final String toString() {
        return "HistorialPrecio(id=" + this.id + ", productoId=" + this.productoId + ", precioAnterior=" + this.precioAnterior + ", precioNuevo=" + this.precioNuevo + ", stockResultante=" + this.stockResultante + ", fechaHora=" + this.fechaHora + ", turnoId=" + this.turnoId + ")";
    }
}
