/*
 * Airport entry showing whether online check-in and online boarding cards apply, plus the begin
 * and end hours for online check-in.
 */
package com.jalmevel.corendonairlines.model.checkin;

/**
 * Online check-in yapılabilecek havaalanlarını temsil eden model.
 */
public class OnlineCheckInAirport {
    public String name;
    public String code;
    public int onlineCheckinBeginHour;
    public int onlineCheckinEndHour;
    public boolean onlineCheckinFlag;
    public boolean onlineBoardingCardFlag;
    public String countryName;
}
