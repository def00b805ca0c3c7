// Stand-in for the image slider's IndicatorAnimations.
package com.smarteist.autoimageslider;

public enum IndicatorAnimations {
    SCALE
}
