package processing;

import futures.FutureCompleter;

public class SettableHolder {
    public FutureCompleter completer;
}
