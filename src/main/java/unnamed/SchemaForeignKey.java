package unnamed;

import androidx.room.util.TableInfo;

import java.util.List;

/** An expected foreign key of DataWrapper.validateSchema, as Room's TableInfo.ForeignKey. */
public final class SchemaForeignKey {
    public final TableInfo.ForeignKey foreignKey;

    public SchemaForeignKey(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
        this.foreignKey = new TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
    }
}
