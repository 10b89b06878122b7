/*
 * Holds one skill label as a job info id, a skill name and a sort number. The setters take
 * lowercase parameters, so plain assignment reaches each field without this.
 */
package com.example.administrator.free_will_android.bean;

public class SkillsLabel {
    private String JobInfoId;
    private String SkillName;
    private int SortNo;

    public String getJobInfoId() {
        return JobInfoId;
    }

    public void setJobInfoId(String jobInfoId) {
        JobInfoId = jobInfoId;
    }

    public String getSkillName() {
        return SkillName;
    }

    public void setSkillName(String skillName) {
        SkillName = skillName;
    }

    public int getSortNo() {
        return SortNo;
    }

    public void setSortNo(int sortNo) {
        SortNo = sortNo;
    }
}
