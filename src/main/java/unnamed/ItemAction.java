package unnamed;

import kotlin.jvm.functions.Function1;

/** An action a list row hands its item (or the item's id) to. */
public interface ItemAction extends Function1 {
}
