package com.syviza.prayerTimesW;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Computes a day's prayer times from the sun's position for the date and place: its declination
 * and the equation of time, Fajr and Isha at the method's sun angle below the horizon, Asr at the
 * juristic shadow length, sunrise and sunset with the sun 0.833 degrees below the horizon, and
 * Maghrib at sunset.
 */
public class PrayTime {
    public static final int AngleBased = 3;
    public static final int Time24 = 0;

    private double fajrAngle, ishaAngle;
    // Above zero, Isha is this many minutes after Maghrib instead of at ishaAngle.
    private double ishaMinutes;
    private int asrShadowFactor;
    private int highLatsMethod;
    private int[] offsets = new int[7];
    private double latitude;
    private double julianDate;

    /** 1 Karachi, 2 ISNA, 3 Muslim World League, 4 Umm al-Qura Makkah, 5 Egypt. */
    public void setCalcMethod(int method) {
        // Any other number leaves the angles as they were, which are all zero on a new object.
        switch (method) {
            case 1: setAngles(18, 18, 0); break;
            case 2: setAngles(15, 15, 0); break;
            case 3: setAngles(18, 17, 0); break;
            // Isha comes 90 minutes after Maghrib, and the zero Isha angle is then not used.
            case 4: setAngles(18.5, 0, 90); break;
            case 5: setAngles(19.5, 17.5, 0); break;
        }
    }

    private void setAngles(double fajr, double isha, double ishaMinutesAfterMaghrib) {
        fajrAngle = fajr;
        ishaAngle = isha;
        ishaMinutes = ishaMinutesAfterMaghrib;
    }

    /** 0 Shafii: an object's shadow equals its length plus its noon shadow; 1 Hanafi: twice its length. */
    public void setAsrJuristic(int juristic) {
        asrShadowFactor = juristic + 1;
    }

    /**
     * Only AngleBased changes anything. Every other value leaves Fajr and Isha as computed, NaN
     * included.
     */
    public void setAdjustHighLats(int method) {
        highLatsMethod = method;
    }

    /** Minutes added to each of the seven times. */
    public void tune(int[] offsetMinutes) {
        // The array needs at least seven entries, or getPrayerTimes throws. The copy keeps later
        // changes to the caller's array out.
        offsets = offsetMinutes.clone();
    }

    /** Time24, zero-padded "HH:mm", is the only format. */
    public void setTimeFormat(int format) {
    }

    /** Fajr, Sunrise, Dhuhr, Asr, Sunset, Maghrib and Isha for the date, in the given time zone. */
    public ArrayList<String> getPrayerTimes(Calendar date, double lat, double lng, double timeZone) {
        latitude = lat;
        // Moved back by the longitude so that the hours given to sunPosition are local solar
        // hours. At 39.8262 E this is 39.8262 / 360 = 0.1106 days, about 2.65 hours.
        julianDate = julianDay(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1,
                date.get(Calendar.DAY_OF_MONTH)) - lng / (15 * 24);
        // The hour argument is only the estimate at which the sun's position is taken.
        double sunrise = sunTime(-0.833, 6, true);
        double sunset = sunTime(-0.833, 18, false);
        double asrDeclination = sunPosition(13)[0];
        // This is the altitude at which a shadow is the factor plus the noon shadow. Latitude
        // 21.42 with declination 0 gives atan(1 / (1 + 0.392)) = 35.7 degrees for Shafii.
        double asrAltitude = Math.toDegrees(Math.atan(1 / (asrShadowFactor
                + Math.tan(Math.toRadians(Math.abs(latitude - asrDeclination))))));
        // Dhuhr is 12 minus the equation of time, and Maghrib repeats sunset.
        double[] times = {
                sunTime(-fajrAngle, 5, true),
                sunrise,
                12 - sunPosition(12)[1],
                sunTime(asrAltitude, 13, false),
                sunset,
                sunset,
                ishaMinutes > 0 ? sunset + ishaMinutes / 60 : sunTime(-ishaAngle, 18, false)};
        if (highLatsMethod == AngleBased) {
            // Fajr and Isha stay within angle/60 of the night, which runs from sunset to sunrise.
            double night = 24 - (sunset - sunrise);
            // A night of 11.9 hours with a Fajr angle of 18 puts Fajr at most 18 / 60 × 11.9 =
            // 3.57 hours before sunrise.
            double fajrPortion = fajrAngle / 60 * night;
            // The time is NaN when the sun never sinks to the angle, as in high-latitude summers.
            if (Double.isNaN(times[0]) || sunrise - times[0] > fajrPortion)
                times[0] = sunrise - fajrPortion;
            double ishaPortion = ishaAngle / 60 * night;
            // A minute-based Isha is left as it is.
            if (ishaMinutes == 0 && (Double.isNaN(times[6]) || times[6] - sunset > ishaPortion))
                times[6] = sunset + ishaPortion;
        }
        ArrayList<String> result = new ArrayList<String>();
        for (int i = 0; i < times.length; i++)
            result.add(format(times[i] + timeZone - lng / 15 + offsets[i] / 60.0));
        return result;
    }

