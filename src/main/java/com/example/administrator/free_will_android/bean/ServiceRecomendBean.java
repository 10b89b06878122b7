/*
 * Holds a reply that carries a list of service records. Each record is a BodyContentBean with the
 * same owner, price, location and creation fields as in ServiceInfoBean, plus an IsRecommend flag.
 * The five status fields of the envelope match those of the other reply holders here. They are
 * repeated rather than inherited, so a change to one envelope needs the same change in each class.
 * Getters and setters store and return references directly, and nothing is derived or validated.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

public class ServiceRecomendBean {

    private int CodeStatus;
    private String Message;
    /**
     * BodyLength is not tied to the list size. For example, a BodyLength of 3 with a two-element
     * BodyContent list is kept exactly as set.
     */
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    /**
     * BodyContent stays null until set. The list a getter returns is the bean's own, so adding to
     * it changes the bean.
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
     * This is a separate type from ServiceInfoBean.BodyContentBean even though the simple name is
     * the same. Values cannot be passed from one to the other without copying field by field, and
     * imports must name the right enclosing class.
     */
    public static class BodyContentBean {

        private String Id;
        private String UserInfoId;
        private String NickName;
        private String Gender;
        private String ProfilePicture;
        private String ParentServiceType;
        private String ParentServiceTypeName;
        /**
         * ParentIconUrl is typed Object and kept unconverted, so callers must check its runtime
         * type.
         */
        private Object ParentIconUrl;
        private String ServiceTitle;
        private String ServiceContent;
        /**
         * Price is a double here, matching ServiceInfoBean, so fractional amounts are kept.
         */
        private double Price;
        private String Unit;
        private String UnitDes;
        private int Status;
        private String CreateDateTime;
        private String CreateDateTimeText;
        private String Province;
        private String City;
        private String District;
        /**
         * Medias here is typed Object rather than a list of media entries, so whatever is assigned
         * is kept untyped. A caller must inspect its runtime type before iterating it.
         */
        private Object Medias;
        private String LiveUrl;
        private String Label;
        /**
         * IsRecommend is an int rather than a boolean, so any int value is kept, and this class
         * gives no meaning to particular values.
         */
        private int IsRecommend;
        private int OrderCount;

        public String getId() {
            return Id;
        }

        /**
         * The parameter shadows the field, so this. is needed for the assignment to reach the
         * field. The same applies to every setter in this nested class.
         */
        public void setId(String Id) {
            this.Id = Id;
        }

        public String getUserInfoId() {
            return UserInfoId;
        }

        public void setUserInfoId(String UserInfoId) {
            this.UserInfoId = UserInfoId;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getGender() {
            return Gender;
        }

        public void setGender(String Gender) {
            this.Gender = Gender;
        }

        public String getProfilePicture() {
            return ProfilePicture;
        }

        public void setProfilePicture(String ProfilePicture) {
            this.ProfilePicture = ProfilePicture;
        }

        public String getParentServiceType() {
            return ParentServiceType;
        }

        public void setParentServiceType(String ParentServiceType) {
            this.ParentServiceType = ParentServiceType;
        }

        public String getParentServiceTypeName() {
            return ParentServiceTypeName;
        }

        public void setParentServiceTypeName(String ParentServiceTypeName) {
            this.ParentServiceTypeName = ParentServiceTypeName;
        }

        public Object getParentIconUrl() {
            return ParentIconUrl;
        }

        public void setParentIconUrl(Object ParentIconUrl) {
            this.ParentIconUrl = ParentIconUrl;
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

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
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

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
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

        public String getProvince() {
            return Province;
        }

        public void setProvince(String Province) {
            this.Province = Province;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public String getDistrict() {
            return District;
        }

        public void setDistrict(String District) {
            this.District = District;
        }

        public Object getMedias() {
            return Medias;
        }

        public void setMedias(Object Medias) {
            this.Medias = Medias;
        }

        public String getLiveUrl() {
            return LiveUrl;
        }

        public void setLiveUrl(String LiveUrl) {
            this.LiveUrl = LiveUrl;
        }

        public String getLabel() {
            return Label;
        }

        public void setLabel(String Label) {
            this.Label = Label;
        }

        public int getIsRecommend() {
            return IsRecommend;
        }

        public void setIsRecommend(int IsRecommend) {
            this.IsRecommend = IsRecommend;
        }

        public int getOrderCount() {
            return OrderCount;
        }

        public void setOrderCount(int OrderCount) {
            this.OrderCount = OrderCount;
        }
    }
}
