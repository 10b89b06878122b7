package com.example.administrator.free_will_android.bean;

/**
 * WeChat prepay parameters for publishing or buying a service: the same reply as ResumePayBean.
 */
public class ServicePayBean extends ResumePayBean {
}
