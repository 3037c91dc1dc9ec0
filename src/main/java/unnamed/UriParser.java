/*
 * Transformer that parses its string input into an android.net.Uri; the context is ignored, and
 * input that isn't a string fails the cast.
 */
package unnamed;

import android.net.Uri;

public final class UriParser implements Transformer {
   @Override
   public final Object transform(Object data, TransformContext context) {
      Uri uri = Uri.parse((String)data);
      RuntimeChecks.checkNotNullValue(uri, "parse(this)");
      return uri;
   }
}
