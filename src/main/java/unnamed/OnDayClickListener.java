package unnamed;

/** Told which day (Julian day) of the month grid was tapped. */
public interface OnDayClickListener {
    void onDayClick(int day);
}
