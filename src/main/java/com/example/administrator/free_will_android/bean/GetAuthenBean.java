package com.example.administrator.free_will_android.bean;

/**
 * Personal verification reply (UserInfo/Get_GetUserInfoVerified). The body is the same record as
 * UserInfoBean's Verified section; a null body means nothing was submitted yet.
 */
public class GetAuthenBean {

    private int CodeStatus;
    private String Message;
    private UserInfoBean.BodyContentBean.VerifiedBean BodyContent;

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

    public UserInfoBean.BodyContentBean.VerifiedBean getBodyContent() {
        return BodyContent;
    }

    public void setBodyContent(UserInfoBean.BodyContentBean.VerifiedBean BodyContent) {
        this.BodyContent = BodyContent;
    }
}
