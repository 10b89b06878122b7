/*
 * Holds an id, a parameter name, a sort number and a parameter type. The fields are public, so
 * code can read and write them directly as well as through the getters and setters, which add no
 * checks.
 */
package com.example.administrator.free_will_android.bean;

public class BaseWork {
    public String Id;
    public String ParamName;
    public int SortNo;
    public int ParamType;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getParamName() {
        return ParamName;
    }

    public void setParamName(String paramName) {
        ParamName = paramName;
    }

    public int getSortNo() {
        return SortNo;
    }

    public void setSortNo(int sortNo) {
        SortNo = sortNo;
    }

    public int getParamType() {
        return ParamType;
    }

    public void setParamType(int paramType) {
        ParamType = paramType;
    }
}
