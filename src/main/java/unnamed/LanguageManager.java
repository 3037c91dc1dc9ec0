/*
 * Chooses a language provider once, at construction: a stored PREFS_OS_LANGUAGE value selects the
 * custom provider, and otherwise the device provider is used. Each new instance replaces the
 * static instance.
 */
package unnamed;

public class LanguageManager {
    public static LanguageManager instance;
    public final LanguageProvider languageProvider;

    public LanguageManager(PreferencesService context) {
        instance = this;
        ((PreferencesServiceImpl) context).getClass();
        String storedLanguage = PrefsStore.getString(PrefsStore.DEFAULT_STORE, "PREFS_OS_LANGUAGE", null);
        if (storedLanguage != null) {
            languageProvider = new CustomLanguageProvider(context);
        } else {
            languageProvider = new DeviceLanguageProvider();
        }
    }
}
