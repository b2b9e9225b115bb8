/*
 * Pulls one date and an optional time of day out of a mail's subject and body, written in
 * Vietnamese or English, and returns them as a ParsedDateTime or null. parseDateTime cuts the body
 * at the first reply or forward header, joins it after the subject, and builds a lowercase copy
 * with diacritics stripped that keeps every character at its original index. It runs the date
 * patterns in a fixed order; each hit becomes a TimeCandidate whose adjuster function sets a
 * Calendar's date, and a shared list of claimed ranges drops any later hit that overlaps an
 * earlier one. Time patterns are handled the same way and yield TimeOfDayCandidate values. The
 * earliest time wins, the date mention nearest to it is applied to a copy of now, and the date
 * plus that time are returned.
 */
package unnamed

import java.text.Normalizer
import java.util.ArrayList
import java.util.Calendar
import kotlin.math.max

class VietnameseDateTimeParser {

    companion object {
        /**
         * Matches "H:MM", optionally followed by a meridiem or Vietnamese time-of-day word; "9:30
         * toi" gives hour 9, minute 30 and suffix "toi". The lookbehind stops it from matching
         * inside longer numbers, dates or times.
         */
        @JvmField
        val colonTimePattern =
            Regex("(?<![\\d:/.])(\\d{1,2}):(\\d{2})(?![\\d:])(?:\\s*(am|pm|a\\.m\\.|p\\.m\\.|sang|trua|chieu|toi|dem)(?![a-z]))?")
        /**
         * Matches forms such as "9h", "9h30", "9g" and "9 gio 30 phut". The lookahead after the
         * unit stops "h" or "g" from being read when it begins a longer word or runs into a date.
         */
        @JvmField
        val hourTimePattern =
            Regex("(?<![\\d:/.])(\\d{1,2})\\s?(?:h|g|gio)(?:\\s?(\\d{2})(?:\\s?(?:p|phut))?)?(?![a-z\\d/.-])(?:\\s*(am|pm|a\\.m\\.|p\\.m\\.|sang|trua|chieu|toi|dem)(?![a-z]))?")
        /**
         * Matches hour ranges such as "9-11h" and captures only the start hour; group 2 is the
         * optional marker after the range.
         */
        @JvmField
        val timeRangePattern =
            Regex("(?<![\\d:/.])(\\d{1,2})\\s?(?:h|g)?\\s?[-–]\\s?\\d{1,2}\\s?(?:h|g|gio)(?![a-z\\d])(?:\\s*(am|pm|a\\.m\\.|p\\.m\\.|sang|trua|chieu|toi|dem)(?![a-z]))?")
        /**
         * Matches an hour glued to am/pm, such as "9pm" or "9 a.m.", with the minute taken as
         * zero.
         */
        @JvmField
        val meridiemTimePattern =
            Regex("(?<![\\d:/.])(\\d{1,2})\\s?(am|pm|a\\.m\\.|p\\.m\\.)(?![a-z])")
        /**
         * Anchored at the end, so it only succeeds when a word such as "luc", "at" or "@" sits
         * directly before the time, with at most some spaces between.
         */
        @JvmField
        val timeMentionContextPattern =
            Regex("(luc|vao|tu|bat dau|at|from|@)\\s*$")
        /**
         * Words that, found shortly before an unmarked hour, move that hour into the afternoon or
         * evening.
         */
        @JvmField
        val allDayTonePattern = Regex("\\b(chieu|toi|afternoon|evening|tonight)\\b")
        // Accented words that look like time-of-day markers once their diacritics are stripped.
        @JvmField
        val possessivePronouns = setOf("tôi", "đếm")
        /**
         * "tonight" counts as today here, and it also appears in allDayTonePattern.
         */
        @JvmField
        val todayKeywordPattern = Regex("\\b(hom nay|today|tonight)\\b")
        @JvmField
        val dayAfterTomorrowKeywordPattern = Regex("\\b(ngay kia|day after tomorrow)\\b")
        /**
         * Also catches "sang mai", "chieu mai" and similar, so a part-of-day word followed by
         * "mai" still means tomorrow.
         */
        @JvmField
        val tomorrowKeywordPattern = Regex("\\b(ngay mai|(?:sang|trua|chieu|toi) mai|tomorrow)\\b")
        /**
         * Group 1 holds the spelled or digit weekday after "thu", group 2 the digit after "t",
         * group 3 is set only for "chu nhat", and group 4 is set when "tuan sau" or "tuan toi"
         * follows.
         */
        @JvmField
        val vietnameseWeekdayAdjusterPattern = Regex(
            "\\b(?:thu\\s*" +
                "(2|3|4|5|6|7|hai|ba|tu|nam|sau|bay)" +
                "|t([2-7])" +
                "|(chu nhat))\\b" +
                "(\\s+(tuan sau|tuan toi))?"
        )
        /**
         * The values equal the Calendar.DAY_OF_WEEK constants: "thu hai" is 2 (MONDAY) and "thu
         * bay" is 7 (SATURDAY). Sunday (1) is not here because it is supplied by the fallback in
         * parseDateTime.
         */
        @JvmField
        val vietnameseWeekdayNumberMap = mapOf(
            "2" to 2,
            "hai" to 2,
            "3" to 3,
            "ba" to 3,
            "4" to 4,
            "tu" to 4,
            "5" to 5,
            "nam" to 5,
            "6" to 6,
            "sau" to 6,
            "7" to 7,
            "bay" to 7,
        )
        @JvmField
        val englishWeekdayAdjusterPattern =
            Regex("\\b(next\\s+)?(monday|tuesday|wednesday|thursday|friday|saturday|sunday)\\b")
        /**
         * Uses the same Calendar.DAY_OF_WEEK numbers as the Vietnamese map, with sunday mapped to
         * 1.
         */
        @JvmField
        val englishWeekdayNumberMap = mapOf(
            "monday" to 2,
            "tuesday" to 3,
            "wednesday" to 4,
            "thursday" to 5,
            "friday" to 6,
            "saturday" to 7,
            "sunday" to 1,
        )
        /**
         * Matches "5/6", "5-6" or "5/6/2024". The \2 backreference requires both separators to be
         * the same character. The final lookahead rejects a match followed by h, gio, am or pm, so
         * "9-11h" is not read as a date.
         */
        @JvmField
        val slashLikeDatePattern =
            Regex("(?<![\\d/.:-])(\\d{1,2})([/-])(\\d{1,2})(?:\\2(\\d{4}|\\d{2}))?(?![\\d/:-])(?!\\s?(?:h|g|gio|am|pm|a\\.m|p\\.m)(?![a-z]))")
        /**
         * Requires a four-digit year, so a decimal such as "9.30" is never read as a date.
         */
        @JvmField
        val dottedNumericDatePattern =
            Regex("(?<![\\d.])(\\d{1,2})\\.(\\d{1,2})\\.(\\d{4})(?![\\d.])")
        /**
         * Matches "ngay 5 thang 6" or "5 thang 6 nam 2024"; group 1 is the day, group 2 the month
         * and group 3 the optional year.
         */
        @JvmField
        val vietnameseSpelledDatePattern =
            Regex("\\b(?:ngay\\s+)?(\\d{1,2})\\s+thang\\s+(\\d{1,2})(?:\\s*(?:nam|,)\\s*(\\d{4}))?\\b")
        /**
         * Matches forms such as "jun 5th, 2024". [a-z]* lets full month names through, while group
         * 1 keeps only the three-letter stem that is looked up in monthLabels.
         */
        @JvmField
        val englishMonthDayPattern =
            Regex("\\b(jan|feb|mar|apr|may|jun|jul|aug|sep|oct|nov|dec)[a-z]*\\.?\\s+(\\d{1,2})(?:st|nd|rd|th)?(?:,?\\s+(\\d{4}))?\\b")
        @JvmField
        val englishDayMonthPattern =
            Regex("\\b(\\d{1,2})(?:st|nd|rd|th)?\\s+(?:of\\s+)?(jan|feb|mar|apr|may|jun|jul|aug|sep|oct|nov|dec)[a-z]*\\.?(?:,?\\s+(\\d{4}))?\\b")
        /**
         * Only years 2000-2099 are matched.
         */
        @JvmField
        val isoDatePattern =
            Regex("\\b(20\\d{2})-(\\d{1,2})-(\\d{1,2})\\b")
        /**
         * Applied to raw trimmed lines rather than to the normalized text, so it carries the
         * accented Vietnamese header words and IGNORE_CASE.
         */
        @JvmField
        val replyWrapperPattern =
            Regex(
                "^(-{2,}\\s*(original message|forwarded message|tin nhắn gốc|thư chuyển tiếp)|(from|sent|từ|đã gửi|gửi lúc):\\s|on .{4,80} wrote:|vào .{4,80} đã viết:)",
                RegexOption.IGNORE_CASE,
            )
        /**
         * The index plus one gives the month number: "jan" is at index 0, which becomes month 1.
         */
        @JvmField
        val monthLabels = listOf(
            "jan",
            "feb",
            "mar",
            "apr",
            "may",
            "jun",
            "jul",
            "aug",
            "sep",
            "oct",
            "nov",
            "dec",
        )

        /**
         * Returns null when neither a date nor a time is found. preferMonthFirst only decides how
         * the two numbers of a dotted or slashed date are read.
         */
        @JvmStatic
        fun parseDateTime(
            subject: String,
            body: String,
            now: Calendar,
            preferMonthFirst: Boolean,
        ): ParsedDateTime? {
            // The text collected here stops at the first reply or forward header line, skips lines
            // starting with ">", and is capped after about 3000 characters.
            val normalizedBody = buildString {
                for (line in body.lines()) {
                    val trimmed = line.trim()
                    if (replyWrapperPattern.containsMatchIn(trimmed)) {
                        // Stop at the header of a quoted or forwarded message.
                        break
                    }
                    if (trimmed.startsWith(">")) {
                        // Skip quoted reply lines and keep scanning the original content.
                        continue
                    }
                    append(line)
                    append('\n')
                    // The check runs after appending, so the kept text can end up a single line
                    // longer than 3000 characters.
                    if (length > 3000) {
                        break
                    }
                }
            }
            // The subject comes first, so its mentions get the lowest offsets and win when the
            // earliest candidate is chosen.
            val combinedText = arrayOf(subject, normalizedBody)
                .joinToString("\n")
            // Lowercased text that still carries its diacritics, index-aligned with normalizedText.
            val lowercaseText = String(CharArray(combinedText.length) { index -> Character.toLowerCase(combinedText[index]) })
            val normalizedText = combinedText
                .map { char ->
                    if (char == 'Đ' || char == 'đ') {
                        'd'
                    } else {
                        // The first character of a one-character NFD decomposition is the base
                        // letter, so "ờ" becomes "o" and the string keeps its length. Đ/đ have no
                        // canonical decomposition and are mapped to 'd' by hand.
                        Normalizer.normalize(char.toString(), Normalizer.Form.NFD).firstOrNull() ?: char
                    }
                }
                .map { char -> Character.toLowerCase(char) }
                .joinToString("")
            val dateAdjusterCandidates = ArrayList<TimeCandidate>()
            // Shared by every date source; a span claimed by an earlier pattern blocks all later
            // overlapping matches.
            val dateRanges = ArrayList<kotlin.ranges.IntRange>()

            // The order of these loops sets the priority: ISO, then spelled Vietnamese, English
            // month names, dotted and finally slash dates.
            for (match in isoDatePattern.findAll(normalizedText)) {
                addDateMatch(
                    dateRanges = dateRanges,
                    dateAdjusterCandidates = dateAdjusterCandidates,
                    now = now,
                    match = match,
                    year = match.groupValues[1].toInt(),
                    month = match.groupValues[2].toInt(),
                    day = match.groupValues[3].toInt(),
                )
            }
            for (match in vietnameseSpelledDatePattern.findAll(normalizedText)) {
                addDateMatch(
                    dateRanges = dateRanges,
                    dateAdjusterCandidates = dateAdjusterCandidates,
                    now = now,
                    match = match,
                    year = match.groupValues[3].toIntOrNull(),
                    month = match.groupValues[2].toInt(),
                    day = match.groupValues[1].toInt(),
                )
            }
            for (match in englishMonthDayPattern.findAll(normalizedText)) {
                addDateMatch(
                    dateRanges = dateRanges,
                    dateAdjusterCandidates = dateAdjusterCandidates,
                    now = now,
                    match = match,
                    year = match.groupValues[3].toIntOrNull(),
                    month = monthLabels.indexOf(match.groupValues[1]) + 1,
                    day = match.groupValues[2].toInt(),
                )
            }
            for (match in englishDayMonthPattern.findAll(normalizedText)) {
                addDateMatch(
                    dateRanges = dateRanges,
                    dateAdjusterCandidates = dateAdjusterCandidates,
                    now = now,
                    match = match,
                    year = match.groupValues[3].toIntOrNull(),
                    month = monthLabels.indexOf(match.groupValues[2]) + 1,
                    day = match.groupValues[1].toInt(),
                )
            }
            // With preferMonthFirst false, "05.06.2024" reads as day 5, month 6; with it true, it
            // reads as May 6.
            for (match in dottedNumericDatePattern.findAll(normalizedText)) {
                val first = match.groupValues[1].toInt()
                val second = match.groupValues[2].toInt()
                val explicitYear = match.groupValues[3].toInt()
                addDateMatch(
                    dateRanges = dateRanges,
                    dateAdjusterCandidates = dateAdjusterCandidates,
                    now = now,
                    match = match,
                    year = explicitYear,
                    month = if (preferMonthFirst) first else second,
                    day = if (preferMonthFirst) second else first,
                )
            }
            for (match in slashLikeDatePattern.findAll(normalizedText)) {
                val first = match.groupValues[1].toInt()
                val second = match.groupValues[3].toInt()
                // Group 4 is empty when the date has no year, and the empty string becomes null
                // here.
                val explicitYearString = match.groupValues[4].ifEmpty { null }
                addDateMatch(
                    dateRanges = dateRanges,
                    dateAdjusterCandidates = dateAdjusterCandidates,
                    now = now,
                    match = match,
                    year = explicitYearString?.let { yearText ->
                        val parsedYear = yearText.toInt()
                        // A two-digit year is placed in the 2000s, so "24" becomes 2024.
                        if (parsedYear < 100) parsedYear + 2000 else parsedYear
                    },
                    month = if (preferMonthFirst) first else second,
                    day = if (preferMonthFirst) second else first,
                )
            }

            // Runs before the tomorrow pattern so that "day after tomorrow" claims its span, and
            // the "tomorrow" inside it is then skipped as an overlap.
            addRelativeDayMatches(
                source = normalizedText,
                dateRanges = dateRanges,
                dateAdjusterCandidates = dateAdjusterCandidates,
                targetDate = now,
                keywordPattern = dayAfterTomorrowKeywordPattern,
                dayOffset = 2,
            )
            addRelativeDayMatches(
                source = normalizedText,
                dateRanges = dateRanges,
                dateAdjusterCandidates = dateAdjusterCandidates,
                targetDate = now,
                keywordPattern = tomorrowKeywordPattern,
                dayOffset = 1,
            )
            addRelativeDayMatches(
                source = normalizedText,
                dateRanges = dateRanges,
                dateAdjusterCandidates = dateAdjusterCandidates,
                targetDate = now,
                keywordPattern = todayKeywordPattern,
                dayOffset = 0,
            )

            for (match in vietnameseWeekdayAdjusterPattern.findAll(normalizedText)) {
                // Group 1 may hold a digit or a spelled number; both kinds are keys in
                // vietnameseWeekdayNumberMap.
                val synonym = match.groupValues[1].ifEmpty { null }
                val digit = match.groupValues[2].ifEmpty { null }
                // Without a weekday number the match is "chu nhat" (Sunday).
                val targetWeekday = synonym?.let {
                    vietnameseWeekdayNumberMap[it]
                } ?: digit?.let {
                    vietnameseWeekdayNumberMap[it]
                } ?: 1
                addAdjusterMatch(
                    dateAdjusterCandidates = dateAdjusterCandidates,
                    dateRanges = dateRanges,
                    match = match,
                    now = now,
                    targetWeekday = targetWeekday,
                    strictNext = match.groupValues[4].isNotEmpty(),
                )
            }
            for (match in englishWeekdayAdjusterPattern.findAll(normalizedText)) {
                val requireNextWeek = match.groupValues[1].isNotEmpty()
                val weekdayName = match.groupValues[2]
                // getValue cannot miss, because every name the regex alternation allows is a key
                // in the map.
                val targetWeekday = englishWeekdayNumberMap.getValue(weekdayName)
                addAdjusterMatch(
                    dateAdjusterCandidates = dateAdjusterCandidates,
                    dateRanges = dateRanges,
                    match = match,
                    now = now,
                    targetWeekday = targetWeekday,
                    strictNext = requireNextWeek,
                )
            }

            if (dateAdjusterCandidates.size > 1) {
                // After sorting by start offset, first() gives the earliest date mention in the
                // text.
                dateAdjusterCandidates.sortWith(compareBy { it.start })
            }

            val timeOfDayCandidates = ArrayList<TimeOfDayCandidate>()
            // The colon pattern runs first, so "9:30" is claimed before the hour pattern could
            // read just its "9". Later overlapping matches are dropped in addTimeOfDayMatch.
            for (match in colonTimePattern.findAll(normalizedText)) {
                addTimeOfDayMatch(
                    timeOfDayCandidates = timeOfDayCandidates,
                    lowercaseText = lowercaseText,
                    normalizedText = normalizedText,
                    match = match,
                    hour = match.groupValues[1].toInt(),
                    minute = match.groupValues[2].toInt(),
                    suffixGroup = match.groups.get(3),
                    hint = false,
                )
            }
            for (match in meridiemTimePattern.findAll(normalizedText)) {
                addTimeOfDayMatch(
                    timeOfDayCandidates = timeOfDayCandidates,
                    lowercaseText = lowercaseText,
                    normalizedText = normalizedText,
                    match = match,
                    hour = match.groupValues[1].toInt(),
                    minute = 0,
                    suffixGroup = match.groups.get(2),
                    hint = false,
                )
            }
            // Range and bare-hour matches pass hint = true, so they are dropped when they name a
            // small hour with no marker or lead-in word.
            for (match in timeRangePattern.findAll(normalizedText)) {
                addTimeOfDayMatch(
                    timeOfDayCandidates = timeOfDayCandidates,
                    lowercaseText = lowercaseText,
                    normalizedText = normalizedText,
                    match = match,
                    hour = match.groupValues[1].toInt(),
                    minute = 0,
                    suffixGroup = match.groups.get(2),
                    hint = true,
                )
            }
            for (match in hourTimePattern.findAll(normalizedText)) {
                addTimeOfDayMatch(
                    timeOfDayCandidates = timeOfDayCandidates,
                    lowercaseText = lowercaseText,
                    normalizedText = normalizedText,
                    match = match,
                    hour = match.groupValues[1].toInt(),
                    minute = match.groupValues[2].toIntOrNull() ?: 0,
                    suffixGroup = match.groups.get(3),
                    hint = true,
                )
            }

            if (timeOfDayCandidates.size > 1) {
                timeOfDayCandidates.sortWith(compareBy { it.start })
            }

            if (dateAdjusterCandidates.isEmpty() && timeOfDayCandidates.isEmpty()) {
                return null
            }

            // The earliest time mention in the text is used.
            val resolvedTime = timeOfDayCandidates.firstOrNull()
            val resolvedTimeRange = if (resolvedTime == null) {
                // Here no time was found, so dateAdjusterCandidates cannot be empty, given the
                // return above.
                dateAdjusterCandidates.first()
            } else {
                // Character distance between a date mention and the chosen time mention.
                val distanceToTime = { candidate: TimeCandidate ->
                    when {
                        // Returns the gap between the two spans, or 0 when they overlap: a date
                        // ending at 10 and a time starting at 15 gives 5.
                        candidate.end <= resolvedTime.start -> resolvedTime.start - candidate.end
                        resolvedTime.end <= candidate.start -> candidate.start - resolvedTime.end
                        else -> 0
                    }
                }
                // The closest date is used only when it lies within 100 characters of the time;
                // otherwise the earliest date is used, and the result is null when there are no
                // dates at all.
                dateAdjusterCandidates.minByOrNull(distanceToTime)
                    ?.takeIf { candidate -> distanceToTime(candidate) <= 100 }
                    ?: dateAdjusterCandidates.firstOrNull()
            }
            val output = now.clone() as Calendar
            // The time fields are fixed to 12:00:00.000 before an adjuster runs; only year, month
            // and day are read from output afterwards.
            output.set(Calendar.HOUR_OF_DAY, 12)
            output.set(Calendar.MINUTE, 0)
            output.set(Calendar.SECOND, 0)
            output.set(Calendar.MILLISECOND, 0)
            if (resolvedTimeRange != null) {
                resolvedTimeRange.adjuster.invoke(output)
            } else if (resolvedTime != null) {
                // This branch handles a time with no date. If that time is not later than now, it
                // is taken for tomorrow: at 18:00, "9h" gives 540 <= 1080, so the day moves
                // forward by one.
                val nowMinutes = now[Calendar.HOUR_OF_DAY] * 60 + now[Calendar.MINUTE]
                val targetMinutes = resolvedTime.hour * 60 + resolvedTime.minute
                if (targetMinutes <= nowMinutes) {
                    output.add(Calendar.DAY_OF_MONTH, 1)
                }
            }
            return ParsedDateTime(
                output[Calendar.YEAR],
                output[Calendar.MONTH] + 1,
                output[Calendar.DAY_OF_MONTH],
                resolvedTime?.hour,
                resolvedTime?.minute,
            )
        }

        /**
         * Both spans are inclusive, so this tests for any shared character. An out-of-range month
         * or day is dropped without claiming its span, which lets a later pattern still read that
         * text; a day of 31 in a shorter month is accepted here and clamped in DateAdjuster.
         */
        @JvmStatic
        fun addDateMatch(
            dateRanges: ArrayList<kotlin.ranges.IntRange>,
            dateAdjusterCandidates: ArrayList<TimeCandidate>,
            now: Calendar,
            match: MatchResult,
            year: Int?,
            month: Int,
            day: Int,
        ) {
            if (dateRanges.any { range ->
                    range.first <= match.range.last && match.range.first <= range.last
                }
            ) {
                return
            }
            if (month in 1..12 && day in 1..31) {
                dateRanges.add(match.range)
                // end is stored exclusive, as last + 1, which is the form the distance calculation
                // in parseDateTime expects.
                TimeCandidate(
                    match.range.first,
                    match.range.last + 1,
                    DateAdjuster(now, year, month, day),
                ).also(dateAdjusterCandidates::add)
            }
        }

        @JvmStatic
        fun addRelativeDayMatches(
            source: String,
            dateRanges: ArrayList<kotlin.ranges.IntRange>,
            dateAdjusterCandidates: ArrayList<TimeCandidate>,
            targetDate: Calendar,
            keywordPattern: Regex,
            dayOffset: Int,
        ) {
            // Every keyword hit that does not overlap a claimed span becomes a candidate that
            // moves the reference day on by dayOffset.
            for (match in keywordPattern.findAll(source)) {
                if (dateRanges.any { range ->
                        range.first <= match.range.last &&
                            match.range.first <= range.last
                    }
                ) {
                    continue
                }
                dateRanges.add(match.range)
                dateAdjusterCandidates.add(
                    TimeCandidate(
                        match.range.first,
                        match.range.last + 1,
                        KeywordDayAdjuster(targetDate, dayOffset),
                    ),
                )
            }
        }

        @JvmStatic
        fun addAdjusterMatch(
            dateAdjusterCandidates: ArrayList<TimeCandidate>,
            dateRanges: ArrayList<kotlin.ranges.IntRange>,
            match: MatchResult,
            now: Calendar,
            targetWeekday: Int,
            strictNext: Boolean,
        ) {
            // Uses the same inclusive overlap test as addDateMatch, so a weekday inside an already
            // claimed date span is ignored.
            if (dateRanges.any { range ->
                    range.first <= match.range.last && match.range.first <= range.last
                }
            ) {
                return
            }
            dateRanges.add(match.range)
            TimeCandidate(
                match.range.first,
                match.range.last + 1,
                AdjusterTimeCandidate(now, strictNext, targetWeekday),
            ).also(dateAdjusterCandidates::add)
        }

        @JvmStatic
        fun addTimeOfDayMatch(
            timeOfDayCandidates: ArrayList<TimeOfDayCandidate>,
            lowercaseText: String,
            normalizedText: String,
            match: MatchResult,
            hour: Int,
            minute: Int,
            suffixGroup: kotlin.text.MatchGroup?,
            hint: Boolean,
        ) {
            // candidate.end is exclusive while match.range.last is inclusive, which is why one
            // comparison uses < and the other <=.
            if (timeOfDayCandidates.any { candidate ->
                    candidate.start <= match.range.last && match.range.first < candidate.end
                }
            ) {
                return
            }
            // Only the minute is checked here; the hour is checked in the table below, per marker.
            if (minute !in 0..59) {
                return
            }
            // Reads the marker's original characters at the same indices. If they are "tôi" or
            // "đếm", the normalized "toi" or "dem" is a pronoun or a word and not a time marker,
            // so it is treated as absent.
            val normalizedTrailed = (suffixGroup?.value ?: "").let { suffix ->
                if (suffixGroup != null &&
                    lowercaseText.substring(suffixGroup.range.first, suffixGroup.range.last + 1) in possessivePronouns
                ) {
                    ""
                } else {
                    suffix
                }
            }
            // Up to 25 characters before the match, and fewer near the start of the text.
            val recentText = normalizedText.substring(
                max(0, match.range.first - 25),
                match.range.first,
            )
            // With no marker and an hour from 1 to 11, the last tone word in that window turns the
            // time into an afternoon time unless the word was really "tôi": "chieu nay luc 3h"
            // gives 15. recentText.length equals match.range.first minus the window start, so
            // afternoonStart is the tone word's absolute index.
            val hasTrailAfternoon = normalizedTrailed.isEmpty() &&
                hour in 1..11 &&
                allDayTonePattern.findAll(recentText).lastOrNull()?.let { afternoonMatch ->
                    val afternoonStart = match.range.first - recentText.length + afternoonMatch.range.first
                    val surroundingText = lowercaseText.substring(
                        afternoonStart,
                        afternoonMatch.value.length + afternoonStart,
                    )
                    surroundingText !in possessivePronouns
                } ?: false
            val adjustedHour = if (hasTrailAfternoon) "chieu" else normalizedTrailed
            // A range or bare-hour match below 6 with no marker is kept only when a word such as
            // "luc" or "at" sits right before it: "2h" alone is dropped, while "luc 2h" is kept.
            if (hint &&
                adjustedHour.isEmpty() &&
                hour < 6 &&
                !timeMentionContextPattern.containsMatchIn(recentText.takeLast(12))
            ) {
                return
            }

            // Removing the dots lets "a.m." and "p.m." share the "am" and "pm" branches.
            val normalizedTail = adjustedHour.replace(".", "")
            // Maps the marker and the written hour to a 24-hour value, or null to drop the
            // candidate: "trua" 1 becomes 13, "toi" 7 becomes 19, "dem" 10 becomes 22, "dem" 12
            // becomes 0, "am" 12 becomes 0, and an unmarked 24 becomes null.
            val inferredHour = when (normalizedTail) {
                "sang", "" -> hour.takeIf { it in 0..23 }
                "trua" -> when {
                    hour in 11..12 -> hour
                    hour in 1..2 -> hour + 12
                    else -> null
                }

                "chieu", "toi" -> when {
                    hour in 1..11 -> hour + 12
                    hour in 12..23 -> hour
                    else -> null
                }

                "dem" -> when {
                    hour in 9..11 -> hour + 12
                    hour == 12 -> 0
                    hour in 0..4 -> hour
                    else -> null
                }

                "am" -> when {
                    hour == 12 -> 0
                    hour in 1..11 -> hour
                    else -> null
                }

                "pm" -> when {
                    hour == 12 -> 12
                    hour in 1..11 -> hour + 12
                    else -> null
                }

                else -> null
            }
            if (inferredHour == null) {
                return
            }
            // Without a marker, an early hour not written with a leading zero is read as afternoon.
            val normalizedHour = if (adjustedHour.isEmpty() &&
                inferredHour in 1..6 &&
                !match.groupValues[1].startsWith("0")
            ) {
                // With no marker, "3h" becomes 15 while "03h" stays 3, because only the version
                // without a leading zero is shifted.
                inferredHour + 12
            } else {
                inferredHour
            }
            TimeOfDayCandidate(
                match.range.first,
                match.range.last + 1,
                normalizedHour,
                minute,
            ).also(timeOfDayCandidates::add)
        }
    }
}

