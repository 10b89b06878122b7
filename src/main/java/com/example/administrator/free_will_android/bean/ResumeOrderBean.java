/*
 * Holds an order-list response: the same envelope of status code, message, body length, duration
 * and body type, wrapping a body that carries a TotalCount and a List of order entries. Each order
 * entry stores identifiers, contact and time fields, amounts, type and status codes, and the
 * employee's profile details. All of these are plain fields behind getters and setters. Nothing is
 * derived, validated or copied, and every field keeps its Java default until its setter runs.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

public class ResumeOrderBean {

    /**
     * Declared first here but otherwise the same envelope shape as the other response beans; it
     * stays null until set, so callers must check it before reading the list.
     */
    private BodyContentBean BodyContent;
    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;

    public BodyContentBean getBodyContent() {
        return BodyContent;
    }

    public void setBodyContent(BodyContentBean BodyContent) {
        this.BodyContent = BodyContent;
    }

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

    /**
     * TotalCount and List are set independently, so TotalCount need not equal the list's size. For
     * example, a body can report 25 while holding 10 entries, and nothing here checks either
     * value.
     */
    public static class BodyContentBean {

        private int TotalCount;
        /**
         * The field is named List, the same as the imported java.util.List type. Java reads the
         * name as the type in type positions and as this field in expressions, so List<ListBean>
         * still compiles and the getter's return List returns the field.
         */
        private List<ListBean> List;

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public List<ListBean> getList() {
            return List;
        }

        /**
         * Stores the caller's list by reference; null is accepted and later returned by getList().
         */
        public void setList(List<ListBean> List) {
            this.List = List;
        }

        public static class ListBean {
            /**
             * Employee_UserInfoId:员工ID
             * Employee_Profile:员工头像
             * Employee_Name:员工姓名
             * Employee_JobPosition:职位
             * Employee_JobPositionText:职位Text
             * Employee_Gender:性别
             */

            private String Id;
            /**
             * UserInfoId, ResumeInfoId and Employee_UserInfoId are separate String ids; nothing
             * here links them or checks that they match any other bean.
             */
            private String UserInfoId;
            private String ResumeInfoId;
            private String ContactNumber;
            /**
             * Time and TimeRange are independent Strings and WorkTime is an int; none is computed
             * from another here.
             */
            private String Time;
            private String TimeRange;
            private int WorkTime;
            /**
             * OrderAmount and TotalFee are doubles set separately, and no code here sums, rounds
             * or compares them. Binary floating-point rounding (for example 0.1 + 0.2 giving
             * 0.30000000000000004) applies to any arithmetic a caller does on them.
             */
            private double OrderAmount;
            private double TotalFee;
            private String OrderTitle;
            /**
             * OrderType and OrderStatus are plain int codes with no range check; both default to 0
             * when unset.
             */
            private int OrderType;
            private int OrderStatus;
            /**
             * Kept as unparsed Strings, like the other date-time fields in these beans.
             */
            private String PayDateTime;
            private String CreateDateTime;
            private String Employee_UserInfoId;
            private String Employee_Profile;
            private String Employee_Name;
            private String Employee_JobPosition;
            private String Employee_JobPositionText;
            private String Employee_Gender;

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

            public String getResumeInfoId() {
                return ResumeInfoId;
            }

            public void setResumeInfoId(String ResumeInfoId) {
                this.ResumeInfoId = ResumeInfoId;
            }

            public String getContactNumber() {
                return ContactNumber;
            }

            public void setContactNumber(String ContactNumber) {
                this.ContactNumber = ContactNumber;
            }

            public String getTime() {
                return Time;
            }

            public void setTime(String Time) {
                this.Time = Time;
            }

            public String getTimeRange() {
                return TimeRange;
            }

            public void setTimeRange(String TimeRange) {
                this.TimeRange = TimeRange;
            }

            public int getWorkTime() {
                return WorkTime;
            }

            public void setWorkTime(int WorkTime) {
                this.WorkTime = WorkTime;
            }

            public double getOrderAmount() {
                return OrderAmount;
            }

            public void setOrderAmount(double OrderAmount) {
                this.OrderAmount = OrderAmount;
            }

            public double getTotalFee() {
                return TotalFee;
            }

            public void setTotalFee(double TotalFee) {
                this.TotalFee = TotalFee;
            }

            public String getOrderTitle() {
                return OrderTitle;
            }

            public void setOrderTitle(String OrderTitle) {
                this.OrderTitle = OrderTitle;
            }

            public int getOrderType() {
                return OrderType;
            }

            public void setOrderType(int OrderType) {
                this.OrderType = OrderType;
            }

            public int getOrderStatus() {
                return OrderStatus;
            }

            public void setOrderStatus(int OrderStatus) {
                this.OrderStatus = OrderStatus;
            }

            public String getPayDateTime() {
                return PayDateTime;
            }

            public void setPayDateTime(String PayDateTime) {
                this.PayDateTime = PayDateTime;
            }

            public String getCreateDateTime() {
                return CreateDateTime;
            }

            public void setCreateDateTime(String CreateDateTime) {
                this.CreateDateTime = CreateDateTime;
            }

            public String getEmployee_UserInfoId() {
                return Employee_UserInfoId;
            }

            /**
             * The parameter starts lower-case, so the bare field name on the left refers to the
             * field; the same holds for the other Employee_ setters below.
             */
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
}
