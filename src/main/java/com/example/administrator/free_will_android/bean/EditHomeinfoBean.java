/*
 * Data holder for a status code, a message, a body length, a double duration, a body type string
 * and one nested BodyContentBean. The nested class stores a long set of enterprise profile values,
 * nearly all as Strings, with VerifyStatus as the only int. Every getter returns its field and
 * every setter stores its argument as given, so nothing is validated, trimmed or derived. Unset
 * fields read null or 0.
 */
package com.example.administrator.free_will_android.bean;

public class EditHomeinfoBean {

    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    /**
     * A single nested object, null until setBodyContent is called, so callers must check it before
     * reading its fields.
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

    public void setBodyContent(BodyContentBean bodyContent) {
        this.BodyContent = bodyContent;
    }

    /**
     * Static nested class with no constructor of its own. The default constructor leaves every
     * String null and VerifyStatus at 0.
     */
    public static class BodyContentBean {
        /**
         * Id and UserInfoId are separate Strings, and nothing links or checks them against each
         * other.
         */
        private String Id;
        private String UserInfoId;
        private String EnterpriseName;
        private String BusinessLicense;
        private String Industry;
        /**
         * Industry and IndustryName are kept as two separate Strings, so setting one never updates
         * the other.
         */
        private String IndustryName;
        private String Scale;
        private String FinancingStage;
        private String CertifierName;
        private String CertifierPosition;
        private String CertifierIdNumber;
        /**
         * The three Certifier photo fields are Strings, stored as given; the class loads and
         * checks nothing.
         */
        private String CertifierFrontPhoto;
        private String CertifierBackPhoto;
        private String CertifierHoldingPhoto;
        /**
         * The only int in this class. It reads 0 when never set, and no values are checked or
         * named here.
         */
        private int VerifyStatus;
        /**
         * VerifyTime is a String, so its date format depends on whatever sets it; nothing here
         * parses it.
         */
        private String VerifyTime;
        private String Reason;
        /**
         * Spelled EnnterpriseLogo, and its getter and setter repeat that spelling, so a rename
         * must change the field and both accessors together.
         */
        private String EnnterpriseLogo;
        private String ShortName;
        /**
         * TeamDes, like the other text fields, is kept exactly as set, with no length limit or
         * trimming.
         */
        private String TeamDes;
        private String Province;
        private String City;
        private String District;
        private String Address;
        /**
         * FullAddress is stored on its own. Setting Province, City, District or Address does not
         * rebuild it, and setting it does not update them.
         */
        private String FullAddress;
        private String ImageCover;
        /**
         * ImageCover and VideoCover are both Strings here, whereas EnterAuthenBean types
         * VideoCover as Object.
         */
        private String VideoCover;
        /**
         * Images and Videos are single Strings here, unlike the Object-typed fields of the same
         * names in EnterAuthenBean.
         */
        private String Images;
        private String Videos;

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

        /**
         * Returns 0 when VerifyStatus was never set, so an explicit 0 can't be told apart from an
         * unset value.
         */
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

        public String getVideoCover() {
            return VideoCover;
        }

        public void setVideoCover(String VideoCover) {
            this.VideoCover = VideoCover;
        }

        public String getImages() {
            return Images;
        }

        public void setImages(String Images) {
            this.Images = Images;
        }

        public String getVideos() {
            return Videos;
        }

        public void setVideos(String Videos) {
            this.Videos = Videos;
        }
    }
}
