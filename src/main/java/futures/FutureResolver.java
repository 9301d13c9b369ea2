package futures;

public interface FutureResolver {
    Object attachFuture(FutureCompleter completer);
}
