package app.announcement2;

import java.util.concurrent.atomic.AtomicReference;
import org.joda.time.Chronology;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.base.BaseDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeParserBucket;

/**
 * Parses timestamps in the fixed pattern yyyy-MM-dd'T'HH:mm:ssZ, which requires a zone offset.
 */
public abstract class DateParser {
    public static final DateTimeFormatter ISO_FORMATTER;

    static {
        DateTimeFormatter forPattern = DateTimeFormat.a("yyyy-MM-dd'T'HH:mm:ssZ");
        ISO_FORMATTER = forPattern;
    }

    public static final lh.o_2 parse(String str) {
        DateTimeFormatter dateTimeFormatter = ISO_FORMATTER;
        ph.w_2 dateTimeParser = dateTimeFormatter.iParser;
        // A formatter without a parser cannot read text at all.
        if (dateTimeParser == null) {
            throw new UnsupportedOperationException("Parsing not supported");
        }
        Chronology selectChronology = dateTimeFormatter.selectChronology(null);
        DateTimeParserBucket dateTimeParserBucket = new DateTimeParserBucket(selectChronology, dateTimeFormatter.iLocale, dateTimeFormatter.iPivotYear, dateTimeFormatter.iDefaultYear);
        int parseInto = dateTimeParser.parseInto(dateTimeParserBucket, str, 0);
        // A non-negative result is the end position. It must reach str.length(), so trailing text
        // is an error too.
        if (parseInto >= 0) {
            if (parseInto >= str.length()) {
                long computeMillis = dateTimeParserBucket.b(str);
                Integer num = dateTimeParserBucket.f;
                // When the formatter keeps parsed offsets, a parsed offset wins over a parsed
                // zone.
                if (dateTimeFormatter.iOffsetParsed && num != null) {
                    selectChronology = selectChronology.withZone(DateTimeZone.d(num));
                } else {
                    DateTimeZone dateTimeZone = dateTimeParserBucket.iZone;
                    if (dateTimeZone != null) {
                        selectChronology = selectChronology.withZone(dateTimeZone);
                    }
                }
                BaseDateTime baseDateTime = new DateTime(computeMillis, selectChronology);
                DateTimeZone dateTimeZone2 = dateTimeFormatter.iZone;
                // A zone set on the formatter overrides the parsed one, and the instant stays the
                // same.
                if (dateTimeZone2 != null) {
                    Chronology withZone = baseDateTime.iChronology.withZone(dateTimeZone2);
                    AtomicReference atomicReference = org.joda.time.DateTimeUtils.a;
                    if (withZone == null) {
                        withZone = org.joda.time.chrono.ISOChronology.O();
                    }
                    if (withZone != baseDateTime.iChronology) {
                        baseDateTime = new DateTime(baseDateTime.iMillis, withZone);
                    }
                }
                return new lh.o_2(baseDateTime.iMillis, baseDateTime.iChronology);
            }
        } else {
            // A negative result holds the failure position as its bitwise complement; -11 becomes
            // 10.
            parseInto ^= -1;
        }
        throw new IllegalArgumentException(org.joda.time.format.FormatUtils.c(parseInto, str));
    }
}
