/*
 * Maps a response's data object onto one instance of the target class with Gson. If a key is set
 * and present, only the nested object under that key is mapped; otherwise the whole object is.
 */
package net;

import android.text.TextUtils;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiObjectRequest<T> extends ApiRequest<T>{



    private Class<T>     mTargetClass;
    private String jsonKey;

    public void setJsonKey(String jString){
        jsonKey = jString;
    }


    public ApiObjectRequest(Class<T> cls, Method method) {
        super(method);
        mTargetClass = cls;
    }
    @Override
    protected T processJsonResponse(Object response) {
        Gson gson = new Gson();
        T obj = null;

        // The payload must be a JSONObject or null; a null payload returns null.
        JSONObject jsonObject = (JSONObject)response;

        if(jsonObject != null){
            // A key that is set but absent falls through to mapping the whole object.
            if(!TextUtils.isEmpty(jsonKey) && jsonObject.has(jsonKey)){
                try {
                    JSONObject jObject = jsonObject.getJSONObject(jsonKey);
                    if(jObject != null){
                        obj = gson.fromJson(jObject.toString(), mTargetClass);
                    }
                } catch (JSONException e) {
                    // When the value under the key is not an object, the stack trace is printed
                    // and null is returned.
                    e.printStackTrace();
                }
            }else{
                obj = gson.fromJson(response.toString(), mTargetClass);
            }
        }
        return obj;
    }
}
