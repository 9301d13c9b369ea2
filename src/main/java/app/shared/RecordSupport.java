package app.shared;

public final class RecordSupport {
}
