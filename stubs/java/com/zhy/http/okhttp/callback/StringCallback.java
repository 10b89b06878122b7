/*
 * Stand-in for the okhttputils library (not served by any registry): only the members this app
 * calls. The response is the raw body text.
 */
package com.zhy.http.okhttp.callback;

public abstract class StringCallback extends Callback<String> {
}
