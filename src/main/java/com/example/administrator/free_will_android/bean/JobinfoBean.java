/*
 * Holds a response envelope of status code, message, body length, duration and body type, wrapped
 * around a body that groups a user record, an enterprise record and a job record with its list of
 * skills. The nested classes are static, so each can be built and filled on its own and then
 * linked in by calling the parent's setter. Every class is a plain holder: private fields reached
 * through accessors that store and return values as given, with no checks, copying or derived
 * values. Nothing ties one field to another, so keeping related fields consistent rests wholly on
 * whoever fills them.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

/**
 * The outer envelope has five scalar fields and a body reference, all independent of each other.
 * No method here combines them, so a caller that wants to know whether a body is usable has to
 * read CodeStatus and BodyContent itself.
 */
public class JobinfoBean {

    /**
     * An unset int field reads as 0, so a response that never supplied a status cannot be told
     * apart from one whose status was explicitly 0.
     */
    private int CodeStatus;
    private String Message;
    private int BodyLength;
    /**
     * Stored as a double while BodyLength is an int; no unit is fixed here and nothing relates the
     * two values.
     */
    private double DurationLength;
    private String BodyType;
    /**
     * Starts as null and stays null until setBodyContent is called, so a chain such as
     * getBodyContent().getJobInfo() throws NullPointerException on an envelope whose body was
     * never set.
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
     * Keeps the passed object itself, not a copy, so later changes made through the caller's
     * reference also show up through getBodyContent.
     */
    public void setBodyContent(BodyContentBean BodyContent) {
        this.BodyContent = BodyContent;
    }

    /**
     * Static nested class, so it needs no JobinfoBean instance to be created. It shares its simple
     * name with the nested BodyContentBean classes of the other beans, which are unrelated types,
     * so code that uses more than one must qualify the name.
     */
    public static class BodyContentBean {

        /**
         * The three sibling references are set independently and any of them may be null; nothing
         * here checks that the user, enterprise and job records belong together.
         */
        private UserInfoBean UserInfo;
        private EnterpriseInfoBean EnterpriseInfo;
        private JobInfoBean JobInfo;

        public UserInfoBean getUserInfo() {
            return UserInfo;
        }

        public void setUserInfo(UserInfoBean UserInfo) {
            this.UserInfo = UserInfo;
        }

        public EnterpriseInfoBean getEnterpriseInfo() {
            return EnterpriseInfo;
        }

        public void setEnterpriseInfo(EnterpriseInfoBean EnterpriseInfo) {
            this.EnterpriseInfo = EnterpriseInfo;
        }

        public JobInfoBean getJobInfo() {
            return JobInfo;
        }

        public void setJobInfo(JobInfoBean JobInfo) {
            this.JobInfo = JobInfo;
        }

        /**
         * Flat user record of strings and ints. Every field has one getter and one setter that
         * pass the value through unchanged, so a null or empty string set here comes back exactly
         * as it went in.
         */
        public static class UserInfoBean {

            private String Id;
            private int UserNo;
            private String MobileNumber;
            private String Passsword;
            private String WeixinId;
            private String QQId;
            private String WeiboId;
            private String NickName;
            private String Gender;
            private String ProfilePicture;
            private String Sign;
            /**
             * Dates and times in this class are kept as raw strings. No parsing or format check
             * happens here, so any text is accepted and returned verbatim.
             */
            private String BirthDay;
            private String Email;
            /**
             * Flag-like fields are ints rather than booleans, so any integer can be stored;
             * nothing limits them to 0 and 1, and an unset one reads as 0.
             */
            private int IsVerified;
            private int IsExpert;
            private int IsEnterpriseVerified;
            /**
             * Stored as a bare int with no unit or conversion here; an unset value reads as 0.
             */
            private int ExprieTime;
            private String Token;
            private int IsFirstLogin;
            private int IsToLiveUser;
            private String CreateDateTime;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public int getUserNo() {
                return UserNo;
            }

            public void setUserNo(int UserNo) {
                this.UserNo = UserNo;
            }

            public String getMobileNumber() {
                return MobileNumber;
            }

            public void setMobileNumber(String MobileNumber) {
                this.MobileNumber = MobileNumber;
            }

            public String getPasssword() {
                return Passsword;
            }

            public void setPasssword(String Passsword) {
                this.Passsword = Passsword;
            }

            public String getWeixinId() {
                return WeixinId;
            }

            public void setWeixinId(String WeixinId) {
                this.WeixinId = WeixinId;
            }

