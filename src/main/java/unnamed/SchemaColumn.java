package unnamed;

import androidx.room.util.TableInfo;

/** An expected column of DataWrapper.validateSchema, as Room's TableInfo.Column. */
public final class SchemaColumn {
    public final TableInfo.Column column;

    public SchemaColumn(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
        this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }
}
