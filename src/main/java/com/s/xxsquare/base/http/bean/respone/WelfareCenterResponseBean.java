/*
 * Carries a decoded welfare-centre response. Gson fills a top config block holding an integral
 * count and a rule remark, a sign-in block typed as SignInfoBean, an untyped vipMultiple value, an
 * online-time block made of strings, and two task lists that share the TaskDTO shape. The holder
 * only stores and returns these parts and does no merging or filtering of the lists. Any nested
 * block or list whose key is missing stays null, so callers should check each one before use.
 */
package com.s.xxsquare.base.http.bean.respone;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WelfareCenterResponseBean {

    @SerializedName("mobileUserTopConfigDTO")
    private MobileUserTopConfigDTO mobileUserTopConfigDTO;
    /**
     * Typed as SignInfoBean, so that class's own field mapping decides how this nested object is
     * read.
     */
    @SerializedName("userSignInfoDTO")
    private SignInfoBean userSignInfoDTO;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON itself: a number becomes a
     * Double, a string a String, an object a map and an array a list. Callers must check the
     * runtime type before casting.
     */
    @SerializedName("vipMultiple")
    private Object vipMultiple;
    @SerializedName("womenOnline")
    private WomenOnlineDTO womenOnline;
    /**
     * The JSON key "noviceTask" differs from the field name, so only the annotation binds them.
     * Renaming the field is harmless, but changing the annotation string would leave this list
     * null.
     */
    @SerializedName("noviceTask")
    private List<TaskDTO> beginerTask;
    /**
     * Uses the same TaskDTO element type as the novice list.
     */
    @SerializedName("dailyTasks")
    private List<TaskDTO> dailyTasks;

    public List<TaskDTO> getBeginerTask() {
        return beginerTask;
    }

    public List<TaskDTO> getDailyTasks() {
        return dailyTasks;
    }

    public MobileUserTopConfigDTO getMobileUserTopConfigDTO() {
        return mobileUserTopConfigDTO;
    }

    public SignInfoBean getUserSignInfoDTO() {
        return userSignInfoDTO;
    }

    /**
     * Returns the value exactly as decoded; see the field for the possible runtime types.
     */
    public Object getVipMultiple() {
        return vipMultiple;
    }

    public WomenOnlineDTO getWomenOnline() {
        return womenOnline;
    }

    public void setBeginerTask(List<TaskDTO> beginerTask) {
        this.beginerTask = beginerTask;
    }

    public void setDailyTasks(List<TaskDTO> dailyTasks) {
        this.dailyTasks = dailyTasks;
    }

    public void setMobileUserTopConfigDTO(MobileUserTopConfigDTO mobileUserTopConfigDTO) {
        this.mobileUserTopConfigDTO = mobileUserTopConfigDTO;
    }

    public void setUserSignInfoDTO(SignInfoBean userSignInfoDTO) {
        this.userSignInfoDTO = userSignInfoDTO;
    }

    public void setVipMultiple(Object vipMultiple) {
        this.vipMultiple = vipMultiple;
    }

    public void setWomenOnline(WomenOnlineDTO womenOnline) {
        this.womenOnline = womenOnline;
    }

    public static class MobileUserTopConfigDTO {

        /**
         * An int count. A JSON value with a fraction or outside the int range makes Gson fail the
         * whole decode rather than truncate the value.
         */
        @SerializedName("integral")
        private int integral;
        @SerializedName("topRuleRemark")
        private String topRuleRemark;

        public int getIntegral() {
            return integral;
        }

        public String getTopRuleRemark() {
            return topRuleRemark;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public void setTopRuleRemark(String topRuleRemark) {
            this.topRuleRemark = topRuleRemark;
        }


    }


    /**
     * Every value here, including the duration and the start and end times, stays a string, so no
     * time arithmetic or ordering check happens in this class.
     */
    public static class WomenOnlineDTO {

        @SerializedName("doubleEndTime")
        private String doubleEndTime;
        @SerializedName("doubleStartTime")
        private String doubleStartTime;
        @SerializedName("duration")
        private String duration;
        @SerializedName("integralStr")
        private String integralStr;

        public String getDoubleEndTime() {
            return doubleEndTime;
        }

        public String getDoubleStartTime() {
            return doubleStartTime;
        }

        public String getDuration() {
            return duration;
        }

        public String getIntegralStr() {
            return integralStr;
        }

        public void setDoubleEndTime(String doubleEndTime) {
            this.doubleEndTime = doubleEndTime;
        }

        public void setDoubleStartTime(String doubleStartTime) {
            this.doubleStartTime = doubleStartTime;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setIntegralStr(String integralStr) {
            this.integralStr = integralStr;
        }
    }
    /**
     * One task entry, shared by both task lists; the numeric counters are longs and the state and
     * type codes are ints.
     */
    public static class TaskDTO {
        @SerializedName("buttonName")
        private String buttonName;
        @SerializedName("id")
        private long id;
        /**
         * taskCoin holds the numeric amount and taskCoinStr holds a separate display string; the
         * two are set independently, and nothing here keeps them in step.
         */
        @SerializedName("taskCoin")
        private long taskCoin;
        @SerializedName("taskCoinStr")
        private String taskCoinStr;
        @SerializedName("taskDescribe")
        private String taskDescribe;
        @SerializedName("taskIcon")
        private String taskIcon;
        @SerializedName("taskKey")
        private String taskKey;
        @SerializedName("taskName")
        private String taskName;
        @SerializedName("taskNum")
        private long taskNum;
        /**
         * A plain int code whose values are not defined in this class; an absent key yields 0.
         */
        @SerializedName("taskState")
        private int taskState;
        @SerializedName("taskType")
        private int taskType;

        public String getButtonName() {
            return buttonName;
        }

        public long getId() {
            return id;
        }

        public long getTaskCoin() {
            return taskCoin;
        }

        public String getTaskCoinStr() {
            return taskCoinStr;
        }

        public String getTaskDescribe() {
            return taskDescribe;
        }

        public String getTaskIcon() {
            return taskIcon;
        }

        public String getTaskKey() {
            return taskKey;
        }

        public String getTaskName() {
            return taskName;
        }

        public long getTaskNum() {
            return taskNum;
        }

        public int getTaskState() {
            return taskState;
        }

        public int getTaskType() {
            return taskType;
        }

        public void setButtonName(String buttonName) {
            this.buttonName = buttonName;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setTaskCoin(long taskCoin) {
            this.taskCoin = taskCoin;
        }

        public void setTaskCoinStr(String taskCoinStr) {
            this.taskCoinStr = taskCoinStr;
        }

        public void setTaskDescribe(String taskDescribe) {
            this.taskDescribe = taskDescribe;
        }

        public void setTaskIcon(String taskIcon) {
            this.taskIcon = taskIcon;
        }

        public void setTaskKey(String taskKey) {
            this.taskKey = taskKey;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public void setTaskNum(long taskNum) {
            this.taskNum = taskNum;
        }

        public void setTaskState(int taskState) {
            this.taskState = taskState;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }
    }

}
