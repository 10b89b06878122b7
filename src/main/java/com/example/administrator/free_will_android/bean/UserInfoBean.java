/*
 * Models a user-profile response: an envelope of status code, message, lengths and body type
 * wrapping a BodyContentBean. That body groups four nested records, for location,
 * self-introduction, identity verification and live streaming, plus a follow flag. Every class
 * here only stores values through plain getters and setters, and nothing validates, converts or
 * links the parts. The four nested records each carry their own UserInfoId, and nothing checks
 * that they agree. Each nested class is static, which lets a reflective mapper such as Gson create
 * it without an enclosing instance.
 */
package com.example.administrator.free_will_android.bean;

public class UserInfoBean {

    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    /**
     * Null until set, because no default object is created, so callers must check it before
     * reaching into the nested records.
     */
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

    /**
     * Replaces the whole body reference; the previous nested records are not merged with the new
     * ones.
     */
    public void setBodyContent(BodyContentBean BodyContent) {
        this.BodyContent = BodyContent;
    }

    /**
     * Groups the profile sections. No field is initialised, so any of the four records can be null
     * on its own when the source leaves it out.
     */
    public static class BodyContentBean {

        private LocateBean Locate;
        private IntroductionBean Introduction;
        private VerifiedBean Verified;
        private LiveInfoBean LiveInfo;
        /**
         * The follow state is kept as text, not a boolean, so callers must compare strings; no
         * values are defined or checked here.
         */
        private String IsFollow;

        public LocateBean getLocate() {
            return Locate;
        }

        public void setLocate(LocateBean Locate) {
            this.Locate = Locate;
        }

        public IntroductionBean getIntroduction() {
            return Introduction;
        }

        public void setIntroduction(IntroductionBean Introduction) {
            this.Introduction = Introduction;
        }

        public VerifiedBean getVerified() {
            return Verified;
        }

        public void setVerified(VerifiedBean Verified) {
            this.Verified = Verified;
        }

        public LiveInfoBean getLiveInfo() {
            return LiveInfo;
        }

        public void setLiveInfo(LiveInfoBean LiveInfo) {
            this.LiveInfo = LiveInfo;
        }

        public String getIsFollow() {
            return IsFollow;
        }

        public void setIsFollow(String IsFollow) {
            this.IsFollow = IsFollow;
        }

        /**
         * Position record holding coordinates alongside a province, city and district breakdown,
         * with no check that they describe the same place.
         */
        public static class LocateBean {

            private String UserInfoId;
            /**
             * Longitude and latitude are primitives, so a missing key reads as 0.0 and cannot be
             * told apart from a real zero coordinate.
             */
            private double Longitude;
            private double Latitude;
            private String Province;
            private String City;
            private String District;
            /**
             * The creation time is raw text; no format is parsed or enforced, so any date handling
             * belongs to the caller.
             */
            private String CreateDateTime;

            public String getUserInfoId() {
                return UserInfoId;
            }

            public void setUserInfoId(String UserInfoId) {
                this.UserInfoId = UserInfoId;
            }

            public double getLongitude() {
                return Longitude;
            }

            public void setLongitude(double Longitude) {
                this.Longitude = Longitude;
            }

            public double getLatitude() {
                return Latitude;
            }

            public void setLatitude(double Latitude) {
                this.Latitude = Latitude;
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

            public String getCreateDateTime() {
                return CreateDateTime;
            }

            public void setCreateDateTime(String CreateDateTime) {
                this.CreateDateTime = CreateDateTime;
            }
        }

        /**
         * Public-facing profile fields. The picture, cover and works-cover fields are strings
         * holding whatever the source sends, with no address checks here.
         */
        public static class IntroductionBean {

            private String UserInfoId;
            private String NickName;
            private String Gender;
            private String Label;
            private String ProfilePicture;
            /**
             * Shares the name Introduction with the outer field of type IntroductionBean. They
             * live in different classes, so there is no clash, but getIntroduction here returns a
             * String.
             */
            private String Introduction;
            private String CoverPhoto;
            private String WorksCover;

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

            public String getLabel() {
                return Label;
            }

