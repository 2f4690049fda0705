/*
 * Holds a user-info result as plain mutable beans: an outer object with a numeric code, a message,
 * a success flag and a DataBean, which carries a user id and a nested UserInfoVOBean of profile
 * fields. Every method only reads or writes its own field, so nothing is validated, copied or kept
 * consistent between levels. Callers reach profile data through getData().getUserInfoVO() and must
 * null-check each step, because a fresh instance holds null references, code 0 and success false.
 */
package todo.plan.tomatotime.network.entities.responses;

public class UserResponse {

    /**
     * Defaults to 0 on a new instance, and nothing checks it against success, so the two can
     * disagree.
     */
    private int code;
    private DataBean data;
    private String msg;
    /**
     * Primitive, so an unset value reads as false rather than null.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    /**
     * Returns null until setData is called, so check it before calling getUserId or getUserInfoVO
     * on the result.
     */
    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested, so it can exist without an outer UserResponse; only setData links the two.
     */
    public static class DataBean {

        /**
         * Kept apart from UserInfoVOBean.userId: no code copies or compares them, so they may
         * differ, or one may be null while the other is set.
         */
        private String userId;
        private UserInfoVOBean userInfoVO;

        public String getUserId() {
            return userId;
        }

        /**
         * Null until setUserInfoVO is called, even when userId is already set.
         */
        public UserInfoVOBean getUserInfoVO() {
            return userInfoVO;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserInfoVO(UserInfoVOBean userInfoVO) {
            this.userInfoVO = userInfoVO;
        }

        /**
         * Every field is a reference type, so any field never set reads as null. Fields typed
         * Object accept any value, so a reader must test the runtime type before casting.
         */
        public static class UserInfoVOBean {

            private String avatar;
            /**
             * Stored as raw text with no parsing here, while updateTime is typed Object, so the
             * two timestamps cannot be compared directly.
             */
            private String createTime;
            private Object dataStatus;
            private Object downloadNumber;
            private Object idCard;
            /**
             * Typed String rather than boolean, so any check on it is a text comparison, and null
             * must be handled apart from every other value.
             */
            private String isTools;
            private String isVip;
            private Object mbEndDate;
            private Object mbId;
            private Object mbTitle;
            private String nickName;
            private String openId;
            private Object phone;
            private String sex;
            private Object source;
            private Object updateTime;
            /**
             * Separate from DataBean.userId; setting one leaves the other unchanged.
             */
            private String userId;
            private String userName;

            public String getAvatar() {
                return avatar;
            }

            public String getCreateTime() {
                return createTime;
            }

            public Object getDataStatus() {
                return dataStatus;
            }

            public Object getDownloadNumber() {
                return downloadNumber;
            }

            public Object getIdCard() {
                return idCard;
            }

            public String getIsTools() {
                return isTools;
            }

            public String getIsVip() {
                return isVip;
            }

            public Object getMbEndDate() {
                return mbEndDate;
            }

            public Object getMbId() {
                return mbId;
            }

            public Object getMbTitle() {
                return mbTitle;
            }

            public String getNickName() {
                return nickName;
            }

            public String getOpenId() {
                return openId;
            }

            public Object getPhone() {
                return phone;
            }

            public String getSex() {
                return sex;
            }

            public Object getSource() {
                return source;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDataStatus(Object dataStatus) {
                this.dataStatus = dataStatus;
            }

            public void setDownloadNumber(Object downloadNumber) {
                this.downloadNumber = downloadNumber;
            }

            public void setIdCard(Object idCard) {
                this.idCard = idCard;
            }

            public void setIsTools(String isTools) {
                this.isTools = isTools;
            }

            public void setIsVip(String isVip) {
                this.isVip = isVip;
            }

            public void setMbEndDate(Object mbEndDate) {
                this.mbEndDate = mbEndDate;
            }

            public void setMbId(Object mbId) {
                this.mbId = mbId;
            }

            public void setMbTitle(Object mbTitle) {
                this.mbTitle = mbTitle;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setOpenId(String openId) {
                this.openId = openId;
            }

            public void setPhone(Object phone) {
                this.phone = phone;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public void setSource(Object source) {
                this.source = source;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
