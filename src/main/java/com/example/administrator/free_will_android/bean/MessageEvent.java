package com.example.administrator.free_will_android.bean;

/**
 * EventBus payload: subscribers switch on the message ("reshEnterprise", "1", "2").
 */
public class MessageEvent {

    private String Message;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
}