            public void setLabel(String Label) {
                this.Label = Label;
            }

            public String getProfilePicture() {
                return ProfilePicture;
            }

            public void setProfilePicture(String ProfilePicture) {
                this.ProfilePicture = ProfilePicture;
            }

            public String getIntroduction() {
                return Introduction;
            }

            public void setIntroduction(String Introduction) {
                this.Introduction = Introduction;
            }

            public String getCoverPhoto() {
                return CoverPhoto;
            }

            public void setCoverPhoto(String CoverPhoto) {
                this.CoverPhoto = CoverPhoto;
            }

            public String getWorksCover() {
                return WorksCover;
            }

            public void setWorksCover(String WorksCover) {
                this.WorksCover = WorksCover;
            }
        }

        /**
         * Identity-verification record holding a real name, an ID number, three photo references,
         * a review status and times, all stored exactly as given.
         */
        public static class VerifiedBean {

            private String Id;
            private String UserInfoId;
            private String RealName;
            private String IDNumber;
            private String FrontPhoto;
            private String BackPhoto;
            private String HoldingPhoto;
            /**
             * The review state is an int whose meanings are not defined in this class; a missing
             * key leaves 0.
             */
            private int VerifyStatus;
            /**
             * Verification time is unparsed text, like CreateDateTime.
             */
            private String VerifyTime;
            /**
             * Typed as Object, so with Gson it becomes whatever the JSON holds: null, a String, a
             * Double, a Boolean, a list or a map. Callers must check the runtime type before
             * casting.
             */
            private Object Reason;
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

            public String getRealName() {
                return RealName;
            }

            public void setRealName(String RealName) {
                this.RealName = RealName;
            }

            public String getIDNumber() {
                return IDNumber;
            }

            public void setIDNumber(String IDNumber) {
                this.IDNumber = IDNumber;
            }

            public String getFrontPhoto() {
                return FrontPhoto;
            }

            public void setFrontPhoto(String FrontPhoto) {
                this.FrontPhoto = FrontPhoto;
            }

            public String getBackPhoto() {
                return BackPhoto;
            }

            public void setBackPhoto(String BackPhoto) {
                this.BackPhoto = BackPhoto;
            }

            public String getHoldingPhoto() {
                return HoldingPhoto;
            }

            public void setHoldingPhoto(String HoldingPhoto) {
                this.HoldingPhoto = HoldingPhoto;
            }

            public int getVerifyStatus() {
                return VerifyStatus;
            }

            public void setVerifyStatus(int VerifyStatus) {
                this.VerifyStatus = VerifyStatus;
            }

            public String getVerifyTime() {
                return VerifyTime;
            }

            public void setVerifyTime(String VerifyTime) {
                this.VerifyTime = VerifyTime;
            }

            /**
             * Returns the stored value with no conversion. A cast to String fails with
             * ClassCastException if the JSON held a number or an object.
             */
            public Object getReason() {
                return Reason;
            }

            public void setReason(Object Reason) {
                this.Reason = Reason;
            }

            public String getCreateDateTime() {
                return CreateDateTime;
            }

            public void setCreateDateTime(String CreateDateTime) {
                this.CreateDateTime = CreateDateTime;
            }
        }

        /**
         * Live-stream record pairing the owner's UserInfoId with a second id, ToUserInfoId, and a
         * LiveUrl string; nothing here relates the two ids.
         */
        public static class LiveInfoBean {

            private String UserInfoId;
            /**
             * Stored as given; nothing checks that it is a usable address.
             */
            private String LiveUrl;
            private String ToUserInfoId;

            public String getUserInfoId() {
                return UserInfoId;
            }

            public void setUserInfoId(String UserInfoId) {
                this.UserInfoId = UserInfoId;
            }

            public String getLiveUrl() {
                return LiveUrl;
            }

            public void setLiveUrl(String LiveUrl) {
                this.LiveUrl = LiveUrl;
            }

            public String getToUserInfoId() {
                return ToUserInfoId;
            }

            public void setToUserInfoId(String ToUserInfoId) {
                this.ToUserInfoId = ToUserInfoId;
            }
        }
    }
}
