package unnamed;

import com.landenex.kiosko.data.database.AppDatabase_Impl;

import androidx.room.SharedSQLiteStatement;

/**
 * The turno DAO's statement (ProductDao variant 10, its auxiliary): kind 1 closes a shift, bound
 * as estado, fechaCierre, efectivoFinalContado, id.
 */
public final class CerrarTurnoStatement extends SharedSQLiteStatement {
    public final ProductDao dao;
    public final int kind;

    public CerrarTurnoStatement(ProductDao dao, AppDatabase_Impl database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        return "UPDATE turno SET estado = ?, fechaCierre = ?, efectivoFinalContado = ? WHERE id = ?";
    }
}
