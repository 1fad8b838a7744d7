/*
 * Holds one mutable string, codeToSplitCase, set by the constructor or setter and returned
 * unchanged by the getter.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base;

public class BaseFailResponse {
    private String codeToSplitCase;

    public BaseFailResponse(String codeToSplitCase) {
        this.codeToSplitCase = codeToSplitCase;
    }

    public String getCodeToSplitCase() {
        return codeToSplitCase;
    }

    public void setCodeToSplitCase(String codeToSplitCase) {
        this.codeToSplitCase = codeToSplitCase;
    }
}
