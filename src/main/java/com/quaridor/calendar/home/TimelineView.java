/*
 * Draws a 24-hour vertical timeline with one or more day columns: hour grid lines and labels,
 * timed events as tinted rounded blocks, and a red line at the current time. setEvents keeps only
 * events that are not all-day and requests a redraw. onDraw then, for each column, picks the
 * events whose day range covers that column and sorts them. It packs overlapping events into
 * side-by-side lanes through flushGroup and turns times into y positions with hourOffsetInDay. The
 * bounds of each drawn block are stored with its event in eventRects, which is rebuilt on every
 * draw, and touches go first to a GestureDetector driven by a TimelineGestureListener that is
 * given this view.
 */
package com.quaridor.calendar.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.emailonline.officemail.amoemail.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import androidx.core.graphics.ColorUtils;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import unnamed.ComparatorField;
import unnamed.CalendarDates;
import unnamed.Pair2;
import unnamed.CalendarEvent;
import unnamed.PlacedEvent;
import unnamed.TimelineListener;
import unnamed.TimelineGestureListener;
import unnamed.RefObject;
import unnamed.ComparatorTieBreak;

public final class TimelineView extends View {

    public TimelineListener listener;
    public final float density;
    /**
     * Pixel height of one hour, 60dp, so the y of a time is topPadding plus its fractional hour
     * times this value.
     */
    public final float hourHeight;
    /**
     * Left strip reserved for the hour labels; grid lines and event columns start at this x.
     */
    public final float gutterWidth;
    public final float topPadding;
    /**
     * Number of day columns sharing the width; onDraw divides by it, so it must stay at least 1.
     */
    public int dayCount = 1;
    /**
     * Day index of the first column, passed to CalendarDates.startOfDay and compared with
     * CalendarDates.today().
     */
    public int dayOffset;
    /**
     * Holds the list built by setEvents; onDraw casts each element to CalendarEvent.
     */
    public Object events = Collections.emptyList();

    public final Paint borderPaint;
    public final TextPaint hourLabelPaint;
    public final Paint nowPaint;
    public final Paint eventPaint;
    public final TextPaint titlePaint;
    public final TextPaint detailPaint;
    public final RectF eventRect;
    /**
     * Pairs of a copied RectF and its CalendarEvent, one for each block drawn in the last onDraw.
     */
    public final ArrayList eventRects;
    public final DateFormat timeFormat;
    public final GestureDetector gestureDetector;

    public static final int $stable = 0;

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text sizes below scale with scaledDensity so they follow the user's font scale, while
        // geometry uses density.
        float scaleDensity = this.getResources().getDisplayMetrics().scaledDensity;

        this.eventRects = new ArrayList();
        this.density = this.getResources().getDisplayMetrics().density;
        this.hourHeight = 60f * this.density;
        this.gutterWidth = 56f * this.density;
        this.topPadding = 10f * this.density;

