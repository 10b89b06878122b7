/*
 * Holds a reply whose body is a single work record: its own id, an order id, an integer work time,
 * and start and end times kept as strings. Apart from the shared five-field envelope it has only
 * getters and setters. Nothing is computed, and BodyContent stays null until set.
 */
package com.example.administrator.free_will_android.bean;

public class StartWorkBean {

    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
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

        private String Id;
        /**
         * OrderId is a plain string, and nothing here checks that it names an existing order.
         */
        private String OrderId;
        /**
         * WorkTime is stored apart from StartWorkTime and EndWorkTime. Nothing here derives it
         * from them or checks that they agree, and the two times are strings that are never parsed
         * or compared.
         */
        private int WorkTime;
        private String StartWorkTime;
        private String EndWorkTime;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }

        public int getWorkTime() {
            return WorkTime;
        }

        public void setWorkTime(int WorkTime) {
            this.WorkTime = WorkTime;
        }

        public String getStartWorkTime() {
            return StartWorkTime;
        }

        public void setStartWorkTime(String StartWorkTime) {
            this.StartWorkTime = StartWorkTime;
        }

        public String getEndWorkTime() {
            return EndWorkTime;
        }

        public void setEndWorkTime(String EndWorkTime) {
            this.EndWorkTime = EndWorkTime;
        }
    }
}
