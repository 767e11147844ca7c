package unnamed;

/**
 * Companion of AppDatabase; its one instance is the lock under which the database is built.
 */
public final class AppDatabaseCompanion {
}
