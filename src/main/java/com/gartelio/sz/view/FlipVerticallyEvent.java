/*
 * Supplies direction code 2 to AbstractFlipEvent through getFlipDirection.
 */
package com.gartelio.sz.view;

public class FlipVerticallyEvent extends AbstractFlipEvent {
    @Override
    protected int getFlipDirection() {
        return 2;
    }
}
