/*
 * Holds one response envelope whose body is a single record: the status code, message, body
 * length, duration and body type at the top, then a BodyContentBean with profile, job-preference,
 * salary, working-time, location and gender fields, plus three lists of nested skill, education
 * and work entries. Every class is a plain mutable holder: fields are private, each has one getter
 * and one setter, and no method validates, converts or derives anything. A reader walks the data
 * top-down, from getBodyContent() to a list and then to each element, and must check each step for
 * null, since a reference field stays null until its setter runs. The same six envelope fields are
 * declared again in the other response beans here, with no shared supertype, so envelope handling
 * is written per class.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

/**
 * No constructor is declared, so Java supplies a public no-argument one and an instance starts
 * with CodeStatus 0, BodyLength 0, DurationLength 0.0 and every reference field null.
 */
public class PersonneliinfoBean {

    /**
     * Kept as a raw int; no method here maps it to success or failure, so callers compare it
     * against whatever values they expect.
     */
    private int CodeStatus;
    private String Message;
    /**
     * BodyLength and DurationLength are stored exactly as given; nothing computes them from
     * BodyContent, so they can disagree with what the body actually holds.
     */
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    /**
     * A single nested record rather than a list; it is null until setBodyContent runs, so
     * getBodyContent() may return null.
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

    /**
     * Returns the stored reference itself, so changes made through the returned object show up in
     * this envelope.
     */
    public BodyContentBean getBodyContent() {
        return BodyContent;
    }

    public void setBodyContent(BodyContentBean BodyContent) {
        this.BodyContent = BodyContent;
    }

    /**
     * A static nested class, so it can be created on its own with new
     * PersonneliinfoBean.BodyContentBean(), without an enclosing envelope instance.
     */
    public static class BodyContentBean {

        private String Id;
        private String UserInfoId;
        private String Profile;
        private String Name;
        private String SelfIntroduction;
        /**
         * JobPosition, WorkingHours and JobMode each have a matching Text field stored separately;
         * setting one never updates its partner, so a caller changing a code must set the text too
         * or the two will disagree.
         */
        private String JobPosition;
        private String JobPositionText;
        /**
         * SalaryMin, SalaryMax and SalaryRange are three independent fields: no check keeps min at
         * or below max and SalaryRange is not built from them, so setting min 5000 and max 8000
         * leaves SalaryRange at whatever it held before.
         */
        private int SalaryMin;
        private int SalaryMax;
        private String SalaryRange;
        /**
         * WorkTime is an int held apart from the string WorkingHours and its text form; neither is
         * derived from the other.
         */
        private int WorkTime;
        private String WorkingHours;
        private String WorkingHoursText;
        private String JobMode;
        private String JobModeText;
        /**
         * IsOpen is an int, not a boolean, so any int value is accepted; code testing it has to
         * decide for itself which values count as open.
         */
        private int IsOpen;
        /**
         * CreateDateTime and its Text twin are plain strings; nothing parses them, so a malformed
         * date is stored without error.
         */
        private String CreateDateTime;
        private String CreateDateTimeText;
        private String Education;
        private String WorkingYears;
        /**
         * Province, City, District and FullAddress are kept separately; FullAddress is not
         * assembled from the other three and is not checked against them.
         */
        private String Province;
        private String City;
        private String District;
        private String FullAddress;
        private String Gender;
        /**
         * The three lists are null until set, and each setter stores the caller's list object
         * itself, so later edits to that list are seen through the getter.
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

        public String getWorkingYears() {
            return WorkingYears;
        }

        public void setWorkingYears(String WorkingYears) {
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

        /**
         * Hands back the stored list, not a copy; null means setSkills never ran, while an empty
         * list means it ran with no entries, and callers iterating it must tell the two apart.
         */
        public List<SkillsBean> getSkills() {
            return Skills;
        }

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
         * One skill entry; ResumeInfoId is a plain string and nothing checks it against the
         * enclosing record's Id.
         */
        public static class SkillsBean {

            private String Id;
            private String ResumeInfoId;
            private String SkillName;
            /**
             * SortNo is only stored; no list here is sorted by it, so a caller wanting that order
             * must sort the list itself.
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
         * One education entry; Education and EducationText are again an unlinked code and text
         * pair.
         */
        public static class EducationalExperiencesBean {

            private String Id;
            private String ResumeInfoId;
            private String Education;
            private String EducationText;
            private String Specialty;
            private String SchoolName;
            /**
             * StartDate, EndDate, their Text forms and DateRange are five separate strings;
             * DateRange is not computed from the dates and no check keeps the start before the
             * end.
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
         * One work entry with the same date-field layout as the education entry, plus enterprise,
         * position and free-text content; the two entry classes share no supertype, so date
         * handling has to be written once for each.
         */
        public static class WorkExperiencesBean {

            private String Id;
            private String ResumeInfoId;
            private String EnterpriseName;
            private String PositionName;
            private String StartDate;
            private String EndDate;
            private String StartDateText;
            private String EndDateText;
            private String DateRange;
            private String WorkContent;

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

            /**
             * Returns DateRange exactly as set, which stays null if only the start and end dates
             * were filled in.
             */
            public String getDateRange() {
                return DateRange;
            }

            public void setDateRange(String DateRange) {
                this.DateRange = DateRange;
            }

            public String getWorkContent() {
                return WorkContent;
            }

            public void setWorkContent(String WorkContent) {
                this.WorkContent = WorkContent;
            }
        }
    }
}
