/*
 * Holds a page of job listings: the shared status envelope wraps a TotalCount and a list of
 * ListBean entries. Each entry bundles the job itself (name, position, mode, salary bounds and
 * range, experience, education, description, status and creation time) with its enterprise, its
 * certifier, the posting user's profile, and a province, city and district location. Several
 * attributes come as a raw value plus a separate Text string, and the salary comes as both two
 * ints and a preformatted string. The class stores each of these on its own and derives nothing.
 * Setters accept any value including null, and getters return stored references, so lists are
 * shared rather than copied.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

public class JobListBean {

    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    /**
     * Null until set, so check it before reading TotalCount or the job list.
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

    public static class BodyContentBean {
        /**
         * Independent of List. Nothing keeps it equal to the list size, so paging code cannot
         * assume the two match.
         */
        private int TotalCount;
        /**
         * The field shares its name with java.util.List. Within this class a bare List in an
         * expression resolves to the field, while List in a type, such as the getter's return
         * type, still means the interface.
         */
        private List<ListBean> List;

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        public static class ListBean {
            /**
             * Id and EnterpriseInfoId are separate keys. Nothing here checks that EnterpriseInfoId
             * agrees with the EnterpriseName or certifier fields stored alongside it.
             */
            private String Id;
            private String EnterpriseInfoId;
            private String JobName;
            private String JobPosition;
            /**
             * JobPosition and JobPositionText are set independently, as are JobMode, Experience
             * and Education with their Text fields. Changing the raw value leaves the text
             * unchanged, so both setters are needed to keep them in step.
             */
            private String JobPositionText;
            private String JobMode;
            private String JobModeText;
            /**
             * SalaryMin and SalaryMax default to zero, and nothing enforces that SalaryMin is not
             * above SalaryMax. SalaryRange is its own string and is not rebuilt from them. For
             * example, setting SalaryMin to 8 and SalaryMax to 12 leaves SalaryRange null until it
             * is set too.
             */
            private int SalaryMin;
            private int SalaryMax;
            private String SalaryRange;
            private String Experience;
            private String ExperienceText;
            private String Education;
            private String EducationText;
            private String JobDes;
            /**
             * A plain int with no fixed set of values here. It reads zero when never set, which
             * looks the same as a stored zero.
             */
            private int JobStatus;
            private String CreateDateTime;
            /**
             * Like the other Text fields, CreateDateTimeText is not derived from CreateDateTime.
             */
            private String CreateDateTimeText;
            /**
             * UserInfoId, NickName, ProfilePicture and Gender sit in the same entry, but no code
             * here links them to each other. All are plain strings that may be null.
             */
            private String UserInfoId;
            private String EnterpriseName;
            private String CertifierName;
            private String CertifierPosition;
            private String Gender;
            /**
             * Province, City and District are three independent strings. Nothing checks that the
             * city lies in the province or that any of them is non-null.
             */
            private String Province;
            private String City;
            private String District;
            private String NickName;
            private String ProfilePicture;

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

            public String getGender() {
                return Gender;
            }

            /**
             * Gender is stored as a String, so any text is accepted, and nothing maps it to a
             * fixed set of values.
             */
            public void setGender(String Gender) {
                this.Gender = Gender;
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

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public String getProfilePicture() {
                return ProfilePicture;
            }

            public void setProfilePicture(String ProfilePicture) {
                this.ProfilePicture = ProfilePicture;
            }
        }
    }
}
