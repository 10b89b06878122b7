/*
 * Holds one response envelope whose body is a single position record: the shared status and body
 * fields, then a BodyContentBean with the job's name, codes, working hours, salary bounds,
 * requirements, description, status, creation time and a list of skills. Compared with the listing
 * row in PositionListBean, this record has no Text partner fields, no SalaryRange and no
 * enterprise details. Each class only stores and returns values; the skills list is null until set
 * and is returned without copying.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

/**
 * Default no-argument constructor; an instance starts with CodeStatus 0, DurationLength 0.0 and
 * BodyContent null.
 */
public class PublicpositionBean {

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
     * Static nested, so it can be built without an outer PublicpositionBean instance.
     */
    public static class BodyContentBean {

        private String Id;
        private String EnterpriseInfoId;
        private String JobName;
        private String JobPosition;
        private String JobMode;
        private String WorkingHours;
        /**
         * SalaryMin and SalaryMax are two ints with no order check; setting min 9000 and max 6000
         * is stored without error.
         */
        private int SalaryMin;
        private int SalaryMax;
        private String Experience;
        private String Education;
        private String JobDes;
        /**
         * JobStatus is a raw int; any value is accepted.
         */
        private int JobStatus;
        private String CreateDateTime;
        /**
         * Null until setSkills runs; the setter keeps the caller's list object itself, so later
         * edits to that list appear here.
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

        public String getJobMode() {
            return JobMode;
        }

        public void setJobMode(String JobMode) {
            this.JobMode = JobMode;
        }

        public String getWorkingHours() {
            return WorkingHours;
        }

        public void setWorkingHours(String WorkingHours) {
            this.WorkingHours = WorkingHours;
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

        public String getExperience() {
            return Experience;
        }

        public void setExperience(String Experience) {
            this.Experience = Experience;
        }

        public String getEducation() {
            return Education;
        }

        public void setEducation(String Education) {
            this.Education = Education;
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

        public List<SkillsBean> getSkills() {
            return Skills;
        }

        public void setSkills(List<SkillsBean> Skills) {
            this.Skills = Skills;
        }

        /**
         * Shares its simple name with the skill class nested in PersonneliinfoBean but is a
         * different type, with JobInfoId in place of Id and ResumeInfoId, so entries of one cannot
         * be passed where the other is expected.
         */
        public static class SkillsBean {

            private String JobInfoId;
            private String SkillName;
            /**
             * SortNo is only stored; the Skills list is not ordered by it anywhere in this class.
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
