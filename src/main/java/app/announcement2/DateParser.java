package app.announcement2;

import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Parses timestamps in the fixed pattern yyyy-MM-dd'T'HH:mm:ssZ, which requires a zone offset.
 */
public abstract class DateParser {
    public static final DateTimeFormatter ISO_FORMATTER;

    static {
        DateTimeFormatter forPattern = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");
        ISO_FORMATTER = forPattern;
    }

    public static final LocalDateTime parse(String str) {
        // A formatter without a parser cannot read text at all; trailing text is an error too.
        return ISO_FORMATTER.parseDateTime(str).toLocalDateTime();
    }
}
