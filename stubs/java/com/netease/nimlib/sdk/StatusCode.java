// Stand-in for the NetEase IM SDK (not served by any registry): only the members this app calls.
package com.netease.nimlib.sdk;

/** The IM login state. */
public enum StatusCode {
    UNLOGIN, LOGINED
}
