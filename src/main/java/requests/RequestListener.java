package requests;

import futures.FutureCompleter;

public class RequestListener {
    public FutureCompleter completer;
}
