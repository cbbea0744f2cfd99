/*
 * Groups the recorded event names into small enums by subject. Each enum implements Event, so any
 * constant can be passed where an Event is expected, and getValue returns the string that is
 * recorded.
 */
package com.pelvinex.internal;

/**
 * Names of the usage events the payment button and the checkout screens record.
 */
public final class AnalyticsEvents {

    /** Any usage event: its recorded name. */
    public interface Event {
        String getValue();
    }

    public enum PaymentEvents implements Event {
        /**
         * The string value, not the constant's name, is what gets recorded. Renaming a constant
         * leaves the recorded name unchanged.
         */
        COMPLETED("payment_completed");

        private final String value;

        PaymentEvents(String value) {
            this.value = value;
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    public enum CardArtEvents implements Event {
        /**
         * SHOWN and HIDDEN record card art appearing and disappearing.
         */
        SHOWN("card_art_shown"),
        HIDDEN("card_art_hidden");

        private final String value;

        CardArtEvents(String value) {
            this.value = value;
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    /** Which button face was clicked: card art (DYNAMIC) or the plain logo (STATIC). */
    public enum ClickEvents implements Event {
        DYNAMIC("click_dynamic"),
        STATIC("click_static");

        private final String value;

        ClickEvents(String value) {
            this.value = value;
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    public enum ButtonClickEvents implements Event {
        /**
         * Records a press on the button itself, separate from ClickEvents, which record which face
         * was pressed.
         */
        CLICK("button_click");

        private final String value;

        ButtonClickEvents(String value) {
            this.value = value;
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    public enum Action implements Event {
        MORE_OPTIONS("more_options");

        private final String value;

        Action(String value) {
            this.value = value;
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    /**
     * The class is never instantiated; only its nested types are used.
     */
    private AnalyticsEvents() {
    }
}
