// Stand-in for the Insider SDK's event (see Insider.java): collects parameters, build() records it.
package com.useinsider.insider;

import java.util.LinkedHashMap;
import java.util.Map;

public class InsiderEvent {
    private final Insider insider;
    public final String name;
    public final Map<String, Object> parameters = new LinkedHashMap<>();

    InsiderEvent(Insider insider, String name) {
        this.insider = insider;
        this.name = name;
    }

    public InsiderEvent addParameterWithString(String key, String value) {
        parameters.put(key, value);
        return this;
    }

    public InsiderEvent addParameterWithInt(String key, int value) {
        parameters.put(key, value);
        return this;
    }

    /**
     * Only appends to Insider.events, whereas the SDK sends the event to Insider.
     */
    public void build() {
        insider.events.add(this);
    }
}
