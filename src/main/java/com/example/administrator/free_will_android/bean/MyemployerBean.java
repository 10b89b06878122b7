/*
 * Holds a response envelope of status code, message, body length, duration and body type around a
 * list of order entries. Each entry carries order details plus employer fields stored directly on
 * it rather than in a nested object. BodyContentBean pairs a count with the list, and ListBean is
 * one entry; both are static nested holders that store and return values as given. The envelope
 * fields match those of the other beans here but belong to a separate class, so the two cannot be
 * passed for one another.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

public class MyemployerBean {

    private int CodeStatus;
    private String Message;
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

    public static class BodyContentBean {

        /**
         * TotalCount is set independently of List, so it need not equal List.size(). For example,
         * a TotalCount of 25 with a list of 10 entries is stored as given, and nothing here checks
         * or recomputes either value.
         */
        private int TotalCount;
        /**
         * A field may share the simple name List with the java.util.List type. In a type position
         * such as List<ListBean> the name means the interface, while in an expression inside this
         * class, such as List.size(), it means this field.
         */
        private List<ListBean> List;

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        /**
         * Returns the stored list itself, or null if setList was never called. Callers must
         * therefore check before iterating, and changes made through the result alter this bean.
         */
        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        public static class ListBean {

            /**
             * One order entry. Its own ids and the employer's user id are independent strings, and
             * nothing here checks that any of them refer to the same or existing records.
             */
            private String Id;
            private String UserInfoId;
            private String ResumeInfoId;
            private String ContactNumber;
            /**
             * Time and TimeRange are raw strings kept apart from WorkTime, an int; none is derived
             * from the others here.
             */
            private String Time;
            private String TimeRange;
            private int WorkTime;
            /**
             * Money amounts are doubles, so sums of them follow binary floating point: adding 0.1
             * and 0.2 gives 0.30000000000000004. This matters if totals are compared or shown
             * without rounding. TotalFee is stored separately and is not computed from OrderAmount
             * here.
             */
            private double OrderAmount;
            private double TotalFee;
            private String OrderTitle;
            /**
             * Type and status codes are plain ints with no allowed set defined here; unset values
             * read as 0.
             */
            private int OrderType;
            private int OrderStatus;
            private String PayDateTime;
            private String CreateDateTime;
            /**
             * The Employer_ fields sit directly on the entry instead of in a nested object. Each
             * entry therefore holds its own copy of those values, and nothing keeps them in step
             * with any other record.
             */
            private String Employer_UserInfoId;
            private String Employer_ProfilePicture;
            private String Employer_MobileNumber;
            private String Employer_CertifierName;
            private String Employer_CertifierPosition;
            private String Employer_EnterpriseName;
            private String Employer_Gender;
            private String Employer_NickName;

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

            public String getEmployer_UserInfoId() {
                return Employer_UserInfoId;
            }

            public void setEmployer_UserInfoId(String Employer_UserInfoId) {
                this.Employer_UserInfoId = Employer_UserInfoId;
            }

            public String getEmployer_ProfilePicture() {
                return Employer_ProfilePicture;
            }

            public void setEmployer_ProfilePicture(String Employer_ProfilePicture) {
                this.Employer_ProfilePicture = Employer_ProfilePicture;
            }

            public String getEmployer_MobileNumber() {
                return Employer_MobileNumber;
            }

            public void setEmployer_MobileNumber(String Employer_MobileNumber) {
                this.Employer_MobileNumber = Employer_MobileNumber;
            }

            public String getEmployer_CertifierName() {
                return Employer_CertifierName;
            }

            public void setEmployer_CertifierName(String Employer_CertifierName) {
                this.Employer_CertifierName = Employer_CertifierName;
            }

            public String getEmployer_CertifierPosition() {
                return Employer_CertifierPosition;
            }

            public void setEmployer_CertifierPosition(String Employer_CertifierPosition) {
                this.Employer_CertifierPosition = Employer_CertifierPosition;
            }

            public String getEmployer_EnterpriseName() {
                return Employer_EnterpriseName;
            }

            public void setEmployer_EnterpriseName(String Employer_EnterpriseName) {
                this.Employer_EnterpriseName = Employer_EnterpriseName;
            }

            public String getEmployer_Gender() {
                return Employer_Gender;
            }

            public void setEmployer_Gender(String Employer_Gender) {
                this.Employer_Gender = Employer_Gender;
            }

            public String getEmployer_NickName() {
                return Employer_NickName;
            }

            public void setEmployer_NickName(String Employer_NickName) {
                this.Employer_NickName = Employer_NickName;
            }
        }
    }
}
