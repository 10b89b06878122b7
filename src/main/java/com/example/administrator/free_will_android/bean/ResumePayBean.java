/*
 * Gson maps the reply by field name into an envelope whose body carries the six WeChat pay request
 * values. ServicePayBean extends this class, so both pay flows parse with the same fields.
 */
package com.example.administrator.free_will_android.bean;

/**
 * WeChat prepay parameters returned by the pay routes, signed by the server and handed to
 * WXPayUtils unchanged.
 */
public class ResumePayBean {

    private int CodeStatus;
    private String Message;
    /**
     * Null if the reply lacks BodyContent, which leaves nothing to hand to WXPayUtils, so check
     * CodeStatus and the body first.
     */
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

    /**
     * Every field is a string, timestamp included, so the values reach the payment call as the
     * exact text the server signed; reformatting any of them would break the signature check.
     */
    public static class BodyContentBean {
        private String Appid;
        private String PartnerId;
        /**
         * Identifies the order the server created with WeChat for this payment.
         */
        private String PrepayId;
        private String NonceStr;
        private String TimeStamp;
        private String Sign;

        public String getAppid() {
            return Appid;
        }

        public void setAppid(String Appid) {
            this.Appid = Appid;
        }

        public String getPartnerId() {
            return PartnerId;
        }

        public void setPartnerId(String PartnerId) {
            this.PartnerId = PartnerId;
        }

        public String getPrepayId() {
            return PrepayId;
        }

        public void setPrepayId(String PrepayId) {
            this.PrepayId = PrepayId;
        }

        public String getNonceStr() {
            return NonceStr;
        }

        public void setNonceStr(String NonceStr) {
            this.NonceStr = NonceStr;
        }

        public String getTimeStamp() {
            return TimeStamp;
        }

        public void setTimeStamp(String TimeStamp) {
            this.TimeStamp = TimeStamp;
        }

        public String getSign() {
            return Sign;
        }

        public void setSign(String Sign) {
            this.Sign = Sign;
        }
    }
}
