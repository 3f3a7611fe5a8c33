package com.oblatro.photopia;

/**
 * Holds the image service's app id and keys from the app config. Requests go through the maker's
 * server (HttpPoster), so nothing reads them.
 */
public class ImageProcessClient {

    /**
     * Final and set only by the constructor, so a client's values never change.
     */
    public final String appId;
    public final String apiKey;
    public final String secretKey;

    public ImageProcessClient(String appId, String apiKey, String secretKey) {
        this.appId = appId;
        this.apiKey = apiKey;
        this.secretKey = secretKey;
    }
}
