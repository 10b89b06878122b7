/*
 * Gson fills these fields by name, so the capitalised names must match the reply's keys exactly; a
 * key absent from the reply leaves its field null or 0.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

/**
 * Banner reply (IndexUI/Get_GetBanners): the body is a list of image entries.
 */
public class BannerBean {

    private int CodeStatus;
    private String Message;
    /**
     * Null when the reply carries no BodyContent, so readers must check it before iterating.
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

    /**
     * One banner entry; Gson skips any key in the entry other than ImgUrl.
     */
    public static class BodyContentBean {
        private String ImgUrl;

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }
    }
}
