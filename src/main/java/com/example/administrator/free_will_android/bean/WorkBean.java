/*
 * Models a response whose body is four lists of parameter items, for education, working hours,
 * experience and mode. Each element is typed as BaseWork, carrying an id, a name, a numeric type
 * and a sort number. The envelope and body classes only store and return references through
 * getters and setters. Four static subclasses of BaseWork are declared inside the body, one per
 * list name, and each overrides the same eight accessors by reading or writing the inherited
 * fields directly.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

public class WorkBean {

    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    /**
     * Null until set, and the four lists inside can each be null when absent.
     */
    private BodyContentBean BodyContent;

    /**
     * CodeStatus is a plain int; no success value is defined in this class.
     */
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
     * The list fields declare BaseWork as their element type, so each list holds whatever BaseWork
     * instances the caller or mapper puts there. Nothing ties a list to its matching subclass.
     */
    public static class BodyContentBean {
        /**
         * Item order is whatever the source supplies; nothing here sorts by SortNo.
         */
        private List<BaseWork> EducationData;
        private List<BaseWork> WorkingHoursData;
        private List<BaseWork> ExperienceData;
        private List<BaseWork> ModeData;

        /**
         * Getters return the stored list itself, so a caller that edits it changes this bean's
         * data.
         */
        public List<BaseWork> getModeData() {
            return ModeData;
        }

        /**
         * The lower-case parameter lets the bare field name resolve to the field. The caller's
         * list is stored by reference, not copied.
         */
        public void setModeData(List<BaseWork> modeData) {
            ModeData = modeData;
        }

        public List<BaseWork> getWorkingHoursData() {
            return WorkingHoursData;
        }

        public void setWorkingHoursData(List<BaseWork> workingHoursData) {
            WorkingHoursData = workingHoursData;
        }

        public List<BaseWork> getExperienceData() {
            return ExperienceData;
        }

        public void setExperienceData(List<BaseWork> experienceData) {
            ExperienceData = experienceData;
        }

        public List<BaseWork> getEducationData() {
            return EducationData;
        }

        public void setEducationData(List<BaseWork> educationData) {
            EducationData = educationData;
        }

        /**
         * Its accessors read and write the Id, ParamName, ParamType and SortNo fields declared in
         * BaseWork directly. Those fields must therefore stay visible to these nested classes;
         * making them private in BaseWork would break all four subclasses.
         */
        public static class EducationDataBean extends BaseWork {

            @Override
            public String getId() {
                return Id;
            }

            @Override
            public void setId(String Id) {
                this.Id = Id;
            }

            @Override
            public String getParamName() {
                return ParamName;
            }

            @Override
            public void setParamName(String ParamName) {
                this.ParamName = ParamName;
            }

            /**
             * ParamType is an int whose values are not interpreted here.
             */
            @Override
            public int getParamType() {
                return ParamType;
            }

            @Override
            public void setParamType(int ParamType) {
                this.ParamType = ParamType;
            }

            /**
             * SortNo is only stored; callers that want ordered items must sort on it themselves.
             */
            @Override
            public int getSortNo() {
                return SortNo;
            }

            @Override
            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }

        }

        /**
         * Same accessors and behaviour as EducationDataBean; only the class name differs.
         */
        public static class WorkingHoursDataBean extends BaseWork {

            @Override
            public String getId() {
                return Id;
            }

            @Override
            public void setId(String Id) {
                this.Id = Id;
            }

            @Override
            public String getParamName() {
                return ParamName;
            }

            @Override
            public void setParamName(String ParamName) {
                this.ParamName = ParamName;
            }

            @Override
            public int getParamType() {
                return ParamType;
            }

            @Override
            public void setParamType(int ParamType) {
                this.ParamType = ParamType;
            }

            @Override
            public int getSortNo() {
                return SortNo;
            }

            @Override
            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }
        }

        /**
         * Same accessors and behaviour as EducationDataBean; only the class name differs.
         */
        public static class ExperienceDataBean extends BaseWork {

            @Override
            public String getId() {
                return Id;
            }

            @Override
            public void setId(String Id) {
                this.Id = Id;
            }

            @Override
            public String getParamName() {
                return ParamName;
            }

            @Override
            public void setParamName(String ParamName) {
                this.ParamName = ParamName;
            }

            @Override
            public int getParamType() {
                return ParamType;
            }

            @Override
            public void setParamType(int ParamType) {
                this.ParamType = ParamType;
            }

            @Override
            public int getSortNo() {
                return SortNo;
            }

            @Override
            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }
        }

        /**
         * Same accessors and behaviour as EducationDataBean; only the class name differs.
         */
        public static class ModeDataBean extends BaseWork {

            @Override
            public String getId() {
                return Id;
            }

            @Override
            public void setId(String Id) {
                this.Id = Id;
            }

            @Override
            public String getParamName() {
                return ParamName;
            }

            @Override
            public void setParamName(String ParamName) {
                this.ParamName = ParamName;
            }

            @Override
            public int getParamType() {
                return ParamType;
            }

            @Override
            public void setParamType(int ParamType) {
                this.ParamType = ParamType;
            }

            @Override
            public int getSortNo() {
                return SortNo;
            }

            @Override
            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }
        }
    }
}
