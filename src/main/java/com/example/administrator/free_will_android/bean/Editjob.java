/*
 * Data holder for a status code, a message, a body length, a float duration, a body type string
 * and a boolean body, each behind a plain getter and setter.
 */
package com.example.administrator.free_will_android.bean;

public class Editjob {

    private int CodeStatus;
    private String Message;
    private int BodyLength;
    /**
     * A float here, where the other holders use double, so a value copied between them may lose
     * precision.
     */
    private float DurationLength;
    private String BodyType;
    /**
     * Primitive boolean, so isBodyContent returns false until it is set to true.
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

    public float getDurationLength() {
        return DurationLength;
    }

    public void setDurationLength(float DurationLength) {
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
