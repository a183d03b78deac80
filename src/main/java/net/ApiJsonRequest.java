/*
 * Request whose result is the data payload when it is a JSONObject, and null for any other
 * payload.
 */
package net;

import org.json.JSONObject;

public class ApiJsonRequest extends ApiRequest<JSONObject> {

    public ApiJsonRequest(Method method) {
        super(method);
    }

    @Override
    protected JSONObject processJsonResponse(Object response) {
        if (response instanceof JSONObject) {
            return (JSONObject) response;
        }
        return null;
    }
}
