/*
 * Gson target for the stored login reply: GetLoginData wraps Data, which wraps User, whose fields
 * take the reply keys by exact name and stay null when a key is absent.
 */
package com.zendabex.comman.services.gsonvo;

/**
 * The stored user, read with Gson from the guest_user / login reply text:
 * {"data":{"status":..,"msg":..,"user":{"qes_app_user_id":..,"app_user_email":..,
 * "app_user_firstname":..,"app_user_lastname":..,"is_active":..}}}.
 */
public class GetLoginData {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private User user;

        public User getUser() {
            return user;
        }
    }

    public static class User {
        private String qes_app_user_id;
        private String app_user_email;
        private String app_user_firstname;
        private String app_user_lastname;
        /**
         * Kept as text, so any active check compares strings rather than a boolean.
         */
        private String is_active;

        /**
         * The value other code sends as user_id in store requests, for example the home screen
         * fetch.
         */
        public String getQes_app_user_id() {
            return qes_app_user_id;
        }

        public String getApp_user_email() {
            return app_user_email;
        }

        public String getApp_user_firstname() {
            return app_user_firstname;
        }

        public String getApp_user_lastname() {
            return app_user_lastname;
        }

        public String getIs_active() {
            return is_active;
        }
    }
}
