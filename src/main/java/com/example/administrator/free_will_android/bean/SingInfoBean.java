/*
 * Holds a reply carrying a list of order-style records, each pairing one service's details with
 * two parties. The Party_A fields give one side's name, picture, gender and location, while
 * Party_B has only a nickname. Besides the service title, content, price and units, each record
 * stores an order status, creation time, total work time and a working flag. Every member is a
 * plain stored value reached through getters and setters. Nothing is computed, checked or shared,
 * and fields keep their defaults until set.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

public class SingInfoBean {

    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    /**
     * The list is stored and returned by reference, and it is null until set, so callers must
     * check it before iterating.
     */
    private List<BodyContentBean> BodyContent;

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

    public List<BodyContentBean> getBodyContent() {
        return BodyContent;
    }

    public void setBodyContent(List<BodyContentBean> BodyContent) {
        this.BodyContent = BodyContent;
    }

    /**
     * One record in the list. All of its fields are independent, and none is filled in from
     * another.
     */
    public static class BodyContentBean {

        private String Id;
        private String ServiceId;
        private String Party_A_NickName;
        private String Party_A_ProfilePicture;
        private String Party_A_Gender;
        private String Party_A_Province;
        private String Party_A_City;
        private String ServiceTitle;
        private String ServiceContent;
        /**
         * Price is an int here, while ServiceInfoBean's is a double. setPrice takes an int, so a
         * fractional amount must be converted by the caller first; for example, (int) 12.5 gives
         * 12.
         */
        private int Price;
        private String Unit;
        private String UnitDes;
        private String ParentServiceTypeName;
        /**
         * Only a nickname is kept for Party_B, with no picture, gender or location fields
         * alongside it.
         */
        private String Party_B_NickName;
        /**
         * OrderStatus is a bare int, and this class gives no meaning to any particular value.
         */
        private int OrderStatus;
        /**
         * CreateDateTime and CreateDateTimeText are stored independently, and neither is derived
         * from the other.
         */
        private String CreateDateTime;
        private String CreateDateTimeText;

        /**
         * These accessors come before the TotalWorkTime field is declared, which Java allows in
         * method bodies. The setter's parameter is lowercase, so plain assignment reaches the
         * field without this.
         */
        public String getTotalWorkTime() {
            return TotalWorkTime;
        }

        public void setTotalWorkTime(String totalWorkTime) {
            TotalWorkTime = totalWorkTime;
        }

        /**
         * TotalWorkTime is a string, not a number, so any arithmetic on it needs parsing first.
         * Nothing here derives it from other fields.
         */
        private String TotalWorkTime;
        /**
         * IsWorking is an int rather than a boolean, so any value set is kept unchanged.
         */
        private int IsWorking;

        public String getId() {
            return Id;
        }

        /**
         * The parameter shadows the field, so this. is required for the field to change. The same
         * holds for the other capitalized-parameter setters here.
         */
        public void setId(String Id) {
            this.Id = Id;
        }

        public String getServiceId() {
            return ServiceId;
        }

        public void setServiceId(String ServiceId) {
            this.ServiceId = ServiceId;
        }

        public String getParty_A_NickName() {
            return Party_A_NickName;
        }

        public void setParty_A_NickName(String Party_A_NickName) {
            this.Party_A_NickName = Party_A_NickName;
        }

        public String getParty_A_ProfilePicture() {
            return Party_A_ProfilePicture;
        }

        public void setParty_A_ProfilePicture(String Party_A_ProfilePicture) {
            this.Party_A_ProfilePicture = Party_A_ProfilePicture;
        }

        public String getParty_A_Gender() {
            return Party_A_Gender;
        }

        public void setParty_A_Gender(String Party_A_Gender) {
            this.Party_A_Gender = Party_A_Gender;
        }

        public String getParty_A_Province() {
            return Party_A_Province;
        }

        public void setParty_A_Province(String Party_A_Province) {
            this.Party_A_Province = Party_A_Province;
        }

        public String getParty_A_City() {
            return Party_A_City;
        }

        public void setParty_A_City(String Party_A_City) {
            this.Party_A_City = Party_A_City;
        }

        public String getServiceTitle() {
            return ServiceTitle;
        }

        public void setServiceTitle(String ServiceTitle) {
            this.ServiceTitle = ServiceTitle;
        }

        public String getServiceContent() {
            return ServiceContent;
        }

        public void setServiceContent(String ServiceContent) {
            this.ServiceContent = ServiceContent;
        }

        public int getPrice() {
            return Price;
        }

        public void setPrice(int Price) {
            this.Price = Price;
        }

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }

        public String getUnitDes() {
            return UnitDes;
        }

        public void setUnitDes(String UnitDes) {
            this.UnitDes = UnitDes;
        }

        public String getParentServiceTypeName() {
            return ParentServiceTypeName;
        }

        public void setParentServiceTypeName(String ParentServiceTypeName) {
            this.ParentServiceTypeName = ParentServiceTypeName;
        }

        public String getParty_B_NickName() {
            return Party_B_NickName;
        }

        public void setParty_B_NickName(String Party_B_NickName) {
            this.Party_B_NickName = Party_B_NickName;
        }

        public int getOrderStatus() {
            return OrderStatus;
        }

        public void setOrderStatus(int OrderStatus) {
            this.OrderStatus = OrderStatus;
        }

        public String getCreateDateTime() {
            return CreateDateTime;
        }

        public void setCreateDateTime(String CreateDateTime) {
            this.CreateDateTime = CreateDateTime;
        }

        public String getCreateDateTimeText() {
            return CreateDateTimeText;
        }

        public void setCreateDateTimeText(String CreateDateTimeText) {
            this.CreateDateTimeText = CreateDateTimeText;
        }

        public int getIsWorking() {
            return IsWorking;
        }

        public void setIsWorking(int IsWorking) {
            this.IsWorking = IsWorking;
        }
    }
}
