package com.m039.base.library.image;

/**
 * Common base type of the image downloaders.
 */
public abstract class ImageDownloaderBase {
}