            public String getQQId() {
                return QQId;
            }

            public void setQQId(String QQId) {
                this.QQId = QQId;
            }

            public String getWeiboId() {
                return WeiboId;
            }

            public void setWeiboId(String WeiboId) {
                this.WeiboId = WeiboId;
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

            public String getSign() {
                return Sign;
            }

            public void setSign(String Sign) {
                this.Sign = Sign;
            }

            public String getBirthDay() {
                return BirthDay;
            }

            public void setBirthDay(String BirthDay) {
                this.BirthDay = BirthDay;
            }

            public String getEmail() {
                return Email;
            }

            public void setEmail(String Email) {
                this.Email = Email;
            }

            public int getIsVerified() {
                return IsVerified;
            }

            public void setIsVerified(int IsVerified) {
                this.IsVerified = IsVerified;
            }

            public int getIsExpert() {
                return IsExpert;
            }

            public void setIsExpert(int IsExpert) {
                this.IsExpert = IsExpert;
            }

            public int getIsEnterpriseVerified() {
                return IsEnterpriseVerified;
            }

            public void setIsEnterpriseVerified(int IsEnterpriseVerified) {
                this.IsEnterpriseVerified = IsEnterpriseVerified;
            }

            public int getExprieTime() {
                return ExprieTime;
            }

            public void setExprieTime(int ExprieTime) {
                this.ExprieTime = ExprieTime;
            }

            public String getToken() {
                return Token;
            }

            public void setToken(String Token) {
                this.Token = Token;
            }

            public int getIsFirstLogin() {
                return IsFirstLogin;
            }

            public void setIsFirstLogin(int IsFirstLogin) {
                this.IsFirstLogin = IsFirstLogin;
            }

            public int getIsToLiveUser() {
                return IsToLiveUser;
            }

            public void setIsToLiveUser(int IsToLiveUser) {
                this.IsToLiveUser = IsToLiveUser;
            }

            public String getCreateDateTime() {
                return CreateDateTime;
            }

            public void setCreateDateTime(String CreateDateTime) {
                this.CreateDateTime = CreateDateTime;
            }
        }

        /**
         * Enterprise record; like the user record it only stores values, with VerifyStatus as its
         * single int and every other field a string.
         */
        public static class EnterpriseInfoBean {

            private String Id;
            /**
             * Held as a plain string; nothing here compares it with UserInfoBean.Id in the same
             * body, so the two can disagree without any error.
             */
            private String UserInfoId;
            private String EnterpriseName;
            private String BusinessLicense;
            private String Industry;
            private String IndustryName;
            private String Scale;
            private String FinancingStage;
            private String CertifierName;
            private String CertifierPosition;
            private String CertifierIdNumber;
            private String CertifierFrontPhoto;
            private String CertifierBackPhoto;
            private String CertifierHoldingPhoto;
            /**
             * No set of allowed values is defined in this class, so any int is accepted, and an
             * unset status reads as 0.
             */
            private int VerifyStatus;
            private String VerifyTime;
            /**
             * Reason and VerifyTime sit beside VerifyStatus but are set separately, so nothing
             * here guarantees they are present or empty for any given status.
             */
            private String Reason;
            private String EnnterpriseLogo;
            private String ShortName;
            private String TeamDes;
            private String Province;
            private String City;
            private String District;
            private String Address;
            /**
             * FullAddress is its own field. It is not assembled from Province, City, District and
             * Address here, so it can differ from them.
             */
            private String FullAddress;
            private String ImageCover;
            private String VideoCover;
            /**
             * Images and Videos are single strings, not lists like the job's skills; if they hold
             * several items, splitting them apart is left to the code that reads them.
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

        /**
         * Job record. The class name differs from the outer JobinfoBean only in the case of one
         * letter, and the two are separate types.
         */
        public static class JobInfoBean {

            private String Id;
            /**
             * Another plain string link, with no check against EnterpriseInfoBean.Id in the same
             * body.
             */
            private String EnterpriseInfoId;
            private String JobName;
            /**
             * Several fields come in pairs of a value and a matching Text field: position, mode,
             * experience, education, working hours and creation time. Each half is stored
             * separately, and nothing here derives one from the other or keeps them in step.
             */
            private String JobPosition;
            private String JobPositionText;
            private String JobMode;
            private String JobModeText;
            /**
             * SalaryMin and SalaryMax are separate ints with no ordering check, so a min of 8000
             * with a max of 5000 is stored as is. SalaryRange is a third, independent string that
             * is never built from them.
             */
            private int SalaryMin;
            private int SalaryMax;
            private String SalaryRange;
            private String Experience;
            private String ExperienceText;
            private String Education;
            private String EducationText;
            private String WorkingHours;
            private String WorkingHoursText;
            private String JobDes;
            /**
             * Any int is accepted as a job status, and an unset one reads as 0.
             */
            private int JobStatus;
            private String CreateDateTime;
            private String CreateDateTimeText;
            /**
             * Null until setSkills is called, so callers must check before iterating; an empty
             * list and a missing list are different states here.
             */
            private List<SkillsBean> Skills;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getEnterpriseInfoId() {
                return EnterpriseInfoId;
            }

