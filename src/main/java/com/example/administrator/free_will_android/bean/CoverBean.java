/*
 * Data holder for a status code, a message, a body length, a double duration, a body type string
 * and a boolean body in place of a nested object. Accessors store and return values unchanged.
 */
package com.example.administrator.free_will_android.bean;

public class CoverBean {

    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    /**
     * A primitive boolean, so it can't be null: isBodyContent returns false until
     * setBodyContent(true) is called.
     */
    private boolean BodyContent;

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

    public boolean isBodyContent() {
        return BodyContent;
    }

    public void setBodyContent(boolean BodyContent) {
        this.BodyContent = BodyContent;
    }
}
