/* Stand-in for OkGo 3.x (not served by any registry): only the members this app calls, written from its callers. */
/* One answer: its text (null when the connection failed) and a message (the HTTP reason, or what failed). */
package com.lzy.okgo.model;

public final class Response<T> {

    private final T body;
    private final String message;

    public Response(T body, String message) {
        this.body = body;
        this.message = message;
    }

    public T body() {
        return body;
    }

    public String message() {
        return message;
    }
}
