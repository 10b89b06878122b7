package com.example.administrator.free_will_android.bean;

/**
 * The device location kept in preferences. Same record as UserInfoBean's Locate section.
 */
public class LocateBean extends UserInfoBean.BodyContentBean.LocateBean {
}
