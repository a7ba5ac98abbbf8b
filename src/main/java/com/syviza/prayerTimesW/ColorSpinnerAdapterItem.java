package com.syviza.prayerTimesW;

/** One choice of the colour spinner: its colour and the text shown on the swatch. */
public class ColorSpinnerAdapterItem {
    final int color;
    final String text;

    public ColorSpinnerAdapterItem(int color, String text) {
        this.color = color;
        this.text = text;
    }

    /**
     * ArrayAdapter shows this text on the swatch.
     */
    @Override
    public String toString() {
        return text;
    }
}
