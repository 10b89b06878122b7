package com.example.administrator.free_will_android.bean;

/**
 * A page of the signed-in user's published services: the same shape as ServiceListBean. It
 * declares no nested classes, so SeviceListBean.BodyContentBean.ListBean is ServiceListBean's.
 */
public class SeviceListBean extends ServiceListBean {
}
