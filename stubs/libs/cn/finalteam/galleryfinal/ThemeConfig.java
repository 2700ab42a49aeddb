// Stand-in for GalleryFinal (not served): ThemeConfig, the picker's look.
package cn.finalteam.galleryfinal;

public class ThemeConfig {
    public static final ThemeConfig DARK = new ThemeConfig();

    private ThemeConfig() {
    }
}
