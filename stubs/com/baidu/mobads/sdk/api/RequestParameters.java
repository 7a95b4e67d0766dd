// Stand-in for the Baidu Mobads SDK's RequestParameters (an express ad request's options); not the real SDK.
package com.baidu.mobads.sdk.api;

public class RequestParameters {

    public static class Builder {
        /**
         * This builds an empty object; the Baidu SDK's builder also takes request options.
         */
        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
