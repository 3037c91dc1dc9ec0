package app.lib.base.core.ui.reader.page.style;

/**
 * The reader's page styles: background and text colour of the page (ARGB).
 */
public enum PageStyle {
    /**
     * Each constant is (background, text). Styles are stored by name, so a renamed constant makes
     * saved choices fall back to white_mode.
     */
    night_mode(0xFF1E2124, 0xFF8C9196),
    white_mode(0xFFFFFFFF, 0xFF333333),
    green_mode(0xFFCCE8CF, 0xFF2F3B2F),
    yellow_mode(0xFFF5EBCF, 0xFF4A3B28);

    private final int bgColor;
    private final int fontColor;

    PageStyle(int bgColor, int fontColor) {
        this.bgColor = bgColor;
        this.fontColor = fontColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getFontColor() {
        return fontColor;
    }
}
