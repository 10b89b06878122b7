/*
 * Gson maps the reply by field name onto a list of type records, each with an id and a display
 * name.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

/**
 * The service types a user publishes in (Service/Get_GetMyServiceParentTypes): a bare list.
 */
public class MenuBean {

    private int CodeStatus;
    private String Message;
    /**
     * Null when the reply has no BodyContent; DemandFragment checks it before copying.
     */
    private List<BodyContentBean> BodyContent;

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

    public List<BodyContentBean> getBodyContent() {
        return BodyContent;
    }

    public void setBodyContent(List<BodyContentBean> BodyContent) {
        this.BodyContent = BodyContent;
    }

    public static class BodyContentBean {
        /**
         * DemandFragment sends this as ParentServiceType when listing a type's services.
         */
        private String Id;
        /**
         * DemandFragment uses this as the text of the type's tab.
         */
        private String TypeName;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }
    }
}
