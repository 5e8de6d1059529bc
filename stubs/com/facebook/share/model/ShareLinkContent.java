// Stand-in for Facebook's ShareLinkContent: a quote and a link to share.
package com.facebook.share.model;

import android.net.Uri;

public class ShareLinkContent {
    private String quote;
    private Uri contentUrl;

    public String getQuote() {
        return quote;
    }

    public Uri getContentUrl() {
        return contentUrl;
    }

    public static class Builder {
        private final ShareLinkContent content = new ShareLinkContent();

        public Builder setQuote(String quote) {
            content.quote = quote;
            return this;
        }

        public Builder setContentUrl(Uri contentUrl) {
            content.contentUrl = contentUrl;
            return this;
        }

        /**
         * One shared instance: later setters change built content, unlike Facebook's build, which
         * makes a new object.
         */
        public ShareLinkContent build() {
            return content;
        }
    }
}