            public void setEnterpriseInfoId(String EnterpriseInfoId) {
                this.EnterpriseInfoId = EnterpriseInfoId;
            }

            public String getJobName() {
                return JobName;
            }

            public void setJobName(String JobName) {
                this.JobName = JobName;
            }

            public String getJobPosition() {
                return JobPosition;
            }

            public void setJobPosition(String JobPosition) {
                this.JobPosition = JobPosition;
            }

            public String getJobPositionText() {
                return JobPositionText;
            }

            public void setJobPositionText(String JobPositionText) {
                this.JobPositionText = JobPositionText;
            }

            public String getJobMode() {
                return JobMode;
            }

            public void setJobMode(String JobMode) {
                this.JobMode = JobMode;
            }

            public String getJobModeText() {
                return JobModeText;
            }

            public void setJobModeText(String JobModeText) {
                this.JobModeText = JobModeText;
            }

            public int getSalaryMin() {
                return SalaryMin;
            }

            public void setSalaryMin(int SalaryMin) {
                this.SalaryMin = SalaryMin;
            }

            public int getSalaryMax() {
                return SalaryMax;
            }

            public void setSalaryMax(int SalaryMax) {
                this.SalaryMax = SalaryMax;
            }

            public String getSalaryRange() {
                return SalaryRange;
            }

            public void setSalaryRange(String SalaryRange) {
                this.SalaryRange = SalaryRange;
            }

            public String getExperience() {
                return Experience;
            }

            public void setExperience(String Experience) {
                this.Experience = Experience;
            }

            public String getExperienceText() {
                return ExperienceText;
            }

            public void setExperienceText(String ExperienceText) {
                this.ExperienceText = ExperienceText;
            }

            public String getEducation() {
                return Education;
            }

            public void setEducation(String Education) {
                this.Education = Education;
            }

            public String getEducationText() {
                return EducationText;
            }

            public void setEducationText(String EducationText) {
                this.EducationText = EducationText;
            }

            /**
             * WorkingHours and WorkingHoursText have getters but no setters, so outside code can
             * read them but cannot assign them through a method. They stay null unless written by
             * means that set fields directly.
             */
            public String getWorkingHours() {
                return WorkingHours;
            }

            public String getWorkingHoursText() {
                return WorkingHoursText;
            }

            public String getJobDes() {
                return JobDes;
            }

            public void setJobDes(String JobDes) {
                this.JobDes = JobDes;
            }

            public int getJobStatus() {
                return JobStatus;
            }

            public void setJobStatus(int JobStatus) {
                this.JobStatus = JobStatus;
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

            /**
             * Returns the stored list itself, so adding, removing or reordering through the result
             * changes this bean's skills.
             */
            public List<SkillsBean> getSkills() {
                return Skills;
            }

            /**
             * Stores the caller's list reference, so from then on the caller and the bean share
             * one list.
             */
            public void setSkills(List<SkillsBean> Skills) {
                this.Skills = Skills;
            }

            /**
             * One skill entry; its fields carry no logic and the class needs no enclosing
             * instance.
             */
            public static class SkillsBean {

                /**
                 * A plain string, not checked against the Id of the JobInfoBean whose list holds
                 * this entry.
                 */
                private String JobInfoId;
                private String SkillName;
                /**
                 * SortNo is only stored, and the Skills list is not sorted by it anywhere here.
                 * List order and SortNo order can therefore differ: for example, entries with
                 * SortNo 2 then 1 stay in that order.
                 */
                private int SortNo;

                public String getJobInfoId() {
                    return JobInfoId;
                }

                public void setJobInfoId(String JobInfoId) {
                    this.JobInfoId = JobInfoId;
                }

                public String getSkillName() {
                    return SkillName;
                }

                public void setSkillName(String SkillName) {
                    this.SkillName = SkillName;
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
}
