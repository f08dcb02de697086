/*
 * Supplies series colours by index, either from a fixed ten-entry table or from a caller's list,
 * as the palette selects, and reports changes to a single listener as property-name strings.
 * setCustomColors hooks an observable list so that edits inside the list also notify, but only
 * while that list is still the current one. getColor wraps the index with a modulo over the table
 * or list size. It returns 0 when the palette is None, or when the palette is Custom and the list
 * is unset or empty.
 */
package com.evdevex.charts;

import com.evdevex.charts.enums.ChartColorPalette;

import java.util.ArrayList;

public class ChartColorModel {
    /**
     * Defaults to None, so getColor returns 0 until a palette is chosen.
     */
    ChartColorPalette colorPalette = ChartColorPalette.None;

    private ArrayList<Integer> customColors;
    /**
     * Only one listener is kept, and setValueChangedListener replaces it; every notification is
     * skipped while it is null.
     */
    ValueChangedListener valueChangedListener;

    int[] metroColors;

    public ChartColorModel() {
        this.initMetroColors();
    }

    /**
     * Passing the same reference does nothing. An observable list gets a listener that sends
     * "Collection" on each kind of edit, and then raises both "Colors" and "customColors", while a
     * plain list raises only "customColors".
     */
    public void setCustomColors(final ArrayList<Integer> colors) {
        if (this.customColors != colors) {
            if (colors instanceof ObservableArrayList) {
                ((ObservableArrayList) colors).addListener(new ObservableArrayList.OnCollectionChangedListener() {
                    @Override
                    public void onItemInserted(int index, Object item) {
                        // Listeners stay attached to lists that have been replaced; this identity
                        // check keeps their edits silent once customColors points elsewhere.
                        if (valueChangedListener != null && customColors == colors) {
                            valueChangedListener.onValueChanged("Collection");
                        }
                    }

                    @Override
                    public void onItemAdded(Object item) {
                        if (valueChangedListener != null && customColors == colors) {
                            valueChangedListener.onValueChanged("Collection");
                        }
                    }

                    @Override
                    public void onItemRemovedAt(int index, Object item) {
                        if (valueChangedListener != null && customColors == colors) {
                            valueChangedListener.onValueChanged("Collection");
                        }
                    }

                    @Override
                    public void onItemRemoved(Object item) {
                        if (valueChangedListener != null && customColors == colors) {
                            valueChangedListener.onValueChanged("Collection");
                        }
                    }

                    @Override
                    public void onCleared() {
                        if (valueChangedListener != null && customColors == colors) {
                            valueChangedListener.onValueChanged("Collection");
                        }
                    }

                    @Override
                    public void onItemsAdded(int startPosition) {
                        if (valueChangedListener != null && customColors == colors) {
                            valueChangedListener.onValueChanged("Collection");
                        }
                    }

                    @Override
                    public void onItemSet(int index, Object item) {
                        if (valueChangedListener != null && customColors == colors) {
                            valueChangedListener.onValueChanged("Collection");
                        }
                    }
                });

                // Fires before the field is assigned below, so a listener that reads customColors
                // here still sees the old list.
                if (this.valueChangedListener != null) {
                    this.valueChangedListener.onValueChanged("Colors");
                }
            }
            this.customColors = colors;

            if (valueChangedListener != null) {
                valueChangedListener.onValueChanged("customColors");
            }
        }
    }

    public interface ValueChangedListener {
        void onValueChanged(String value);
    }

    public void setValueChangedListener(ValueChangedListener valueChangedListener) {
        this.valueChangedListener = valueChangedListener;
    }

    /**
     * Notifies only when the palette actually changes.
     */
    public void setColorPalette(ChartColorPalette palette) {
        if (this.colorPalette != palette) {
            this.colorPalette = palette;

            if (this.valueChangedListener != null) {
                this.valueChangedListener.onValueChanged("colorPalette");
            }
        }
    }

    public ChartColorPalette getColorPalette() {
        return colorPalette;
    }

    /**
     * Allocates the array only when it is null, then writes all ten ARGB entries.
     */
    private void initMetroColors() {
        if (this.metroColors == null) {
            this.metroColors = new int[10];
        }

        this.metroColors[0] = 0xFFFEBE17;
        this.metroColors[1] = 0xFF4F4838;
        this.metroColors[2] = 0xFFC15146;
        this.metroColors[3] = 0xFF90A74F;
        this.metroColors[4] = 0xFFD0B388;
        this.metroColors[5] = 0xFF4BA992;
        this.metroColors[6] = 0xFF076668;
        this.metroColors[7] = 0xFF5E508A;
        this.metroColors[8] = 0xFF8E4C8B;
        this.metroColors[9] = 0xFF2D9AB5;
    }

    /**
     * Index must be non-negative, since Java's remainder keeps the sign. Examples: Metro with
     * index 13 returns entry 3; Custom with 4 colours and index 9 returns element 1.
     */
    public int getColor(int index) {
        int color = 0;
        if (this.colorPalette == ChartColorPalette.Metro) {
            color = metroColors[index % 10];
        } else if (this.colorPalette == ChartColorPalette.Custom && customColors != null) {
            int count = this.customColors.size();
            if (count > 0) {
                color = this.customColors.get(index % count);
            }
        }

        return color;
    }
}
