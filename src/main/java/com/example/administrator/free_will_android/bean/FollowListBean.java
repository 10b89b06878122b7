/*
 * Holds a page of followed users. The status envelope wraps a TotalCount and a list of ListBean
 * entries, each with the followed user's id, creation time, nickname, picture, gender, live URL
 * and label. Values are stored as given with no checks, and lists are returned by reference rather
 * than copied.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

public class FollowListBean {
    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    /**
     * Null until set, so check it before reading TotalCount or the list.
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
         * Kept separately from List, so it need not equal the list's size, and nothing here
         * reconciles the two.
         */
        private int TotalCount;
        /**
         * The field is named List, like java.util.List. Inside this class a bare List in an
         * expression resolves to the field, not the type.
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
            private String FollowUserInfoId;
            private String CreateDateTime;
            private String NickName;
            private String ProfilePicture;
            /**
             * Every field in the entry is a String, Gender included, so no fixed set of values is
             * enforced.
             */
            private String Gender;
            private String LiveUrl;
            private String Label;

            public String getFollowUserInfoId() {
                return FollowUserInfoId;
            }

            /**
             * The lowercase parameter differs from the capitalised field, which is why the
             * assignment needs no this prefix. Renaming the parameter to FollowUserInfoId would
             * make the line assign the parameter to itself and leave the field unchanged.
             */
            public void setFollowUserInfoId(String followUserInfoId) {
                FollowUserInfoId = followUserInfoId;
            }

            public String getCreateDateTime() {
                return CreateDateTime;
            }

            public void setCreateDateTime(String createDateTime) {
                CreateDateTime = createDateTime;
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

            public String getGender() {
                return Gender;
            }

            public void setGender(String Gender) {
                this.Gender = Gender;
            }

            public String getLiveUrl() {
                return LiveUrl;
            }

            /**
             * Follows the same pattern as setFollowUserInfoId and setCreateDateTime: the field is
             * assigned without this only because the parameter name differs in case.
             */
            public void setLiveUrl(String liveUrl) {
                LiveUrl = liveUrl;
            }

            public String getLabel() {
                return Label;
            }

            public void setLabel(String Label) {
                this.Label = Label;
            }
        }
    }
}
