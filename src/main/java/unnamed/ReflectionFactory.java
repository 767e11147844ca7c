package unnamed;

public final class ReflectionFactory {
    private ReflectionFactory() {
    }

    public static KClassRef classRef(Class type) {
        return new KClassRef(ClassRefs.of(type));
    }
}
