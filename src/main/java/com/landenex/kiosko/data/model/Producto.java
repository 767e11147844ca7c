/*
 * A product row with a name, optional image and category, unit of measure, sale price, current and
 * minimum stock, and an active flag. copy$default builds a changed copy from a bit mask and always
 * keeps the unit and the active flag as they are. Equality, hashing and text cover all nine
 * fields.
 */
package com.landenex.kiosko.data.model;

import java.math.BigDecimal;

import unnamed.Intrinsics;

public final class Producto {

    /**
     * Thirteen unit names; nothing in this class checks unidadMedida against them.
     */
    public static final String[] UNIDADES_MEDIDA = {"unidad", "kg", "g", "litro", "ml", "caja", "paquete", "docena", "libra", "cajetilla", "taza", "vaso", "file"};
    public final long id;

    public final String nombre;
    /**
     * Nullable, as is categoriaId; each adds 0 to hashCode when null.
     */
    public final String imagenUri;
    public final Long categoriaId;

    public final String unidadMedida;

    public final BigDecimal precioVenta;

    public final BigDecimal stockActual;

    public final BigDecimal stockMinimo;
    public final boolean activo;

    /**
     * nombre, unidadMedida, stockActual and stockMinimo are checked for null; precioVenta and the
     * nullable image and category are not.
     */
    public Producto(long id, String nombre, String imagenUri, Long categoriaId, String unidadMedida, BigDecimal precioVenta, BigDecimal stockActual, BigDecimal stockMinimo, boolean activo) {
        Intrinsics.checkNotNullParameter("nombre", nombre);
        Intrinsics.checkNotNullParameter("unidadMedida", unidadMedida);
        Intrinsics.checkNotNullParameter("stockActual", stockActual);
        Intrinsics.checkNotNullParameter("stockMinimo", stockMinimo);
        this.id = id;
        this.nombre = nombre;
        this.imagenUri = imagenUri;
        this.categoriaId = categoriaId;
        this.unidadMedida = unidadMedida;
        this.precioVenta = precioVenta;
        this.stockActual = stockActual;
        this.stockMinimo = stockMinimo;
        this.activo = activo;
    }

    // Each set bit in mask keeps the corresponding field of producto instead of the given value.
    public static Producto copy$default(Producto producto, long newId, String newNombre, String newImagenUri, Long newCategoriaId, BigDecimal newPrecioVenta, BigDecimal newStockActual, BigDecimal newStockMinimo, int mask) {
        // Bit 1 keeps id, 2 keeps nombre, 4 keeps imagenUri, 8 keeps categoriaId, 32 keeps
        // precioVenta, 64 keeps stockActual and 128 keeps stockMinimo; bit 16 is not read. For
        // example, mask 0x21 keeps id and precioVenta and takes every other new value.
        long id = (mask & 1) != 0 ? producto.id : newId;
        String nombre = (mask & 2) != 0 ? producto.nombre : newNombre;
        String imagenUri = (mask & 4) != 0 ? producto.imagenUri : newImagenUri;
        Long categoriaId = (mask & 8) != 0 ? producto.categoriaId : newCategoriaId;
        // unidadMedida and activo have no parameter, so the copy always keeps the original's
        // values.
        String unidadMedida = producto.unidadMedida;
        BigDecimal precioVenta = (mask & 32) != 0 ? producto.precioVenta : newPrecioVenta;
        BigDecimal stockActual = (mask & 64) != 0 ? producto.stockActual : newStockActual;
        BigDecimal stockMinimo = (mask & 128) != 0 ? producto.stockMinimo : newStockMinimo;
        boolean activo = producto.activo;
        producto.getClass();
        // The checks run on the merged values. A null new price with bit 32 clear throws; with bit
        // 32 set the original price is used and the null argument is ignored.
        Intrinsics.checkNotNullParameter("nombre", nombre);
        Intrinsics.checkNotNullParameter("unidadMedida", unidadMedida);
        Intrinsics.checkNotNullParameter("precioVenta", precioVenta);
        Intrinsics.checkNotNullParameter("stockActual", stockActual);
        Intrinsics.checkNotNullParameter("stockMinimo", stockMinimo);
        // A new object is returned, and the producto passed in is not changed.
        Producto copy = new Producto(id, nombre, imagenUri, categoriaId, unidadMedida, precioVenta, stockActual, stockMinimo, activo);
        return copy;
    }

    public final boolean getActivo() {
        return this.activo;
    }

    public final long getId() {
        return this.id;
    }

    public final BigDecimal getStockMinimo() {
        return this.stockMinimo;
    }

    // Unit price: the sale price under the name the shift close reads.
    public final BigDecimal getPrecioUnitario() {
        return this.precioVenta;
    }

    public final String getUnidadMedida() {
        return this.unidadMedida;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Producto)) {
            return false;
        }
        Producto that = (Producto) other;
        if (this.id != that.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nombre, that.nombre)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imagenUri, that.imagenUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoriaId, that.categoriaId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unidadMedida, that.unidadMedida)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.precioVenta, that.precioVenta)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stockActual, that.stockActual)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stockMinimo, that.stockMinimo)) {
            return false;
        }
        // activo is the last field compared, so two products that differ only in being active are
        // not equal.
        return this.activo == that.activo;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with the factor 31, with 0 standing in for a null
        // imagenUri or categoriaId.
        int result = Long.hashCode(this.id) * 31;
        String imagen = this.imagenUri;
        int result2 = (((result + this.nombre.hashCode()) * 31) + (imagen == null ? 0 : imagen.hashCode())) * 31;
        Long categoria = this.categoriaId;
        return ((((((((((result2 + (categoria == null ? 0 : categoria.hashCode())) * 31) + this.unidadMedida.hashCode()) * 31) + this.precioVenta.hashCode()) * 31) + this.stockActual.hashCode()) * 31) + this.stockMinimo.hashCode()) * 31) + Boolean.hashCode(this.activo);
    }

    @Override
    public final String toString() {
        return "Producto(id=" + this.id + ", nombre=" + this.nombre + ", imagenUri=" + this.imagenUri + ", categoriaId=" + this.categoriaId + ", unidadMedida=" + this.unidadMedida + ", precioVenta=" + this.precioVenta + ", stockActual=" + this.stockActual + ", stockMinimo=" + this.stockMinimo + ", activo=" + this.activo + ")";
    }
}
