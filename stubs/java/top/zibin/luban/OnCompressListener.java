/*
 * Stand-in for the Luban library (not served by any registry): only the members this app calls.
 * All three callbacks arrive on the main thread.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
