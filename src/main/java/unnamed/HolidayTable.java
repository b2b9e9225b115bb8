/*
 * Finds the Vietnamese holiday for a solar date, given its already computed lunar date. Lunar
 * holidays take priority, then the eve of Tet, then solar holidays. Both tables use month * 100 +
 * day as the key.
 */
package unnamed;

import java.util.Calendar;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class HolidayTable {

    public static final Object LUNAR_HOLIDAYS;
    public static final Object SOLAR_HOLIDAYS;

    public static final Holiday getHoliday(int day, int month, int year, LunarDate lunarDate) {
        int lunarDay = lunarDate.day;
        int lunarMonth = lunarDate.month;
        // Days in a leap lunar month skip the lunar lookups and are matched only against solar
        // holidays.
        if (!lunarDate.leap) {
            Map map = (Map) LUNAR_HOLIDAYS;
            // For example, lunar 15/8 gives key 815, which is MID_AUTUMN.
            Holiday lunarHoliday = (Holiday) map.get(Integer.valueOf((lunarMonth * 100) + lunarDay));
            if (lunarHoliday != null) {
                return lunarHoliday;
            }
            // the last day of the lunar year is the eve of Tet
            if (lunarMonth == 12 && lunarDay >= 29) {
                // The twelfth lunar month may end on day 29 or 30, so the next solar day is
                // converted. Fields 5, 2 and 1 are DAY_OF_MONTH, MONTH (zero-based, hence +1) and
                // YEAR.
                Calendar calendar = Calendar.getInstance();
                calendar.clear();
                calendar.set(year, month - 1, day);
                calendar.add(5, 1);
                if (LunarConverter.solarToLunar(calendar.get(5), calendar.get(2) + 1, calendar.get(1)).day == 1) {
                    return Holiday.TET_EVE;
                }
            }
        }
        // For example, 2 September gives key 902, which is NATIONAL_DAY. Null is returned when no
        // holiday matches.
        return (Holiday) ((Map) SOLAR_HOLIDAYS).get(Integer.valueOf((month * 100) + day));
    }

    static {
        Pair newYearPair = new Pair(101, Holiday.NEW_YEAR);
        Pair foundingPair = new Pair(203, Holiday.PARTY_FOUNDING);
        Integer num = 214;
        Holiday valentine = Holiday.VALENTINE;
        SOLAR_HOLIDAYS = MapsKt.mapOf(new Pair[]{newYearPair, foundingPair, new Pair(num, valentine), new Pair(308, Holiday.WOMEN_INTL), new Pair(430, Holiday.REUNIFICATION), new Pair(501, Holiday.LABOUR), new Pair(519, Holiday.HO_CHI_MINH), new Pair(601, Holiday.CHILDREN), new Pair(727, Holiday.MARTYRS), new Pair(902, Holiday.NATIONAL_DAY), new Pair(1020, Holiday.VN_WOMEN), new Pair(1120, Holiday.TEACHERS), new Pair(1222, Holiday.ARMY), new Pair(1225, Holiday.CHRISTMAS)});
        LUNAR_HOLIDAYS = MapsKt.mapOf(new Pair[]{new Pair(101, Holiday.TET), new Pair(102, Holiday.TET_2), new Pair(103, Holiday.TET_3), new Pair(115, Holiday.LANTERN), new Pair(303, Holiday.COLD_FOOD), new Pair(310, Holiday.HUNG_KINGS), new Pair(415, Holiday.VESAK), new Pair(505, Holiday.DOAN_NGO), new Pair(715, Holiday.VU_LAN), new Pair(815, Holiday.MID_AUTUMN), new Pair(1223, Holiday.KITCHEN_GODS)});
    }
}
