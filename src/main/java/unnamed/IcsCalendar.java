/*
 * Parses iCalendar text into a method plus a list of invite events, and holds that result as a
 * value object. parseCalendarEvents unfolds continuation lines and splits each logical line into a
 * name, parameters and a value. It collects the properties of each top-level VEVENT and, at END,
 * turns them into an InviteEvent with findProperty, getPropertyValue, extractEmail, unquote and
 * parseDateTime. A depth counter keeps properties of nested components out of an event. An event
 * whose DTSTART is missing or unparsable is dropped without failing the whole parse.
 */
package unnamed;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class IcsCalendar {

    /**
     * Upper-cased METHOD value found outside any event, or null when there is none.
     */
    public final String method;

    /**
     * InviteEvent objects, in the order their VEVENT blocks ended.
     */
    public final ArrayList events;

    public IcsCalendar(String method, ArrayList events) {
        this.method = method;
        this.events = events;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IcsCalendar)) {
            return false;
        }
        IcsCalendar icsCalendar = (IcsCalendar) obj;
        return Intrinsics.areEqual(this.method, icsCalendar.method) && this.events.equals(icsCalendar.events);
    }

    @Override
    public final int hashCode() {
        String str = this.method;
        // A null method hashes as 0, which fits equals, where areEqual treats two null methods as
        // equal.
        return this.events.hashCode() + ((str == null ? 0 : str.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "IcsCalendar(method=" + this.method + ", events=" + this.events + ")";
    }

    // The iCalendar reader (moved whole out of MiscUtils2, where R8 had merged it).

    public static final IcalProperty findProperty(String str, ArrayList arrayList) {
        // Linear scan that returns the first property whose name matches exactly, case-sensitive;
        // the parser upper-cases names, so callers pass upper-case names. Returns null when
        // nothing matches, including for an empty list.
        Object obj;
        Iterator it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((IcalProperty) obj).name.equals(str)) {
                break;
            }
        }
        return (IcalProperty) obj;
    }

    public static final String getPropertyValue(String str, ArrayList arrayList) {
        // Only the first matching property is used. Its value is unescaped and trimmed, and a
        // blank result becomes null, so callers get null for both missing and empty text.
        IcalProperty property = findProperty(str, arrayList);
        if (property != null) {
            String value = property.value;
            StringBuilder sb = new StringBuilder(value.length());
            int i = 0;
            while (i < value.length()) {
                char charAt = value.charAt(i);
                // Example: a\,b\nc becomes a,b, then a newline, then c. A backslash at the very
                // end is kept as is, because next runs past the end.
                if (charAt == '\\') {
                    int next = i + 1;
                    if (next < value.length()) {
                        // unescape "\n" / "\N" to a newline, any other escaped char to itself
                        char escaped = value.charAt(next);
                        if (escaped != 'N' && escaped != 'n') {
                            sb.append(escaped);
                        } else {
                            sb.append('\n');
                        }
                        i += 2;
                        continue;
                    }
                }
                sb.append(charAt);
                i++;
            }
            String trimmed = StringUtils.trim(sb.toString()).toString();
            if (trimmed != null && !StringUtils.isBlank(trimmed)) {
                return trimmed;
            }
        }
        return null;
    }

    public static String extractEmail(String str) {
        // Removes the 7-character mailto: prefix, ignoring case, then trims again; any result
        // without an @ returns null.
        String trimmed = StringUtils.trim(str).toString();
        if (StringsKt.startsWith(trimmed, "mailto:", true)) {
            trimmed = trimmed.substring(7);
        }
        String address = StringUtils.trim(trimmed).toString();
        if (address.indexOf('@') >= 0) {
            return address;
        }
        return null;
    }

    public static final IcsCalendar parseCalendarEvents(String str) {
        // events collects the results; lines holds the unfolded logical lines.
        ArrayList events = new ArrayList();
        ArrayList lines = new ArrayList();
        // unfold continuation lines starting with a space or tab
        for (String line : str.split("\r\n|\n|\r", -1)) {
            // A line starting with a space or tab is joined to the previous logical line without
            // that single leading char: DESCRIPTION:ab followed by " cd" gives DESCRIPTION:abcd. A
            // whitespace-led line with nothing before it is kept as its own line, and empty lines
            // are dropped.
            if ((!line.startsWith(" ") && !line.startsWith("\t")) || lines.isEmpty()) {
                if (line.length() > 0) {
                    lines.add(line);
                }
                continue;
            }
            int last = lines.size() - 1;
            Object previous = lines.get(lines.size() - 1);
            String continuation = line.substring(1);
            lines.set(last, previous + continuation);
        }
        // current holds the properties of the open VEVENT and is null outside one; depth counts
        // the nested BEGIN/END pairs inside it.
        ArrayList current = null;
        String method = null;
        int depth = 0;
        for (Object lineObject : lines) {
            String line = (String) lineObject;
            // find the first colon outside of quotes
            boolean inQuotes = false;
            // colon stays -1 when no unquoted colon exists; tracking quotes lets parameter values
            // such as a quoted CN contain colons.
            int colon = -1;
            for (int i = 0; i < line.length(); i++) {
                char charAt = line.charAt(i);
                if (charAt == '"') {
                    inQuotes = !inQuotes;
                } else if (charAt == ':' && !inQuotes) {
                    colon = i;
                    break;
                }
            }
            IcalProperty icalProperty = null;
            // colon > 0 also rejects a line that starts with a colon, since it has no name; such
            // lines and lines without a colon give no property and are skipped.
            if (colon > 0) {
                String head = line.substring(0, colon);
                ArrayList parts = new ArrayList();
                StringBuilder sb = new StringBuilder();
                boolean quoted = false;
                // Splits the text before the colon on semicolons outside quotes, keeping the quote
                // chars, which is why unquote runs later. Example: ATTENDEE;CN="A; B";ROLE=CHAIR
                // gives ATTENDEE, CN="A; B" and ROLE=CHAIR.
                for (int i = 0; i < head.length(); i++) {
                    char charAt = head.charAt(i);
                    if (charAt == '"') {
                        quoted = !quoted;
                    }
                    if (charAt == ';' && !quoted) {
                        parts.add(sb.toString());
                        sb.setLength(0);
                    } else {
                        sb.append(charAt);
                    }
                }
                parts.add(sb.toString());
                HashMap params = new HashMap();
                // Pieces after the first are parameters. A piece with no = or with = first is
                // ignored, names are upper-cased, values are kept as written, and for a repeated
                // name the last value wins.
                for (String part : (List<String>) parts.subList(1, parts.size())) {
                    int equalsIndex = part.indexOf('=');
                    if (equalsIndex > 0) {
                        String paramName = part.substring(0, equalsIndex).toUpperCase(Locale.ROOT);
                        String paramValue = part.substring(equalsIndex + 1);
                        params.put(paramName, paramValue);
                    }
                }
                // The value is everything after the first unquoted colon, so later colons, as in a
                // mailto: address, stay in the value.
                String propertyName = ((String) parts.get(0)).toUpperCase(Locale.ROOT);
                String propertyValue = line.substring(colon + 1);
                icalProperty = new IcalProperty(propertyName, propertyValue, params);
            }
            if (icalProperty == null) {
                continue;
            }
            String value = icalProperty.value;
            String name = icalProperty.name;
            // BEGIN:VEVENT (value compared case-insensitively) starts a fresh property list,
            // replacing any unfinished one, and resets depth to 0.
            if (name.equals("BEGIN") && value.equalsIgnoreCase("VEVENT")) {
                current = new ArrayList();
                depth = 0;
                continue;
            }
            // END:VEVENT builds an event from the collected properties. With no open event it adds
            // nothing, and current is reset in both cases.
            if (name.equals("END") && value.equalsIgnoreCase("VEVENT")) {
                if (current != null) {
                    InviteEvent inviteEvent = null;
                    IcalProperty dtStart = findProperty("DTSTART", current);
                    if (dtStart != null) {
                        IcalProperty allDayProperty = findProperty("X-MICROSOFT-CDO-ALLDAYEVENT", current);
                        // The vendor all-day property with value TRUE, in any case, makes the
                        // event all-day even when DTSTART carries a time.
                        boolean allDayFlag = StringsKt.equals(allDayProperty != null ? allDayProperty.value : null, "TRUE", true);
                        IcalDateTime start = parseDateTime(dtStart);
                        if (start != null) {
                            boolean allDay = start.dateOnly || allDayFlag;
                            long startMillis;
                            // All-day starts are moved to UTC midnight of the parsed date;
                            // parseDateTime supplies the zero-based Calendar month that set
                            // expects.
                            if (allDay) {
                                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                                calendar.clear();
                                calendar.set(start.year, start.month, start.day);
                                startMillis = calendar.getTimeInMillis();
                            } else {
                                startMillis = start.timeMillis;
                            }
                            // The end comes from a parsable DTEND. Failing that it comes from
                            // DURATION, and failing that the event lasts one day if all-day or has
                            // zero length.
                            IcalProperty dtEnd = findProperty("DTEND", current);
                            IcalDateTime end = dtEnd != null ? parseDateTime(dtEnd) : null;
                            long endMillis;
                            if (end != null) {
                                if (allDay) {
                                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                                    calendar.clear();
                                    calendar.set(end.year, end.month, end.day);
                                    endMillis = calendar.getTimeInMillis();
                                } else {
                                    endMillis = end.timeMillis;
                                }
                            } else {
                                Long duration = null;
                                IcalProperty durationProperty = findProperty("DURATION", current);
                                if (durationProperty != null) {
                                    try {
                                        DurationParser durationParser = new DurationParser();
                                        durationParser.sign = 1;
                                        durationParser.parse(StringUtils.trim(durationProperty.value).toString());
                                        // The total is seconds times 1000 times the sign. With
                                        // hours 1 and minutes 30 it is 3600 + 1800 = 5400 s, so
                                        // 5,400,000 ms are added to the start.
                                        long signedMillis = durationParser.sign * 1000;
                                        int weeks = durationParser.weeks * 604800;
                                        int days = durationParser.days * 86400 + weeks;
                                        int hours = durationParser.hours * 3600 + days;
                                        duration = signedMillis * (durationParser.minutes * 60 + hours + durationParser.seconds);
                                    } catch (Exception e) {
                                        // an unparsable duration falls back to the default end below
                                    }
                                }
                                if (duration != null) {
                                    endMillis = duration.longValue() + startMillis;
                                } else if (allDay) {
                                    endMillis = startMillis + 86400000L;
                                } else {
                                    endMillis = startMillis;
                                }
                            }
                            IcalProperty organizerProperty = findProperty("ORGANIZER", current);
                            IcalProperty uidProperty = findProperty("UID", current);
                            String uid = uidProperty != null ? StringUtils.trim(uidProperty.value).toString() : null;
                            IcalProperty sequenceProperty = findProperty("SEQUENCE", current);
                            String sequenceText;
                            Integer parsedSequence;
                            int sequence;
                            // A SEQUENCE that is missing or not a valid integer gives 0.
                            if (sequenceProperty != null && (sequenceText = StringUtils.trim(sequenceProperty.value).toString()) != null
                                    && (parsedSequence = StringsKt.toIntOrNull(sequenceText)) != null) {
                                sequence = parsedSequence;
                            } else {
                                sequence = 0;
                            }
                            String summary = getPropertyValue("SUMMARY", current);
                            String location = getPropertyValue("LOCATION", current);
                            String description = getPropertyValue("DESCRIPTION", current);
                            String url = getPropertyValue("URL", current);
                            // An end before the start is clamped to the start, so clampedEnd is
                            // never below startMillis.
                            long clampedEnd = endMillis < startMillis ? startMillis : endMillis;
                            // Non-null only for local times whose TZID resolved to a zone; see
                            // parseDateTime.
                            String tzid = start.tzid;
                            IcalProperty rruleProperty = findProperty("RRULE", current);
                            String rrule = rruleProperty != null ? StringUtils.trim(rruleProperty.value).toString() : null;
                            String organizerEmail = organizerProperty != null ? extractEmail(organizerProperty.value) : null;
                            String organizerCommonName;
                            String organizerName;
                            // The organizer's display name comes from the CN parameter, with
                            // surrounding quotes removed.
                            if (organizerProperty != null && (organizerCommonName = (String) organizerProperty.params.get("CN")) != null) {
                                organizerName = unquote(organizerCommonName);
                            } else {
                                organizerName = null;
                            }
                            // ATTENDEE properties are gathered in order. Any whose value has no @
                            // is dropped, CN is unquoted, and PARTSTAT and ROLE are upper-cased.
                            ArrayList attendeeProperties = new ArrayList();
                            for (Object next : current) {
                                if (((IcalProperty) next).name.equals("ATTENDEE")) {
                                    attendeeProperties.add(next);
                                }
                            }
                            ArrayList attendees = new ArrayList();
                            for (Object next : attendeeProperties) {
                                IcalProperty attendeeProperty = (IcalProperty) next;
                                HashMap attendeeParams = attendeeProperty.params;
                                String email = extractEmail(attendeeProperty.value);
                                CalendarAttendee calendarAttendee;
                                if (email == null) {
                                    calendarAttendee = null;
                                } else {
                                    String commonName = (String) attendeeParams.get("CN");
                                    String displayName = commonName != null ? unquote(commonName) : null;
                                    String partStat = (String) attendeeParams.get("PARTSTAT");
                                    String participation = partStat != null ? partStat.toUpperCase(Locale.ROOT) : null;
                                    String roleParam = (String) attendeeParams.get("ROLE");
                                    String role = roleParam != null ? roleParam.toUpperCase(Locale.ROOT) : null;
                                    calendarAttendee = new CalendarAttendee(email, displayName, participation, role);
                                }
                                if (calendarAttendee != null) {
                                    attendees.add(calendarAttendee);
                                }
                            }
                            IcalProperty statusProperty = findProperty("STATUS", current);
                            String statusText;
                            String status;
                            // STATUS is trimmed and upper-cased, or null when it is absent.
                            if (statusProperty != null && (statusText = StringUtils.trim(statusProperty.value).toString()) != null) {
                                status = statusText.toUpperCase(Locale.ROOT);
                            } else {
                                status = null;
                            }
                            inviteEvent = new InviteEvent(uid, sequence, summary, location, description, url, startMillis, clampedEnd, allDay, tzid, rrule, organizerEmail, organizerName, attendees, status);
                        }
                    }
                    if (inviteEvent != null) {
                        events.add(inviteEvent);
                    }
                }
                current = null;
                continue;
            }
            // Nested components inside an event only move depth. Properties are collected only at
            // depth 0, so a nested block's properties never join the event.
            if (current != null && name.equals("BEGIN")) {
                depth++;
            } else if (current != null && name.equals("END")) {
                depth--;
            } else if (current != null && depth == 0) {
                current.add(icalProperty);
            } else if (current == null && name.equals("METHOD")) {
                method = StringUtils.trim(value).toString().toUpperCase(Locale.ROOT);
            }
        }
        return new IcsCalendar(method, events);
    }

    public static IcalDateTime parseDateTime(IcalProperty icalProperty) {
        // An event is date-only when VALUE=DATE is given or the value has exactly 8 chars. The
        // zone is then chosen: UTC for dates and Z-suffixed times, otherwise the TZID, otherwise
        // the device default. Parsing is strict.
        String value = StringUtils.trim(icalProperty.value).toString();
        HashMap params = icalProperty.params;
        boolean dateOnly = StringsKt.equals((String) params.get("VALUE"), "DATE", true) || value.length() == 8;
        String tzidParam = (String) params.get("TZID");
        String tzid = tzidParam != null ? unquote(tzidParam) : null;
        TimeZone timeZone;
        if (dateOnly) {
            timeZone = TimeZone.getTimeZone("UTC");
        } else if (value.endsWith("Z")) {
            timeZone = TimeZone.getTimeZone("UTC");
        } else if (tzid != null) {
            // TZID is used directly only when it exactly matches an available zone id.
            String[] availableIDs = TimeZone.getAvailableIDs();
            if (Arrays.asList(availableIDs).contains(tzid)) {
                timeZone = TimeZone.getTimeZone(tzid);
            } else {
                // fall back to mapping a Windows time zone name
                Object windowsMapping;
                try {
                    windowsMapping = android.icu.util.TimeZone.getIDForWindowsID(tzid, "001");
                } catch (Throwable th) {
                    windowsMapping = ResultKt.createFailure(th);
                }
                // Anything thrown by the ICU getIDForWindowsID lookup (region 001) is wrapped as a
                // failure and treated as no mapping; a null mapping leaves timeZone null, which
                // means the device default below.
                String mappedId = (String) (windowsMapping instanceof Result.Failure ? null : windowsMapping);
                if (mappedId != null) {
                    timeZone = TimeZone.getTimeZone(mappedId);
                } else {
                    timeZone = null;
                }
            }
        } else {
            timeZone = null;
        }
        TimeZone zone = timeZone == null ? TimeZone.getDefault() : timeZone;
        DateFormat format = new SimpleDateFormat(dateOnly ? "yyyyMMdd" : "yyyyMMdd'T'HHmmss", Locale.US);
        format.setTimeZone(zone);
        format.setLenient(false);
        Date date = null;
        try {
            String digits = StringsKt.removeSuffix(value, "Z");
            // Only the first 8 or 15 chars are parsed, after a trailing Z is dropped, so extra
            // text such as fractions is ignored. Non-lenient parsing rejects values like month 13,
            // and the method then returns null.
            date = format.parse(digits.substring(0, Math.min(dateOnly ? 8 : 15, digits.length())));
        } catch (ParseException ignored) {
            // unparsable date yields null below
        }
        if (date == null) {
            return null;
        }
        Calendar instance = Calendar.getInstance(zone);
        instance.setTime(date);
        // Year, zero-based month and day are read in the zone used to parse. tzid is reported only
        // for local times whose zone resolved, and not for UTC, date-only or default-zone values.
        return new IcalDateTime(date.getTime(), dateOnly, !dateOnly && !value.endsWith("Z") && timeZone != null ? timeZone.getID() : null, instance.get(1), instance.get(2), instance.get(5));
    }

    public static String unquote(String str) {
        // Trims, then strips one pair of surrounding double quotes, so "A" gives A; a lone quote
        // char is too short and is returned unchanged.
        String trimmed = StringUtils.trim(str).toString();
        return trimmed.length() >= 2 && trimmed.startsWith("\"") && trimmed.endsWith("\"") ? trimmed.substring(1, trimmed.length() - 1) : trimmed;
    }
}