    private static double julianDay(int year, int month, int day) {
        // January and February count as months 13 and 14 of the year before.
        if (month <= 2) {
            year -= 1;
            month += 12;
        }
        double century = Math.floor(year / 100.0);
        double gregorian = 2 - century + Math.floor(century / 4);
        // The result is at midnight: julianDay(2026, 3, 20) = 2461119.5.
        return Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + gregorian - 1524.5;
    }

    /** The sun's declination in degrees and the equation of time in hours, at that hour of the day. */
    private double[] sunPosition(double hour) {
        double days = julianDate + hour / 24 - 2451545.0;
        double meanAnomaly = Math.toRadians(357.529 + 0.98560028 * days);
        double meanLongitude = 280.459 + 0.98564736 * days;
        double eclipticLongitude = Math.toRadians(meanLongitude + 1.915 * Math.sin(meanAnomaly)
                + 0.020 * Math.sin(2 * meanAnomaly));
        double obliquity = Math.toRadians(23.439 - 0.00000036 * days);
        double rightAscension = Math.toDegrees(Math.atan2(Math.cos(obliquity) * Math.sin(eclipticLongitude),
                Math.cos(eclipticLongitude))) / 15;
        double declination = Math.toDegrees(Math.asin(Math.sin(obliquity) * Math.sin(eclipticLongitude)));
        double equationOfTime = meanLongitude / 15 - rightAscension;
        // meanLongitude / 15 grows without bound, so whole days are taken off to keep the equation
        // of time within 12 hours of zero.
        return new double[]{declination, equationOfTime - 24 * Math.round(equationOfTime / 24)};
    }

    /** The hour at which the sun stands at that altitude before or after noon; NaN when it never does. */
    private double sunTime(double altitude, double hour, boolean beforeNoon) {
        double[] sun = sunPosition(hour);
        double declination = Math.toRadians(sun[0]);
        double lat = Math.toRadians(latitude);
        double hourAngle = Math.toDegrees(Math.acos((Math.sin(Math.toRadians(altitude))
                - Math.sin(declination) * Math.sin(lat)) / (Math.cos(declination) * Math.cos(lat)))) / 15;
        double noon = 12 - sun[1];
        return beforeNoon ? noon - hourAngle : noon + hourAngle;
    }

    private static String format(double time) {
        if (Double.isNaN(time))
            return "-----";
        // Rounds to the nearest minute.
        int minutes = (int) Math.floor(time * 60 + 0.5);
        // Wraps into one day without changing the date: −0.25 h gives −15, then 1425, "23:45";
        // 24.5 h gives 1470, "00:30".
        minutes = (minutes % 1440 + 1440) % 1440;
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }
}