/** A date mention: where it stands in the text (end exclusive) and how it sets the date. */
class TimeCandidate(@JvmField val start: Int, @JvmField val end: Int, @JvmField val adjuster: (Calendar) -> Unit)

/** A time-of-day mention: where it stands (end exclusive) and the time it names. */
class TimeOfDayCandidate(@JvmField val start: Int, @JvmField val end: Int, @JvmField val hour: Int, @JvmField val minute: Int)

/** The date (month 1-based) and, when one was found, the time a mail speaks of. */
class ParsedDateTime(@JvmField val year: Int, @JvmField val month: Int, @JvmField val day: Int, @JvmField val hour: Int?, @JvmField val minute: Int?)

/** A written date; without a year, the next such date from now (this year, or next once it has passed). */
class DateAdjuster(private val now: Calendar, private val year: Int?, private val month: Int, private val day: Int) : (Calendar) -> Unit {
    override fun invoke(output: Calendar) {
        // The day is set to 1 first so that the getActualMaximum call below computes against the
        // target month. Otherwise day 31 combined with February would roll into March before the
        // maximum is read.
        output.set(Calendar.DAY_OF_MONTH, 1)
        output.set(Calendar.YEAR, year ?: now.get(Calendar.YEAR))
        output.set(Calendar.MONTH, month - 1)
        // Clamps to the month's length: day 31 in February becomes the 28th or 29th.
        output.set(Calendar.DAY_OF_MONTH, minOf(day, output.getActualMaximum(Calendar.DAY_OF_MONTH)))
        // A date without a year that has already passed, and is not today, moves to the next year:
        // on June 10, "5/3" read day first becomes March 5 of the next year.
        if (year == null && output.before(now) && !sameDay(output, now)) output.add(Calendar.YEAR, 1)
    }

