package com.pelvinex.checkout.utils;

import com.pelvinex.internal.AnalyticsScope;

/**
 * Builds the analytics events the checkout records: what happened (action), of which kind
 * (category), where (scope) and, for the payment button, which drawing path ran (spec flag).
 */
public final class AnalyticsEventFactory {

    public enum ActionType {
        VIEW,
        CANCEL
    }

    public enum EventCategory {
        SCREEN,
        USER_ACTION,
        PAYMENT
    }

    /**
     * DEFAULT: the payment button composed from its background pieces; ALTERNATE: the button drawn
     * from card art.
     */
    public enum SpecFlag {
        DEFAULT,
        ALTERNATE
    }

    /**
     * One recorded event. Parts the builder did not set are null; the scope defaults to GLOBAL.
     */
    public static final class AnalyticsEvent {
        private final ActionType action;
        private final EventCategory category;
        private final AnalyticsScope scope;
        private final SpecFlag specFlag;
        private final long timestamp;

        AnalyticsEvent(ActionType action, EventCategory category, AnalyticsScope scope, SpecFlag specFlag) {
            this.action = action;
            this.category = category;
            this.scope = scope;
            this.specFlag = specFlag;
            this.timestamp = System.currentTimeMillis();
        }

        @Override
        public String toString() {
            return category + "/" + action + "@" + scope.getValue()
                    + (specFlag != null ? " [" + specFlag + "]" : "") + " " + timestamp;
        }
    }

    public static final class RequestBuilder {
        private ActionType action;
        private EventCategory category;
        private AnalyticsScope scope = AnalyticsScope.GLOBAL;
        private SpecFlag specFlag;

        public RequestBuilder action(ActionType action) {
            this.action = action;
            return this;
        }

        public RequestBuilder category(EventCategory category) {
            this.category = category;
            return this;
        }

        public RequestBuilder scope(AnalyticsScope scope) {
            this.scope = scope;
            return this;
        }

        public RequestBuilder with(ActionType action) {
            return action(action);
        }

        public RequestBuilder with(EventCategory category) {
            return category(category);
        }

        public RequestBuilder with(SpecFlag specFlag) {
            this.specFlag = specFlag;
            return this;
        }
    }

    private AnalyticsEventFactory() {
    }

    public static AnalyticsEvent create(RequestBuilder request) {
        return new AnalyticsEvent(request.action, request.category, request.scope, request.specFlag);
    }
}
