package com.example.administrator.free_will_android.bean;

/**
 * A sub-type chosen for a service being published. Passed between screens as JSON and sent
 * unchanged as the "Relations" list of Service/Post_AddService.
 */
public class RelationsBean {

    private String Id;
    private String TypeName;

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
}