    /**
     * Compares by year and day of the year, so the time-of-day fields do not affect the result.
     */
    private fun sameDay(a: Calendar, b: Calendar) =
        a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
}

/** Today, tomorrow or the day after: the reference day moved on by dayOffset days. */
class KeywordDayAdjuster(private val targetDate: Calendar, private val dayOffset: Int) : (Calendar) -> Unit {
    override fun invoke(output: Calendar) {
        // The date comes from the reference day, and add then rolls the month and year as needed:
        // Dec 31 plus 1 gives Jan 1.
        output.set(targetDate.get(Calendar.YEAR), targetDate.get(Calendar.MONTH), targetDate.get(Calendar.DAY_OF_MONTH))
        output.add(Calendar.DAY_OF_MONTH, dayOffset)
    }
}

/**
 * A weekday (Calendar.DAY_OF_WEEK): its next date from now, today included; with strictNext, the
 * one in the following week.
 */
class AdjusterTimeCandidate(private val now: Calendar, private val strictNext: Boolean, private val targetWeekday: Int) : (Calendar) -> Unit {
    override fun invoke(output: Calendar) {
        output.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
        val today = now.get(Calendar.DAY_OF_WEEK)
        // Without strictNext, the same weekday gives 0 days, so today counts. Today Wednesday (4)
        // and target Friday (6) gives (6-4+7)%7 = 2.
        val days = if (strictNext) {
            // To the start of the following week, then on to the weekday within it.
            val first = now.firstDayOfWeek
            // firstDayOfWeek depends on the Calendar's locale. With Monday (2) as first, today
            // Wednesday (4) and target Friday (6): 7-(4-2+7)%7 = 5 days to Monday, plus (6-2+7)%7
            // = 4, which is 9 days.
            7 - (today - first + 7) % 7 + (targetWeekday - first + 7) % 7
        } else {
            (targetWeekday - today + 7) % 7
        }
        // add rolls over month and year ends, so a jump past the 31st lands in the next month.
        output.add(Calendar.DAY_OF_MONTH, days)
    }
}
