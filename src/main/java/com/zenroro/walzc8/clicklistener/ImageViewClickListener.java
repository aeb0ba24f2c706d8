package com.zenroro.walzc8.clicklistener;

/**
 * Callback for a click that reports an image by its name string.
 */
public interface ImageViewClickListener {
    void ImageViewListClicked(String image_name);

}
