package unnamed;

import com.emailonline.officemail.amoemail.R;

/** The holidays HolidayTable knows; days off are important. */
public final class Holiday extends DayEvent {
    public static final Holiday NEW_YEAR = new Holiday(R.string.holiday_new_year, true);
    public static final Holiday PARTY_FOUNDING = new Holiday(R.string.holiday_party_founding, false);
    public static final Holiday VALENTINE = new Holiday(R.string.holiday_valentine, false);
    public static final Holiday WOMEN_INTL = new Holiday(R.string.holiday_women_intl, false);
    public static final Holiday REUNIFICATION = new Holiday(R.string.holiday_reunification, true);
    public static final Holiday LABOUR = new Holiday(R.string.holiday_labour, true);
    public static final Holiday HO_CHI_MINH = new Holiday(R.string.holiday_ho_chi_minh, false);
    public static final Holiday CHILDREN = new Holiday(R.string.holiday_children, false);
    public static final Holiday MARTYRS = new Holiday(R.string.holiday_martyrs, false);
    public static final Holiday NATIONAL_DAY = new Holiday(R.string.holiday_national_day, true);
    public static final Holiday VN_WOMEN = new Holiday(R.string.holiday_vn_women, false);
    public static final Holiday TEACHERS = new Holiday(R.string.holiday_teachers, false);
    public static final Holiday ARMY = new Holiday(R.string.holiday_army, false);
    public static final Holiday CHRISTMAS = new Holiday(R.string.holiday_christmas, false);
    public static final Holiday TET = new Holiday(R.string.holiday_tet, true);
    public static final Holiday TET_2 = new Holiday(R.string.holiday_tet_2, true);
    public static final Holiday TET_3 = new Holiday(R.string.holiday_tet_3, true);
    public static final Holiday TET_EVE = new Holiday(R.string.holiday_tet_eve, true);
    public static final Holiday LANTERN = new Holiday(R.string.holiday_lantern, false);
    public static final Holiday COLD_FOOD = new Holiday(R.string.holiday_cold_food, false);
    public static final Holiday HUNG_KINGS = new Holiday(R.string.holiday_hung_kings, true);
    public static final Holiday VESAK = new Holiday(R.string.holiday_vesak, false);
    public static final Holiday DOAN_NGO = new Holiday(R.string.holiday_doan_ngo, false);
    public static final Holiday VU_LAN = new Holiday(R.string.holiday_vu_lan, false);
    public static final Holiday MID_AUTUMN = new Holiday(R.string.holiday_mid_autumn, false);
    public static final Holiday KITCHEN_GODS = new Holiday(R.string.holiday_kitchen_gods, false);

    private Holiday(int titleResId, boolean important) {
        super(titleResId, important);
    }
}
