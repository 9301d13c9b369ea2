// Stand-in for Google Play services' Response: wraps a result.
package com.google.android.gms.common.api;

public class Response {
    private final Object result;

    public Response(Object result) {
        this.result = result;
    }

    public Object getResult() {
        return result;
    }
}
