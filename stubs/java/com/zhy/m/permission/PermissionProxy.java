/*
 * Stand-in for the MPermissions library (not served by any registry): only the members this app
 * calls. Implemented by the checked-in <Target>$$PermissionProxy classes.
 */
package com.zhy.m.permission;

public interface PermissionProxy<T> {

    void grant(T source, int requestCode);

    void denied(T source, int requestCode);

    void rationale(T source, int requestCode);

    boolean needShowRationale(int requestCode);
}
