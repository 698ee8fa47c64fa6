// Stand-in for Firebase Dynamic Links DynamicLink (firebase-dynamic-links, not served here): a long link built from the given fields.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Builds the long link locally as the domain prefix followed by query parameters from the set
 * fields. The short link is that same long link, made without any call to the Firebase shortening
 * service, and its preview link only adds d=1.
 */
public final class DynamicLink {

    private final Uri uri;

    private DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static final class Builder {
        private String domainUriPrefix;
        private Uri link;
        private AndroidParameters androidParameters;
        private SocialMetaTagParameters socialParameters;

        Builder() {
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String prefix) {
            domainUriPrefix = prefix.startsWith("http") ? prefix : "https://" + prefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters parameters) {
            androidParameters = parameters;
            return this;
        }

        public Builder setSocialMetaTagParameters(SocialMetaTagParameters parameters) {
            socialParameters = parameters;
            return this;
        }

        public DynamicLink buildDynamicLink() {
            if (domainUriPrefix == null) {
                throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().");
            }
            Uri.Builder uri = Uri.parse(domainUriPrefix).buildUpon().appendPath("");
            if (link != null) uri.appendQueryParameter("link", link.toString());
            if (androidParameters != null) {
                uri.appendQueryParameter("apn", androidParameters.packageName);
                if (androidParameters.minimumVersion > 0) uri.appendQueryParameter("amv", String.valueOf(androidParameters.minimumVersion));
                if (androidParameters.fallbackUrl != null) uri.appendQueryParameter("afl", androidParameters.fallbackUrl.toString());
            }
            if (socialParameters != null) {
                if (socialParameters.title != null) uri.appendQueryParameter("st", socialParameters.title);
                if (socialParameters.description != null) uri.appendQueryParameter("sd", socialParameters.description);
                if (socialParameters.imageUrl != null) uri.appendQueryParameter("si", socialParameters.imageUrl.toString());
            }
            return new DynamicLink(uri.build());
        }

        /** No link-shortening server here: the short link is the long link built from the fields. */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            TaskCompletionSource<ShortDynamicLink> source = new TaskCompletionSource<>();
            try {
                Uri longLink = buildDynamicLink().getUri();
                source.setResult(new ShortDynamicLink() {
                    @Override
                    public Uri getShortLink() {
                        return longLink;
                    }

                    @Override
                    public Uri getPreviewLink() {
                        return longLink.buildUpon().appendQueryParameter("d", "1").build();
                    }
                });
            } catch (IllegalArgumentException e) {
                source.setException(e);
            }
            return source.getTask();
        }

        /**
         * The suffix option is ignored in this stub, unlike Firebase, where it chooses between a
         * short and an unguessable path.
         */
        public Task<ShortDynamicLink> buildShortDynamicLink(int suffix) {
            return buildShortDynamicLink();
        }
    }

    public static final class AndroidParameters {
        final String packageName;
        final int minimumVersion;
        final Uri fallbackUrl;

        private AndroidParameters(Builder builder) {
            packageName = builder.packageName;
            minimumVersion = builder.minimumVersion;
            fallbackUrl = builder.fallbackUrl;
        }

        public static final class Builder {
            private final String packageName;
            private int minimumVersion;
            private Uri fallbackUrl;

            public Builder(String packageName) {
                this.packageName = packageName;
            }

            public Builder setMinimumVersion(int version) {
                minimumVersion = version;
                return this;
            }

            public Builder setFallbackUrl(Uri url) {
                fallbackUrl = url;
                return this;
            }

            public AndroidParameters build() {
                return new AndroidParameters(this);
            }
        }
    }

    public static final class SocialMetaTagParameters {
        final String title;
        final String description;
        final Uri imageUrl;

        private SocialMetaTagParameters(Builder builder) {
            title = builder.title;
            description = builder.description;
            imageUrl = builder.imageUrl;
        }

        public static final class Builder {
            private String title;
            private String description;
            private Uri imageUrl;

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setDescription(String description) {
                this.description = description;
                return this;
            }

            public Builder setImageUrl(Uri imageUrl) {
                this.imageUrl = imageUrl;
                return this;
            }

            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters(this);
            }
        }
    }
}