        // 初始化時間線上的各種畫筆
        this.borderPaint = new Paint();
        this.borderPaint.setColor(context.getColor(R.color.cal_border));
        this.borderPaint.setStrokeWidth(this.density);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; it is used for the text, now-line and event paints.
        TextPaint textPaint = new TextPaint(1);
        textPaint.setColor(context.getColor(R.color.cal_text_muted));
        textPaint.setTextSize(11f * scaleDensity);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        this.hourLabelPaint = textPaint;
        Paint nowLinePaint = new Paint(1);
        nowLinePaint.setColor(context.getColor(R.color.cal_now_red));
        nowLinePaint.setStrokeWidth(2f * this.density);
        this.nowPaint = nowLinePaint;
        this.eventPaint = new Paint(1);
        TextPaint titleTextPaint = new TextPaint(1);
        titleTextPaint.setColor(context.getColor(R.color.cal_text_primary));
        titleTextPaint.setTextSize(13f * scaleDensity);
        titleTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        this.titlePaint = titleTextPaint;
        TextPaint detailTextPaint = new TextPaint(1);
        detailTextPaint.setColor(context.getColor(R.color.cal_text_secondary));
        detailTextPaint.setTextSize(11f * scaleDensity);
        this.detailPaint = detailTextPaint;
        this.eventRect = new RectF();
        this.timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        this.gestureDetector = new GestureDetector(context, new TimelineGestureListener(this));
    }

    public final float getHourHeight() {
        return this.hourHeight;
    }

    public final TimelineListener getListener() {
        return this.listener;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        // Height is fixed to the full day whatever the spec says: at density 2 this is 2 * 20 + 24
        // * 120 = 2920 px.
        float h = 2f * this.topPadding + 24f * this.hourHeight;
        this.setMeasuredDimension(w, (int)h);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Width left after the gutter and an 8dp right margin, split evenly; at 1080 px and
        // density 3 with one day this is 1080 - 168 - 24 = 888 px.
        float colW = ((float)this.getWidth() - this.gutterWidth - 8f * this.density) / (float)this.dayCount;
        boolean is24 = android.text.format.DateFormat.is24HourFormat(this.getContext());

        // 時間網格線（00–24）
        for (int h = 0; h < 25; ++h) {
            float y = this.topPadding + (float)h * this.hourHeight;
            float width = (float)this.getWidth();
            float rightMargin = 8f * this.density;
            canvas.drawLine(this.gutterWidth, y, width - rightMargin, y, this.borderPaint);
            // Only hours 1 to 23 get labels, so the 00:00 and 24:00 lines stay bare.
            if (1 <= h && h < 24) {
                // In 12-hour mode (h + 11) % 12 + 1 maps 1 to 1 AM, 12 to 12 PM and 13 to 1 PM.
                String label = is24 ? String.format("%02d:00", Arrays.copyOf(new Object[]{h}, 1)) : ((h + 11) % 12 + 1) + " " + (h < 12 ? "AM" : "PM");
                canvas.drawText(label, this.gutterWidth - 8f * this.density, y + 4f * this.density, this.hourLabelPaint);
            }
        }

        // 多天之间的垂直分割线
        if (this.dayCount > 1) {
            for (int col = 1; col < this.dayCount; ++col) {
                float x = this.gutterWidth + colW * (float)col;
                canvas.drawLine(x, this.topPadding, x, this.topPadding + 24f * this.hourHeight, this.borderPaint);
            }
        }

        // Events
        this.eventRects.clear();
        for (int col = 0; col < this.dayCount; ++col) {
            int day = this.dayOffset + col;
            long dayStart = CalendarDates.startOfDay(day).getTimeInMillis();
            List dayEvents = new ArrayList();
            for (Object o : (Iterable) this.events) {
                CalendarEvent ev = (CalendarEvent) o;
                // Events spanning several days are collected for every column whose day lies in
                // startDay..endDay.
                if (day <= ev.endDay && ev.startDay <= day) {
                    dayEvents.add(ev);
                }
            }

            List evs = CollectionsKt.sortedWith(dayEvents, ComparisonsKt.compareBy(new ComparatorField(3), new ComparatorTieBreak(3)));

            // 將重疊的事件分配到並排的欄位
            ArrayList placedEvents = new ArrayList();
            RefObject lanes = new RefObject();
            lanes.value = new ArrayList();
            ArrayList laneEndMins = new ArrayList();
            // Running maximum of padded end times; starting at Long.MIN_VALUE means the first
            // event finds the lanes empty and does not flush.
            long maxEndInGroup = Long.MIN_VALUE;
            for (Object o : evs) {
                CalendarEvent ev = (CalendarEvent) o;
                long startMs = ev.startMillis;
                // Events that began on an earlier day are treated as starting at this column's
                // midnight.
                long effectiveStart = startMs < dayStart ? dayStart : startMs;
                // 事件最少佔 20 分鐘
                long endMs = Math.max(ev.endMillis, effectiveStart + 1200000L);
                // An event starting at or after every earlier end closes the current overlap
                // group, so the next group's lane count is computed from scratch.
                if (effectiveStart >= maxEndInGroup && !((Collection) lanes.value).isEmpty()) {
                    flushGroup(laneEndMins, lanes, placedEvents);
                }

                int placed = -1;
                // First fit: reuse the lowest lane whose last event has ended. For A 9:00-10:00, B
                // 9:30-10:30 and C 10:00-11:00, A takes lane 0, B opens lane 1, and C reuses lane
                // 0, giving one group of two lanes.
                for (int index = 0; index < laneEndMins.size(); index++) {
                    if (((Number) laneEndMins.get(index)).longValue() <= effectiveStart) {
                        placed = index;
                        break;
                    }
                }

                if (placed < 0) {
                    placed = laneEndMins.size();
                    // laneEndMins holds the padded end time of the last event in each lane, so its
                    // size is the lane count of the group.
                    laneEndMins.add(endMs);
                } else {
                    laneEndMins.set(placed, endMs);
                }

                ((ArrayList) lanes.value).add(new Pair2(ev, Integer.valueOf(placed)));
                maxEndInGroup = Math.max(maxEndInGroup, endMs);
            }
            // Emits the last open group, which has no later event to close it.
            if (!((Collection) lanes.value).isEmpty()) {
                flushGroup(laneEndMins, lanes, placedEvents);
            }

            for (Object o : placedEvents) {
                PlacedEvent pe = (PlacedEvent) o;
                CalendarEvent ev = (CalendarEvent) pe.event;
                int lane = pe.lane.intValue();
                int laneCount = pe.laneCount.intValue();
                long evStartCl = ev.startMillis;
                long evEndCl = ev.endMillis;
                int evColor = ev.color;

                float startH = hourOffsetInDay(evStartCl, dayStart);
                float endH = hourOffsetInDay(evEndCl, dayStart);

                // Each lane gets an equal share of the column with a 2dp inset; with colW 888 and
                // two lanes, lane 1 begins 444 px into the column.
                float left = this.gutterWidth + (float) col * colW + ((float) lane * colW / laneCount) + 2f * this.density;
                float right = this.gutterWidth + (float) col * colW + ((float) (lane + 1) * colW / laneCount) - 2f * this.density;
                float top = this.topPadding + startH * this.hourHeight + this.density;
                float bottom = this.topPadding + endH * this.hourHeight - 2f * this.density;
                float minEvH = 22f * this.density;
                // Very short events are stretched to 22dp so the block stays visible and tappable.
                if (bottom < top + minEvH) {
                    bottom = top + minEvH;
                }

                this.eventRect.set(left, top, right, bottom);
                float radius = 8f * this.density;
                // Alpha 42 out of 255 gives a faint tint of the event color as the background.
                this.eventPaint.setColor(ColorUtils.setAlphaComponent(evColor, 42));
                canvas.drawRoundRect(this.eventRect, radius, radius, this.eventPaint);
                this.eventPaint.setColor(evColor);
                // 只畫左邊 3dp 寬
                canvas.save();
                // Redrawing the rounded rect in full color inside a 3dp-wide clip leaves a solid
                // accent bar on the left that keeps the rounded corners.
                canvas.clipRect(this.eventRect.left, this.eventRect.top, this.eventRect.left + 3f * this.density, this.eventRect.bottom);
                canvas.drawRoundRect(this.eventRect, radius, radius, this.eventPaint);
                canvas.restore();

                float textX = this.eventRect.left + radius;
                // Text area is the block width minus the corner radius on the left and 4dp on the
                // right.
                int textWidth = (int) (this.eventRect.right - textX - 4f * this.density);
                if ((float) textWidth > radius) {
                    canvas.save();
                    canvas.clipRect(this.eventRect);

                    String title = ev.title;
                    if (title == null || StringsKt.isBlank(title)) {
                        title = getContext().getString(R.string.no_title_label);
                    }

                    // Below 26dp there is no room for readable text, so the clip is undone and
                    // nothing is written.
                    if ((float) textWidth < 26f * this.density) {
                        canvas.restore();
                    } else {
                        float descent;
                        if (this.dayCount <= 1 && !((float) textWidth < 60f * this.density)) {
                            // Lines that fit at 1.2 times the text size, kept between 1 and 3;
                            // with density and scaledDensity both 3, a one-hour block is 171 px
                            // high, so (171 - 24) / 46.8 gives 3 lines.
                            int maxLines = RangesKt.coerceIn((int) ((this.eventRect.height() - radius) / (this.titlePaint.getTextSize() * 1.2f)), 1, 3);
                            StaticLayout layout = StaticLayout.Builder.obtain(title, 0, title.length(), this.titlePaint, textWidth).setMaxLines(maxLines).setEllipsize(TextUtils.TruncateAt.END).setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
                            // After this translate the layout and detail line are drawn in
                            // block-relative coordinates, which is why the detail line uses x 0.
                            canvas.translate(textX, this.eventRect.top + 5f * this.density);
                            layout.draw(canvas);
                            descent = (float) layout.getHeight() + 2f * this.density;
                            // The detail line is drawn only when more than 22dp of height remains
                            // below the title.
                            if (this.eventRect.height() - descent > minEvH && this.dayCount == 1) {
                                // Shows the event's own start and end, not the times clamped to
                                // this day.
                                String timeRange = this.timeFormat.format(ev.startMillis) + " \u2013 " + this.timeFormat.format(evEndCl);
                                String location = ev.location;
                                String suffix;
                                if (location != null && !StringsKt.isBlank(location)) {
                                    suffix = " \u00b7 ".concat(location);
                                } else {
                                    suffix = "";
                                }

                                String raw = timeRange + suffix;
                                CharSequence elipsized = TextUtils.ellipsize(raw, this.detailPaint, (float) textWidth, TextUtils.TruncateAt.END);
                                // Subtracting the negative ascent puts the baseline one line
                                // height below the title layout.
                                canvas.drawText(elipsized, 0, elipsized.length(), 0.0F, descent - this.detailPaint.ascent(), this.detailPaint);
                            }

                            canvas.restore();
                        } else {
                            CharSequence elipsized = TextUtils.ellipsize(title, this.titlePaint, (float) textWidth, TextUtils.TruncateAt.END);
                            // Single-line mode, used for several columns or narrow blocks,
                            // ellipsizes the title to one line.
                            canvas.drawText(elipsized, 0, elipsized.length(), textX, this.eventRect.top + 5f * this.density - this.titlePaint.ascent(), this.titlePaint);
                            canvas.restore();
                        }
                    }
                }

                // eventRect is reused for every block, so a copy is stored to keep each event's
                // own bounds.
                RectF rectCopy = new RectF(this.eventRect);
                this.eventRects.add(new Pair2(rectCopy, ev));
            }
        }

        // 紅色目前時間指示線（今天且在可見範圍內）
        int today = CalendarDates.today();
        // The red line is drawn only when today falls within the visible columns.
        if (today >= this.dayOffset && today < this.dayOffset + this.dayCount) {
            Calendar cal = Calendar.getInstance();
            int hour = cal.get(11);
            int min = cal.get(12);
            // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE; 14:30 gives 14.5, so the line
            // sits 10dp + 870dp from the top.
            float nowH = (float) hour + (float) min / 60.0F;
            float nowY = this.topPadding + nowH * this.hourHeight;
            // With one day the line spans the full grid width; otherwise it covers only today's
            // column.
            float startX = this.dayCount == 1 ? this.gutterWidth : this.gutterWidth + (float) (today - this.dayOffset) * colW;
            float endX = this.dayCount == 1 ? (float) this.getWidth() - 8f * this.density : startX + colW;
            canvas.drawLine(startX, nowY, endX, nowY, this.nowPaint);
            canvas.drawCircle(startX, nowY, 5f * this.density, this.nowPaint);
        }

    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Unconsumed gestures fall back to the default View handling.
        return this.gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public final void setEvents(List<CalendarEvent> events) {
        ArrayList list = new ArrayList();
        for (CalendarEvent ev : events) {
            // All-day events are dropped because the timeline only places timed blocks.
            if (!ev.allDay) {
                list.add(ev);
            }
        }
        this.events = list;
        invalidate();
    }

    public final void setListener(TimelineListener listener) {
        this.listener = listener;
    }

    /**
     * Gives every event of one overlap group the same lane count so they share the column width
     * evenly. It then resets lanes and laneEndMins for the next group, and because lanes is a
     * RefObject the caller sees the new list.
     */
    public static final void flushGroup(ArrayList laneEndMins, RefObject lanes, ArrayList result) {
        int laneCount = laneEndMins.size();
        // Keeps the count at least 1, so the width division in onDraw never divides by zero.
        if (laneCount < 1) {
            laneCount = 1;
        }

        for (Object o : (Iterable) lanes.value) {
            Pair2 pair = (Pair2) o;
            CalendarEvent event = (CalendarEvent) pair.first;
            int lane = ((Number) pair.second).intValue();
            result.add(new PlacedEvent(event, Integer.valueOf(lane), Integer.valueOf(laneCount)));
        }

        lanes.value = new ArrayList();
        laneEndMins.clear();
    }

    public static float hourOffsetInDay(long ms, long dayStartMs) {
        // Times at or before midnight map to the top of the column.
        if (ms <= dayStartMs) return 0f;
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(ms);
        Calendar dayEnd = Calendar.getInstance();
        dayEnd.setTimeInMillis(dayStartMs);
        // The next midnight is found by adding one calendar day, so days of other lengths still
        // end at the right moment.
        dayEnd.add(Calendar.DAY_OF_MONTH, 1);
        if (ca.before(dayEnd)) {
            int h = ca.get(Calendar.HOUR_OF_DAY);
            int m = ca.get(Calendar.MINUTE);
            // Seconds are ignored; 9:45 gives 9.75.
            return h + (float)m / 60f;
        }
        // Anything from the next midnight onward is clamped to the bottom of the day.
        return 24f;
    }
}
