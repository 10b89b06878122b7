/*
 * Gson reads the reply by field name into nested records. Each type has its id and name, two hint
 * texts, a list of unit records and a list of RelationsBean sub-types. Using the top-level
 * RelationsBean here lets a chosen sub-type be passed on without copying fields.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

/**
 * Service types offered for publishing (Service/Get_GetServiceType): a bare list. Each type
 * carries the input hints of the publish form, its price units and the sub-types that can be
 * chosen for it.
 */
public class ReleaseBean {

    private int CodeStatus;
    private String Message;
    /**
     * Null when the reply lacks BodyContent; a JSON empty array yields an empty list.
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

    public List<BodyContentBean> getBodyContent() {
        return BodyContent;
    }

    public void setBodyContent(List<BodyContentBean> BodyContent) {
        this.BodyContent = BodyContent;
    }

    public static class BodyContentBean {
        private String Id;
        private String TypeName;
        /**
         * Hint for the title input of the publish form; DesTips is the matching hint for the
         * description.
         */
        private String TitleTips;
        private String DesTips;
        /**
         * Price units this type offers; null if the reply omits the key.
         */
        private List<UnitListBean> UnitList;
        /**
         * Sub-types that may be chosen for this type, held as RelationsBean so the same objects
         * can be handed on.
         */
        private List<RelationsBean> Relations;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public String getTitleTips() {
            return TitleTips;
        }

        public void setTitleTips(String TitleTips) {
            this.TitleTips = TitleTips;
        }

        public String getDesTips() {
            return DesTips;
        }

        public void setDesTips(String DesTips) {
            this.DesTips = DesTips;
        }

        public List<UnitListBean> getUnitList() {
            return UnitList;
        }

        public void setUnitList(List<UnitListBean> UnitList) {
            this.UnitList = UnitList;
        }

        public List<RelationsBean> getRelations() {
            return Relations;
        }

        public void setRelations(List<RelationsBean> Relations) {
            this.Relations = Relations;
        }

        /**
         * One price unit: a name and a description, both strings from the reply.
         */
        public static class UnitListBean {
            private String UnitName;
            private String UnitDes;

            public String getUnitName() {
                return UnitName;
            }

            public void setUnitName(String UnitName) {
                this.UnitName = UnitName;
            }

            public String getUnitDes() {
                return UnitDes;
            }

            public void setUnitDes(String UnitDes) {
                this.UnitDes = UnitDes;
            }
        }
    }
}
