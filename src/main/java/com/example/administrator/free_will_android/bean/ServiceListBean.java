/*
 * Gson reads the reply by field name into an envelope whose body wraps a List key. Each entry
 * reuses the service card fields of ServiceRecomendBean, and both SeviceListBean and
 * DemandFragment parse through this class.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

/**
 * A page of a user's services (Service/Get_GetUserService). Each entry is the service card record
 * of ServiceRecomendBean.
 */
public class ServiceListBean {

    private int CodeStatus;
    private String Message;
    private BodyContentBean BodyContent;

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

    public BodyContentBean getBodyContent() {
        return BodyContent;
    }

    public void setBodyContent(BodyContentBean BodyContent) {
        this.BodyContent = BodyContent;
    }

    public static class BodyContentBean {
        /**
         * Named List to match the reply's key; in Java a field name does not clash with the
         * java.util.List type.
         */
        private List<ListBean> List;

        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        public static class ListBean extends ServiceRecomendBean.BodyContentBean {
        }
    }
}
