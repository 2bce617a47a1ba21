/*
 * Writes a plan's course entries into the device calendar as events with alerts, through the
 * Android calendar content provider. writeCalendarNotification is the entry point: it first
 * removes events that match this object's titles, then calls addCalendarEvent for each qualifying
 * entry. addCalendarEvent gets the calendar id from checkAndAddCalendarAccount, which looks up a
 * calendar by this object's account name and type and creates one if none exists. It then inserts
 * the event and a reminder row that points at it. All work goes through the Context's
 * ContentResolver.
 */
package com.fenlazo.support.utils

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.provider.CalendarContract
import com.fenlazo.support.api.resp.DefattingPlanResp
import java.util.Calendar
import java.util.TimeZone

/**
 * @Description 写入日历工具类
 */
object CalendarNotificationManager {
    /**
     * Account name and type are the lookup key in checkCalendarAccount and are written unchanged
     * into any calendar that addCalendarAccount creates, so both places must stay in step.
     */
    private val CALENDARS_NAME = "Lorlavex"
    private val CALENDARS_ACCOUNT_NAME = "calendar@account.example"
    private val CALENDARS_ACCOUNT_TYPE = "com.android.fenlazo"
    private val CALENDARS_DISPLAY_NAME = "LorlavexAccount"
    /**
     * These three URIs are the calendars, events and reminders tables of the system calendar
     * provider.
     */
    private val CALENDER_URL = "content://com.android.calendar/calendars"
    private val CALENDER_EVENT_URL = "content://com.android.calendar/events"
    private val CALENDER_REMINDER_URL = "content://com.android.calendar/reminders"
    /**
     * deleteCalendarEvent matches the first title exactly and the second as a substring, because
     * per-course titles embed this text after the course name.
     */
    const val FIRST_CLASS_TITLE = "燃脂计划开始啦，每个训练日不见不散~"
    const val EVCRY_CLASS_TITLE = "即将开始，速来准备！"

    /**
     * 检查是否存在Yesoul日历账户，有则返回账户id，没有则创建后返回
     */
    private fun checkAndAddCalendarAccount(context: Context): Int {
        // After an insert, the id is read back through a second query rather than taken from the
        // insert result, so the return value always comes from the same lookup path.
        val oldId = checkCalendarAccount(context)
        if (oldId >= 0) {
            return oldId
        } else {
            val addId = addCalendarAccount(context)
            return if (addId >= 0) {
                checkCalendarAccount(context)
            } else {
                -1
            }
        }
    }

    /**
     * 检查是否存在Yesoul日历账户
     */
    private fun checkCalendarAccount(context: Context): Int {
        val cursor = context.contentResolver.query(Uri.parse(CALENDER_URL), null,
                "${CalendarContract.Calendars.ACCOUNT_NAME} = ? AND ${CalendarContract.Calendars.ACCOUNT_TYPE} = ?",
                arrayOf(CALENDARS_ACCOUNT_NAME, CALENDARS_ACCOUNT_TYPE), null)
        cursor.use {
            // Only calendar rows of this app's account count; the first row's _ID is
            // returned. -1 means none, or a null cursor.
            return if (it != null && it.count > 0) {
                // 存在现有账户，取第一个账户的id返回
                it.moveToFirst()
                it.getInt(it.getColumnIndex(CalendarContract.Calendars._ID))
            } else {
                -1
            }
        }
    }

