package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class ConfigurationModel {
    @SerializedName("app_settings_version")
    private String appSettingsVersion;

    @SerializedName("api_versions")
    private ApiVersions apiVersions;

    @SerializedName("user_blocked")
    private boolean userBlocked;

    @SerializedName("redirect_livedoubts_to_doubtnut")
    private String redirectLivedoubtsToDoubtnut;

    @SerializedName("discount_enabled")
    private boolean discountEnabled;

    /**
     * The version number of each cached list; a changed number makes the app fetch that list
     * again.
     */
    public static class ApiVersions {
        @SerializedName("LIVE_TEST_SERIES_API_VERSION")
        private String LIVE_TEST_SERIES_API_VERSION;
        @SerializedName("PAID_TEST_SERIES_API_VERSION")
        private String PAID_TEST_SERIES_API_VERSION;
        @SerializedName("FREE_TEST_SERIES_API_VERSION")
        private String FREE_TEST_SERIES_API_VERSION;
        @SerializedName("FOLDER_LEVEL_COURSE_LIST_API_VERSION")
        private String FOLDER_LEVEL_COURSE_LIST_API_VERSION;
        @SerializedName("NORMAL_COURSE_CATEGORY_API_VERSION")
        private String NORMAL_COURSE_CATEGORY_API_VERSION;
        @SerializedName("NORMAL_COURSE_LIST_API_VERSION")
        private String NORMAL_COURSE_LIST_API_VERSION;
        @SerializedName("SLIDER_API_VERSION")
        private String SLIDER_API_VERSION;
        @SerializedName("POPUP_API_VERSION")
        private String POPUP_API_VERSION;
        @SerializedName("CLONINGAPP_API_VERSION")
        private String CLONINGAPP_API_VERSION;
        @SerializedName("POSTS_API_VERSION")
        private String POSTS_API_VERSION;
        @SerializedName("SOCIAL_LINK_URL_API_VERSION")
        private String SOCIAL_LINK_URL_API_VERSION;
        @SerializedName("QUIZ_TEST_SERIES_API_VERSION")
        private String QUIZ_TEST_SERIES_API_VERSION;
        @SerializedName("NOTES_CATEGORY_API_VERSION")
        private String NOTES_CATEGORY_API_VERSION;
        @SerializedName("PDF_NOTES_CATEGORY_API_VERSION")
        private String PDF_NOTES_CATEGORY_API_VERSION;

        public String getLIVE_TEST_SERIES_API_VERSION() { return LIVE_TEST_SERIES_API_VERSION; }
        public String getPAID_TEST_SERIES_API_VERSION() { return PAID_TEST_SERIES_API_VERSION; }
        public String getFREE_TEST_SERIES_API_VERSION() { return FREE_TEST_SERIES_API_VERSION; }
        public String getFOLDER_LEVEL_COURSE_LIST_API_VERSION() { return FOLDER_LEVEL_COURSE_LIST_API_VERSION; }
        public String getNORMAL_COURSE_CATEGORY_API_VERSION() { return NORMAL_COURSE_CATEGORY_API_VERSION; }
        public String getNORMAL_COURSE_LIST_API_VERSION() { return NORMAL_COURSE_LIST_API_VERSION; }
        public String getSLIDER_API_VERSION() { return SLIDER_API_VERSION; }
        public String getPOPUP_API_VERSION() { return POPUP_API_VERSION; }
        public String getCLONINGAPP_API_VERSION() { return CLONINGAPP_API_VERSION; }
        public String getPOSTS_API_VERSION() { return POSTS_API_VERSION; }
        public String getSOCIAL_LINK_URL_API_VERSION() { return SOCIAL_LINK_URL_API_VERSION; }
        public String getQUIZ_TEST_SERIES_API_VERSION() { return QUIZ_TEST_SERIES_API_VERSION; }
        public String getNOTES_CATEGORY_API_VERSION() { return NOTES_CATEGORY_API_VERSION; }
        public String getPDF_NOTES_CATEGORY_API_VERSION() { return PDF_NOTES_CATEGORY_API_VERSION; }
    }

    public String getAppSettingsVersion() {
        return this.appSettingsVersion;
    }

    public ApiVersions getApiVersions() {
        return this.apiVersions;
    }

    public boolean getUserBlocked() {
        return this.userBlocked;
    }

    public String getRedirectLivedoubtsToDoubtnut() {
        return this.redirectLivedoubtsToDoubtnut;
    }

    public boolean getDiscountEnabled() {
        return this.discountEnabled;
    }

    /** The app's feature switches ("1" turns one on): the "basic" section, as Basic holds it. */
    @SerializedName("basic")
    private Basic basic;

    @SerializedName("course")
    private Course course;

    /** Switches of the course screens ("1" = on). */
    public static class Course {
        @SerializedName("chat_in_folder_courses")
        private String CHAT_IN_FOLDER_COURSES;

        public String getCHAT_IN_FOLDER_COURSES() { return CHAT_IN_FOLDER_COURSES; }
    }

    public Basic getBasic() {
        return this.basic;
    }

    public Course getCourse() {
        return this.course;
    }

    /** "1" when each video may be watched a limited number of times (the server grants each view). */
    @SerializedName("video_view_limit")
    private String videoViewLimit;

    public String getVideoViewLimit() {
        return this.videoViewLimit;
    }

    @SerializedName("test")
    private Test test;

    public Test getTest() {
        return this.test;
    }
}
