/*
 * Describes one menu entry with a label, a type, the content types it covers, a flag for showing a
 * promotion row and a selection flag. Nothing here checks the fields or ties them together.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model;

public class Menu {
    private String label;
    private String type;
    /**
     * Null until set. The array is stored and returned as is, so every caller shares the same
     * array.
     */
    private String[] contentType;
    private boolean isShowPromotion;
    private boolean isSelected;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String[] getContentType() {
        return contentType;
    }

    public void setContentType(String[] contentType) {
        this.contentType = contentType;
    }

    public boolean isShowPromotion() {
        return isShowPromotion;
    }

    public void setShowPromotion(boolean isShowPromotion) {
        this.isShowPromotion = isShowPromotion;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
