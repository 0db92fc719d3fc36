package com.bramerel.background.erase.effect.color.changer.Share;

/**
 * Save counter handed to the ad layout: the editor stores here the count read before each save.
 */
public class AdCounter {
    /**
     * Holds the count from before the latest save: 0 after the first save, 1 after the second.
     */
    public static int adIndex;
}
