/*
 * Holds a reply about one service. Five top-level status fields are followed by a single
 * BodyContentBean, which carries the service's owner, pricing, location and creation details and a
 * list of MediasBean entries. Data moves only through getters and setters, and nothing is
 * computed, validated or shared between instances. No call order is required. Each setter stores
 * the reference it is given and each getter returns that same reference. A list taken from
 * getMedias and then changed by a caller therefore changes the bean itself.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

public class ServiceInfoBean {

    /**
     * Until a setter runs, the int fields read 0, the double reads 0.0 and each reference field
     * reads null. A caller therefore can't tell an unset CodeStatus from a received 0.
     */
    private int CodeStatus;
    private String Message;
    /**
     * BodyLength is stored apart from BodyContent, and nothing here checks that the two agree.
     */
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    private BodyContentBean BodyContent;

    public int getCodeStatus() {
        return CodeStatus;
    }

    /**
     * The parameter has the same name as the field, so the this. qualifier is what makes the
     * assignment reach the field. Without it the parameter would be assigned to itself and the
     * field would stay unchanged. The same holds for every setter in this class and its nested
     * classes.
     */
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
     * One service's data as a single object: the outer BodyContent field holds exactly one of
     * these, not a list.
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
         * ParentIconUrl is typed Object, so any assigned value is kept without conversion. A
         * caller must check its runtime type before treating it as text.
         */
        private Object ParentIconUrl;
        private String ServiceTitle;
        private String ServiceContent;
        /**
         * Price is a double, while Unit and UnitDes are separate strings; nothing here combines
         * them into a displayed price.
         */
        private double Price;
        private String Unit;
        private String UnitDes;
        /**
         * Status is a bare int, and this class gives no meaning to any particular value.
         */
        private int Status;
        /**
         * CreateDateTime and CreateDateTimeText are independent strings, so setting one never
         * updates the other.
         */
        private String CreateDateTime;
        private String CreateDateTimeText;
        private String Province;
        private String City;
        private String District;
        private String LiveUrl;
        private String Label;
        /**
         * OrderCount is a plain int with no range check, so a negative value set here is kept.
         */
        private int OrderCount;
        /**
         * Medias is null until set, and null and an empty list are distinct states that callers
         * must handle separately.
         */
        private List<MediasBean> Medias;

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

        public int getOrderCount() {
            return OrderCount;
        }

        public void setOrderCount(int OrderCount) {
            this.OrderCount = OrderCount;
        }

        public List<MediasBean> getMedias() {
            return Medias;
        }

        public void setMedias(List<MediasBean> Medias) {
            this.Medias = Medias;
        }

        /**
         * One media item of the service. Its ServiceId is stored separately from the enclosing
         * BodyContentBean's Id, and nothing ensures the two match.
         */
        public static class MediasBean {

            private String Id;
            private String ServiceId;
            private String MediaTitle;
            private int MediaType;
            private String MediaContent;
            private int MediaLength;
            /**
             * SortNo is only stored. The list returned by getMedias is not reordered by it, so
             * callers wanting that order must sort the list themselves.
             */
            private int SortNo;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getServiceId() {
                return ServiceId;
            }

            public void setServiceId(String ServiceId) {
                this.ServiceId = ServiceId;
            }

            public String getMediaTitle() {
                return MediaTitle;
            }

            public void setMediaTitle(String MediaTitle) {
                this.MediaTitle = MediaTitle;
            }

            public int getMediaType() {
                return MediaType;
            }

            public void setMediaType(int MediaType) {
                this.MediaType = MediaType;
            }

            public String getMediaContent() {
                return MediaContent;
            }

            public void setMediaContent(String MediaContent) {
                this.MediaContent = MediaContent;
            }

            public int getMediaLength() {
                return MediaLength;
            }

            public void setMediaLength(int MediaLength) {
                this.MediaLength = MediaLength;
            }

            public int getSortNo() {
                return SortNo;
            }

            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }
        }
    }
}
