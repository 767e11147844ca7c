package unnamed;

import java.util.Collections;
import java.util.List;

/** The shared empty list a screen starts with before its data arrives. */
public final class EmptyListHolder {
    public static final List instance = Collections.emptyList();

    private EmptyListHolder() {
    }
}
