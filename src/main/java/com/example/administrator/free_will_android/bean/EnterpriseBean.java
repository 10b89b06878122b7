/*
 * Holds enterprise option data: a status envelope (code, message, body length, duration and body
 * type) around a body of three lists. Industries form a typed two-level tree, with each
 * IndustrysBean carrying its own list of ChildBean entries, while Scale and FinancingStage are
 * flat string lists. Every class is a plain mutable holder. Setters store what they are given with
 * no checks, and getters return the same references, so a list passed in is shared with the caller
 * rather than copied.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

public class EnterpriseBean {
    /**
     * The primitive envelope fields start at zero and the reference fields at null until a setter
     * runs, so a reader cannot tell an unset CodeStatus from a real zero.
     */
    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    /**
     * Null until set, so check it before reaching into the industry, scale or financing lists.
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

    /**
     * Groups the three option lists. Each may be null or empty on its own, and nothing ties their
     * lengths or orders together.
     */
    public static class BodyContentBean {
        private List<IndustrysBean> Industrys;
        private List<String> Scale;
        private List<String> FinancingStage;

        public List<IndustrysBean> getIndustrys() {
            return Industrys;
        }

        public void setIndustrys(List<IndustrysBean> Industrys) {
            this.Industrys = Industrys;
        }

        public List<String> getScale() {
            return Scale;
        }

        public void setScale(List<String> Scale) {
            this.Scale = Scale;
        }

        public List<String> getFinancingStage() {
            return FinancingStage;
        }

        public void setFinancingStage(List<String> FinancingStage) {
            this.FinancingStage = FinancingStage;
        }

        /**
         * One top-level industry entry. SortNo is only stored, and nothing in these classes orders
         * the list by it.
         */
        public static class IndustrysBean {
            private String Id;
            private String IndustryName;
            private int SortNo;
            /**
             * ParentId and Id are separate strings. No code here checks that a child's ParentId
             * matches the Id of the IndustrysBean that holds it.
             */
            private String ParentId;
            /**
             * Holds the second level of the tree. The children are their own type, so a ChildBean
             * cannot hold a typed IndustrysBean or ChildBean list.
             */
            private List<ChildBean> Child;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getIndustryName() {
                return IndustryName;
            }

            public void setIndustryName(String IndustryName) {
                this.IndustryName = IndustryName;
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

            public List<ChildBean> getChild() {
                return Child;
            }

            public void setChild(List<ChildBean> Child) {
                this.Child = Child;
            }

            public static class ChildBean {
                private String Id;
                private String IndustryName;
                private int SortNo;
                private String ParentId;
                /**
                 * Typed as Object, so whatever is stored comes back untyped and a reader must
                 * check and cast it. getChild returns null if it was never set.
                 */
                private Object Child;

                public String getId() {
                    return Id;
                }

                public void setId(String Id) {
                    this.Id = Id;
                }

                public String getIndustryName() {
                    return IndustryName;
                }

                public void setIndustryName(String IndustryName) {
                    this.IndustryName = IndustryName;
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

                public Object getChild() {
                    return Child;
                }

                public void setChild(Object Child) {
                    this.Child = Child;
                }
            }
        }
    }
}
