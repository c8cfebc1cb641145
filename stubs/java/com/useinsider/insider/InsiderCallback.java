// Stand-in for the Insider SDK's callback type (see Insider.java): the SDK calls doAction with
// the data of a message action that the user took.
package com.useinsider.insider;

import org.json.JSONObject;

public interface InsiderCallback {
    void doAction(JSONObject data, InsiderCallbackType type);
}
