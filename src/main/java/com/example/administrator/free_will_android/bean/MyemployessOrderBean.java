/*
 * Holds one order record inside a response envelope. The outer class carries a status code,
 * message, body length, duration and body type, and its nested BodyContentBean carries the order's
 * ids, time strings, fee amounts, int codes and a flat set of employee details. Nothing is
 * computed: each getter returns exactly what its setter last stored, and fields that are never set
 * keep Java defaults (null, 0 or 0.0).
 */
package com.example.administrator.free_will_android.bean;

/**
 * The envelope fields here have the same names and types as in OrdersBean and PersonnelListBean;
 * only the type of BodyContent differs, and in this class it is a single nested object.
 */
public class MyemployessOrderBean {

    private int CodeStatus;
    private String Message;
    /**
     * BodyLength is stored as given and is never derived from BodyContent, so it can disagree with
     * the content a caller sets.
     */
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    /**
     * A single object, not a list; it stays null until setBodyContent is called, so a caller
     * reading nested fields must check for null first.
     */
    private BodyContentBean BodyContent;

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

    public BodyContentBean getBodyContent() {
        return BodyContent;
    }

    /**
     * Stores the reference itself, so later changes made through the passed object show through
     * getBodyContent.
     */
    public void setBodyContent(BodyContentBean bodyContent) {
        BodyContent = bodyContent;
    }

    /**
     * Static, so an instance needs no enclosing MyemployessOrderBean; it is a separate type from
     * OrdersBean.BodyContentBean and PersonnelListBean.BodyContentBean despite the shared simple
     * name, and the three cannot be assigned to one another.
     */
    public static class BodyContentBean {

        private String Id;
        private String UserInfoId;
        private String ResumeInfoId;
        private String ContactNumber;
        /**
         * Time and TimeRange are kept as raw strings; no parsing or range check happens here, so
         * whatever format the setter receives is kept as is.
         */
        private String Time;
        private String TimeRange;
        /**
         * WorkTime and the fee fields are whole ints; nothing here ties TotalFee to OrderAmount,
         * ManageFee or VipFee, so any total must come from whoever sets them.
         */
        private int WorkTime;
        private int OrderAmount;
        private int TotalFee;
        private int ManageFee;
        private int VipFee;
        private String OrderTitle;
        /**
         * OrderType and OrderStatus are plain int codes; any int is accepted, and an unset value
         * reads as 0.
         */
        private int OrderType;
        private int OrderStatus;
        private String PayDateTime;
        private String CreateDateTime;
        /**
         * The Employee_ fields hold the employee's details flat on the order instead of in a
         * nested object, so each one is read and set on its own.
         */
        private String Employee_UserInfoId;
        private String Employee_Profile;
        private String Employee_Name;
        private String Employee_JobPosition;
        /**
         * JobPosition and JobPositionText are independent strings; setting one never updates the
         * other.
         */
        private String Employee_JobPositionText;
        private String Employee_Gender;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getUserInfoId() {
            return UserInfoId;
        }

        public void setUserInfoId(String userInfoId) {
            UserInfoId = userInfoId;
        }

        public String getResumeInfoId() {
            return ResumeInfoId;
        }

        public void setResumeInfoId(String resumeInfoId) {
            ResumeInfoId = resumeInfoId;
        }

        public String getContactNumber() {
            return ContactNumber;
        }

        public void setContactNumber(String contactNumber) {
            ContactNumber = contactNumber;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String time) {
            Time = time;
        }

        public String getTimeRange() {
            return TimeRange;
        }

        public void setTimeRange(String timeRange) {
            TimeRange = timeRange;
        }

        public int getWorkTime() {
            return WorkTime;
        }

        public void setWorkTime(int workTime) {
            WorkTime = workTime;
        }

        public int getOrderAmount() {
            return OrderAmount;
        }

        public void setOrderAmount(int orderAmount) {
            OrderAmount = orderAmount;
        }

        public int getTotalFee() {
            return TotalFee;
        }

        public void setTotalFee(int totalFee) {
            TotalFee = totalFee;
        }

        public int getManageFee() {
            return ManageFee;
        }

        public void setManageFee(int manageFee) {
            ManageFee = manageFee;
        }

        public int getVipFee() {
            return VipFee;
        }

        public void setVipFee(int vipFee) {
            VipFee = vipFee;
        }

        public String getOrderTitle() {
            return OrderTitle;
        }

        public void setOrderTitle(String orderTitle) {
            OrderTitle = orderTitle;
        }

        public int getOrderType() {
            return OrderType;
        }

        public void setOrderType(int orderType) {
            OrderType = orderType;
        }

        public int getOrderStatus() {
            return OrderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            OrderStatus = orderStatus;
        }

        public String getPayDateTime() {
            return PayDateTime;
        }

        public void setPayDateTime(String payDateTime) {
            PayDateTime = payDateTime;
        }

        public String getCreateDateTime() {
            return CreateDateTime;
        }

        public void setCreateDateTime(String createDateTime) {
            CreateDateTime = createDateTime;
        }

        public String getEmployee_UserInfoId() {
            return Employee_UserInfoId;
        }

        public void setEmployee_UserInfoId(String employee_UserInfoId) {
            Employee_UserInfoId = employee_UserInfoId;
        }

        public String getEmployee_Profile() {
            return Employee_Profile;
        }

        public void setEmployee_Profile(String employee_Profile) {
            Employee_Profile = employee_Profile;
        }

        public String getEmployee_Name() {
            return Employee_Name;
        }

        public void setEmployee_Name(String employee_Name) {
            Employee_Name = employee_Name;
        }

        public String getEmployee_JobPosition() {
            return Employee_JobPosition;
        }

        public void setEmployee_JobPosition(String employee_JobPosition) {
            Employee_JobPosition = employee_JobPosition;
        }

        public String getEmployee_JobPositionText() {
            return Employee_JobPositionText;
        }

        public void setEmployee_JobPositionText(String employee_JobPositionText) {
            Employee_JobPositionText = employee_JobPositionText;
        }

        public String getEmployee_Gender() {
            return Employee_Gender;
        }

        public void setEmployee_Gender(String employee_Gender) {
            Employee_Gender = employee_Gender;
        }
    }
}
