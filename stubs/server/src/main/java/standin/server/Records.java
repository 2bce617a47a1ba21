// Stand-in backend server: totals, summaries and consecutive days computed from the training records.
package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TreeSet;

/** Sums over the rows of the "records" table (one per finished training). */
final class Records {
    private Records() {
    }

    static final class Totals {
        double calorie;
        double distance;
        long seconds;
        int times;
        final TreeSet<Long> days = new TreeSet<>();
    }

    /** The totals of the records that began at or after from. */
    static Totals totals(List<JsonObject> records, long from) {
        return totals(records, from, Long.MAX_VALUE);
    }

    static Totals totals(List<JsonObject> records, long from, long to) {
        Totals t = new Totals();
        for (JsonObject r : records) {
            long begin = Store.lng(r, "trainingStartTime");
            if (begin < from || begin >= to) continue;
            t.calorie += Store.dbl(r, "calorie");
            t.distance += Store.dbl(r, "distance");
            t.seconds += Store.lng(r, "duration");
            t.times++;
            t.days.add(Store.dayStart(begin));
        }
        return t;
    }

    static long weekStart(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(Store.dayStart(millis));
        int shift = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7; // Monday first
        c.add(Calendar.DAY_OF_MONTH, -shift);
        return c.getTimeInMillis();
    }

    static long monthStart(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(Store.dayStart(millis));
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis();
    }

    static long addDays(long day, int days) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(day);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis();
    }

    static long addMonths(long month, int months) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(month);
        c.add(Calendar.MONTH, months);
        return c.getTimeInMillis();
    }

    static int maxConsecutive(TreeSet<Long> days) {
        int best = 0;
        int run = 0;
        long previous = Long.MIN_VALUE;
        for (long day : days) {
            run = previous != Long.MIN_VALUE && addDays(previous, 1) == day ? run + 1 : 1;
            best = Math.max(best, run);
            previous = day;
        }
        return best;
    }

    /** Days in a row up to today (or yesterday, while today has no training yet). */
    static int currentConsecutive(TreeSet<Long> days, long now) {
        long day = Store.dayStart(now);
        if (!days.contains(day)) day = addDays(day, -1);
        int run = 0;
        while (days.contains(day)) {
            run++;
            day = addDays(day, -1);
        }
        return run;
    }

    /** TrainingSummaryDay rows for the days of the month of time, up to today. */
    static List<JsonObject> daySummary(List<JsonObject> records, long time) {
        List<JsonObject> rows = new ArrayList<>();
        long day = monthStart(time);
        long end = Math.min(addMonths(day, 1), addDays(Store.dayStart(System.currentTimeMillis()), 1));
        while (day < end) {
            long next = addDays(day, 1);
            Totals t = totals(records, day, next);
            JsonObject row = summary(t);
            row.addProperty("trainingDate", day);
            row.addProperty("key", String.valueOf(day));
            rows.add(row);
            day = next;
        }
        return rows;
    }

    /** TrainingSummaryWeek rows per week (or month) from the first record to now, oldest first. */
    static List<JsonObject> periodSummary(List<JsonObject> records, boolean months, long now) {
        long first = now;
        for (JsonObject r : records) first = Math.min(first, Store.lng(r, "trainingStartTime"));
        List<JsonObject> rows = new ArrayList<>();
        long begin = months ? monthStart(first) : weekStart(first);
        int no = 1;
        while (begin <= now) {
            long end = months ? addMonths(begin, 1) : addDays(begin, 7);
            Totals t = totals(records, begin, end);
            JsonObject row = summary(t);
            row.addProperty("beginDate", begin);
            row.addProperty("endDate", end - 1);
            row.addProperty("dayTimes", t.days.size());
            row.addProperty("weekNo", String.valueOf(no++));
            row.addProperty("key", String.valueOf(begin));
            rows.add(row);
            begin = end;
        }
        return rows;
    }

    /**
     * A record as the app reads it: the record's own id under "wrId", its course's id under "id",
     * its calories under "totalCalorie" and its coach's picture under "coachPic".
     */
    static JsonObject view(JsonObject record) {
        JsonObject view = record.deepCopy();
        view.addProperty("wrId", Store.lng(record, "id"));
        view.addProperty("id", Store.lng(record, "courseId"));
        view.addProperty("totalCalorie", Store.dbl(record, "calorie"));
        view.addProperty("coachPic", Store.str(record, "coachImg"));
        return view;
    }

    private static JsonObject summary(Totals t) {
        JsonObject row = new JsonObject();
        row.addProperty("totalCalorie", t.calorie);
        row.addProperty("totalDistance", t.distance);
        row.addProperty("totalDuration", t.seconds);
        row.addProperty("totalTimes", t.times);
        return row;
    }
}
