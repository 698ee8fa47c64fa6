package com.tornevo.core.model;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import glide.BaseGlideModule;

import java.io.InputStream;

import loader.UrlLoader;

import net.ImageUrl;

public class ExamGlideModule extends BaseGlideModule {
    /**
     * Glide calls this while building its registry. The mapping lets ImageUrl be passed as a load
     * source.
     */
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Loads ImageUrl models as input streams through the custom URL loader
        registry.b(ImageUrl.class, InputStream.class,
                new UrlLoader.Factory());
    }
}
