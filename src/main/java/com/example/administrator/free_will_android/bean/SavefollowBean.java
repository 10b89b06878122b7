/*
 * Holds a response envelope whose BodyContent is one follow record with its own Id, a UserInfoId,
 * a FollowUserInfoId and a CreateDateTime string. All fields are private values behind getters and
 * setters that store and return references as given, with no checks. BodyContent is null until
 * set, so callers must test it before reading the record.
 */
package com.example.administrator.free_will_android.bean;

public class SavefollowBean {

    private BodyContentBean BodyContent;
    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;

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

    public BodyContentBean getBodyContent() {
        return BodyContent;
    }

    public void setBodyContent(BodyContentBean BodyContent) {
        this.BodyContent = BodyContent;
    }

    /**
     * The two user ids are separate fields; nothing here prevents UserInfoId and FollowUserInfoId
     * from being equal or null.
     */
    public static class BodyContentBean {

        private String Id;
        private String UserInfoId;
        private String FollowUserInfoId;
        /**
         * Stored as text; comparing or sorting records by it needs parsing by the caller.
         */
        private String CreateDateTime;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getUserInfoId() {
            return UserInfoId;
        }

        public void setUserInfoId(String UserInfoId) {
            this.UserInfoId = UserInfoId;
        }

        public String getFollowUserInfoId() {
            return FollowUserInfoId;
        }

        public void setFollowUserInfoId(String FollowUserInfoId) {
            this.FollowUserInfoId = FollowUserInfoId;
        }

        public String getCreateDateTime() {
            return CreateDateTime;
        }

        public void setCreateDateTime(String CreateDateTime) {
            this.CreateDateTime = CreateDateTime;
        }
    }
}
