package com.zendabex.comman.services.webservice.requestutils.requestobjects;

/**
 * Request of the app-version / store-config call. The field names are the JSON keys the store
 * reads (RequestFactory serializes the fields with Gson).
 */
public class FetchDeviceInfo {

    private final String seller_id;
    private final String device_id;
    private final String device_type;
    private final String device_version;
    private final String authkey;
    private final String access_key;
    private final String device_code;
    private final String app_version;

    public FetchDeviceInfo(String sellerId, String deviceId, String deviceType, String deviceVersion,
                           String authkey, String accessKey, String deviceCode, String appVersion) {
        this.seller_id = sellerId;
        this.device_id = deviceId;
        this.device_type = deviceType;
        this.device_version = deviceVersion;
        this.authkey = authkey;
        this.access_key = accessKey;
        this.device_code = deviceCode;
        this.app_version = appVersion;
    }
}
