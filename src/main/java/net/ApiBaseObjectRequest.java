/*
 * Request whose result is the raw data value itself, cast unchecked to the caller's type.
 */
package net;

public class ApiBaseObjectRequest<T> extends ApiRequest<T> {
    private Class<T> mTargetClass;

    public ApiBaseObjectRequest(Class<T> cls, Method method) {
        super(method);
        mTargetClass = cls;
    }


    @Override
    protected T processJsonResponse(Object response) {

        return (T)response;
    }


}
