/*
 * Holds a list of service orders in the same response envelope the other beans use, with
 * BodyContent as a List of nested BodyContentBean records. Each record keeps order ids and an int
 * status, an amount and a price as doubles, a user id, nickname and profile picture, service title
 * and content, unit strings and work-time strings. Getters and setters only pass values through.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

public class OrdersBean {

    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    /**
     * A List, not a single object; it is null until set, and an empty list stays empty, so callers
     * must handle both cases before iterating.
     */
    private List<BodyContentBean> BodyContent;

    public int getCodeStatus() {
        return CodeStatus;
    }

    public void setCodeStatus(int codeStatus) {
        CodeStatus = codeStatus;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getBodyLength() {
        return BodyLength;
    }

    public void setBodyLength(int bodyLength) {
        BodyLength = bodyLength;
    }

    public double getDurationLength() {
        return DurationLength;
    }

    public void setDurationLength(double durationLength) {
        DurationLength = durationLength;
    }

    public String getBodyType() {
        return BodyType;
    }

    public void setBodyType(String bodyType) {
        BodyType = bodyType;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through the result changes
     * this bean.
     */
    public List<BodyContentBean> getBodyContent() {
        return BodyContent;
    }

    /**
     * Keeps the caller's list reference; later changes to that list show through getBodyContent.
     */
    public void setBodyContent(List<BodyContentBean> bodyContent) {
        BodyContent = bodyContent;
    }

    /**
     * Static nested type, distinct from the same-named class in MyemployessOrderBean, so one
     * cannot be assigned to the other.
     */
    public static class BodyContentBean {

        private String Id;
        private String ServiceId;
        private int OrderStatus;
        /**
         * ActualAmount and Price are double, so arithmetic on them carries binary floating-point
         * rounding; nothing here relates ActualAmount to Price or to the work times.
         */
        private double ActualAmount;
        private String UserInfoId;
        private String NickName;
        private String ProfilePicture;
        private String CreateDateTime;
        /**
         * CreateDateTimeText sits beside CreateDateTime as a separate string and is never derived
         * from it here.
         */
        private String CreateDateTimeText;
        private String ServiceTitle;
        private String ServiceContent;
        private double Price;
        private String Unit;
        /**
         * Unit and UnitDes are separate strings kept side by side, with no link enforced between
         * them.
         */
        private String UnitDes;
        /**
         * TotalWorkTime and CurrentWorkTime are strings, not numbers, so comparing or adding them
         * needs parsing by the caller.
         */
        private String TotalWorkTime;
        private String CurrentWorkTime;
        /**
         * IsWorking is an int rather than a boolean; any int is stored, and an unset value reads
         * as 0.
         */
        private int IsWorking;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getServiceId() {
            return ServiceId;
        }

        public void setServiceId(String serviceId) {
            ServiceId = serviceId;
        }

        public int getOrderStatus() {
            return OrderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            OrderStatus = orderStatus;
        }

        public double getActualAmount() {
            return ActualAmount;
        }

        public void setActualAmount(double actualAmount) {
            ActualAmount = actualAmount;
        }

        public String getUserInfoId() {
            return UserInfoId;
        }

        public void setUserInfoId(String userInfoId) {
            UserInfoId = userInfoId;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public String getProfilePicture() {
            return ProfilePicture;
        }

        public void setProfilePicture(String profilePicture) {
            ProfilePicture = profilePicture;
        }

        public String getCreateDateTime() {
            return CreateDateTime;
        }

        public void setCreateDateTime(String createDateTime) {
            CreateDateTime = createDateTime;
        }

        public String getCreateDateTimeText() {
            return CreateDateTimeText;
        }

        public void setCreateDateTimeText(String createDateTimeText) {
            CreateDateTimeText = createDateTimeText;
        }

        public String getServiceTitle() {
            return ServiceTitle;
        }

        public void setServiceTitle(String serviceTitle) {
            ServiceTitle = serviceTitle;
        }

        public String getServiceContent() {
            return ServiceContent;
        }

        public void setServiceContent(String serviceContent) {
            ServiceContent = serviceContent;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double price) {
            Price = price;
        }

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String unit) {
            Unit = unit;
        }

        public String getUnitDes() {
            return UnitDes;
        }

        public void setUnitDes(String unitDes) {
            UnitDes = unitDes;
        }

        public String getTotalWorkTime() {
            return TotalWorkTime;
        }

        public void setTotalWorkTime(String totalWorkTime) {
            TotalWorkTime = totalWorkTime;
        }

        public String getCurrentWorkTime() {
            return CurrentWorkTime;
        }

        public void setCurrentWorkTime(String currentWorkTime) {
            CurrentWorkTime = currentWorkTime;
        }

        public int getIsWorking() {
            return IsWorking;
        }

        public void setIsWorking(int isWorking) {
            IsWorking = isWorking;
        }
    }
}
