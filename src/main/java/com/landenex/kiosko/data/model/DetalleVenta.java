/*
 * One line of a sale: which sale and which product, how much, at what unit price, and the line
 * total, compared field by field.
 */
package com.landenex.kiosko.data.model;

import java.math.BigDecimal;

import unnamed.Intrinsics;

public final class DetalleVenta {
    public final long id;

    public final long ventaId;

    public final long productoId;

    public final BigDecimal cantidad;

    public final BigDecimal precioUnitarioVenta;

    /**
     * Stored as given; nothing here computes it from cantidad times precioUnitarioVenta.
     */
    public final BigDecimal subtotal;

    /**
     * Only precioUnitarioVenta is checked for null; the ids are primitives and accept any long,
     * including 0.
     */
    public DetalleVenta(long id, long ventaId, long productoId, BigDecimal cantidad, BigDecimal precioUnitarioVenta, BigDecimal subtotal) {
        Intrinsics.checkNotNullParameter("precioUnitarioVenta", precioUnitarioVenta);
        this.id = id;
        this.ventaId = ventaId;
        this.productoId = productoId;
        this.cantidad = cantidad;
        this.precioUnitarioVenta = precioUnitarioVenta;
        this.subtotal = subtotal;
    }

    public final BigDecimal getPrecioUnitarioVenta() {
        return this.precioUnitarioVenta;
    }

    public final long getVentaId() {
        return this.ventaId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DetalleVenta)) {
            return false;
        }
        DetalleVenta that = (DetalleVenta) other;
        // Two lines with the same sale, product and amounts but different ids are not equal.
        if (this.id != that.id) {
            return false;
        }
        if (this.ventaId != that.ventaId) {
            return false;
        }
        if (this.productoId != that.productoId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cantidad, that.cantidad)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.precioUnitarioVenta, that.precioUnitarioVenta)) {
            return false;
        }
        return Intrinsics.areEqual(this.subtotal, that.subtotal);
    }

    @Override
    public final int hashCode() {
        // Combines the six fields with the usual multiply-by-31 chain. BigDecimal.hashCode depends
        // on scale, so a quantity of 1.5 and one of 1.50 hash differently, which matters when
        // lines are used as map keys.
        return (((((Long.hashCode(this.id) * 31 + Long.hashCode(this.ventaId)) * 31 + Long.hashCode(this.productoId)) * 31 + this.cantidad.hashCode()) * 31 + this.precioUnitarioVenta.hashCode()) * 31) + this.subtotal.hashCode();
    }

    @Override
    public final String toString() {
        return "DetalleVenta(id=" + this.id + ", ventaId=" + this.ventaId + ", productoId=" + this.productoId + ", cantidad=" + this.cantidad + ", precioUnitarioVenta=" + this.precioUnitarioVenta + ", subtotal=" + this.subtotal + ")";
    }
}
