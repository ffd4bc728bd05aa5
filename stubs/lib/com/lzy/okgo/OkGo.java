/* Stand-in for OkGo 3.x (not served by any registry): only the members this app calls, written from its callers. */
/* The entry point: starts a form POST to a URL. */
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

public final class OkGo {

    private OkGo() {
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
