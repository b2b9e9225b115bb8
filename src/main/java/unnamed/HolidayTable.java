package unnamed;

import java.util.Calendar;
import java.util.Map;

public abstract class HolidayTable {

    public static final Object LUNAR_HOLIDAYS;
    public static final Object SOLAR_HOLIDAYS;

    /**
     * Returns null when neither table has an entry. Keys are month * 100 + day, so 30 April is
     * 430.
     */
    public static final Holiday getHoliday(int day, int month, int year, LunarDate lunarDate) {
        int lunarDay = lunarDate.day;
        int lunarMonth = lunarDate.month;
        // Leap lunar months skip the lunar table and use only the solar one.
        if (!lunarDate.leap) {
            Map map = (Map) LUNAR_HOLIDAYS;
            Holiday lunarHoliday = (Holiday) map.get(Integer.valueOf((lunarMonth * 100) + lunarDay));
            if (lunarHoliday != null) {
                return lunarHoliday;
            }
            // the last day of the lunar year is the eve of Tet
            if (lunarMonth == 12 && lunarDay >= 29) {
                // Lunar month 12 can end on day 29 or 30, so the next solar day is tested for
                // lunar day 1.
                Calendar calendar = Calendar.getInstance();
                calendar.clear();
                calendar.set(year, month - 1, day);
                // Field 5 is DATE, 2 is MONTH and 1 is YEAR. Calendar months start at 0, hence the
                // -1 above and +1 here. Adding a day rolls over the month and year.
                calendar.add(5, 1);
                if (LunarConverter.toLunarDate(calendar.get(5), calendar.get(2) + 1, calendar.get(1)).day == 1) {
                    return Holiday.TET_EVE;
                }
            }
        }
        // A lunar holiday on the same date takes priority over the solar one.
        return (Holiday) ((Map) SOLAR_HOLIDAYS).get(Integer.valueOf((month * 100) + day));
    }

    static {
        EntryPair newYearPair = new EntryPair(101, Holiday.NEW_YEAR);
        EntryPair foundingPair = new EntryPair(203, Holiday.PARTY_FOUNDING);
        Integer num = 214;
        Holiday valentine = Holiday.VALENTINE;
        SOLAR_HOLIDAYS = MapUtils.mapOf(new EntryPair[]{newYearPair, foundingPair, new EntryPair(num, valentine), new EntryPair(308, Holiday.WOMEN_INTL), new EntryPair(430, Holiday.REUNIFICATION), new EntryPair(501, Holiday.LABOUR), new EntryPair(519, Holiday.HO_CHI_MINH), new EntryPair(601, Holiday.CHILDREN), new EntryPair(727, Holiday.MARTYRS), new EntryPair(902, Holiday.NATIONAL_DAY), new EntryPair(1020, Holiday.VN_WOMEN), new EntryPair(1120, Holiday.TEACHERS), new EntryPair(1222, Holiday.ARMY), new EntryPair(1225, Holiday.CHRISTMAS)});
        LUNAR_HOLIDAYS = MapUtils.mapOf(new EntryPair[]{new EntryPair(101, Holiday.TET), new EntryPair(102, Holiday.TET_2), new EntryPair(103, Holiday.TET_3), new EntryPair(115, Holiday.LANTERN), new EntryPair(303, Holiday.COLD_FOOD), new EntryPair(310, Holiday.HUNG_KINGS), new EntryPair(415, Holiday.VESAK), new EntryPair(505, Holiday.DOAN_NGO), new EntryPair(715, Holiday.VU_LAN), new EntryPair(815, Holiday.MID_AUTUMN), new EntryPair(1223, Holiday.KITCHEN_GODS)});
    }
}
