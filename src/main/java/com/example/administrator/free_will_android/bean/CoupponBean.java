/*
 * Gson maps the reply onto these fields by their exact names. Each coupon entry carries its code,
 * its type and two display texts, one for when it was created and one for when it expires.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

/**
 * Coupon list reply (Service/Get_GetCouponList): the body is a bare list of coupons.
 */
public class CoupponBean {

    private int CodeStatus;
    private String Message;
    /**
     * Null if the reply has no BodyContent key; an empty JSON array gives an empty list.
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

    /**
     * One coupon; Gson drops any keys in the reply other than these four fields.
     */
    public static class BodyContentBean {
        /**
         * Sent back as CouponCode when paying with this coupon.
         */
        private String Code;
        /**
         * 1 is a free-order coupon (免单).
         */
        private int CouponType;
        /**
         * Kept as the strings the server sent; no date parsing happens here.
         */
        private String CreateDateTimeText;
        private String ExpiredAtText;

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        /**
         * Returns 0 when the reply omits the key, so an absent type cannot read as the free-order
         * value 1.
         */
        public int getCouponType() {
            return CouponType;
        }

        public void setCouponType(int CouponType) {
            this.CouponType = CouponType;
        }

        public String getCreateDateTimeText() {
            return CreateDateTimeText;
        }

        public void setCreateDateTimeText(String CreateDateTimeText) {
            this.CreateDateTimeText = CreateDateTimeText;
        }

        public String getExpiredAtText() {
            return ExpiredAtText;
        }

        public void setExpiredAtText(String ExpiredAtText) {
            this.ExpiredAtText = ExpiredAtText;
        }
    }
}
