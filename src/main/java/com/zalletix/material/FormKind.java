package com.zalletix.material;

/** What a {@link MaterialForm} registers as: an item, a storage block or a fluid. */
public enum FormKind {
    ITEM,
    BLOCK,
    FLUID
}
