package unnamed;

/** How soon a load is wanted (Glide's priorities). */
public enum LoadPriority {
    IMMEDIATE, HIGH, NORMAL, LOW
}
