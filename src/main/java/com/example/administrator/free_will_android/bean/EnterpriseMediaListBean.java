/*
 * Holds a page of enterprise media entries: the same status envelope as the other beans here,
 * wrapping a TotalCount and a list of ListBean items. Each item describes one media record with
 * its title, URL, cover, length, type, order and creation time. The classes only store and return
 * values: nothing derives, validates or sorts them, and lists pass in and out by reference.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

public class EnterpriseMediaListBean {
    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    /**
     * Null until set, so both the body and its list need null checks before use.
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
         * Stored apart from List. Nothing keeps TotalCount equal to the list's size, so the two
         * can differ.
         */
        private int TotalCount;
        /**
         * The field named List shares its spelling with java.util.List. Java keeps type and
         * variable names apart, so inside this class a bare List in an expression means this
         * field, while in a type position it still means the interface.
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
            private String Id;
            private String EnterpriseInfoId;
            private String MediaTitle;
            private String MediaUrl;
            /**
             * MediaLength, SortNo, MediaType and IsCover are plain ints that default to zero.
             * IsCover is not a boolean, so any int can be stored, and readers decide which values
             * count as set.
             */
            private int MediaLength;
            private String MediaCover;
            private int SortNo;
            private int MediaType;
            private int IsCover;
            private String CreateDateTime;
            /**
             * CreateDateTime and CreateDateTimeText are independent strings. Setting one does not
             * update the other, so both must be set to stay consistent.
             */
            private String CreateDateTimeText;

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

            public String getMediaTitle() {
                return MediaTitle;
            }

            public void setMediaTitle(String MediaTitle) {
                this.MediaTitle = MediaTitle;
            }

            public String getMediaUrl() {
                return MediaUrl;
            }

            public void setMediaUrl(String MediaUrl) {
                this.MediaUrl = MediaUrl;
            }

            public int getMediaLength() {
                return MediaLength;
            }

            public void setMediaLength(int MediaLength) {
                this.MediaLength = MediaLength;
            }

            public String getMediaCover() {
                return MediaCover;
            }

            public void setMediaCover(String MediaCover) {
                this.MediaCover = MediaCover;
            }

            public int getSortNo() {
                return SortNo;
            }

            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }

            public int getMediaType() {
                return MediaType;
            }

            public void setMediaType(int MediaType) {
                this.MediaType = MediaType;
            }

            public int getIsCover() {
                return IsCover;
            }

            public void setIsCover(int IsCover) {
                this.IsCover = IsCover;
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
        }
    }
}
