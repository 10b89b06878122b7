/*
 * Holds a counted list of personnel entries inside the same response envelope as the other beans.
 * BodyContent is one BodyContentBean that pairs a TotalCount with a List of ListBean entries. Each
 * entry carries profile text, job, salary, work schedule, education, location and gender fields,
 * plus a List of SkillsBean items. Values only pass through getters and setters, nothing is
 * computed or checked, and unset fields keep Java defaults.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

public class PersonnelListBean {

    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    /**
     * A single wrapper object rather than a list; callers reach the entries through
     * getBodyContent().getList(), which throws NullPointerException if BodyContent was never set.
     */
    private BodyContentBean BodyContent;

    public int getCodeStatus() {
        return CodeStatus;
    }

    public void setCodeStatus(int codeStatus) {
        CodeStatus = codeStatus;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getBodyLength() {
        return BodyLength;
    }

    public void setBodyLength(int bodyLength) {
        BodyLength = bodyLength;
    }

    public double getDurationLength() {
        return DurationLength;
    }

    public void setDurationLength(double durationLength) {
        DurationLength = durationLength;
    }

    public String getBodyType() {
        return BodyType;
    }

    public void setBodyType(String bodyType) {
        BodyType = bodyType;
    }

    public BodyContentBean getBodyContent() {
        return BodyContent;
    }

    public void setBodyContent(BodyContentBean bodyContent) {
        BodyContent = bodyContent;
    }

    /**
     * Static nested type, distinct from the same-named classes in the other two beans.
     */
    public static class BodyContentBean {

        /**
         * TotalCount is stored apart from List and is never set from List.size(), so a TotalCount
         * of 40 with 10 entries in List, for example, is a valid state here.
         */
        private int TotalCount;
        /**
         * The field is named List, like the imported type; Java keeps field and type names apart
         * by context, so List<ListBean> in a declaration still means java.util.List, while a bare
         * List in an expression means this field.
         */
        private List<ListBean> List;

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int totalCount) {
            TotalCount = totalCount;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this bean; it is null
         * until setList is called.
         */
        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> list) {
            List = list;
        }

        /**
         * One personnel entry; static, so it is created without any BodyContentBean instance.
         */
        public static class ListBean {

            private String Id;
            private String UserInfoId;
            private String Profile;
            private String Name;
            private String SelfIntroduction;
            private String JobPosition;
            /**
             * JobPosition, Education, WorkingHours and JobMode each sit beside a separate Text
             * string; the pairs are never linked here, so updating one field leaves its partner
             * unchanged.
             */
            private String JobPositionText;
            /**
             * SalaryMin and SalaryMax are ints with no check that SalaryMin is at most SalaryMax,
             * and SalaryRange is a separate string not built from them.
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
             * IsOpen is an int flag; any int is stored, and an unset value reads as 0.
             */
            private int IsOpen;
            private String CreateDateTime;
            private String CreateDateTimeText;
            private String Education;
            private String EducationText;
            /**
             * WorkingYears is an int; when unset it reads as 0, which looks the same as an
             * explicit 0.
             */
            private int WorkingYears;
            private String Province;
            private String City;
            private String District;
            /**
             * FullAddress is kept apart from Province, City and District and is not assembled from
             * them here.
             */
            private String FullAddress;
            private String Gender;
            /**
             * EducationalExperiences and WorkExperiences are typed Object, so the caller must
             * check whatever is stored with instanceof and cast it before use.
             */
            private Object EducationalExperiences;
            private Object WorkExperiences;
            /**
             * Skills keeps entries in the order they were set; the SortNo on each item is not used
             * here to order them.
             */
            private List<SkillsBean> Skills;

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public String getUserInfoId() {
                return UserInfoId;
            }

            public void setUserInfoId(String userInfoId) {
                UserInfoId = userInfoId;
            }

            public String getProfile() {
                return Profile;
            }

            public void setProfile(String profile) {
                Profile = profile;
            }

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }

            public String getSelfIntroduction() {
                return SelfIntroduction;
            }

            public void setSelfIntroduction(String selfIntroduction) {
                SelfIntroduction = selfIntroduction;
            }

            public String getJobPosition() {
                return JobPosition;
            }

            public void setJobPosition(String jobPosition) {
                JobPosition = jobPosition;
            }

            public String getJobPositionText() {
                return JobPositionText;
            }

            public void setJobPositionText(String jobPositionText) {
                JobPositionText = jobPositionText;
            }

            public int getSalaryMin() {
                return SalaryMin;
            }

            public void setSalaryMin(int salaryMin) {
                SalaryMin = salaryMin;
            }

            public int getSalaryMax() {
                return SalaryMax;
            }

            public void setSalaryMax(int salaryMax) {
                SalaryMax = salaryMax;
            }

            public String getSalaryRange() {
                return SalaryRange;
            }

            public void setSalaryRange(String salaryRange) {
                SalaryRange = salaryRange;
            }

            public int getWorkTime() {
                return WorkTime;
            }

            public void setWorkTime(int workTime) {
                WorkTime = workTime;
            }

            public String getWorkingHours() {
                return WorkingHours;
            }

            public void setWorkingHours(String workingHours) {
                WorkingHours = workingHours;
            }

            public String getWorkingHoursText() {
                return WorkingHoursText;
            }

            public void setWorkingHoursText(String workingHoursText) {
                WorkingHoursText = workingHoursText;
            }

            public String getJobMode() {
                return JobMode;
            }

            public void setJobMode(String jobMode) {
                JobMode = jobMode;
            }

            public String getJobModeText() {
                return JobModeText;
            }

            public void setJobModeText(String jobModeText) {
                JobModeText = jobModeText;
            }

            public int getIsOpen() {
                return IsOpen;
            }

            public void setIsOpen(int isOpen) {
                IsOpen = isOpen;
            }

            public String getCreateDateTime() {
                return CreateDateTime;
            }

            public void setCreateDateTime(String createDateTime) {
                CreateDateTime = createDateTime;
            }

            public String getCreateDateTimeText() {
                return CreateDateTimeText;
            }

            public void setCreateDateTimeText(String createDateTimeText) {
                CreateDateTimeText = createDateTimeText;
            }

            public String getEducation() {
                return Education;
            }

            public void setEducation(String education) {
                Education = education;
            }

            public String getEducationText() {
                return EducationText;
            }

            public void setEducationText(String educationText) {
                EducationText = educationText;
            }

            public int getWorkingYears() {
                return WorkingYears;
            }

            public void setWorkingYears(int workingYears) {
                WorkingYears = workingYears;
            }

            public String getProvince() {
                return Province;
            }

            public void setProvince(String province) {
                Province = province;
            }

            public String getCity() {
                return City;
            }

            public void setCity(String city) {
                City = city;
            }

            public String getDistrict() {
                return District;
            }

            public void setDistrict(String district) {
                District = district;
            }

            public String getFullAddress() {
                return FullAddress;
            }

            public void setFullAddress(String fullAddress) {
                FullAddress = fullAddress;
            }

            public String getGender() {
                return Gender;
            }

            public void setGender(String gender) {
                Gender = gender;
            }

            /**
             * Returns the stored value as Object with no type information; a cast to the wrong
             * type fails with ClassCastException at the caller.
             */
            public Object getEducationalExperiences() {
                return EducationalExperiences;
            }

            public void setEducationalExperiences(Object educationalExperiences) {
                EducationalExperiences = educationalExperiences;
            }

            public Object getWorkExperiences() {
                return WorkExperiences;
            }

            public void setWorkExperiences(Object workExperiences) {
                WorkExperiences = workExperiences;
            }

            public List<SkillsBean> getSkills() {
                return Skills;
            }

            /**
             * Stores the given list reference, so later edits to that list appear in getSkills.
             */
            public void setSkills(List<SkillsBean> skills) {
                Skills = skills;
            }

            /**
             * One skill of an entry; static, with its own ResumeInfoId field that is not checked
             * against the Id of the enclosing entry.
             */
            public static class SkillsBean {

                private String Id;
                private String ResumeInfoId;
                private String SkillName;
                /**
                 * SortNo is an int with no uniqueness or range check, so two skills may share a
                 * number.
                 */
                private int SortNo;

                public String getId() {
                    return Id;
                }

                public void setId(String id) {
                    Id = id;
                }

                public String getResumeInfoId() {
                    return ResumeInfoId;
                }

                public void setResumeInfoId(String resumeInfoId) {
                    ResumeInfoId = resumeInfoId;
                }

                public String getSkillName() {
                    return SkillName;
                }

                public void setSkillName(String skillName) {
                    SkillName = skillName;
                }

                public int getSortNo() {
                    return SortNo;
                }

                public void setSortNo(int sortNo) {
                    SortNo = sortNo;
                }
            }
        }
    }
}
