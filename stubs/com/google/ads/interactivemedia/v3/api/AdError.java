// Stand-in for the Google IMA ads SDK (com.google.ads.interactivemedia.v3:interactivemedia), which is not served
// here; ads are an outside service that is not rebuilt. Only the members the project calls.
package com.google.ads.interactivemedia.v3.api;

public final class AdError extends Exception {
    private final AdErrorType errorType;
    private final AdErrorCode errorCode;

    public AdError(AdErrorType errorType, AdErrorCode errorCode, String message) {
        super(message);
        this.errorType = errorType;
        this.errorCode = errorCode;
    }

    public AdErrorType getErrorType() { return errorType; }

    public AdErrorCode getErrorCode() { return errorCode; }

    public int getErrorCodeNumber() { return errorCode.getErrorNumber(); }

    public enum AdErrorType { LOAD, PLAY }

    public enum AdErrorCode {
        INTERNAL_ERROR(-1), VAST_MALFORMED_RESPONSE(100), UNKNOWN_AD_RESPONSE(1010), VAST_TOO_MANY_REDIRECTS(302),
        VAST_LOAD_TIMEOUT(301), VAST_EMPTY_RESPONSE(1009), VIDEO_PLAY_ERROR(400), VAST_MEDIA_LOAD_TIMEOUT(402),
        VAST_LINEAR_ASSET_MISMATCH(403), OVERLAY_AD_PLAYING_FAILED(500), OVERLAY_AD_LOADING_FAILED(502),
        VAST_NONLINEAR_ASSET_MISMATCH(503), COMPANION_AD_LOADING_FAILED(603), UNKNOWN_ERROR(900),
        PLAYLIST_NO_CONTENT_TRACKING(1205), VAST_ASSET_NOT_FOUND(1007), FAILED_TO_REQUEST_ADS(1005),
        INVALID_ARGUMENTS(1101), ADS_REQUEST_NETWORK_ERROR(1012);

        private final int errorNumber;

        AdErrorCode(int errorNumber) { this.errorNumber = errorNumber; }

        public int getErrorNumber() { return errorNumber; }
    }
}
