package com.zenroro.walzc8.clicklistener;

/**
 * Callback for a click that reports a position; its method name matches ImageViewClickListener's
 * but takes an int.
 */
public interface PositionViewClickListener {
    void ImageViewListClicked(int pos);
}
