/*
 * Callback that passes an int count to its listener when clicked.
 */
package com.zenroro.walzc8.clicklistener;

public interface CountViewClickListener {
    void CountViewListClicked(int count);
}
