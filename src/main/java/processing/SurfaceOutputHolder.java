package processing;

import futures.FutureCompleter;

public class SurfaceOutputHolder {
    public FutureCompleter closeCompleter;
}
