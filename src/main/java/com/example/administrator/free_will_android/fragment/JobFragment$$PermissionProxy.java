/*
 * Routes permission results to JobFragment: for request code 101, a grant calls
 * requestBasicPermissionSuccess and a denial calls requestBasicPermissionFailed. Other codes do
 * nothing, and no rationale is ever asked for.
 */
package com.example.administrator.free_will_android.fragment;

import com.zhy.m.permission.PermissionProxy;

public class JobFragment$$PermissionProxy implements PermissionProxy<JobFragment> {

    @Override
    public void grant(JobFragment target, int requestCode) {
        if (requestCode == 101) {
            target.requestBasicPermissionSuccess();
        }
    }

    @Override
    public void denied(JobFragment target, int requestCode) {
        if (requestCode == 101) {
            target.requestBasicPermissionFailed();
        }
    }

    @Override
    public boolean needShowRationale(int code) {
        return false;
    }

    @Override
    public void rationale(JobFragment target, int requestCode) {
    }
}
