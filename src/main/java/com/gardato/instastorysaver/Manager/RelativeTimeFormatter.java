/*
 * Turns a Unix timestamp in seconds into a short human-readable age. The value is formatted to a
 * date string and parsed back into a Date. The time elapsed since then is compared with minute,
 * hour and day limits. Older times fall back to a month-day date, with the year added only when it
 * differs from the current year.
 */
package com.gardato.instastorysaver.Manager;

import android.content.Context;
import android.util.Log;

import com.gardato.instastorysaver.R;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class RelativeTimeFormatter {

  public static String getRelativeTime(Context context, long unixTimeStamp) {

    // The round trip through "yyyy-MM-dd HH:mm:ss" uses the default time zone both ways and keeps
    // whole seconds. A parse failure makes the method return null.
    String timeStamp = formatTimestamp(unixTimeStamp);

    Date date = parseTimestamp(timeStamp);
    if (date==null){
      return null;
    }

    String time = null;

    long timeMilliseconds = Calendar.getInstance().getTimeInMillis() - date.getTime();
    time = String.valueOf(timeMilliseconds / 1000);
    Log.d("instadate"," mls : "+time);

    // Elapsed seconds pick the bucket. For example, 150 s gives 2 minutes and 7200 s gives 2
    // hours, both by integer division. A future timestamp gives a negative value and lands in
    // "seconds ago".
    if (timeMilliseconds / 1000 < 60) {
      time = "seconds ago";
    } else if (timeMilliseconds / 1000 < 60 * 60) {
      int minutes = (int) (timeMilliseconds / 1000 / 60);
      time = context.getString(R.string.minutes_ago, minutes + "");
    } else if (timeMilliseconds / 1000 < 60 * 60 * 24) {
      int hours = (int) ((timeMilliseconds / 1000) / (60 * 60));
      time = context.getString(R.string.hours_ago, hours + "");
    } else {
      Calendar calNow = Calendar.getInstance();
      int year = calNow.get(Calendar.YEAR);

      Calendar calTimeStamp = Calendar.getInstance();
      calTimeStamp.setTime(date);

      // Calendar years are compared, not elapsed time. A date two days old from last December
      // therefore shows "MMM dd, yyyy".
      year = year - calTimeStamp.get(Calendar.YEAR);

      if (year > 0)
        time = new SimpleDateFormat("MMM dd, yyyy").format(date);
      else
        time = new SimpleDateFormat("MMM dd").format(date);
    }
    return time;
  }


  private static String formatTimestamp(long unixTime) {

    Timestamp timestamp = new Timestamp(unixTime * 1000);

    SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    return ft.format(timestamp);
  }


  private static Date parseTimestamp(String timestamp) {
    Date date=null;

    if (timestamp==null){

      return null;
    }


    try {
      SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        date = ft.parse(timestamp);
    } catch (ParseException e) {

      e.printStackTrace();
    }


    return date;
  }

}
