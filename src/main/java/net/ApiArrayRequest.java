/*
 * Turns a response's data payload into a list of target-class objects with Gson. With a JSON key
 * set, the payload must be a JSONObject and the array is read from under that key. With no key,
 * the payload must itself be a JSONArray. processJsonResponse and parseJson run the same steps;
 * parseJson is public.
 */
package net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiArrayRequest<T> extends ApiRequest<ArrayList<T>>{

    private Class<T> mTargetClass;
    /**
     * Set through setJsonKey; a null or empty value counts as unset.
     */
    private String jsonkey;

    public void setJsonKey(String key){
        jsonkey = key;
    }


    public ApiArrayRequest(Class<T> cls, Method method) {
        super(method);
        mTargetClass = cls;
    }

    @Override
    protected ArrayList<T> processJsonResponse(Object response) {

        ArrayList<T> result = new ArrayList<T>();
        // A null payload, which includes a missing or JSON-null "data" value, gives an empty list,
        // never null.
        if(response != null){

            try {
                Gson gson = new Gson();
                JSONArray jsonArray ;
                if(!TextUtils.isEmpty(jsonkey)){
                    JSONObject jo = (JSONObject)response;
                    jsonArray = jo.getJSONArray(jsonkey);
                }else{
                    jsonArray =  (JSONArray)response;
                }
                // Each element is converted by passing its JSON text to Gson, so
                // [{"id":1},{"id":2}] yields two objects in array order.
                for(int idx=0;idx<jsonArray.length();idx++){
                    JSONObject json = jsonArray.optJSONObject(idx);
                    result.add(gson.fromJson(json.toString(),mTargetClass));
                }
            }catch (JsonSyntaxException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Same steps and result as processJsonResponse, for a payload the caller already holds.
     */
    public ArrayList<T> parseJson(Object response){

        ArrayList<T> result = new ArrayList<T>();
        if(response != null){

            try {
                Gson gson = new Gson();
                JSONArray jsonArray ;
                if(!TextUtils.isEmpty(jsonkey)){
                    JSONObject jo = (JSONObject)response;
                    jsonArray = jo.getJSONArray(jsonkey);
                }else{
                    jsonArray =  (JSONArray)response;
                }
                for(int idx=0;idx<jsonArray.length();idx++){
                    JSONObject json = jsonArray.optJSONObject(idx);
                    result.add(gson.fromJson(json.toString(),mTargetClass));
                }
            }catch (JsonSyntaxException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return result;
    }
}
