package com.example.administrator.free_will_android.bean;

/**
 * Reply to publishing a service (Service/Post_AddService): the body is the created service, the
 * same record as ServiceInfoBean's body.
 */
public class PublicServiceBean {

    private int CodeStatus;
    private String Message;
    private ServiceInfoBean.BodyContentBean BodyContent;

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

    public ServiceInfoBean.BodyContentBean getBodyContent() {
        return BodyContent;
    }

    public void setBodyContent(ServiceInfoBean.BodyContentBean BodyContent) {
        this.BodyContent = BodyContent;
    }
}
