/*
 * Posts form-encoded bodies to an image server's servlet over HttpURLConnection and returns the
 * response text. uploadImage and postJson build the servlet URL from server(), the target, and the
 * current user's ID and token from UserLoginDb. They then hand off to post, which does the I/O.
 * Callers share one instance reached through getInstance.
 */
package com.oblatro.photopia;

import com.evtatro.sdk.payment.db.UserLoginDb;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

public class HttpPoster {

    public static HttpPoster instance ;

    /**
     * Holder.instance is created when Holder is first loaded, so the locked double check only
     * copies that one object into instance.
     */
    public static HttpPoster getInstance() {
        if (instance == null) {
            synchronized (HttpPoster.class) {
                if (instance == null) {
                    instance = Holder.instance;
                }
            }
        }
        return instance;
    }

    public static class Holder {
        public static final HttpPoster instance = new HttpPoster();
    }

    /**
     * The image server's base: the system property photopia.server (e.g. the stand-in in stubs/,
     * http://127.0.0.1:8765), else the maker's server.
     */
    public static String server() {
        return System.getProperty("photopia.server", "https://mtaapi.com");
    }

    public String uploadImage(String target, String image) {
        return this.post(server() + "/mta/BaiduImageCloudServlet?target=" + target +"&user_id="+ UserLoginDb.getUserID() +"&token="+ UserLoginDb.getToken(), image, "application/x-www-form-urlencoded");
    }

    public String postJson(String target, Map<String, Object> actionParam) {
        String uid = UserLoginDb.getUserID();
        String token = UserLoginDb.getToken();

        String jsonBody = "jsonbody=" ;
        try {
            // The JSON is URL-encoded so it survives as the value of the jsonbody form field, and
            // isjson=true in the URL marks this kind of body.
            jsonBody = jsonBody + URLEncoder.encode(JsonUtils.toJson(actionParam), "UTF-8");
            return post(server() + "/mta/BaiduImageCloudServlet?target="+ target +"&isjson=true&user_id=" + uid +"&token="+ token, jsonBody, "application/x-www-form-urlencoded");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // If the UTF-8 charset is unsupported this returns an empty string, whereas post
            // returns null on I/O failure.
            return "" ;
        }

    }

    public final String post(String requestUrl, String param, String contentType) {
        try {
            URL url = new URL(requestUrl);
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", contentType);
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setUseCaches(false);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
            dos.write(param.getBytes("UTF-8"));
            dos.flush();
            dos.close();
            // The body is already written at this point, and getOutputStream has already opened
            // the connection, so this call has no further effect.
            conn.connect();
            Map<String, List<String>> map = conn.getHeaderFields();

            for (String key : map.keySet()) {
                System.err.println(key + "--->" + map.get(key));
            }

            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            StringBuilder retStr = new StringBuilder();

            String line;
            // readLine drops line breaks, so a multi-line response comes back joined without
            // separators.
            while ((line = reader.readLine()) != null) {
                retStr.append(line);
            }
            reader.close();
            return retStr.toString();
        } catch (IOException e) {
            e.printStackTrace();
            // Any I/O error returns null, including an HTTP error status, because getInputStream
            // throws in that case.
            return null;
        }
    }
}
