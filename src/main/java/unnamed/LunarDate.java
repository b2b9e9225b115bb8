package unnamed;

/**
 * Represents a date in the Lunar calendar system.
 *
 * @property day The day of the Lunar month.
 * @property month The month of the Lunar calendar.
 * @property year The year of the Lunar calendar.
 * @property leap True if this is a leap month in the Lunar calendar.
 */
public final class LunarDate {
    public final int day;
    public final int month;
    public final int year;
    public final boolean leap;

    public LunarDate(int day, int month, int year, boolean leap) {
        this.day = day;
        this.month = month;
        this.year = year;
        this.leap = leap;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LunarDate)) return false;
        LunarDate other = (LunarDate) o;
        return day == other.day && month == other.month && year == other.year && leap == other.leap;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(day) * 31;
        int withMonth = (result + month) * 31;
        int withYear = (withMonth + year) * 31;
        return Boolean.hashCode(this.leap) + withYear;
    }

    @Override
    public final String toString() {
        return new StringBuilder("LunarDate(day=").append(day).append(", month=").append(month).append(", year=").append(year).append(", leap=").append(leap)
                .append(")").toString();
    }
}
