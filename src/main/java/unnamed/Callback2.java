package unnamed;

/** A marker callback type (TaskCallback gives it another name); it has no members. */
public interface Callback2 {
}
