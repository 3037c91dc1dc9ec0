/*
 * Static default helpers for media3's SubtitleParser: parsing a whole byte array, a reset that
 * does nothing, and parsing a range into a Subtitle by collecting its cues into an immutable list.
 */
package unnamed;

import androidx.media3.common.util.Consumer;
import androidx.media3.extractor.text.CuesWithTimingSubtitle;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.SubtitleParser;

import com.google.common.collect.ImmutableList;

import java.util.Objects;

public abstract class SubtitleParsers {
   public static void parse(SubtitleParser parser, byte[] data, SubtitleParser.OutputOptions options, Consumer output) {
      // Covers the whole array, from offset 0 for data.length bytes.
      parser.parse(data, 0, data.length, options, output);
   }

   public static void reset(SubtitleParser parser) {
   }

   public static Subtitle parseToSubtitle(SubtitleParser parser, byte[] data, int offset, int length) {
      ImmutableList.Builder builder = ImmutableList.builder();
      // OutputOptions.ALL asks the parser for every cue, whatever its time.
      SubtitleParser.OutputOptions options = SubtitleParser.OutputOptions.ALL;
      Objects.requireNonNull(builder);
      // The subtitle is built from the cues collected by the time parse returns.
      parser.parse(data, offset, length, options, new CueCollector(builder, 23));
      return new CuesWithTimingSubtitle(builder.build());
   }
}
