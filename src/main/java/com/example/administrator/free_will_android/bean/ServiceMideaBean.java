/*
 * A standalone, mutable holder for one media entry, with the same fields as the MediasBean nested
 * in ServiceInfoBean and plain getters and setters with no checks.
 */
package com.example.administrator.free_will_android.bean;

public class ServiceMideaBean {
    private String Id;
    private String ServiceId;
    private String MediaTitle;
    private int  MediaType;
    private int MediaLength;

    /**
     * These accessors sit between field declarations, which is fine because Java methods can use
     * fields declared anywhere in the class. The setter's parameter is lowercase, so plain
     * assignment reaches the field without this.
     */
    public int getMediaLength() {
        return MediaLength;
    }

    public void setMediaLength(int mediaLength) {
        MediaLength = mediaLength;
    }

    private String MediaContent;
    private int  SortNo;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getServiceId() {
        return ServiceId;
    }

    public void setServiceId(String serviceId) {
        ServiceId = serviceId;
    }

    public String getMediaTitle() {
        return MediaTitle;
    }

    public void setMediaTitle(String mediaTitle) {
        MediaTitle = mediaTitle;
    }

    public int getMediaType() {
        return MediaType;
    }

    public void setMediaType(int mediaType) {
        MediaType = mediaType;
    }

    public String getMediaContent() {
        return MediaContent;
    }

    public void setMediaContent(String mediaContent) {
        MediaContent = mediaContent;
    }

    public int getSortNo() {
        return SortNo;
    }

    public void setSortNo(int sortNo) {
        SortNo = sortNo;
    }
}