    /**
     * 创建一个Yesoul日历账户
     */
    private fun addCalendarAccount(context: Context): Long {
        // The new calendar is stored in the device's default time zone, owner access, visible and
        // synced.
        val timeZone: TimeZone = TimeZone.getDefault()
        val value: ContentValues = ContentValues().apply {
            put(CalendarContract.Calendars.NAME, CALENDARS_NAME)
            put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
            put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME)
            put(CalendarContract.Calendars.VISIBLE, 1)
            put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE)
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
            put(CalendarContract.Calendars.SYNC_EVENTS, 1)
            put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.id)
            put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME)
            put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)
        }

        // Inserting into the calendars table requires acting as a sync adapter, which needs
        // CALLER_IS_SYNCADAPTER plus the account name and type as query parameters.
        val uri = Uri.parse(CALENDER_URL)
                .buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
                .build()
        val result = context.contentResolver.insert(uri, value)
        // parseId takes the trailing numeric segment of the returned row URI; a null insert result
        // maps to -1.
        return if (result == null) -1 else ContentUris.parseId(result)
    }

    /**
     * 添加一个日历事件
     */
    fun addCalendarEvent(context: Context?, title: String?, reminderTime: Long, courseTime: Long) {
        // 获取日历账户的id
        context ?: return
        val calId = checkAndAddCalendarAccount(context)
        if (calId < 0) {
            // 获取账户id失败直接返回
            return
        }
        var mCal = Calendar.getInstance()
        // The event starts 10 minutes before reminderTime and lasts courseTime milliseconds. For
        // example, with reminderTime at 10:00 and courseTime 1,800,000 (30 min), the event runs
        // from 9:50 to 10:20.
        mCal.timeInMillis = reminderTime - (1000 * 60 * 10)
        val start: Long = mCal.time.time
        mCal.timeInMillis = (start) + (courseTime)
        val end: Long = mCal.time.time

        val event: ContentValues = ContentValues().apply {
            put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.CALENDAR_ID, calId)
            put(CalendarContract.Events.DTSTART, start)
            put(CalendarContract.Events.DTEND, end)
            put(CalendarContract.Events.HAS_ALARM, 1)//设置有闹钟提醒
            // Start and end are absolute epoch milliseconds, and the event is stored with this
            // fixed zone id.
            put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai")  //这个是时区，必须有，
        }

        //添加事件
        val newEvent: Uri = context.contentResolver.insert(Uri.parse(CALENDER_EVENT_URL), event)
                ?: return

        //事件提醒的设定
        val values: ContentValues = ContentValues().apply {
            put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent))
            // An alert at 0 minutes fires at DTSTART, which is 10 minutes before reminderTime. If
            // the event insert returns null, the method returns above and no reminder is written.
            put(CalendarContract.Reminders.MINUTES, 0)
            put(CalendarContract.Reminders.METHOD,
                    CalendarContract.Reminders.METHOD_ALERT)
        }
        //添加事件提醒
        context.contentResolver.insert(Uri.parse(CALENDER_REMINDER_URL), values)
    }

    /**
     * 删除一个日历事件
     */
    fun deleteCalendarEvent(context: Context?) {
        context ?: return
        // Queries every event visible to the resolver, not only those in this app's calendar.
        // Selection is by title alone, so any event whose title matches either constant is
        // deleted.
        val cursor = context.contentResolver.query(Uri.parse(CALENDER_EVENT_URL), null, null, null, null)
        cursor.use {
            if (it != null && it.count > 0) {
                it.moveToFirst()
                while (!it.isAfterLast) {
                    val name = it.getString(it.getColumnIndex(CalendarContract.Events.TITLE))
                    val event = (name == FIRST_CLASS_TITLE || name?.contains(EVCRY_CLASS_TITLE) == true)
                    if (event) {
                        // Events rows expose the same _id column that Calendars._ID names, so this
                        // reads the event's own id for the delete URI.
                        val id = it.getInt(it.getColumnIndex(CalendarContract.Calendars._ID))
                        val deleteUri: Uri = ContentUris.withAppendedId(Uri.parse(CALENDER_EVENT_URL), id.toLong())
                        val rows: Int = context.contentResolver.delete(deleteUri, null, null)
                        if (rows == -1) {
                            //事件删除失败
                            return
                        }
                    }
                    it.moveToNext()
                }
            }
        }
    }

    /**
     * 写入日历
     */
    fun writeCalendarNotification(defattingPlanResp: DefattingPlanResp?, mContext: Context) {
        defattingPlanResp ?: return
        // Existing plan events are removed first, so repeated calls replace events instead of
        // duplicating them.
        deleteCalendarEvent(mContext)
        // The first entry with type 1 gets the opening title. first throws NoSuchElementException
        // when the list has no such entry.
        val firstCourse = defattingPlanResp.reduceFatPlanCalendars.first {
            it.type == 1
        }
        if (firstCourse.status != 2) {
            // duration is multiplied by 1000 to get milliseconds, so 1800 gives a 30-minute event.
            // Entries with status 2 get no event.
            addCalendarEvent(mContext, FIRST_CLASS_TITLE, firstCourse.remindTime, firstCourse.duration * 1000L)
        }
        defattingPlanResp.reduceFatPlanCalendars.forEach {
            // Entries that share the first course's planTime are skipped so that date is not
            // written twice; the rest need type 1 and status other than 2.
            if (it.planTime != firstCourse.planTime && it.type == 1 && it.status != 2) {
                addCalendarEvent(mContext, "今日训练（${it.courseName}）即将开始，速来准备！", it.remindTime, it.duration * 1000L)
            }
        }
    }
}
