/*
 * Holds shared data for HTTP redirect handling: the request methods eligible for a redirect, a
 * logger, and a test for redirect status codes.
 */
package unnamed;

import java.util.Set;

public abstract class HttpRedirectSupport {

    public static final Set redirectMethods;
    public static final PluginLogger logger;

    static {
        redirectMethods = CollectionUtils.toSet(new RequestMethod[]{RequestMethod.GET, RequestMethod.HEAD});
        logger = LoggerProvider.getLogger("io.ktor.client.plugins.HttpRedirect");
    }

    public static final boolean isRedirect(ResponseStatus responseStatus) {

        int value = responseStatus.value;
        // Compares numeric codes, so 301, 302, 303, 307 and 308 match, while 300 and 304 return
        // false.
        return value == ResponseStatus.MOVED_PERMANENTLY.value || value == ResponseStatus.FOUND.value || value == ResponseStatus.TEMPORARY_REDIRECT.value || value == ResponseStatus.PERMANENT_REDIRECT.value || value == ResponseStatus.SEE_OTHER.value;
    }
}
