/*
 * Plain data holder for a status code, a message, a body length, a duration stored as double, a
 * body type string and one nested BodyContentBean. Every field is private, with a getter and a
 * setter that return and store the value unchanged, with no checks or conversion. int and double
 * fields read 0, and the rest read null, until set.
 */
package com.example.administrator.free_will_android.bean;

public class AddEnterpriseMediaBean {

    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    /**
     * A single nested object, not a list, and it stays null until setBodyContent is called.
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
     * The parameter is named body, so the assignment needs no this qualifier.
     */
    public void setBodyContent(BodyContentBean body) {
        BodyContent = body;
    }

    /**
     * Static nested class, so it can be created without an outer instance. It carries the media
     * record's ids, title, url and cover strings and the int fields MediaLength, SortNo, MediaType
     * and IsCover.
     */
    public static class BodyContentBean {

        private String Id;
        private String EnterpriseInfoId;
        private String MediaTitle;
        private String MediaUrl;
        private int MediaLength;
        private String MediaCover;
        /**
         * These int fields hold whatever number is set. Nothing here checks a range or gives
         * meaning to particular values, and unset ones read 0.
         */
        private int SortNo;
        private int MediaType;
        private int IsCover;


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
    }
}
