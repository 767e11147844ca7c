package unnamed;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A table's shape for DataWrapper.validateSchema: Room's TableInfo, built from the expected
 * columns, foreign keys and indices, or read from the open database. Equal shapes compare equal.
 */
public final class TableSchema {
    public final TableInfo info;

    public TableSchema(TableInfo info) {
        this.info = info;
    }

    public TableSchema(String name, Map<String, SchemaColumn> columns, Set<SchemaForeignKey> foreignKeys, Set<SchemaIndex> indices) {
        Map<String, TableInfo.Column> infoColumns = new HashMap<>();
        for (Map.Entry<String, SchemaColumn> entry : columns.entrySet()) {
            infoColumns.put(entry.getKey(), entry.getValue().column);
        }
        Set<TableInfo.ForeignKey> infoForeignKeys = new HashSet<>();
        for (SchemaForeignKey foreignKey : foreignKeys) {
            infoForeignKeys.add(foreignKey.foreignKey);
        }
        Set<TableInfo.Index> infoIndices = new HashSet<>();
        for (SchemaIndex index : indices) {
            infoIndices.add(index.index);
        }
        this.info = new TableInfo(name, infoColumns, infoForeignKeys, infoIndices);
    }

    public static TableSchema read(SupportSQLiteDatabase database, String tableName) {
        return new TableSchema(TableInfo.read(database, tableName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TableSchema && this.info.equals(((TableSchema) other).info);
    }

    @Override
    public int hashCode() {
        return this.info.hashCode();
    }

    @Override
    public String toString() {
        return this.info.toString();
    }
}
