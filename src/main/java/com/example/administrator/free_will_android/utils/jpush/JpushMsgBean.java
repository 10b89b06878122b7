package com.example.administrator.free_will_android.utils.jpush;

/**
 * One push message as stored on the device for a user. PushType: "1" system notice, "2" red
 * packet, any other value a trading notice ("9" asks the user to accept or refuse an order).
 * ReadType: "0" unread, "1" read.
 */
public class JpushMsgBean {

    private String UserId;
    private String MessageContent;
    private String CreateDateTime;
    private String PushType;
    private String ReadType;
    private BodyBean Body;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getMessageContent() {
        return MessageContent;
    }

    public void setMessageContent(String messageContent) {
        MessageContent = messageContent;
    }

    public String getCreateDateTime() {
        return CreateDateTime;
    }

    public void setCreateDateTime(String createDateTime) {
        CreateDateTime = createDateTime;
    }

    public String getPushType() {
        return PushType;
    }

    public void setPushType(String pushType) {
        PushType = pushType;
    }

    public String getReadType() {
        return ReadType;
    }

    public void setReadType(String readType) {
        ReadType = readType;
    }

    public BodyBean getBody() {
        return Body;
    }

    public void setBody(BodyBean body) {
        Body = body;
    }

    /**
     * The data sent with a trading notice.
     */
    public static class BodyBean {
        private String OrderId;

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String orderId) {
            OrderId = orderId;
        }
    }
}
