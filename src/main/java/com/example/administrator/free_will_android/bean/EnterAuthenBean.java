/*
 * Data holder for a status code, a message, a body length, a double duration, a body type string
 * and one nested BodyContentBean. The nested class repeats the enterprise profile fields of
 * EditHomeinfoBean.BodyContentBean, adds VIPStatus, VIPStartTime and VIPEndTime, and types
 * VideoCover, Images and Videos as Object. Its getters return fields unchanged and its setters
 * store arguments as given, with no validation and no derived values. Unset fields read null or 0.
 */
package com.example.administrator.free_will_android.bean;

public class EnterAuthenBean {

    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    /**
     * A single nested object that stays null until setBodyContent is called.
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

    public void setBodyContent(BodyContentBean BodyContent) {
        this.BodyContent = BodyContent;
    }

    /**
     * Static nested class with only the default constructor, so all Strings and Objects start null
     * and VerifyStatus and VIPStatus start at 0.
     */
    public static class BodyContentBean {

        private String Id;
        private String UserInfoId;
        private String EnterpriseName;
        private String BusinessLicense;
        /**
         * Industry and IndustryName are independent Strings, so setting one leaves the other as it
         * was.
         */
        private String Industry;
        private String IndustryName;
        private String Scale;
        private String FinancingStage;
        private String CertifierName;
        private String CertifierPosition;
        private String CertifierIdNumber;
        /**
         * The Certifier fields are plain Strings, stored and returned as given with no format
         * checks.
         */
        private String CertifierFrontPhoto;
        private String CertifierBackPhoto;
        private String CertifierHoldingPhoto;
        /**
         * One of two int fields. It reads 0 when never set, and no values are named or checked
         * here.
         */
        private int VerifyStatus;
        private String VerifyTime;
        /**
         * Reason is a plain String stored as set, and nothing ties it to VerifyStatus.
         */
        private String Reason;
        /**
         * Spelled EnnterpriseLogo, and both accessors repeat that spelling, so a rename must
         * change all three together.
         */
        private String EnnterpriseLogo;
        private String ShortName;
        private String TeamDes;
        private String Province;
        private String City;
        private String District;
        private String Address;
        /**
         * FullAddress is stored independently, so changing Province, City, District or Address
         * does not rebuild it.
         */
        private String FullAddress;
        private String ImageCover;
        /**
         * Typed Object, unlike the String ImageCover beside it, so readers must check the runtime
         * type before casting.
         */
        private Object VideoCover;
        /**
         * VIPStatus is an int with default 0, and the class sets no relation between it and the
         * two VIP time fields.
         */
        private int VIPStatus;
        /**
         * VIPStartTime and VIPEndTime are Strings. Nothing here parses them or checks that the
         * start comes before the end.
         */
        private String VIPStartTime;
        private String VIPEndTime;
        /**
         * Images and Videos are Object, so any value passed to the setter is kept and a caller
         * must check its type before use; EditHomeinfoBean stores them as Strings.
         */
        private Object Images;
        private Object Videos;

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

        public String getEnterpriseName() {
            return EnterpriseName;
        }

        public void setEnterpriseName(String EnterpriseName) {
            this.EnterpriseName = EnterpriseName;
        }

        public String getBusinessLicense() {
            return BusinessLicense;
        }

        public void setBusinessLicense(String BusinessLicense) {
            this.BusinessLicense = BusinessLicense;
        }

        public String getIndustry() {
            return Industry;
        }

        public void setIndustry(String Industry) {
            this.Industry = Industry;
        }

        public String getIndustryName() {
            return IndustryName;
        }

        public void setIndustryName(String IndustryName) {
            this.IndustryName = IndustryName;
        }

        public String getScale() {
            return Scale;
        }

        public void setScale(String Scale) {
            this.Scale = Scale;
        }

        public String getFinancingStage() {
            return FinancingStage;
        }

        public void setFinancingStage(String FinancingStage) {
            this.FinancingStage = FinancingStage;
        }

        public String getCertifierName() {
            return CertifierName;
        }

        public void setCertifierName(String CertifierName) {
            this.CertifierName = CertifierName;
        }

        public String getCertifierPosition() {
            return CertifierPosition;
        }

        public void setCertifierPosition(String CertifierPosition) {
            this.CertifierPosition = CertifierPosition;
        }

        public String getCertifierIdNumber() {
            return CertifierIdNumber;
        }

        public void setCertifierIdNumber(String CertifierIdNumber) {
            this.CertifierIdNumber = CertifierIdNumber;
        }

        public String getCertifierFrontPhoto() {
            return CertifierFrontPhoto;
        }

        public void setCertifierFrontPhoto(String CertifierFrontPhoto) {
            this.CertifierFrontPhoto = CertifierFrontPhoto;
        }

        public String getCertifierBackPhoto() {
            return CertifierBackPhoto;
        }

        public void setCertifierBackPhoto(String CertifierBackPhoto) {
            this.CertifierBackPhoto = CertifierBackPhoto;
        }

        public String getCertifierHoldingPhoto() {
            return CertifierHoldingPhoto;
        }

        public void setCertifierHoldingPhoto(String CertifierHoldingPhoto) {
            this.CertifierHoldingPhoto = CertifierHoldingPhoto;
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

        public String getReason() {
            return Reason;
        }

        public void setReason(String Reason) {
            this.Reason = Reason;
        }

        public String getEnnterpriseLogo() {
            return EnnterpriseLogo;
        }

        public void setEnnterpriseLogo(String EnnterpriseLogo) {
            this.EnnterpriseLogo = EnnterpriseLogo;
        }

        public String getShortName() {
            return ShortName;
        }

        public void setShortName(String ShortName) {
            this.ShortName = ShortName;
        }

        public String getTeamDes() {
            return TeamDes;
        }

        public void setTeamDes(String TeamDes) {
            this.TeamDes = TeamDes;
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

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getFullAddress() {
            return FullAddress;
        }

        public void setFullAddress(String FullAddress) {
            this.FullAddress = FullAddress;
        }

        public String getImageCover() {
            return ImageCover;
        }

        public void setImageCover(String ImageCover) {
            this.ImageCover = ImageCover;
        }

        /**
         * Returns the stored Object as is, so a cast to String fails at runtime if something else
         * was set.
         */
        public Object getVideoCover() {
            return VideoCover;
        }

        public void setVideoCover(Object VideoCover) {
            this.VideoCover = VideoCover;
        }

        /**
         * Returns 0 when VIPStatus was never set.
         */
        public int getVIPStatus() {
            return VIPStatus;
        }

        public void setVIPStatus(int VIPStatus) {
            this.VIPStatus = VIPStatus;
        }

        public String getVIPStartTime() {
            return VIPStartTime;
        }

        public void setVIPStartTime(String VIPStartTime) {
            this.VIPStartTime = VIPStartTime;
        }

        public String getVIPEndTime() {
            return VIPEndTime;
        }

        public void setVIPEndTime(String VIPEndTime) {
            this.VIPEndTime = VIPEndTime;
        }

        public Object getImages() {
            return Images;
        }

        public void setImages(Object Images) {
            this.Images = Images;
        }

        public Object getVideos() {
            return Videos;
        }

        public void setVideos(Object Videos) {
            this.Videos = Videos;
        }
    }
}
