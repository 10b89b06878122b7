/*
 * Data holder with a status code, body length, duration, body type and nested body, with Message
 * typed as Object rather than String. The nested BodyContentBean carries just one int,
 * IsShowRedPackgeAd, and every getter and setter passes values through unchanged.
 */
package com.example.administrator.free_will_android.bean;

public class ConfigBean {

    private int CodeStatus;
    /**
     * Typed Object rather than String, so callers must check its runtime type before casting.
     */
    private Object Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    private BodyContentBean BodyContent;

    public int getCodeStatus() {
        return CodeStatus;
    }

    public void setCodeStatus(int CodeStatus) {
        this.CodeStatus = CodeStatus;
    }

    public Object getMessage() {
        return Message;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    public int getBodyLength() {
        return BodyLength;
    }

    public void setBodyLength(int BodyLength) {
        this.BodyLength = BodyLength;
    }

    public double getDurationLength() {
        return DurationLength;
    }

    public void setDurationLength(double DurationLength) {
        this.DurationLength = DurationLength;
    }

    public String getBodyType() {
        return BodyType;
    }

    public void setBodyType(String BodyType) {
        this.BodyType = BodyType;
    }

    public BodyContentBean getBodyContent() {
        return BodyContent;
    }

    public void setBodyContent(BodyContentBean BodyContent) {
        this.BodyContent = BodyContent;
    }

    public static class BodyContentBean {

        /**
         * An int, not a boolean. It reads 0 until set, and nothing here limits it to particular
         * values.
         */
        private int IsShowRedPackgeAd;

        public int getIsShowRedPackgeAd() {
            return IsShowRedPackgeAd;
        }

        public void setIsShowRedPackgeAd(int IsShowRedPackgeAd) {
            this.IsShowRedPackgeAd = IsShowRedPackgeAd;
        }
    }
}
