/*
 * Stand-in for Google Analytics' HitBuilders: an event hit built as a map of its fields.
 */
package com.google.android.gms.analytics;

import java.util.Map;
import java.util.TreeMap;

/**
 * Event hits build into sorted parameter maps; null values are skipped and build returns a copy.
 */
public class HitBuilders {

    public static class EventBuilder {

        private final Map<String, String> fields = new TreeMap<>();

        public EventBuilder() {
            fields.put("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            return set("&ec", category);
        }

        public EventBuilder setAction(String action) {
            return set("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            return set("&el", label);
        }

        private EventBuilder set(String key, String value) {
            if (value != null) {
                fields.put(key, value);
            }
            return this;
        }

        public Map<String, String> build() {
            return new TreeMap<>(fields);
        }
    }
}
