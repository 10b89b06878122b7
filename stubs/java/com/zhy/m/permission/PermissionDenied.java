/*
 * Stand-in for the MPermissions library (not served by any registry): only the members this app
 * calls. Marks the method the checked-in $$PermissionProxy calls when a request is denied.
 */
package com.zhy.m.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface PermissionDenied {
    int value();
}
