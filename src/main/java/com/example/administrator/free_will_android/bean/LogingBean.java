package com.example.administrator.free_will_android.bean;

/**
 * Login and update-user reply, stored whole as the signed-in user's record. The body is the full
 * user record (the same one JobinfoBean carries as UserInfo), so re-serialising it loses nothing.
 */
public class LogingBean {

    private int CodeStatus;
    private String Message;
    private JobinfoBean.BodyContentBean.UserInfoBean BodyContent;

    public int getCodeStatus() {
        return CodeStatus;
    }

    public void setCodeStatus(int CodeStatus) {
        this.CodeStatus = CodeStatus;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public JobinfoBean.BodyContentBean.UserInfoBean getBodyContent() {
        return BodyContent;
    }

    public void setBodyContent(JobinfoBean.BodyContentBean.UserInfoBean BodyContent) {
        this.BodyContent = BodyContent;
    }
}
