// Stand-in for the NetEase IM SDK (not served by any registry): only the members this app calls.
package com.netease.nimlib.sdk;

/** Answer of an IM request, delivered on the main thread. */
public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
