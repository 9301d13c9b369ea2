package arch;

public interface ValueConverter {
    Object apply(Object value);
}
