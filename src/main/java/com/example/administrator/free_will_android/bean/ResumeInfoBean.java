/*
 * Holds one resume response as plain values: an outer envelope with a status code, message, body
 * length, duration and body type. The envelope wraps a single resume body, which carries lists of
 * skills, educational experiences and work experiences. Every member is a private field with a
 * getter that returns it and a setter that stores the given value. Nothing is validated, copied or
 * derived. There is no constructor logic, so until a setter runs every field keeps its Java
 * default. The nested classes are static, so each can be created without an outer instance.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

/**
 * Top-level envelope. Its fields start at Java defaults: 0 for CodeStatus and BodyLength, 0.0 for
 * DurationLength, and null for Message, BodyType and BodyContent. A reader therefore cannot tell
 * an unset status from a stored 0 by this object alone.
 */
public class ResumeInfoBean {

    private int CodeStatus;
    private String Message;
    private int BodyLength;
    /**
     * DurationLength is a double while BodyLength is an int; nothing here ties the two together or
     * checks that either is non-negative.
     */
    private double DurationLength;
    private String BodyType;
    /**
     * A single nested object, not a list; it stays null until setBodyContent runs, so callers
     * reading resume fields must check getBodyContent() for null first.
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
     * Stores the given reference as is, so later changes made through that same object are visible
     * through getBodyContent(); passing null clears the body.
     */
    public void setBodyContent(BodyContentBean BodyContent) {
        this.BodyContent = BodyContent;
    }

    /**
     * Resume body. Several facts appear twice, once as a raw value and once as a Text string:
     * JobPosition/JobPositionText, WorkingHours/WorkingHoursText, JobMode/JobModeText,
     * Education/EducationText and CreateDateTime/CreateDateTimeText. Each pair is two independent
     * fields, so setting one never updates the other.
     */
    public static class BodyContentBean {

        private String Id;
        private String UserInfoId;
        private String Profile;
        private String Name;
        private String SelfIntroduction;
        private String JobPosition;
        private String JobPositionText;
        /**
         * SalaryMin and SalaryMax are plain ints and SalaryRange is a separate String. No code
         * here derives the range from the two bounds or checks that SalaryMin is not above
         * SalaryMax, so setting 8000 and then 5000 is stored unchanged.
         */
        private int SalaryMin;
        private int SalaryMax;
        private String SalaryRange;
        private int WorkTime;
        private String WorkingHours;
        private String WorkingHoursText;
        private String JobMode;
        private String JobModeText;
        /**
         * IsOpen, IsComplete and IsShare are ints rather than booleans; they default to 0 and
         * accept any int value, since no setter restricts them.
         */
        private int IsOpen;
        /**
         * Kept as an unparsed String; ordering or comparing resumes by creation time needs parsing
         * by the caller.
         */
        private String CreateDateTime;
        private String CreateDateTimeText;
        private String Education;
        private String EducationText;
        /**
         * Defaults to 0, so a resume that never had this set reads the same as one with zero
         * years.
         */
        private int WorkingYears;
        private String Province;
        private String City;
        private String District;
        private String FullAddress;
        private String Gender;
        private int IsComplete;
        private int IsShare;
        /**
         * The three lists stay null until their setters run. An absent list and an empty list are
         * different values here, so loops over getSkills(), getEducationalExperiences() or
         * getWorkExperiences() need a null check.
         */
        private List<SkillsBean> Skills;
        private List<EducationalExperiencesBean> EducationalExperiences;
        private List<WorkExperiencesBean> WorkExperiences;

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

        public String getProfile() {
            return Profile;
        }

