/*
 * Holds a response whose BodyContent is a list of position entries nested three levels deep. Top
 * entries hold SubLevelListBeanX children, which hold SubLevelListBean children, whose own
 * SubLevelList is typed only as Object. Each level repeats Id, PositionName, SortNo, ParentId and
 * Rank with plain getters and setters. Nothing walks, sorts or validates the tree, so callers
 * navigate it by calling getSubLevelList() level by level with a null check at each step.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

public class SelectpositionBean {

    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    /**
     * Unlike the other response beans, BodyContent here is a List; it is null until set, and an
     * empty list and a missing one are different values.
     */
    private List<BodyContentBean> BodyContent;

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

    public List<BodyContentBean> getBodyContent() {
        return BodyContent;
    }

    public void setBodyContent(List<BodyContentBean> BodyContent) {
        this.BodyContent = BodyContent;
    }

    /**
     * Top level of the tree. ParentId and Rank are plain stored values; no code here checks that a
     * child's ParentId equals its parent's Id or that Rank matches the nesting depth.
     */
    public static class BodyContentBean {

        private String Id;
        private String PositionName;
        /**
         * SortNo is not used to order SubLevelList; children keep the order of the list passed to
         * the setter.
         */
        private int SortNo;
        private String ParentId;
        private int Rank;
        /**
         * Typed as SubLevelListBeanX, a different class from the top level, so an entry cannot be
         * moved between levels without copying its fields into the other type.
         */
        private List<SubLevelListBeanX> SubLevelList;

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

        public List<SubLevelListBeanX> getSubLevelList() {
            return SubLevelList;
        }

        public void setSubLevelList(List<SubLevelListBeanX> SubLevelList) {
            this.SubLevelList = SubLevelList;
        }

        /**
         * Middle level of the tree, with the same five scalar fields as the top level but children
         * of type SubLevelListBean.
         */
        public static class SubLevelListBeanX {

            private String Id;
            private String PositionName;
            private int SortNo;
            private String ParentId;
            private int Rank;
            private List<SubLevelListBean> SubLevelList;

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

            public List<SubLevelListBean> getSubLevelList() {
                return SubLevelList;
            }

            public void setSubLevelList(List<SubLevelListBean> SubLevelList) {
                this.SubLevelList = SubLevelList;
            }

            /**
             * Bottom level of the tree; it has the same scalar fields as the levels above but no
             * further nested class.
             */
            public static class SubLevelListBean {

                private String Id;
                private String PositionName;
                private int SortNo;
                private String ParentId;
                private int Rank;
                /**
                 * Typed as Object rather than a list, so any value put here comes back as Object
                 * and must be checked with instanceof and cast before use; it defaults to null.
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

                /**
                 * Returns whatever was stored without conversion; with the default it is null.
                 */
                public Object getSubLevelList() {
                    return SubLevelList;
                }

                public void setSubLevelList(Object SubLevelList) {
                    this.SubLevelList = SubLevelList;
                }
            }
        }
    }
}
