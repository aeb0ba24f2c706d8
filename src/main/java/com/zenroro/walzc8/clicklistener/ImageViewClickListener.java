package com.zenroro.walzc8.clicklistener;

/**
 * Callback for a click that reports a link.
 */
public interface ImageViewClickListener {
    void ImageViewListClicked(String link);

}
