package com.landenex.kiosko.data.model;

import java.math.BigDecimal;
import java.util.Date;

import unnamed.Checks;
import unnamed.EstadoTurno;

/**
 * Representa un turno de trabajo: fechas de apertura y cierre, estado,
 * efectivo inicial y efectivo final contado.
 */
public final class Turno {

	/**
	 * Opening date, state and initial cash must be non-null. The closing date, counted final cash
	 * and note may be null. The checks run before any field is assigned.
	 */
	public Turno(long id, Date openingDate, Date closedDate,
			EstadoTurno state,
			BigDecimal initialCash,
			BigDecimal countedFinalCash, String note) {
		Checks.checkParameterNotNull("fechaApertura", openingDate);
		Checks.checkParameterNotNull("estado", state);
		Checks.checkParameterNotNull("efectivoInicial", initialCash);
		this.id = id;
		this.openedAt = openingDate;
		this.closedAt = closedDate;
		this.state = state;
		this.initialCash = initialCash;
		this.countedFinalCash = countedFinalCash;
		this.note = note;
	}

	public final long id;
	public final Date openedAt;
	public final Date closedAt;
	public final EstadoTurno state;
	public final BigDecimal initialCash;
	public final BigDecimal countedFinalCash;
	public final String note;

	public Turno() {
		// Mask 127 sets bits 2, 8, 16 and 64, so every argument is replaced: opened now, state
		// ABIERTO, zero initial cash and no note.
		this(null, null, null, null, 127);
	}

	// Los bits de mask indican que argumentos toman su valor por defecto.
	public Turno(Date openedAt, EstadoTurno state, BigDecimal initialCash, String note, int mask) {
		// Only bits 2, 8, 16 and 64 are read. The id is always 0, and closedAt and
		// countedFinalCash are always null. Example: mask 18 (2 | 16) opens now with zero cash and
		// keeps the given state and note. With bit 2 clear, a null openedAt fails the check.
		this(0L, (mask & 2) != 0 ? new Date() : openedAt, null, (mask & 8) != 0 ? EstadoTurno.ABIERTO : state, (mask & 16) != 0 ? BigDecimal.ZERO : initialCash, null, (mask & 64) != 0 ? null : note);
	}

	@Override
	public final boolean equals(Object o) {
		Turno other;
		if (this != o) {
			if (!(o instanceof Turno)) {
				return false;
			} else {
				other = (Turno) o;
				if (this.id != other.id) {
					return false;
				} else if (!Checks.areEqual(this.openedAt, other.openedAt)) {
					return false;
				} else if (!Checks.areEqual(this.closedAt, other.closedAt)) {
					return false;
				} else if (this.state != other.state) {
					return false;
				} else if (!Checks.areEqual(this.initialCash, other.initialCash)) {
					return false;
				} else if (!Checks.areEqual(this.countedFinalCash, other.countedFinalCash)) {
					return false;
				} else if (!Checks.areEqual(this.note, other.note)) {
					return false;
				} else {
					return true;
				}
			}
		} else {
			return true;
		}
	}

	@Override
	public final int hashCode() {
		int result = Long.hashCode(this.id);
		// openedAt, state and initialCash cannot be null after the constructor, so they are hashed
		// without a guard.
		result = result * 31 + this.openedAt.hashCode();
		result = result * 31 + (this.closedAt == null ? 0 : this.closedAt.hashCode());
		result = result * 31 + this.state.hashCode();
		result = result * 31 + this.initialCash.hashCode();
		result = result * 31 + (this.countedFinalCash == null ? 0 : this.countedFinalCash.hashCode());
		result = result * 31 + (this.note == null ? 0 : this.note.hashCode());
		return result;
	}

	@Override
	public final String toString() {
		return "Turno(id=" + this.id + ", fechaApertura=" + this.openedAt + ", fechaCierre=" + this.closedAt + ", estado=" + this.state + ", efectivoInicial=" + this.initialCash + ", efectivoFinalContado=" + this.countedFinalCash + ", nota=" + this.note + ")";
	}
}
