/*
 * A category row: a numeric id and a required name, compared and hashed by both fields.
 */
package com.landenex.kiosko.data.model;

import unnamed.Intrinsics;

public final class Categoria {

    public final long id;
    public final String nombre;

    public Categoria(long id, String nombre) {
        Intrinsics.checkNotNullParameter("nombre", nombre);
        this.id = id;
        this.nombre = nombre;
    }

    /**
     * For a new category; the id is passed as 0.
     */
    public Categoria(String nombre) {
        this(0L, nombre);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Categoria)) {
            return false;
        }
        Categoria that = (Categoria) other;
        if (this.id != that.id) {
            return false;
        }
        return Intrinsics.areEqual(this.nombre, that.nombre);
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: the same id and name give the same hash. For example, id 0 adds
        // 0 * 31, leaving only the name's hash.
        return (Long.hashCode(this.id) * 31) + this.nombre.hashCode();
    }

    @Override
    public final String toString() {
        return "Categoria(id=" + this.id + ", nombre=" + this.nombre + ")";
    }
}
