package com.example.administrator.free_will_android.bean;

/**
 * Reply to the label check (UserInfo/Get_CheckUserLabelIsExists): true when the user has a label.
 */
public class LaberBean extends DelectBean {
}
