package com.tornevo.core.model;

import java.util.List;

public class HlsConstants {
    public static final HlsConstants INSTANCE = new HlsConstants();

    /**
     * Heights given to the rated HLS variants, by their place after sorting from low to high.
     */
    private final List<Integer> RESOLUTION_LIST = java.util.Arrays.asList(144, 240, 360, 480, 540, 720, 1080);

    private HlsConstants() {
    }

    public List<Integer> getRESOLUTION_LIST() {
        return this.RESOLUTION_LIST;
    }
}
