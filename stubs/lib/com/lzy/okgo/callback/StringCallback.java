/* Stand-in for OkGo 3.x (not served by any registry): only the members this app calls, written from its callers. */
/* Receives a request's answer as text on the main thread: onSuccess for a 2xx answer, onError for any other answer or a failed connection. */
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;

public abstract class StringCallback {

    public abstract void onSuccess(Response<String> response);

    public void onError(Response<String> response) {
        Log.w("OkGo", response.message());
    }
}
