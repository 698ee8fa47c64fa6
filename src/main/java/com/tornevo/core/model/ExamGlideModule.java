/*
 * Configures Glide so that the loader turning a GlideUrl into an InputStream is OkHttpUrlLoader,
 * which sends network image fetches through OkHttp.
 */
package com.tornevo.core.model;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import com.bumptech.glide.load.model.GlideUrl;

public class ExamGlideModule extends AppGlideModule {
    /**
     * replace drops Glide's default handlers for the GlideUrl-to-InputStream pair instead of
     * adding this one beside them.
     */
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Loads ImageUrl models as input streams through the custom URL loader
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory());
    }
}
