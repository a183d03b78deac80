/*
 * Volley request that posts text params and files as one multipart/form-data body and parses the
 * reply as a JSONObject. getBody writes one part per param, then one part per usable FormImage
 * with the file's bytes, then the closing delimiter. getBodyContentType announces the boundary
 * that separates those parts.
 */
package net;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

public class PostUploadRequest extends JsonObjectRequest {

    private Map<String, Object> mParams;
    private Map<String, String> mHeaders;
    private List<FormImage> mFormImages;
    private String PREFIX = "--", LINE_END = "\r\n";
    /**
     * Random per request object, so the body and the content type use the same boundary only
     * because both are read from this instance.
     */
    private String BOUNDARY = UUID.randomUUID().toString();
    private String CONTENT_TYPE = "multipart/form-data";


    public PostUploadRequest(int method, String url, Map<String, String> headers, List<FormImage> formImages, Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, (JSONObject) null, listener, errorListener);

        mFormImages = formImages;
        mParams = params;
        mHeaders = headers;

    }

    /**
     * Uses Volley's default method, which is GET for a null JSON body. Headers stay null, so
     * getHeaders returns Volley's defaults.
     */
    public PostUploadRequest(String url, List<FormImage> formImages, Map<String, Object> params, Response.Listener<JSONObject>
            listener, Response.ErrorListener errorListener) {
        super(url, (JSONObject)null, listener, errorListener);
        mFormImages = formImages;
        mParams = params;
    }

    public Map<String, String> getHeaders() throws AuthFailureError {
        // Volley adds these to a map, so a request without headers gets the default empty ones.
        return mHeaders != null ? mHeaders : super.getHeaders();
    }

    public byte[] getBody() {
        byte[] result = null;
        // A null image list, or an empty one with no params, falls back to the parent body.
        if (mFormImages != null && (mFormImages.size() != 0 || mParams != null)) {



            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            // The text params are written once, before the images.
            StringBuffer sb = new StringBuffer();
            // Each param becomes one part: "--B", CRLF, a Content-Disposition line naming the key,
            // a blank line, the value's text and a CRLF, where B is the boundary.
            if (mParams != null) {
                Iterator iter = mParams.entrySet().iterator();
                while(iter.hasNext()){
                    Map.Entry entry = (Map.Entry)iter.next();
                    sb = sb.append(PREFIX);
                    sb = sb.append(BOUNDARY);
                    sb = sb.append(LINE_END);
                    sb = sb.append("Content-Disposition: form-data; " +
                            "name=\""+entry.getKey()+"\""+LINE_END);
                    sb = sb.append(LINE_END);
                    sb = sb.append(entry.getValue());
                    sb = sb.append(LINE_END);
                }
            }
            // Uses the platform default charset, which is UTF-8 on Android.
            byte[] params = sb.toString().getBytes();
            bos.write(params, 0, params.length);

            int N = mFormImages.size();
            for (int i = 0; i < N; i++) {
                FormImage formImage = mFormImages.get(i);
                // An entry with no file or no name is skipped and writes no part.
                if (formImage != null
                        && formImage.getFile() != null
                        && formImage.getName() != null) {
                    sb = new StringBuffer();

                    sb.append(PREFIX + BOUNDARY + LINE_END);
                    sb.append("Content-Disposition: form-data; " +
                            "name=\"" + formImage.getName() + "\"; " +
                            "filename=\"" + formImage.getFileName() + "\"" + LINE_END);
                    sb.append("Content-Type: application/octet-stream; charset=" + "utf-8" + LINE_END);
                    sb.append(LINE_END);
                    try {

                        // Opened before the part header is written, so a missing file leaves no
                        // part behind.
                        InputStream is = new FileInputStream(formImage.getFile());
                        bos.write(sb.toString().getBytes());

                        // Copies the file in 1024-byte chunks, then ends the part with a CRLF.
                        byte[] bytes = new byte[1024];
                        int len = 0;
                        while ((len = is.read(bytes)) != -1) {
                            bos.write(bytes, 0, len);
                        }
                        is.close();
                        bos.write(LINE_END.getBytes());


                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
            // The closing delimiter "--B--" plus CRLF is written even when no part was.
            String endData = PREFIX + BOUNDARY + PREFIX + LINE_END;
            try {
                bos.write(endData.getBytes());
                bos.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
            result = bos.toByteArray();
        } else {

            // The constructors pass a null JSON object, so the parent body is null.
            result = super.getBody();
        }

        return result;
    }

    /**
     * Announced even when getBody falls back to the parent body.
     */
    @Override
    public String getBodyContentType() {
        return CONTENT_TYPE + "; boundary=" + BOUNDARY;

    }
}
