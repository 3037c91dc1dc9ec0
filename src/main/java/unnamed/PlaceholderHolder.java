package unnamed;

// Пустой класс: аргумент конструктора не используется.
public final class PlaceholderHolder {

    /**
     * The argument is ignored, and the object holds no state.
     */
    public PlaceholderHolder(DefaultArgs defaultArgs) {
    }
}
