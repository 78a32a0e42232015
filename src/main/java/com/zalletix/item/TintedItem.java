package com.zalletix.item;

/** An item whose grayscale texture is tinted with its material colour on the client. */
public interface TintedItem {
    int tintColor();
}
