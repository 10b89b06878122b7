/*
 * Stand-in for the okhttputils library (not served by any registry): only the members this app
 * calls. The app's AOkHttpUtil sends the request with OkHttp and calls exactly one of these two
 * methods on the main thread.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class Callback<T> {

    /** A network failure or a non-2xx reply. */
    public abstract void onError(Call call, Exception e, int id);

    /** The reply, already turned into T. */
    public abstract void onResponse(T response, int id);
}
