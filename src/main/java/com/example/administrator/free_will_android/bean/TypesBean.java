/*
 * Holds a reply whose single body groups four option lists: positions, education entries,
 * work-experience ranges and salary ranges. Each list element is its own nested type with plain
 * getters and setters, and nothing here builds, filters or links the lists. Positions carry
 * ParentId and Rank, so the data can describe a hierarchy, but the class never resolves it. The
 * two kinds of range keep their bounds as strings. All lists are null until set and are returned
 * by reference.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

public class TypesBean {

    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    /**
     * BodyContent is one object, not a list; the four lists inside it are set separately.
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
         * Each list is independent, so one being null or empty says nothing about the others.
         */
        private List<PositionDataBean> PositionData;
        private List<EducationDataBean> EducationData;
        private List<WorkExpDataBean> WorkExpData;
        private List<SalaryDataBean> SalaryData;

        public List<PositionDataBean> getPositionData() {
            return PositionData;
        }

        public void setPositionData(List<PositionDataBean> PositionData) {
            this.PositionData = PositionData;
        }

        public List<EducationDataBean> getEducationData() {
            return EducationData;
        }

        public void setEducationData(List<EducationDataBean> EducationData) {
            this.EducationData = EducationData;
        }

        public List<WorkExpDataBean> getWorkExpData() {
            return WorkExpData;
        }

        public void setWorkExpData(List<WorkExpDataBean> WorkExpData) {
            this.WorkExpData = WorkExpData;
        }

        public List<SalaryDataBean> getSalaryData() {
            return SalaryData;
        }

        public void setSalaryData(List<SalaryDataBean> SalaryData) {
            this.SalaryData = SalaryData;
        }

        /**
         * One position node. ParentId refers to another node's Id by value only, and nothing
         * checks that the parent exists.
         */
        public static class PositionDataBean {

            private String Id;
            private String PositionName;
            private int SortNo;
            private String ParentId;
            /**
             * Rank is a plain int and is not checked against how deep the ParentId chain goes.
             */
            private int Rank;
            /**
             * SubLevelList is typed Object and kept untyped, so a caller must check its runtime
             * type before iterating it.
             */
            private Object SubLevelList;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getPositionName() {
                return PositionName;
            }

            public void setPositionName(String PositionName) {
                this.PositionName = PositionName;
            }

            public int getSortNo() {
                return SortNo;
            }

            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }

            public String getParentId() {
                return ParentId;
            }

            public void setParentId(String ParentId) {
                this.ParentId = ParentId;
            }

            public int getRank() {
                return Rank;
            }

            public void setRank(int Rank) {
                this.Rank = Rank;
            }

            public Object getSubLevelList() {
                return SubLevelList;
            }

            public void setSubLevelList(Object SubLevelList) {
                this.SubLevelList = SubLevelList;
            }
        }

        /**
         * One education option. ParamType is a bare int, and this class gives no meaning to
         * particular values.
         */
        public static class EducationDataBean {

            private String Id;
            private String ParamName;
            private int SortNo;
            private int ParamType;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getParamName() {
                return ParamName;
            }

            public void setParamName(String ParamName) {
                this.ParamName = ParamName;
            }

            public int getSortNo() {
                return SortNo;
            }

            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }

            public int getParamType() {
                return ParamType;
            }

            public void setParamType(int ParamType) {
                this.ParamType = ParamType;
            }
        }

        public static class WorkExpDataBean {

            /**
             * min and max are strings, so numeric comparison needs parsing first. Nothing checks
             * that either is present or that min is at most max; for example, min "5" with max "3"
             * is stored as is.
             */
            private String min;
            private String max;
            private String id;
            private String text;

            public String getMin() {
                return min;
            }

            public void setMin(String min) {
                this.min = min;
            }

            public String getMax() {
                return max;
            }

            public void setMax(String max) {
                this.max = max;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }

        /**
         * Holds the same string bounds as WorkExpDataBean but has no id field, so entries carry no
         * identifier of their own. text is stored separately from min and max and is never built
         * from them.
         */
        public static class SalaryDataBean {

            private String min;
            private String max;
            private String text;

            public String getMin() {
                return min;
            }

            public void setMin(String min) {
                this.min = min;
            }

            public String getMax() {
                return max;
            }

            public void setMax(String max) {
                this.max = max;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
