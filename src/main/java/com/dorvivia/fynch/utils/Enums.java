/*
 * Groups four small enums, each holding a fixed string read through a getter: large button states,
 * subscription source, sign-in versus sign-up, and input field styling.
 */
package com.dorvivia.fynch.utils;

public class Enums {
    /**
     * getState returns a lowercase word per state, such as "disabled" for DISABLED.
     */
    public enum LargeButtonState {
        DEFAULT("default"), DISABLED("disabled"), ENABLED("enabled");

        private final String state;

        LargeButtonState(String s) {
            state = s;
        }

        public String getState() {
            return state;
        }
    }

    public enum SubscriptionType {
        INTERNAL("internal"), QONVERSION("qonversion");
        private final String mType;

        SubscriptionType(String type) {
            mType = type;
        }

        public String getType() {
            return mType;
        }
    }

    public enum SignInType {
        /**
         * The string for SIGN_UP is "register", not "sign up", so code matching on getValue must
         * use that text.
         */
        SIGN_IN("sign in"), SIGN_UP("register");
        private String value;

        SignInType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum InputFieldDesignType {
        NORMAL("normal"), NOBORDER("noborder");
        private String value;

        InputFieldDesignType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
