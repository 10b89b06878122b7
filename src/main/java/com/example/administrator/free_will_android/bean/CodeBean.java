package com.example.administrator.free_will_android.bean;

/**
 * SMS-code reply (UserInfo/Post_SendRegisterSMS): the boolean envelope of DelectBean; only CodeStatus is read.
 */
public class CodeBean extends DelectBean {
}
