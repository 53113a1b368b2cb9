/*
 * Builds authenticated request URLs for an online inference API. The constructor keeps the API URL
 * and client credentials and derives the host from the URL. buildRequestUrl asks fetchAccessToken
 * for a token, which is requested with the client-credentials grant against the host's token path
 * and cached in accessToken. A failed request leaves the cache null, so the next call tries again.
 */
package com.baidu.ai.edge.core.base;

import android.content.Context;

import com.baidu.ai.edge.core.util.HttpUtil;
import com.baidu.ai.edge.core.util.Util;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线模型认证，包括获取http请求token和构建在线请求url
 */
public class OnlineAuth {
    static final String TOKEN_PATH = "/oauth/2.0/token?";
    protected String apiUrl;
    protected String hostUrl;
    protected String clientId;
    protected String clientSecret;
    private String accessToken;

    protected OnlineAuth(String apiUrl, String clientId, String clientSecret) {
        this.apiUrl = apiUrl;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.accessToken = null;
        this.parseHost();
    }

    private void parseHost() {
        int hostEnd = this.apiUrl.indexOf("/", 8);
        this.hostUrl = this.apiUrl.substring(0, hostEnd);
    }

    private String fetchAccessToken() {
        // Only a successful fetch stores a non-null token, so after that no further token request
        // is made.
        if (null != accessToken) {
            return accessToken;
        }
        StringBuffer getAccessTokenUrl = new StringBuffer()
                .append(this.hostUrl + TOKEN_PATH)
                .append("grant_type=client_credentials")
                .append("&")
                .append("client_id=" + this.clientId + "&")
                .append("client_secret=" + this.clientSecret);
        try {
            String result = HttpUtil.get(getAccessTokenUrl.toString());
            // A response body without an "access_token" string raises JSONException and ends in
            // the null branch below.
            accessToken = new JSONObject(result).getString("access_token");
        } catch (IOException e) {
            e.printStackTrace();
            accessToken = null;
        } catch (JSONException e) {
            e.printStackTrace();
            accessToken = null;
        }
        return accessToken;
    }

    protected String buildRequestUrl(Context context) {
        if (null == this.apiUrl) {
            return null;
        }
        StringBuffer requestUrl = new StringBuffer()
                .append(this.apiUrl)
                .append("?access_token=").append(fetchAccessToken())
                .append("&aipSdk=Android")
                .append("&aipSdkVersion=").append("0.9.6")
                .append("&aipDevid=").append(Util.getDeviceId(context));
        return requestUrl.toString();
    }

}
