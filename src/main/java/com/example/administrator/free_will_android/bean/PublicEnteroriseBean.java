/*
 * Holds one response envelope whose body is a single enterprise record: the shared status and body
 * fields, then a BodyContentBean with the enterprise's details, a certifier's identity fields and
 * photo references, and a verification status, time and reason. Every field has one getter and one
 * setter and nothing is checked or derived, so the record holds exactly what was last set. Readers
 * must null-check getBodyContent() before reaching the record, since it starts as null.
 */
package com.example.administrator.free_will_android.bean;

/**
 * Default constructor only; reference fields begin null and ints at 0.
 */
public class PublicEnteroriseBean {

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

    /**
     * Static nested record, so it can be created without an outer envelope.
     */
    public static class BodyContentBean {

        private String Id;
        private String UserInfoId;
        private String EnterpriseName;
        /**
         * BusinessLicense and the three certifier photo fields are plain strings; nothing here
         * reads, fetches or validates what they name.
         */
        private String BusinessLicense;
        private String Industry;
        private String Scale;
        private String FinancingStage;
        private String CertifierName;
        private String CertifierPosition;
        /**
         * CertifierIdNumber is a String, so leading zeros and letters are kept as given; no format
         * check is made on set.
         */
        private String CertifierIdNumber;
        private String CertifierFrontPhoto;
        private String CertifierBackPhoto;
        private String CertifierHoldingPhoto;
        /**
         * VerifyStatus, VerifyTime and Reason are independent: setting the status to any int
         * leaves the time and reason unchanged, so a caller updating one must set the others
         * itself.
         */
        private int VerifyStatus;
        private String VerifyTime;
        private String Reason;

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
    }
}
