/*
 * Gson fills the envelope and its body by field name. The body holds an evaluation count next to
 * four scores, one for each rated aspect: capability, effectiveness, professional literacy and
 * management.
 */
package com.example.administrator.free_will_android.bean;

/**
 * Evaluation summary of a user's services (Service/Get_GetUserEvaluateData). Scores are whole
 * numbers, shown followed by "分".
 */
public class EvaluateDataBean {

    private int CodeStatus;
    private String Message;
    /**
     * Null if the reply has no BodyContent key; callers must check it before reading the scores.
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

    public BodyContentBean getBodyContent() {
        return BodyContent;
    }

    public void setBodyContent(BodyContentBean BodyContent) {
        this.BodyContent = BodyContent;
    }

    /**
     * Every field is an int, so a key absent from the reply reads as 0 rather than null; a score
     * of 0 can mean either a real zero or no data.
     */
    public static class BodyContentBean {
        /**
         * Count of evaluations; like the scores, it reads as 0 when the key is absent.
         */
        private int EvaluateCount;
        private int Capability;
        private int Effectiveness;
        private int ProfessionalLiteracy;
        private int Management;

        public int getEvaluateCount() {
            return EvaluateCount;
        }

        public void setEvaluateCount(int EvaluateCount) {
            this.EvaluateCount = EvaluateCount;
        }

        public int getCapability() {
            return Capability;
        }

        public void setCapability(int Capability) {
            this.Capability = Capability;
        }

        public int getEffectiveness() {
            return Effectiveness;
        }

        public void setEffectiveness(int Effectiveness) {
            this.Effectiveness = Effectiveness;
        }

        public int getProfessionalLiteracy() {
            return ProfessionalLiteracy;
        }

        public void setProfessionalLiteracy(int ProfessionalLiteracy) {
            this.ProfessionalLiteracy = ProfessionalLiteracy;
        }

        public int getManagement() {
            return Management;
        }

        public void setManagement(int Management) {
            this.Management = Management;
        }
    }
}
