package com.jess.arms.http.imageloader;

import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;

/**
 * Stand-in for the MVP framework's ImageLoader: holds the strategy the configuration gives.
 */
public final class ImageLoader {
    private final GlideImageLoaderStrategy strategy;

    public ImageLoader(GlideImageLoaderStrategy strategy) {
        this.strategy = strategy;
    }
}
