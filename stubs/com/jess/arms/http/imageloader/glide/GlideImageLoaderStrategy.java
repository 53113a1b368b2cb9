package com.jess.arms.http.imageloader.glide;

/**
 * Stand-in for the MVP framework's Glide image loading strategy. Nothing in the program loads an
 * image through the ImageLoader, so it carries no loading code.
 */
public class GlideImageLoaderStrategy {
}
