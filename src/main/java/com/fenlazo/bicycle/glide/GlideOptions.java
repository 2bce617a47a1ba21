package com.fenlazo.bicycle.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * Request options of the app's Glide API. GlideRequests keeps its default options in this type;
 * it adds nothing to RequestOptions, since the app's GlideModule declares no GlideOption.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
