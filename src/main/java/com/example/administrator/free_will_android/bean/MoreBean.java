package com.example.administrator.free_will_android.bean;

/**
 * Works lists (images and videos) have the shape of EnterpriseMediaListBean. It declares no nested
 * classes of its own, so MoreBean.BodyContentBean.ListBean is the inherited
 * EnterpriseMediaListBean.BodyContentBean.ListBean and the lists pass to the media adapters.
 */
public class MoreBean extends EnterpriseMediaListBean {
}