        public void setProfile(String Profile) {
            this.Profile = Profile;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getSelfIntroduction() {
            return SelfIntroduction;
        }

        public void setSelfIntroduction(String SelfIntroduction) {
            this.SelfIntroduction = SelfIntroduction;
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

        public int getWorkTime() {
            return WorkTime;
        }

        public void setWorkTime(int WorkTime) {
            this.WorkTime = WorkTime;
        }

        public String getWorkingHours() {
            return WorkingHours;
        }

        public void setWorkingHours(String WorkingHours) {
            this.WorkingHours = WorkingHours;
        }

        public String getWorkingHoursText() {
            return WorkingHoursText;
        }

        public void setWorkingHoursText(String WorkingHoursText) {
            this.WorkingHoursText = WorkingHoursText;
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

        public int getIsOpen() {
            return IsOpen;
        }

        public void setIsOpen(int IsOpen) {
            this.IsOpen = IsOpen;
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

        public int getWorkingYears() {
            return WorkingYears;
        }

        public void setWorkingYears(int WorkingYears) {
            this.WorkingYears = WorkingYears;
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

        public String getFullAddress() {
            return FullAddress;
        }

        public void setFullAddress(String FullAddress) {
            this.FullAddress = FullAddress;
        }

        public String getGender() {
            return Gender;
        }

        public void setGender(String Gender) {
            this.Gender = Gender;
        }

        public int getIsComplete() {
            return IsComplete;
        }

        public void setIsComplete(int IsComplete) {
            this.IsComplete = IsComplete;
        }

        public int getIsShare() {
            return IsShare;
        }

        public void setIsShare(int IsShare) {
            this.IsShare = IsShare;
        }

        /**
         * Returns the stored list itself, so adding or removing items through the result changes
         * this bean's contents.
         */
        public List<SkillsBean> getSkills() {
            return Skills;
        }

        /**
         * Keeps the caller's list by reference, not a copy; the caller and this bean share it
         * afterwards.
         */
        public void setSkills(List<SkillsBean> Skills) {
            this.Skills = Skills;
        }

        public List<EducationalExperiencesBean> getEducationalExperiences() {
            return EducationalExperiences;
        }

        public void setEducationalExperiences(List<EducationalExperiencesBean> EducationalExperiences) {
            this.EducationalExperiences = EducationalExperiences;
        }

        public List<WorkExperiencesBean> getWorkExperiences() {
            return WorkExperiences;
        }

        public void setWorkExperiences(List<WorkExperiencesBean> WorkExperiences) {
            this.WorkExperiences = WorkExperiences;
        }

        /**
         * One skill entry; ResumeInfoId is stored as given and nothing checks that it equals the
         * enclosing resume's Id.
         */
        public static class SkillsBean {

            private String Id;
            private String ResumeInfoId;
            private String SkillName;
            /**
             * Nothing in this class sorts Skills by SortNo. The list keeps the order it was given
             * in, so any display order by SortNo has to be applied by the caller.
             */
            private int SortNo;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getResumeInfoId() {
                return ResumeInfoId;
            }

            public void setResumeInfoId(String ResumeInfoId) {
                this.ResumeInfoId = ResumeInfoId;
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

        /**
         * One education entry; like the resume body it pairs Education with EducationText and each
         * date with its Text form, all stored independently.
         */
        public static class EducationalExperiencesBean {

            private String Id;
            private String ResumeInfoId;
            private String Education;
            private String EducationText;
            private String SchoolName;
            private String Specialty;
            /**
             * StartDate and EndDate are Strings with no parsing or ordering check, so an EndDate
             * before StartDate is kept as is; DateRange is not built from them here.
             */
            private String StartDate;
            private String EndDate;
            private String StartDateText;
            private String EndDateText;
            private String DateRange;
            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getResumeInfoId() {
                return ResumeInfoId;
            }

            public void setResumeInfoId(String ResumeInfoId) {
                this.ResumeInfoId = ResumeInfoId;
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

            public String getSpecialty() {
                return Specialty;
            }

            public void setSpecialty(String Specialty) {
                this.Specialty = Specialty;
            }

            public String getSchoolName() {
                return SchoolName;
            }

            public void setSchoolName(String SchoolName) {
                this.SchoolName = SchoolName;
            }

            public String getStartDate() {
                return StartDate;
            }

            public void setStartDate(String StartDate) {
                this.StartDate = StartDate;
            }

            public String getEndDate() {
                return EndDate;
            }

            public void setEndDate(String EndDate) {
                this.EndDate = EndDate;
            }

            public String getStartDateText() {
                return StartDateText;
            }

            public void setStartDateText(String StartDateText) {
                this.StartDateText = StartDateText;
            }

            public String getEndDateText() {
                return EndDateText;
            }

            public void setEndDateText(String EndDateText) {
                this.EndDateText = EndDateText;
            }

            public String getDateRange() {
                return DateRange;
            }

            public void setDateRange(String DateRange) {
                this.DateRange = DateRange;
            }
        }

        /**
         * One work entry with the same date fields as an education entry (StartDate, EndDate,
         * their Text forms and DateRange), none derived from the others, plus free-text
         * WorkContent.
         */
        public static class WorkExperiencesBean {

            private String Id;
            private String ResumeInfoId;
            private String EnterpriseName;
            private String PositionName;
            private String WorkContent;
            private String StartDate;
            private String EndDate;
            private String StartDateText;
            private String EndDateText;
            private String DateRange;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getResumeInfoId() {
                return ResumeInfoId;
            }

            public void setResumeInfoId(String ResumeInfoId) {
                this.ResumeInfoId = ResumeInfoId;
            }

            public String getEnterpriseName() {
                return EnterpriseName;
            }

            public void setEnterpriseName(String EnterpriseName) {
                this.EnterpriseName = EnterpriseName;
            }

            public String getPositionName() {
                return PositionName;
            }

            public void setPositionName(String PositionName) {
                this.PositionName = PositionName;
            }

            public String getStartDate() {
                return StartDate;
            }

            public void setStartDate(String StartDate) {
                this.StartDate = StartDate;
            }

            public String getEndDate() {
                return EndDate;
            }

            public void setEndDate(String EndDate) {
                this.EndDate = EndDate;
            }

            public String getStartDateText() {
                return StartDateText;
            }

            public void setStartDateText(String StartDateText) {
                this.StartDateText = StartDateText;
            }

            public String getEndDateText() {
                return EndDateText;
            }

            public void setEndDateText(String EndDateText) {
                this.EndDateText = EndDateText;
            }

            public String getDateRange() {
                return DateRange;
            }

            public void setDateRange(String DateRange) {
                this.DateRange = DateRange;
            }

            public String getWorkContent() {
                return WorkContent;
            }

            /**
             * The parameter is lower-case, so the bare WorkContent on the left resolves to the
             * field. Renaming the parameter to WorkContent would make this line assign the
             * parameter to itself and leave the field unchanged.
             */
            public void setWorkContent(String workContent) {
                WorkContent = workContent;
            }
        }
    }
}
