package com.gartelio.sz.gpufilter.helper;

/**
 * Names of the picture filters; the editor only lists them.
 */
public enum MagicFilterType {
    NONE, SUNRISE, SUNSET, BLACKCAT, SKINWHITEN, HEALTHY, SWEETS, ROMANCE, SAKURA, WARM, ANTIQUE,
    NOSTALGIA, CALM, LATTE, TENDER
}
