package com.example.administrator.free_will_android.bean;

/**
 * Reply to taking a service down (Service/Post_DeleteService): the boolean envelope of DelectBean.
 */
public class DelectServiceBean extends DelectBean {
}
