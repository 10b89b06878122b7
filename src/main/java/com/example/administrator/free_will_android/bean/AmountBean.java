package com.example.administrator.free_will_android.bean;

/**
 * Wallet reply (UserInfo/Get_GetUserInfoAccount). Only the status is read here; the raw JSON goes
 * on to the wallet screen, so the body is kept untyped.
 */
public class AmountBean {

    private int CodeStatus;
    private String Message;
    private Object BodyContent;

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

    public Object getBodyContent() {
        return BodyContent;
    }

    public void setBodyContent(Object BodyContent) {
        this.BodyContent = BodyContent;
    }
}
