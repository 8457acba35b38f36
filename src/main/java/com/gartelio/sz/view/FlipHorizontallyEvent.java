/*
 * Supplies direction code 1 to AbstractFlipEvent through getFlipDirection.
 */
package com.gartelio.sz.view;

public class FlipHorizontallyEvent extends AbstractFlipEvent {
    @Override
    protected int getFlipDirection() {
        return 1;
    }
}
